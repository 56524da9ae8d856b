/*
 * Loads the match list with a GET request and shows each match as a card with team flags, series,
 * match number, status and, when a mini score is present, both sides' runs and overs. onCreateView
 * binds the views, starts the first load and schedules AutoRefreshRunnable on a Handler. The swipe
 * listener and that runnable both call currentMatch, whose MatchListResponseListener rewrites the
 * shared matchesLists and tells MiniScoreCardAdapter to rebind. The adapter and its view holders
 * read that same list, and taps use it too: a tap on a card opens the match detail screen, and a
 * tap on the schedule row opens the series screen.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.allelia.livecrickettvstr.Activity.MatchDetailActivity;
import com.allelia.livecrickettvstr.Activity.SeriesDetailActivity;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.ModelClasses.Match;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;
import com.allelia.livecrickettvstr.Utility.Constant;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the match list from the home link. It reloads on a swipe, and also on its own every
 * Constant.REFRESH_RATE milliseconds until its view is destroyed.
 */
public class MatchCard extends Fragment {

    View view;
    TextView tvMessage;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Set true on the first successful response and never reset here. onError uses it to choose a
     * toast, which leaves the cards already shown, or the in-place message when nothing has loaded
     * yet.
     */
    boolean contentLoaded = false;
    MiniScoreCardAdapter miniScoreCardAdapter;
    /**
     * The one list the adapter reads. onResponse clears and refills it in place, so the adapter
     * keeps the same reference across reloads.
     */
    ArrayList<Match> matchesLists = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Taken in onCreateView and used as the context for the layout manager, the card inflater and
     * the toasts.
     */
    Activity activity;

