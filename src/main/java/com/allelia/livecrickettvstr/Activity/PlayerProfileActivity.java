/*
 * Shows a player's profile for the extra "playerId". Picasso loads the face picture, while
 * AndroidNetworking fetches the Player JSON. ProfileResponseListener flattens that answer into the
 * shared rows list of SingleTextHeader and SingleTextView items. ProfileAdapter reads the same
 * list, choosing a header or text layout by each item's class, and is told to redraw once the list
 * is rebuilt. On failure, tvMessage shows one of two messages instead.
 */
package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.allelia.livecrickettvstr.ModelClasses.Players.Player;
import com.allelia.livecrickettvstr.ModelClasses.Players.PlayerInfo;
import com.allelia.livecrickettvstr.ModelClasses.Players.RankFormat;
import com.allelia.livecrickettvstr.ModelClasses.Players.RankType;
import com.allelia.livecrickettvstr.ModelClasses.Players.StatsFormat;
import com.allelia.livecrickettvstr.ModelClasses.Players.StatsType;
import com.allelia.livecrickettvstr.ModelClasses.Players.recyclerview.SingleTextView;
import com.allelia.livecrickettvstr.ModelClasses.Players.recyclerview.header.SingleTextHeader;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A player's profile for the extra "playerId": face, info, rankings, batting and bowling figures
 * per format and bio, as a list of section headers and text rows.
 */
public class PlayerProfileActivity extends UpToolbarActivity {

