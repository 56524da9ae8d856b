/*
 * Lists the statistic categories of a series and opens StatsActivity for the one tapped. seriesId
 * and seriesName come from the arguments; without a seriesId no request is made and tvMessage is
 * shown. StatsResponseListener maps the "series-stats" object through Gson into seriesStats and
 * copies its categories into statsTypes. The adapter takes its count from statsTypes and its row
 * titles from seriesStats. A tap sends the chosen category to StatsActivity as a JSON string,
 * through the ad queue when a network is detected.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.allelia.livecrickettvstr.Activity.StatsActivity;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.ModelClasses.Stastics.SeriesStats;
import com.allelia.livecrickettvstr.ModelClasses.Stastics.StatsType;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SericeStatsFragment extends Fragment {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvStats;
    TextView tvMessage;

    /**
     * Gives the adapter its count. It is refilled from seriesStats on success and emptied on
     * error, so rows are bound only when seriesStats holds the same entries.
     */
    List<StatsType> statsTypes=new ArrayList<>();
    StatsAdapter statsAdapter;


    /**
     * The last parsed response. It is null until the first successful load.
     */
    SeriesStats seriesStats;

    /**
     * Read in onCreateView. Both are passed on to StatsActivity, and seriesId also decides whether
     * a request is made.
     */
    String seriesId,seriesName;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getArguments() != null) {
            seriesId = getArguments().getString("seriesId");
            seriesName = getArguments().getString("seriesName");

        }
        return layoutInflater.inflate(R.layout.fragment_series_stats, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        statsAdapter = new StatsAdapter();
        rvStats.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStats.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvStats.setAdapter(statsAdapter);

        // The first load runs before the refresh listener is attached. fetchStatsList sets the
        // spinner itself.
        fetchStatsList();

        setListener();
    }


    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new StatsRefreshListener());
    }

    private void fetchStatsList() {
        // A null seriesId skips the network. The message is shown, the list's child views are
        // removed and the spinner is turned off.
        if(null!=seriesId) {
            swipeRefreshLayout.setRefreshing(true);
            // Common.getSeriesStats takes only the context, so seriesId is not part of this
            // request. It travels only in the intent extras.
            AndroidNetworking.get(Common.getSeriesStats(getContext())).build().getAsJSONObject(new StatsResponseListener());
        }else {
            tvMessage.setVisibility(View.VISIBLE);
            rvStats.removeAllViews();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void initViews(View view) {
        rvStats = view.findViewById(R.id.rvStats);
        tvMessage = view.findViewById(R.id.tvMessage);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
    }

    class StatsResponseListener implements JSONObjectRequestListener {

        @Override
        public void onResponse(JSONObject response) {
            // The message is hidden after any response; the catch shows it again when the parse
            // fails.
            tvMessage.setVisibility(View.GONE);
            try {
                statsTypes.clear();

                // The "series-stats" object is turned back into a string for Gson to map onto
                // SeriesStats. If the key is missing, getJSONObject throws JSONException. The list
                // then stays cleared, and the catch notifies the adapter and shows the message.
                seriesStats = new Gson().fromJson(String.valueOf(response.getJSONObject("series-stats")), SeriesStats.class);

                // Appends into the list that was just cleared, so repeated refreshes never
                // duplicate categories.
                statsTypes.addAll(seriesStats.getStatsType());
                statsAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                // Notifying here makes the cleared list take effect on screen, so stale rows do
                // not sit under the message.
                statsAdapter.notifyDataSetChanged();
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
            // Runs after both the success and the catch branch, so the spinner always stops after
            // a response.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(ANError anError) {
            // The error path clears the list as well, so only the message remains after a failed
            // load or refresh.
            swipeRefreshLayout.setRefreshing(false);
            tvMessage.setVisibility(View.VISIBLE);
            statsTypes.clear();
            statsAdapter.notifyDataSetChanged();
            // Only a nested IOException, including its three named subclasses, gives the
            // "upcoming" text. Any other error gives the generic retry text.
            if (anError.getCause() != null && (anError.getCause().getCause() instanceof IOException || anError.getCause().getCause() instanceof ConnectException
                    || anError.getCause().getCause() instanceof SocketTimeoutException
                    || anError.getCause().getCause() instanceof UnknownHostException)) {
                tvMessage.setText("The data will be upcoming");
            } else {
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        }
    }


    class StatsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            fetchStatsList();
        }
    }


    class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatsViewHolder> {

        @Override
        public StatsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new StatsViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_series_stats, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(StatsViewHolder holder, int position) {
            // Reads the entry through seriesStats rather than statsTypes. After a success both
            // hold the same entries in the same order, and getItemCount keeps the position within
            // range.
            StatsType statsType = seriesStats.getStatsType().get(position);
            holder.tvTitle.setText(statsType.getHeader());

        }

        @Override
        public int getItemCount() {
            return statsTypes.size();
        }

        public class StatsViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            CardView adbanner;
            FrameLayout frameLayout;

            public StatsViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The category is taken at the tap, so a refresh during the ad cannot change it.
                        final StatsType statsType = statsTypes.get(getAdapterPosition());
                        // With a network detected, StatsActivity starts from the ad callback.
                        // Otherwise it starts at once. Both paths pass seriesId, seriesName and
                        // the category as Gson JSON.
                        if (Comman.isNetworkConnected(getActivity())) {

                            AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(getActivity(), StatsActivity.class)
                                            .putExtra("seriesId", seriesId)
                                            .putExtra("seriesName", seriesName)
                                            .putExtra("statsType", new Gson().toJson(statsType))
                                    );

                                }
                            });
                        }else{
                            // Serialises the entry at the current adapter position. With no
                            // callback in between, this is the same category read at the tap.
                            startActivity(new Intent(getActivity(), StatsActivity.class)
                                    .putExtra("seriesId", seriesId)
                                    .putExtra("seriesName", seriesName)
                                    .putExtra("statsType", new Gson().toJson(statsTypes.get(getAdapterPosition())))
                            );
                        }


                    }
                });
            }
        }
    }


}
