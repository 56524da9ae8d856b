/*
 * Shows a cricket series' points table in a swipe-to-refresh RecyclerView. The series id and name
 * come from the fragment arguments, and the id goes into the request URL built by
 * Common.getPointsTable. The JSON response is flattened into one shared list of group titles,
 * table-header markers and team rows, and the inner adapter draws each entry by its runtime type.
 * A pull on the list repeats the request, and tapping a team row opens SeriesTeamActivity for that
 * team.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allelia.livecrickettvstr.Activity.SeriesTeamActivity;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.ModelClasses.Headers.Group;
import com.allelia.livecrickettvstr.ModelClasses.Headers.PointsTable;
import com.allelia.livecrickettvstr.ModelClasses.PointsTableTeam;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PointTableFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvMessage;
    /**
     * Flat list that the response listener rewrites and the adapter reads by position. Its order
     * is the display order: an optional Group title, then a PointsTable header marker, then that
     * section's PointsTableTeam rows. It must be followed by notifyDataSetChanged after every
     * rewrite.
     */
    List<Object> objectList = new ArrayList<>();
    PointsTableAdapter adapter;
    /**
     * Both stay null when no arguments were passed. seriesId goes into the request URL, and both
     * are forwarded to SeriesTeamActivity on a row tap.
     */
    String seriesId, seriesName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here, before onViewCreated, so seriesId is already set when that
        // method starts the first fetch.
        if(getArguments()!=null){
            seriesId = getArguments().getString("seriesId");
            seriesName = getArguments().getString("seriesName");
        }
        return inflater.inflate(R.layout.fragment_pointstable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the fetch, because fetchPointsTable touches tvMessage and
        // swipeRefreshLayout straight away.
        initViews(view);
        adapter = new PointsTableAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The first load starts directly. The refresh listener is only attached afterwards, so
        // later loads come only from a user pull.
        fetchPointsTable();
        swipeRefreshLayout.setOnRefreshListener(new PointsRefreshListener());
    }

    /**
     * Hides any earlier message, shows the spinner and sends an asynchronous GET. Both listener
     * callbacks turn the spinner off again.
     */
    private void fetchPointsTable() {
        tvMessage.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        AndroidNetworking.get(Common.getPointsTable(getContext(), seriesId)).build().getAsJSONObject(new PointsTableResponseListener());
    }

    private void initViews(View view){
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tvMessage = view.findViewById(R.id.tvMessage);
    }

    /**
     * Repeats the same request. The old rows stay visible until the response clears them.
     */
    class PointsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            fetchPointsTable();
        }
    }

    /**
     * Turns the response into objectList entries, or shows tvMessage and hides the list when a
     * needed key is missing or the request fails.
     */
    class PointsTableResponseListener implements JSONObjectRequestListener {

        @Override
        public void onResponse(JSONObject response) {
            // The list is cleared before parsing, so stale rows vanish even if parsing stops part
            // way; the catch then notifies with whatever was added before the failing key.
            objectList.clear();
            tvMessage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            try {
                // The response's seriesName is used below as a key into the group object when
                // groups are not considered.
                String team = response.getString("seriesName");
                JSONObject pointsTable = response.getJSONObject("group");
                // Grouped mode checks the fixed keys "Group A" to "Group D" in that order; any
                // other group keys are ignored. Each key that is present adds a title, a header
                // marker and its teams. For example, A and B with four teams each give 1+1+4+1+1+4
                // = 12 items.
                if(response.getBoolean("considerGroup")){
                    if(pointsTable.has("Group A")){
                        Group header = new Group();
                        header.setTitle("Group A");
                        objectList.add(header);
                        PointsTable pointsTableHeader = new PointsTable();
                        objectList.add(pointsTableHeader);
                        Gson gson = new Gson();
                        // The group's value is taken as text and parsed by Gson into team objects,
                        // which are appended straight after this section's header marker.
                        List<PointsTableTeam> groupA = gson.fromJson(pointsTable.getString("Group A"), new TypeToken<List<PointsTableTeam>>() {}.getType());
                        objectList.addAll(groupA);
                    }
                    if(pointsTable.has("Group B")) {
                        Group header = new Group();
                        header.setTitle("Group B");
                        objectList.add(header);
                        PointsTable pointsTableHeader = new PointsTable();
                        objectList.add(pointsTableHeader);
                        Gson gson = new Gson();
                        List<PointsTableTeam> groupB = gson.fromJson(pointsTable.getString("Group B"), new TypeToken<List<PointsTableTeam>>() {}.getType());
                        objectList.addAll(groupB);
                    }
                    if(pointsTable.has("Group C")){
                        Group header = new Group();
                        header.setTitle("Group C");
                        objectList.add(header);
                        PointsTable pointsTableHeader = new PointsTable();
                        objectList.add(pointsTableHeader);
                        Gson gson = new Gson();
                        List<PointsTableTeam> groupA = gson.fromJson(pointsTable.getString("Group C"), new TypeToken<List<PointsTableTeam>>() {}.getType());
                        objectList.addAll(groupA);
                    }
                    if(pointsTable.has("Group D")) {
                        Group header = new Group();
                        header.setTitle("Group D");
                        objectList.add(header);
                        PointsTable pointsTableHeader = new PointsTable();
                        objectList.add(pointsTableHeader);
                        Gson gson = new Gson();
                        List<PointsTableTeam> groupB = gson.fromJson(pointsTable.getString("Group D"), new TypeToken<List<PointsTableTeam>>() {}.getType());
                        objectList.addAll(groupB);
                    }
                } else if(pointsTable.has(team)){
                    PointsTable pointsTableHeader = new PointsTable();
                    objectList.add(pointsTableHeader);
                    Gson gson = new Gson();
                    List<PointsTableTeam> groupA = gson.fromJson(pointsTable.getString(team), new TypeToken<List<PointsTableTeam>>() {}.getType());
                    objectList.addAll(groupA);
                } else {
                    PointsTable pointsTableHeader = new PointsTable();
                    objectList.add(pointsTableHeader);
                    Gson gson = new Gson();
                    List<PointsTableTeam> groupA = gson.fromJson(pointsTable.getString("Teams"), new TypeToken<List<PointsTableTeam>>() {}.getType());
                    objectList.addAll(groupA);
                }
                // Runs when every key was read. Any missing key jumps to the catch, which
                // notifies the adapter itself.
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                // Any missing key or wrong JSON type ends up here. The list is hidden and the
                // message view is shown instead.
                e.printStackTrace();
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(ANError anError) {
            // A failed request hides the list but leaves objectList as it was, so rows from an
            // earlier load stay in the adapter.
            recyclerView.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            if(anError.getCause() != null && anError.getCause().getCause() instanceof IOException){
                tvMessage.setText("No points table found");
            } else {
                tvMessage.setText("No points table found");
            }
        }
    }

    /**
     * Renders objectList directly, with no copy. The view type comes from the class of each entry.
     */
    class PointsTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * These values link getItemViewType, onCreateViewHolder and the switch in
         * onBindViewHolder, so all three must stay in step.
         */
        final int ITEM_GROUP = 0;
        final int ITEM_HEADER = 1;
        final int ITEM_POINTS = 2;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each type inflates its own row layout; any value other than the two checked types
            // falls through to a team row.
            if(viewType==ITEM_GROUP){
                return new GroupHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_group, parent, false));
            } else if(viewType==ITEM_HEADER){
                return new TableHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_pointstable, parent, false));
            } else {
                return new PointsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_pointstable, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // A Group maps to a title row and a PointsTable to a header row. Anything else counts
            // as a team row and is cast to PointsTableTeam when bound.
            if(objectList.get(position) instanceof Group){
                return ITEM_GROUP;
            } else {
                if(objectList.get(position) instanceof PointsTable){
                    return ITEM_HEADER;
                } else {
                    return ITEM_POINTS;
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // This is the type RecyclerView got from getItemViewType for this holder, so each cast
            // below matches the entry's class.
            int viewTye = holder.getItemViewType();
            switch (viewTye){
                case ITEM_GROUP:
                    ((GroupHeaderViewHolder) holder).tvGroup.setText(((Group) objectList.get(position)).getTitle());
                    break;
                // A header marker carries no data, so its column-header layout is shown as
                // inflated.
                case ITEM_HEADER:
                    TableHeaderViewHolder tableHeaderViewHolder = (TableHeaderViewHolder) holder;
                    PointsTable pointsTable = (PointsTable) objectList.get(position);
                    break;
                case ITEM_POINTS:
                    PointsViewHolder pointsViewHolder = (PointsViewHolder) holder;
                    PointsTableTeam pointsTableTeam = (PointsTableTeam) objectList.get(position);
                    pointsViewHolder.tvTeam.setText(pointsTableTeam.getTeamName());
                    pointsViewHolder.tvPlayed.setText(pointsTableTeam.getPlayed());
                    pointsViewHolder.tvWon.setText(pointsTableTeam.getWon());
                    pointsViewHolder.tvLost.setText(pointsTableTeam.getLost());
                    pointsViewHolder.tvPoints.setText(pointsTableTeam.getPointsscored());
                    pointsViewHolder.tvNrr.setText(pointsTableTeam.getRunrate());

                    // The listener is set again on every bind, so a recycled holder opens the team
                    // it currently shows, not the one it showed first.
                    pointsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With a network connection the start runs inside the AllAdCommonClass
                            // callback; without one it runs at once. Both paths send the same
                            // extras, with position fixed at 0.
                            if (Comman.isNetworkConnected(getActivity())) {
                                AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                    @Override
                                    public void callback() {
                                        startActivity(new Intent(getActivity(), SeriesTeamActivity.class)
                                                .putExtra("position", 0)
                                                .putExtra("seriesId", seriesId)
                                                .putExtra("seriesName", seriesName)
                                                .putExtra("teamName", pointsTableTeam.getTeamName())
                                                .putExtra("teamId", pointsTableTeam.getTeamId()));
                                    }
                                });
                            } else {
                                startActivity(new Intent(getActivity(), SeriesTeamActivity.class)
                                        .putExtra("position", 0)
                                        .putExtra("seriesId", seriesId)
                                        .putExtra("seriesName", seriesName)
                                        .putExtra("teamName", pointsTableTeam.getTeamName())
                                        .putExtra("teamId", pointsTableTeam.getTeamId()));

                            }
                        }
                    });

                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Zero before the first response, so the list starts out empty.
            return objectList.size();
        }

        /**
         * Holder for a section title such as "Group A".
         */
        class GroupHeaderViewHolder extends RecyclerView.ViewHolder {

            TextView tvGroup;

            public GroupHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvGroup = itemView.findViewById(R.id.tvGroup);
            }
        }

        /**
         * Holder for the static column-header row; it needs no view references.
         */
        class TableHeaderViewHolder extends RecyclerView.ViewHolder {

            public TableHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Holder for one team row; all six text views are looked up once here and reused while the
         * holder is recycled.
         */
        class PointsViewHolder extends RecyclerView.ViewHolder{

            TextView tvTeam, tvPlayed, tvWon, tvLost, tvPoints, tvNrr;

            public PointsViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTeam = itemView.findViewById(R.id.tvTeam);
                tvPlayed = itemView.findViewById(R.id.tvPlayed);
                tvWon = itemView.findViewById(R.id.tvWon);
                tvLost = itemView.findViewById(R.id.tvLost);
                tvPoints = itemView.findViewById(R.id.tvPoints);
                tvNrr = itemView.findViewById(R.id.tvNrr);
            }
        }

    }

}
