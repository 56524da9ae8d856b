/*
 * Binds a list of teammodel records to teamview rows, filling in the rank, team name, rating,
 * points and match count for each position. The constructor stores a reference to the caller's
 * list, not a copy, so a caller that changes that list must notify the adapter itself.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.livecrickettvstr.R;

import java.util.List;

public class TeamAdapterss extends RecyclerView.Adapter<TeamAdapterss.Holder> {
    List<teammodel> teams;
    private LayoutInflater layoutInflater;
    private Context mContext;
    int lastPos = 0;

    public TeamAdapterss(Context mContext, List<teammodel> teams) {
        this.mContext = mContext;
        this.teams = teams;
        this.layoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.teamview, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holders, int position) {
        teammodel model = teams.get(position);
        holders.tvRatings.setText(model.getRating());
        holders.tvTeam.setText(model.getTeam_name());
        holders.tvPoints.setText(model.getPoints());
        holders.tvRank.setText(model.getPosition());
        // The count is wrapped in a label, so a value of 12 shows as "Matches : 12".
        holders.tvMatches.setText(String.format("Matches : %s", model.getMatches()));
    }

    public int getItemCount() {
        // A null list counts as empty and shows no rows instead of failing.
        if (teams != null) {
            return teams.size();
        }
        return 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvMatches, tvRank, tvTeam, tvRatings, tvPoints;

        public Holder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tvRank);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            tvTeam = itemView.findViewById(R.id.tvTeam);
            tvRatings = itemView.findViewById(R.id.tvRatings);
            tvMatches = itemView.findViewById(R.id.tvMatches);

        }


    }

}