    /**
     * Holds only SingleTextHeader and SingleTextView objects. ProfileAdapter decides view types
     * and casts on exactly these two classes, so any other type added here would fail the cast in
     * onBindViewHolder.
     */
    List<Object> rows = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Shown only from onError; a successful response never touches it.
     */
    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        setUpToolbar(getIntent().getStringExtra("title"), null);
        String playerId = getIntent().getStringExtra("playerId");
        tvMessage = findViewById(R.id.tvMessage);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached while rows is still empty, so the list stays blank until
        // onResponse fills it.
        recyclerView.setAdapter(new ProfileAdapter());
        Picasso.get().load(Common.getProfileFace(this, playerId)).placeholder(R.color.grey_500)
                .error(R.color.grey_500).into((ImageView) findViewById(R.id.ivPlayer));
        // The request is sent only after the views are found, because the listener writes to
        // recyclerView and tvMessage.
        AndroidNetworking.get(Common.getPlayerProfile(this, playerId)).build()
                .getAsObject(Player.class, new ProfileResponseListener());
    }

    /**
     * Its class alone makes ProfileAdapter draw this entry with the header layout.
     */
    private void addHeader(String title) {
        SingleTextHeader header = new SingleTextHeader();
        header.setTitle(title);
        rows.add(header);
    }

    private void addRow(String title) {
        SingleTextView row = new SingleTextView();
        row.setTitle(title);
        rows.add(row);
    }

    /**
     * Adds up to three rows in TEST, ODI, T20 order, labelled e.g. "Batting ODI". A null type adds
     * nothing, but the caller has already added the "Rankings" header.
     */
    private void addRanks(String kind, RankType type) {
        if (type != null) {
            addRank(kind + " TEST", type.getTest());
            addRank(kind + " ODI", type.getOdi());
            addRank(kind + " T20", type.getT20());
        }
    }

    /**
     * With current 5 and best 2, label "Batting TEST" gives "Batting TEST : 5 (best 2)". A null
     * rank adds no row, and a null field prints as "null".
     */
    private void addRank(String label, RankFormat rank) {
        if (rank != null) {
            addRow(String.format("%s : %s (best %s)", label, rank.getCurrent(), rank.getBest()));
        }
    }

    /**
     * A section with one row per format played; bowling rows give wickets where batting rows
     * give runs.
     */
    private void addStats(String title, StatsType type, boolean bowling) {
        // Unlike addRanks, the header is added here, so a null type leaves out the whole section.
        // A non-null type whose three formats are all null still leaves a lone header.
        if (type != null) {
            addHeader(title);
            addFormat("TEST", type.getTest(), bowling);
            addFormat("ODI", type.getOdi(), bowling);
            addFormat("T20", type.getT20(), bowling);
        }
    }

    /**
     * Batting stats of 10 matches, 18 innings, 650 runs, average 40.6 and best 120 give "TEST :
     * Matches 10, Innings 18, Runs 650, Average 40.6, Best 120". With bowling set, the wickets
     * figure replaces the runs.
     */
    private void addFormat(String format, StatsFormat stats, boolean bowling) {
        if (stats != null) {
            addRow(String.format("%s : Matches %s, Innings %s, %s %s, Average %s, Best %s", format,
                    stats.getMatches(), stats.getInnings(), bowling ? "Wickets" : "Runs",
                    bowling ? stats.getWickets() : stats.getRuns(), stats.getAverage(), stats.getBest()));
        }
    }

    /**
     * Turns the parsed Player into rows, or shows a message when the request fails.
     */
    class ProfileResponseListener implements ParsedRequestListener<Player> {

        @Override
        public void onResponse(Player player) {
            // Clearing first means a repeated response rebuilds the list instead of appending a
            // second copy.
            rows.clear();
            PlayerInfo info = player.getInfo();
            // Each section below is skipped when its part of the answer is null, so a sparse
            // profile simply shows fewer sections.
            if (info != null) {
                addHeader("Info");
                addRow("Born : " + info.getBorn());
                addRow("Role : " + info.getRole());
                addRow("Batting : " + info.getBat());
                addRow("Bowling : " + info.getBowl());
                addRow("Teams : " + info.getTeams());
            }
            if (player.getRankings() != null) {
                addHeader("Rankings");
                addRanks("Batting", player.getRankings().getBatting());
                addRanks("Bowling", player.getRankings().getBowling());
                addRanks("All-round", player.getRankings().getAllround());
            }
            // The flag chooses the Wickets or Runs figure for every row in the section.
            addStats("Batting", player.getBatting(), false);
            addStats("Bowling", player.getBowling(), true);
            if (player.getBio() != null) {
                addHeader("Bio");
                addRow(player.getBio());
            }
            // The whole list was rebuilt, so a full refresh is used rather than per-item
            // notifications.
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onError(ANError anError) {
            // The rows are left as they were, normally empty, so the message shows over a blank
            // list.
            tvMessage.setVisibility(View.VISIBLE);
            // As on the other screens: a network failure is an IOException two causes down, and
            // an error answer from the server has no cause.
            if (anError.getCause() != null && anError.getCause().getCause() instanceof IOException) {
                tvMessage.setText("The data will be upcoming");
            } else {
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        }
    }

    class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.TextViewHolder> {

        /**
         * View type ids returned by getItemViewType and read back in onCreateViewHolder.
         */
        final int HEADER = 0;
        final int TEXT = 1;

        @Override
        public int getItemViewType(int position) {
            // There are only two kinds: anything that is not a header is treated as a text row.
            return rows.get(position) instanceof SingleTextHeader ? HEADER : TEXT;
        }

        @NonNull
        @Override
        public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both layouts must contain a view with id tvTitle, because the holder looks it up by
            // that id for either type.
            return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    viewType == HEADER ? R.layout.item_single_header : R.layout.item_single_text, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
            Object row = rows.get(position);
            // The cast to SingleTextView relies on rows holding only the two classes.
            holder.tvTitle.setText(row instanceof SingleTextHeader
                    ? ((SingleTextHeader) row).getTitle() : ((SingleTextView) row).getTitle());
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class TextViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;

            TextViewHolder(@NonNull View itemView) {
                super(itemView);
                // The lookup runs once per inflated view; later binds reuse the stored reference.
                tvTitle = itemView.findViewById(R.id.tvTitle);
            }
        }
    }
}
