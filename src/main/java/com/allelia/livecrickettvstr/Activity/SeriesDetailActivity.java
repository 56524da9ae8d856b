/*
 * Shows one series in four tabs: teams, stats, points table and news. The intent's whole extras
 * bundle, carrying seriesId and seriesName, goes to every page, and TabsAdapter gives each page
 * its own copy. The series name also titles the toolbar.
 */
package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;


import com.allelia.livecrickettvstr.Fragment.NewsFragment;
import com.allelia.livecrickettvstr.Fragment.PointTableFragment;
import com.allelia.livecrickettvstr.Fragment.SericeStatsFragment;
import com.allelia.livecrickettvstr.Fragment.SericeTeamsFragment;
import com.allelia.livecrickettvstr.R;

/**
 * One series: its teams, stats, points table and news, each page given the extras seriesId and
 * seriesName.
 */
public class SeriesDetailActivity extends UpToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setUpToolbar(getIntent().getStringExtra("seriesName"), null);
        // If the intent carries no extras, this is null, and addTab then sets no arguments on any
        // page.
        Bundle series = getIntent().getExtras();
        new TabsAdapter(getSupportFragmentManager())
                .addTab("Teams", new SericeTeamsFragment(), series)
                .addTab("Stats", new SericeStatsFragment(), series)
                .addTab("Points Table", new PointTableFragment(), series)
                .addTab("News", new NewsFragment(), series)
                .attach(findViewById(R.id.viewpager), findViewById(R.id.tabLayout));
    }
}
