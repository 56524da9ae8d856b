/*
 * Lists the teams of a series with their captain and flag, and opens SeriesTeamActivity for the
 * team tapped. onCreateView reads seriesId and seriesName from the arguments. onViewCreated
 * attaches the adapter, runs the first fetch and then registers swipe-to-refresh. fetchTeams shows
 * the spinner, hides the message and requests a Teams object for seriesId. TeamsResponseListener
 * refills the shared teams list that the adapter binds from, or shows tvMessage when there is
 * nothing to list.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.allelia.livecrickettvstr.Activity.SeriesTeamActivity;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.ModelClasses.SeriesClass.Teams;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class SericeTeamsFragment extends Fragment {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tvMessage;


    /**
     * Owned by this fragment and read by the adapter. It is cleared on every response, and on
     * errors only while the spinner is running.
     */
    List<Teams.Team> teams=new ArrayList<>();
    TeamsAdapter teamsAdapter;

    String seriesId,seriesName;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Arguments are read without a null check, so the fragment expects them to be set when it
        // is created.
        seriesId = getArguments().getString("seriesId");
        seriesName = getArguments().getString("seriesName");
        return layoutInflater.inflate(R.layout.fragment_series_teams, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        teamsAdapter = new TeamsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(teamsAdapter);

        // The fetch comes first. The listener is attached afterwards, and only a swipe triggers it
        // later.
        fetchTeams();
        setListener();
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new TeamsRefreshListener());
    }

    private void fetchTeams() {
        swipeRefreshLayout.setRefreshing(true);
        // Hiding the message at the start means a message from an earlier failure does not stay
        // visible during the reload.
        tvMessage.setVisibility(View.GONE);

        // Common.getSeriesTeams builds the URL from seriesId. The body is parsed into Teams before
        // onResponse is called.
        AndroidNetworking.get(Common.getSeriesTeams(getContext(), seriesId)).build().getAsObject(Teams.class, new TeamsResponseListener());
    }

    private void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swTeams);
        recyclerView = view.findViewById(R.id.rvTeams);
        tvMessage = view.findViewById(R.id.tvMessage);
    }


    class TeamsResponseListener implements ParsedRequestListener<Teams> {

        @Override
        public void onResponse(Teams response) {
            teams.clear();

            // The spinner is switched off only when it is running, which is the normal state after
            // fetchTeams.
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);


            // A null or empty list shows tvMessage with the no-records text.
            if (response.getTeams() != null && response.getTeams().size() > 0) {
                teams.addAll(response.getTeams());
            } else {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("No records found");
            }
            // Called on both branches, so an empty response also removes the old rows.
            teamsAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(ANError anError) {
            // The list is cleared only when the spinner is running. Otherwise the rows already
            // shown stay beneath the message.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                teams.clear();
                teamsAdapter.notifyDataSetChanged();
            }
            tvMessage.setVisibility(View.VISIBLE);
            // A nested IOException shows the same "No records found" text as an empty result. Any
            // other failure shows the retry text.
            if (anError.getCause() != null && (anError.getCause().getCause() instanceof IOException || anError.getCause().getCause() instanceof ConnectException
                    || anError.getCause().getCause() instanceof SocketTimeoutException
                    || anError.getCause().getCause() instanceof UnknownHostException)) {
                tvMessage.setText("No records found");
            } else {
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        }
    }
    class TeamsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            fetchTeams();
        }
    }


    class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_teams, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The position indexes teams directly. The list changes only next to
            // notifyDataSetChanged.
            final Teams.Team team = teams.get(position);

            holder.tvCaptain.setText(team.getCaptain());
            holder.tvTeam.setText(team.getName());

            // The flag URL comes from the team id. The grey colour is shown while loading and when
            // the image fails.
            Picasso.get().load(Common.getTeamFlag(getContext(), team.getId())).placeholder(R.color.grey_300).error(R.color.grey_300)
                    .into(holder.ivTeam);



            // adbanner is never looked up in the item view, so it may be null
            if (holder.adbanner != null) {
                // Shows the banner on every fourth row except the first. Positions 4, 8 and 12
                // show it; positions 0 to 3, 5 and 6 do not.
                if (position % 4 == 0 && position != 0) {

                    holder.adbanner.setVisibility(View.VISIBLE);
                } else {
                    holder.adbanner.setVisibility(View.GONE);
                }
            }


        }

        @Override
        public int getItemCount() {
            return teams.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvCaptain, tvTeam;
            CircleImageView ivTeam;
            CardView adbanner;
            FrameLayout frameLayout;

            public MyViewHolder(View v) {
                super(v);

                // Only the flag and the two text views are looked up here. frameLayout is not
                // assigned in the holder.
                ivTeam = v.findViewById(R.id.ivTeam);

                tvTeam = v.findViewById(R.id.tvTeam);
                tvCaptain = v.findViewById(R.id.tvCaptain);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Read at tap time from the holder's current adapter position, so it
                        // follows any rebinding since the row was created.
                        final Teams.Team team = teams.get(getAdapterPosition());
                        // With a network detected, the team screen opens from the ad queue's
                        // callback. Otherwise it opens at once with the same extras.
                        if (Comman.isNetworkConnected(getActivity())) {

                            AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    // "position" is always 1 from here. Team name and id come from
                                    // the team taken at the tap, before the ad.
                                    startActivity(new Intent(getActivity(), SeriesTeamActivity.class)
                                            .putExtra("position", 1)
                                            .putExtra("seriesId", seriesId)
                                            .putExtra("seriesName", seriesName)
                                            .putExtra("teamName", team.getName())
                                            .putExtra("teamId", team.getId())
                                    );

                                }
                            });
                        }else{
                            // Reads the team again by adapter position. This runs synchronously
                            // after the tap, so it gives the same team read above.
                            startActivity(new Intent(getActivity(), SeriesTeamActivity.class)
                                    .putExtra("position", 1)
                                    .putExtra("seriesId", seriesId)
                                    .putExtra("seriesName", seriesName)
                                    .putExtra("teamName", teams.get(getAdapterPosition()).getName())
                                    .putExtra("teamId", teams.get(getAdapterPosition()).getId())
                            );
                        }


                    }
                });
            }
        }
    }
}
