/*
 * Lists the matches that one team plays in one series, as cards showing flags, names, date,
 * status, scores and venue. onViewCreated finds the views, attaches MatchesAdapter, calls
 * fetchMatches and then hooks RefreshListener to the swipe gesture. fetchMatches sends a GET, and
 * its JSON answer goes to MatchesResponseListener. That listener either appends the parsed matches
 * to the shared matches list and notifies the adapter, or shows a message in tvMessage. A refresh
 * clears the list first and then fetches again, and tapping a card that is not upcoming opens
 * MatchDetailActivity.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allelia.livecrickettvstr.Activity.MatchDetailActivity;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.Classes.DConverter;
import com.allelia.livecrickettvstr.ModelClasses.SeriesClass.MatchDetail;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;
import com.allelia.livecrickettvstr.Utility.Constant;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamMatchesFraggment extends Fragment {
    String seriesId, teamId;
    /**
     * The adapter reads this list for the count, binding and clicks. RefreshListener clears it,
     * and the response listener appends to it.
     */
    List<MatchDetail> matches = new ArrayList<>();
    MatchesAdapter matchesAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvMatches;
    TextView tvMessage;
    ProgressBar pbLoading;
    boolean mIsLoading = true;
    LinearLayoutManager mLayoutManager;

    public TeamMatchesFraggment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle that holds "seriesId" and
        // "teamId"; both feed every match request.
        seriesId = getArguments().getString("seriesId");
        teamId = getArguments().getString("teamId");
        return inflater.inflate(R.layout.fragment_series_matches, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are found first, because the adapter setup, fetchMatches and setListener all
        // use them.
        initViews(view);
        matchesAdapter = new MatchesAdapter();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvMatches.setLayoutManager(mLayoutManager);
        rvMatches.setAdapter(matchesAdapter);
        // The first fetch runs before the swipe listener is attached; each swipe after that starts
        // its own fetch through RefreshListener.
        fetchMatches();
        setListener();
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener());
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // The list must be cleared here because onResponse appends instead of replacing;
            // without this, a refresh would show every match twice. The adapter is notified at
            // once so the rows match the emptied list while the new request runs.
            matches.clear();
            matchesAdapter.notifyDataSetChanged();
            fetchMatches();
        }
    }

    class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each card is inflated from item_series_match using the fragment's context.
            return new MatchViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_series_match, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
            MatchDetail match = matches.get(position);
            // Both flag URLs come from Common.getTeamFlag, using each team's id.
            Picasso.get().load(Common.getTeamFlag(getContext(), match.getTeam1().getId()))
                    .into(matchViewHolder.ivTeam1Flag);
            Picasso.get().load(Common.getTeamFlag(getContext(), match.getTeam2().getId()))
                    .into(matchViewHolder.ivTeam2Flag);
            // Appending "000" makes the start_time string 1000 times larger. For example,
            // "1600000000" is passed as "1600000000000" to DConverter.FormatDate, which formats it
            // with the "EEE, MMM dd" pattern.
            matchViewHolder.tvDate.setText(DConverter.FormatDate("EEE, MMM dd", String.format("%s000", match.getHeader().getStart_time())));
            matchViewHolder.tvDesc.setText(match.getHeader().getMatch_desc());
            // Matches in PREVIEW state show the teams' full names, and every other state shows
            // their short names. getState must not be null here, because equalsIgnoreCase is
            // called on it.
            if (match.getHeader().getState().equalsIgnoreCase(Constant.PREVIEW)) {
                matchViewHolder.tvTeam1Name.setText(match.getTeam1().getName());
                matchViewHolder.tvTeam2Name.setText(match.getTeam2().getName());
            } else {
                matchViewHolder.tvTeam1Name.setText(match.getTeam1().getS_name());
                matchViewHolder.tvTeam2Name.setText(match.getTeam2().getS_name());
            }
            // PREVIEW and UPCOMING show the start day and time in brown. COMPLETE shows the status
            // text in blue and ABANDON in black, and any other state is shown as live in red.
            if (match.getHeader().getState().equalsIgnoreCase(Constant.PREVIEW) ||
                    match.getHeader().getState().equalsIgnoreCase(Constant.UPCOMING)) {
                matchViewHolder.tvStatus.setTextColor(getResources().getColor(R.color.brown_500));
                matchViewHolder.tvStatus.setText(DConverter.FormatDate("EEE, dd MMM, hh:mm a",
                        String.format("%s000", match.getHeader().getStart_time())));
            } else {
                if (match.getHeader().getState().equalsIgnoreCase(Constant.COMPLETE)) {
                    matchViewHolder.tvStatus.setTextColor(getResources().getColor(R.color.blue_500));
                    matchViewHolder.tvStatus.setText(String.format("%s", match.getHeader().getStatus()));

                } else if (match.getHeader().getState().equalsIgnoreCase(Constant.ABANDON)) {
                    matchViewHolder.tvStatus.setTextColor(getResources().getColor(R.color.black));
                    matchViewHolder.tvStatus.setText(String.format("%s", match.getHeader().getStatus()));
                } else {
                    matchViewHolder.tvStatus.setTextColor(getResources().getColor(R.color.red_500));
                    // TextUtils.isEmpty is true for both null and "", so a live match with no
                    // status text shows "Live".
                    if (TextUtils.isEmpty(match.getHeader().getStatus())) {
                        matchViewHolder.tvStatus.setText("Live");
                    } else {
                        matchViewHolder.tvStatus.setText(String.format("%s", match.getHeader().getStatus()));
                    }
                }
            }

            // The score goes to whichever side's id matches team1. One innings is shown as is, and
            // two are joined with " & ", for example "150/3 & 210". Score lists of any other size
            // leave the side blank, as holders are recycled.
            matchViewHolder.tvTeam1Run.setText("");
            matchViewHolder.tvTeam2Run.setText("");
            if (match.getBat_team() != null) {
                if (match.getBat_team().getId().equalsIgnoreCase(match.getTeam1().getId())) {
                    if (match.getBat_team().getScore().size() == 1) {
                        matchViewHolder.tvTeam1Run.setText(match.getBat_team().getScore().get(0));
                    } else if (match.getBat_team().getScore().size() == 2) {
                        matchViewHolder.tvTeam1Run.setText(String.format("%s & %s", match.getBat_team().getScore().get(0),
                                match.getBat_team().getScore().get(1)));
                    }
                } else {
                    if (match.getBat_team().getScore().size() == 1) {
                        matchViewHolder.tvTeam2Run.setText(match.getBat_team().getScore().get(0));
                    } else if (match.getBat_team().getScore().size() == 2) {
                        matchViewHolder.tvTeam2Run.setText(String.format("%s & %s", match.getBat_team().getScore().get(0),
                                match.getBat_team().getScore().get(1)));
                    }
                }
                // Whenever a batting side exists, both score rows are made visible, including the
                // one left blank.
                matchViewHolder.llTeam2Runs.setVisibility(View.VISIBLE);
                matchViewHolder.llTeam1Runs.setVisibility(View.VISIBLE);
            } else {
                matchViewHolder.llTeam1Runs.setVisibility(View.GONE);
                matchViewHolder.llTeam2Runs.setVisibility(View.GONE);
            }
            // The bowling side follows the same rules as the batting side. Because this block runs
            // second, its choice to show or hide the score rows is the one that stays on the card.
            if (match.getBow_team() != null) {
                if (match.getBow_team().getId().equalsIgnoreCase(match.getTeam1().getId())) {
                    if (match.getBow_team().getScore().size() == 1) {
                        matchViewHolder.tvTeam1Run.setText(match.getBow_team().getScore().get(0));
                    } else if (match.getBow_team().getScore().size() == 2) {
                        matchViewHolder.tvTeam1Run.setText(String.format("%s & %s", match.getBow_team().getScore().get(0),
                                match.getBow_team().getScore().get(1)));
                    }
                } else {
                    if (match.getBow_team().getScore().size() == 1) {
                        matchViewHolder.tvTeam2Run.setText(match.getBow_team().getScore().get(0));
                    } else if (match.getBow_team().getScore().size() == 2) {
                        matchViewHolder.tvTeam2Run.setText(String.format("%s & %s", match.getBow_team().getScore().get(0),
                                match.getBow_team().getScore().get(1)));
                    }
                }
                matchViewHolder.llTeam2Runs.setVisibility(View.VISIBLE);
                matchViewHolder.llTeam1Runs.setVisibility(View.VISIBLE);
            } else {
                matchViewHolder.llTeam1Runs.setVisibility(View.GONE);
                matchViewHolder.llTeam2Runs.setVisibility(View.GONE);
            }
            // getVenue must not be null, because its name is read without a check.
            matchViewHolder.tvVenue.setText(match.getVenue().getName());
            if (match.getHeader().getState().equalsIgnoreCase(Constant.UPCOMING)) {
                // Upcoming cards are made non-clickable, so the listener set in MatchViewHolder
                // does not open the detail screen for them. Every other state turns clicking back
                // on, which matters because cards are reused for matches in different states.
                matchViewHolder.cardView.setClickable(false);
            } else {
                matchViewHolder.cardView.setClickable(true);
            }
        }

        @Override
        public int getItemCount() {
            return matches.size();
        }

        class MatchViewHolder extends RecyclerView.ViewHolder {
            TextView tvTeam1Name, tvTeam2Name, tvTeam1Run, tvTeam2Run;
            TextView tvSchedule, tvPointsTable, tvDate, tvVenue, tvStatus, tvDesc;
            ImageView ivTeam1Flag, ivTeam2Flag;
            LinearLayout llTeam1Runs, llTeam2Runs;
            CardView cardView;
            View viewdot;

            public MatchViewHolder(@NonNull View itemView) {
                super(itemView);
                // These ids must exist in item_series_match, the layout inflated in
                // onCreateViewHolder.
                tvTeam1Name = itemView.findViewById(R.id.tvTeam1Name);
                tvTeam2Name = itemView.findViewById(R.id.tvTeam2Name);
                tvTeam1Run = itemView.findViewById(R.id.tvTeam1Run);
                tvTeam2Run = itemView.findViewById(R.id.tvTeam2Run);
                tvSchedule = itemView.findViewById(R.id.tvSchedule);
                tvPointsTable = itemView.findViewById(R.id.tvPointsTable);
                llTeam1Runs = itemView.findViewById(R.id.llTeam1Runs);
                llTeam2Runs = itemView.findViewById(R.id.llTeam2Runs);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvVenue = itemView.findViewById(R.id.tvVenue);
                tvStatus = itemView.findViewById(R.id.tvStatus);
                tvDesc = itemView.findViewById(R.id.tvMatchDesc);
                ivTeam1Flag = itemView.findViewById(R.id.ivTeam1Flag);
                ivTeam2Flag = itemView.findViewById(R.id.ivTeam2Flag);
                cardView = itemView.findViewById(R.id.card_view);

                // The match is taken at the click, so a refresh during the ad cannot change it.
                // When online, the ad flow runs first and the detail screen opens from its
                // callback.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final MatchDetail match = matches.get(getAdapterPosition());
                        // When online, the detail screen opens from the ad flow's callback. When
                        // offline, it opens at once with the same "dataPath" and "title" extras,
                        // read from the list when the card is tapped.
                        if (Comman.isNetworkConnected(getActivity())) {
                            AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(getActivity(), MatchDetailActivity.class)
                                            .putExtra("dataPath", match.getData_path())
                                            .putExtra("title", match.getHeader().getMatch_desc()));
                                }
                            });
                        } else {
                            startActivity(new Intent(getActivity(), MatchDetailActivity.class)
                                    .putExtra("dataPath", matches.get(getAdapterPosition()).getData_path())
                                    .putExtra("title", matches.get(getAdapterPosition()).getHeader().getMatch_desc()));
                        }
                    }
                });
            }
        }
    }

    private void initViews(View rootView) {
        tvMessage = rootView.findViewById(R.id.tvMessage);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        pbLoading = rootView.findViewById(R.id.pbLoading);
        rvMatches = rootView.findViewById(R.id.rvMatches);
        // The progress bar starts hidden and the swipe spinner shows loading instead; the
        // listeners below hide the bar only if it is visible.
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * The spinner is turned on and any earlier message is hidden; MatchesResponseListener resets
     * both when an answer or an error arrives.
     */
    private void fetchMatches() {
        mIsLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        tvMessage.setVisibility(View.GONE);
        AndroidNetworking.get(Common.getSeriesTeamMatches(getContext(), seriesId, teamId)).build()
                .getAsJSONObject(new MatchesResponseListener());
    }

    class MatchesResponseListener implements JSONObjectRequestListener {

        @Override
        public void onResponse(JSONObject response) {
            try {
                // The "matches" field is read as a JSON string and parsed by Gson into MatchDetail
                // objects. If the key is missing, getString throws JSONException, nothing is added
                // and the spinner stops with a message.
                matches.addAll(new Gson().fromJson(response.getString("matches"), new TypeToken<List<MatchDetail>>() {}.getType()));
                // An empty "matches" array adds nothing and sets no message, so the list stays
                // empty and tvMessage stays hidden.
                if (pbLoading.getVisibility() == View.VISIBLE) {
                    pbLoading.setVisibility(View.GONE);
                }
                mIsLoading = true;
                swipeRefreshLayout.setRefreshing(false);
                matchesAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        }

        @Override
        public void onError(ANError anError) {
            // The matches list is not touched on error. A refresh has already cleared it, so after
            // a failed refresh the message appears over an empty list.
            if (pbLoading.getVisibility() == View.VISIBLE) {
                pbLoading.setVisibility(View.GONE);
            }
            swipeRefreshLayout.setRefreshing(false);
            tvMessage.setVisibility(View.VISIBLE);
            anError.printStackTrace();
            // Server error responses carry no cause
            Throwable cause = anError.getCause() != null ? anError.getCause().getCause() : null;
            // The test is on the cause of the cause. Any exception in the IOException family gives
            // the "upcoming" text, and a missing or other cause gives the generic message.
            if (cause instanceof IOException) {
                tvMessage.setText("The data will be upcoming");
            } else if (cause instanceof ConnectException) {
                tvMessage.setText("The data will be upcoming");
            } else if (cause instanceof SocketTimeoutException) {
                tvMessage.setText("The data will be upcoming");
            } else if (cause instanceof UnknownHostException) {
                tvMessage.setText("The data will be upcoming");
            } else {
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        }
    }
}