    /**
     * Created in onCreateView. The no-argument Handler binds to the looper of the thread that
     * creates it, here the main thread, so the runnable touches views on that thread.
     */
    Handler handler;
    Runnable runnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragmentminiscorecard, container, false);
        activity = getActivity();
        initViews();
        // The first load runs before any swipe is in progress, so currentMatch shows the progress
        // bar rather than the swipe spinner.
        currentMatch();

        handler = new Handler();
        // This must run before the post below, because autoRefreshMatch is what assigns runnable.
        autoRefreshMatch();


        // The first automatic reload comes one REFRESH_RATE after the view is created, not at
        // once.
        handler.postDelayed(runnable, Constant.REFRESH_RATE);
        swipeRefreshLayout.setOnRefreshListener(new MatchRefreshListener());
        return view;
    }

    private void initViews() {
        tvMessage = view.findViewById(R.id.tvMessage);
        recyclerView = view.findViewById(R.id.rvMiniScore);
        progressBar = view.findViewById(R.id.progressBar);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        // The adapter starts empty; getItemCount is 0 until the first response fills matchesLists.
        miniScoreCardAdapter = new MiniScoreCardAdapter();
        recyclerView.setAdapter(miniScoreCardAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }


    private void autoRefreshMatch() {
        runnable = new AutoRefreshRunnable();
    }
    private void currentMatch()
    {
        // When a swipe or the auto-refresh runnable has already turned the spinner on, the
        // progress bar stays hidden, so only one indicator shows. On the first load no spinner is
        // active and the bar appears. Header example: a time of 1234567890123 ms is sent as
        // "123456789". The result goes to MatchListResponseListener.
        if(swipeRefreshLayout.isRefreshing()){
            progressBar.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The header carries the current time in milliseconds without its last four digits
        AndroidNetworking.get(Common.getHomeLink(getContext()))
                .addHeaders("Authentication", String.valueOf(System.currentTimeMillis()).substring(0, String.valueOf(System.currentTimeMillis()).length() - 4))
                .build()
                .getAsObjectList(Match.class, new MatchListResponseListener());

    }

    /**
     * The runnable reposts itself each time it runs. Without this removal it would keep firing
     * after the view is gone. onCreateView posts it again with a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal happens only when both were set in onCreateView.
        if(handler != null && runnable != null){
            handler.removeCallbacks(runnable);
        }
    }

    class MatchRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh() {
            currentMatch();
        }
    }

    class AutoRefreshRunnable implements Runnable{

        @Override
        public void run() {
            // The spinner is turned on before currentMatch runs, so currentMatch hides the
            // progress bar. The response or error listener turns the spinner off again.
            swipeRefreshLayout.setRefreshing(true);
            currentMatch();
            // The runnable reposts itself whether or not the request succeeds, so reloads keep a
            // fixed interval until onDestroyView removes it.
            handler.postDelayed(runnable, Constant.REFRESH_RATE);
        }
    }
    class MatchListResponseListener implements ParsedRequestListener<List<Match>> {

        @Override
        public void onResponse(List<Match> matches) {
            // Clearing first makes each response replace the list instead of appending to it. An
            // empty response leaves no cards and no message, because tvMessage is hidden.
            matchesLists.clear();
            contentLoaded = true;
            tvMessage.setVisibility(View.GONE);
            matchesLists.addAll(matches);
            miniScoreCardAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            // The spinner is active only for swipe and automatic reloads. On the first load this
            // check is false and only the progress bar is hidden.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                Log.e("listdata",""+matchesLists.size());
            }
        }
        @Override
        public void onError(ANError anError) {
      anError.printStackTrace();
            Log.e("listdata","erro+");
            progressBar.setVisibility(View.GONE);
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The message is chosen from the exception two causes down. ConnectException,
            // SocketTimeoutException and UnknownHostException are all IOException subclasses, so
            // the IOException test alone decides the branch. Either way, if cards were already
            // loaded they stay and a toast appears; otherwise tvMessage shows the text in place of
            // the list.
            if (anError.getCause() != null && (anError.getCause().getCause() instanceof IOException ||
                    anError.getCause().getCause() instanceof ConnectException ||
                    anError.getCause().getCause() instanceof SocketTimeoutException ||
                    anError.getCause().getCause() instanceof UnknownHostException)) {

                if(contentLoaded){
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }else {
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("No internet connection");
                }
            } else {
                if(contentLoaded){
                    Toast.makeText(activity, "Something went wrong! \nPlease try after some time", Toast.LENGTH_SHORT).show();
                }else {
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("Something went wrong! \nPlease try after some time");
                }
            }
        }
    }


    class MiniScoreCardAdapter extends RecyclerView.Adapter<MiniScoreCardAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder inflates the miniscard layout.
            return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.miniscard, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MiniScoreCardAdapter.MyViewHolder holder, int position) {
            // Positions index matchesLists directly, so the list and getItemCount must agree at
            // bind time.
            Match match = matchesLists.get(position);

            Log.e("iconn1",""+ Common.getTeamFlag(getContext(), match.getTeam1().getId()));
            // Each flag is looked up by team id through Common.getTeamFlag. The logo placeholder
            // shows while the image loads.
            Picasso.get()
                    .load(Common.getTeamFlag(getContext(), match.getTeam1().getId()))
                    .placeholder(R.drawable.logo)
                    .into(holder.ivTeam1Flag);

            Picasso.get()
                    .load(Common.getTeamFlag(getContext(), match.getTeam2().getId()))
                    .placeholder(R.drawable.logo)
                    .into(holder.ivTeam2Flag);


            holder.tvSeries.setText(match.getSrs());
            holder.tvDesc.setText(match.getHeader().getMnum());
            // Status text is the additional status, a space, then the status.
            holder.tvStatus.setText(
                    String.format("%s %s",
                            match.getHeader().getAddnStatus(),
                            match.getHeader().getStatus()));
            // Holders are recycled, so both runs rows are reset to visible here. A holder last
            // bound to a match without a mini score would otherwise keep them hidden.
            holder.llTeam1Runs.setVisibility(View.VISIBLE);
            holder.llTeam2Runs.setVisibility(View.VISIBLE);
            // The match state is compared without regard to case. Only PREVIEW gets brown;
            // COMPLETE, ABANDON and any other state get black. The color is set on every bind so
            // recycled holders do not keep an old one.
            if (match.getHeader().getMchState().equalsIgnoreCase(Constant.PREVIEW)) {
                holder.tvStatus.setTextColor(getResources().getColor(R.color.brown_500));
            } else if (match.getHeader().getMchState().equalsIgnoreCase(Constant.COMPLETE)) {
                holder.tvStatus.setTextColor(getResources().getColor(R.color.black));
            } else if (match.getHeader().getMchState().equalsIgnoreCase(Constant.ABANDON)) {
                holder.tvStatus.setTextColor(getResources().getColor(R.color.black));
            } else {
                holder.tvStatus.setTextColor(getResources().getColor(R.color.black));
            }


            // With a mini score, short names are shown, and the batting score goes in the row of
            // whichever team's id equals batteamid. For example, if batteamid is team 2's id, team
            // 2's row shows "batteamscore (overs)" and team 1's row shows "bowlteamscore
            // (bowlteamovers)". If batteamid matches neither team, neither run text is set in this
            // bind.
            if (match.getMiniscore() != null) {
                holder.tvTeam1Name.setText(match.getTeam1().getsName());
                holder.tvTeam2Name.setText(match.getTeam2().getsName());
                String batteamid = match.getMiniscore().getBatteamid();
                if (batteamid.equals(match.getTeam1().getId())) {
                    holder.tvTeam1Run.setText(
                            String.format("%s (%s)",
                                    match.getMiniscore().getBatteamscore(),
                                    match.getMiniscore().getOvers()));

                    holder.tvTeam2Run.setText(
                            String.format("%s (%s)",
                                    match.getMiniscore().getBowlteamscore(),
                                    match.getMiniscore().getBowlteamovers()));
                    holder.tvTeam1Run.setVisibility(View.VISIBLE);
                    if (match.getMiniscore().getBowlteamovers() != null
                            && !match.getMiniscore().getBowlteamovers().equals("")) {


                        if (!match.getMiniscore().getBowlteamscore().equals("")) {

                        }
                    }
                } else if (batteamid.equals(match.getTeam2().getId())) {
                    holder.tvTeam2Run.setText(
                            String.format("%s (%s)",
                                    match.getMiniscore().getBatteamscore(),
                                    match.getMiniscore().getOvers()));
                    holder.tvTeam1Run.setText(
                            String.format("%s (%s)",
                                    match.getMiniscore().getBowlteamscore(),
                                    match.getMiniscore().getBowlteamovers()));
                    holder.tvTeam2Run.setVisibility(View.VISIBLE);
                    if (match.getMiniscore().getBowlteamovers() != null
                            && !match.getMiniscore().getBowlteamovers().equals("")) {
                        if (!match.getMiniscore().getBowlteamscore().equals("")) {
                        }
                    }
                }
            } else {
                // Without a mini score, both runs rows are hidden and the full team names replace
                // the short names.
                holder.llTeam1Runs.setVisibility(View.GONE);
                holder.llTeam2Runs.setVisibility(View.GONE);
                holder.tvTeam1Name.setText(match.getTeam1().getName());
                holder.tvTeam2Name.setText(match.getTeam2().getName());
            }
        }

        @Override
        public int getItemCount() {
            return matchesLists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvTeam1Name, tvTeam2Name, tvTeam1Run, tvTeam2Run, tvSchedule, tvPointsTable,
                    tvSeries, tvStatus, tvDesc;
            LinearLayout cardView, llSchedule, llTeam1Runs, llTeam2Runs;
            CircleImageView ivTeam1Flag, ivTeam2Flag;
            View viewdot;  CardView adbanner;
            FrameLayout frameLayout;
            /**
             * Views are looked up once per holder. The click listeners read getAdapterPosition at
             * tap time, so they follow whatever match the holder is bound to at that moment.
             */
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTeam1Name = itemView.findViewById(R.id.tvTeam1Name);
                tvTeam2Name = itemView.findViewById(R.id.tvTeam2Name);
                tvTeam1Run = itemView.findViewById(R.id.tvTeam1Run);
                tvTeam2Run = itemView.findViewById(R.id.tvTeam2Run);
                tvSchedule = itemView.findViewById(R.id.tvSchedule);
                tvPointsTable = itemView.findViewById(R.id.tvPointsTable);
                llSchedule = itemView.findViewById(R.id.llSchedule);
                llTeam1Runs = itemView.findViewById(R.id.llTeam1Runs);
                llTeam2Runs = itemView.findViewById(R.id.llTeam2Runs);
                tvSeries = itemView.findViewById(R.id.tvSeries);

                tvStatus = itemView.findViewById(R.id.tvStatus);
                tvDesc = itemView.findViewById(R.id.tvMatchDesc);
                ivTeam1Flag = itemView.findViewById(R.id.ivTeam1Flag);
                ivTeam2Flag = itemView.findViewById(R.id.ivTeam2Flag);
                cardView = itemView.findViewById(R.id.card_view);
                // While a network connection is reported, the detail screen opens from the
                // callback passed to AdShowActivityQue; otherwise it opens at once.
                // The match is taken at the tap, so an automatic refresh during the ad cannot
                // change it.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Match match = matchesLists.get(getAdapterPosition());
                        if (Comman.isNetworkConnected(getActivity())) {
                            AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(getActivity(), MatchDetailActivity.class)
                                            .putExtra("dataPath", match.getDatapath())
                                            .putExtra("seriesId", match.getSrsid())
                                            .putExtra("title", match.getHeader().getMchDesc())
                                            .putExtra("subTitle", match.getHeader().getMnum()));
                                }
                            });
                        }else {
                            startActivity(new Intent(getActivity(), MatchDetailActivity.class)
                                    .putExtra("dataPath", matchesLists.get(getAdapterPosition()).getDatapath())
                                    .putExtra("seriesId", matchesLists.get(getAdapterPosition()).getSrsid())
                                    .putExtra("title", matchesLists.get(getAdapterPosition()).getHeader().getMchDesc())
                                    .putExtra("subTitle", matchesLists.get(getAdapterPosition()).getHeader().getMnum()));
                        }
                    }
                });

                // The schedule row passes the match's series id and series name to
                // SeriesDetailActivity, gated on the network check the same way as the card.
                llSchedule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The match is taken at the tap, so a list refresh while the ad runs
                        // cannot change which series opens.
                        final Match match = matchesLists.get(getAdapterPosition());
                        if (Comman.isNetworkConnected(getActivity())) {
                            AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(getActivity(), SeriesDetailActivity.class)
                                            .putExtra("seriesId", match.getSrsid())
                                            .putExtra("seriesName", match.getSrs()));
                                }
                            });
                        }else {
                            // With no network reported, the series screen opens at once, reading
                            // the list at the tap.
                            startActivity(new Intent(getActivity(), SeriesDetailActivity.class)
                                    .putExtra("seriesId", matchesLists.get(getAdapterPosition()).getSrsid())
                                    .putExtra("seriesName", matchesLists.get(getAdapterPosition()).getSrs()));
                        }
                    }
                });
            }
        }
    }
}
