/*
 * Shows a list of player statistics for one cricket format. It decodes the TypeStats JSON from the
 * argument "typeStats" and picks the T20, Odi or Test list by the argument "format". Each
 * PlayerStats is then bound to a row whose last figure comes from getFigure, which subclasses such
 * as BolingBowlStatsFrag override. Both arguments must be set before the view is created.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.allelia.livecrickettvstr.ModelClasses.Stastics.PlayerStats;
import com.allelia.livecrickettvstr.ModelClasses.Stastics.TypeStats;
import com.allelia.livecrickettvstr.R;

import java.util.List;

/**
 * Lists the entries of one format ("T20", "Odi" or "Test") of the TypeStats that StatsActivity
 * hands over as JSON.
 */
public class PStatsFragment extends Fragment {

    /**
     * Assigned in onCreateView before the adapter is made, so the adapter never reads it unset. A
     * format whose list is missing from the JSON leaves it null.
     */
    List<PlayerStats> playerStats;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TypeStats typeStats = new Gson().fromJson(getArguments().getString("typeStats"), TypeStats.class);
        String format = getArguments().getString("format");
        // Matching is exact and case-sensitive. "ODI" or a missing format therefore falls through
        // to the Test list, and only "T20" and "Odi" choose the other two.
        if ("T20".equals(format)) {
            playerStats = typeStats.getT20();
        } else if ("Odi".equals(format)) {
            playerStats = typeStats.getOdi();
        } else {
            playerStats = typeStats.getTest();
        }
        // The layout's root must itself be a RecyclerView, since the inflated view is cast
        // straight to one and returned as the fragment's view.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.layout_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new StatsAdapter());
        return recyclerView;
    }

    /**
     * The figure shown at the end of a row.
     */
    String getFigure(PlayerStats stats) {
        return stats.getValue();
    }

    class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatsViewHolder> {

        @NonNull
        @Override
        public StatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StatsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_player_stats, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StatsViewHolder holder, int position) {
            PlayerStats stats = playerStats.get(position);
            holder.tvPlayer.setText(stats.getName());
            holder.tvTeam.setText(stats.getTeam());
            // For example, 12 matches show as "Matches : 12".
            holder.tvMatches.setText(String.format("Matches : %s", stats.getMatches()));
            // getFigure is called on the fragment, so an override in a subclass applies to every
            // row.
            holder.tvScore.setText(getFigure(stats));
        }

        @Override
        public int getItemCount() {
            return playerStats.size();
        }

        class StatsViewHolder extends RecyclerView.ViewHolder {
            TextView tvPlayer, tvTeam, tvMatches, tvScore;

            StatsViewHolder(@NonNull View itemView) {
                super(itemView);
                tvPlayer = itemView.findViewById(R.id.tvPlayer);
                tvTeam = itemView.findViewById(R.id.tvTeam);
                tvMatches = itemView.findViewById(R.id.tvMatches);
                tvScore = itemView.findViewById(R.id.tvScore);
            }
        }
    }
}
