package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.allelia.livecrickettvstr.Fragment.NewsFragment;
import com.allelia.livecrickettvstr.Fragment.SquadFragment;
import com.allelia.livecrickettvstr.Fragment.TeamMatchesFraggment;
import com.allelia.livecrickettvstr.R;

/**
 * One team in one series: its matches, squad and news. Opens on the tab given as "position".
 */
public class SeriesTeamActivity extends UpToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setUpToolbar(getIntent().getStringExtra("teamName"), getIntent().getStringExtra("seriesName"));
        // The extras carry seriesId and teamId; with teamId the news page shows the team's news.
        Bundle team = getIntent().getExtras();
        ViewPager viewPager = findViewById(R.id.viewpager);
        new TabsAdapter(getSupportFragmentManager())
                .addTab("Matches", new TeamMatchesFraggment(), team)
                .addTab("Squad", new SquadFragment(), team)
                .addTab("News", new NewsFragment(), team)
                .attach(viewPager, findViewById(R.id.tabLayout));
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
