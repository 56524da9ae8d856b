/*
 * Shows one series statistic split into one tab per match format. onCreate reads the series id,
 * the series name and a Gson-encoded StatsType from the intent, sets up the toolbar, then
 * fetchStats starts an asynchronous GET whose reply reaches ResponseListener. The listener parses
 * the reply into TypeStats and fills tabsTitle with each format that has entries. setupTabs then
 * builds a ViewPagerAdapter over that list. Every page gets the format name, the series id and the
 * whole TypeStats as JSON. The fragment class depends on the stats type. One loading layout,
 * holding a progress bar and a message, covers the loading, error and empty states.
 */
package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.allelia.livecrickettvstr.AdConfig.ConnectionDetector;
import com.allelia.livecrickettvstr.Fragment.BolingBowlStatsFrag;
import com.allelia.livecrickettvstr.Fragment.PStatsFragment;
import com.allelia.livecrickettvstr.ModelClasses.Stastics.StatsType;
import com.allelia.livecrickettvstr.ModelClasses.Stastics.TypeStats;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsActivity extends AppCompatActivity {

    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;
    String seriesId, seriesName;
    /**
     * Decoded from the "statsType" extra in onCreate. Its header titles the screen, and its type
     * picks both the request URL and the fragment class.
     */
    StatsType statsType;
    /**
     * Tab labels in display order. The adapter uses an index into this list for the page count,
     * the page title and the format passed to each fragment.
     */
    ArrayList<String> tabsTitle = new ArrayList<>();

    ProgressBar pbLoading;
    TextView tvMessage;
    LinearLayout llLoading;

    /**
     * The whole parsed response, handed to every page as JSON so each fragment can pick its own
     * format.
     */
    TypeStats typeStats;
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
        seriesId = getIntent().getStringExtra("seriesId");
        seriesName = getIntent().getStringExtra("seriesName");
        // Gson rebuilds the StatsType from the JSON string that the caller put in the extras.
        statsType = new Gson().fromJson(getIntent().getStringExtra("statsType"), StatsType.class);
        initViews();
        setSupportActionBar(toolbar);
        setTitle(statsType.getHeader());
        getSupportActionBar().setSubtitle(seriesName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after initViews because it toggles the views that initViews looks up.
        fetchStats();
        connectionDetector = new ConnectionDetector(this);

    }

    /**
     * Shows only the spinner inside the loading layout while the request runs. The result arrives
     * later, on the main thread, at ResponseListener.
     */
    private void fetchStats() {
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        String url = Common.getSeriesStatsByType(getApplicationContext(), seriesId, statsType.getType());
        AndroidNetworking.get(url)
                .build().getAsJSONObject(new ResponseListener());
    }

    /**
     * Turns the network result into tab titles and pages on success, or into a message in the
     * loading layout on failure.
     */
    class ResponseListener implements JSONObjectRequestListener {
        @Override
        public void onResponse(JSONObject response) {
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            try {
                // The stats sit under the "series-stats" key. If that key is missing, a
                // JSONException is thrown and the loading view shows the error text.
                typeStats = new Gson().fromJson(String.valueOf(response.getJSONObject("series-stats")), TypeStats.class);
                // The formats are checked in the order T20, Odi, Test, and empty or null lists are
                // skipped. For example, no T20 entries, three Odi entries and two Test entries
                // give ["Odi", "Test"], so there are two tabs.
                if (typeStats.getT20() != null && typeStats.getT20().size() > 0)
                    tabsTitle.add("T20");

                if (typeStats.getOdi() != null && typeStats.getOdi().size() > 0)
                    tabsTitle.add("Odi");

                if (typeStats.getTest() != null && typeStats.getTest().size() > 0)
                    tabsTitle.add("Test");

                // Hidden before setupTabs, which shows it again with "No data found." when no
                // format has entries.
                llLoading.setVisibility(View.GONE);
                setupTabs();
            } catch (JSONException e) {
                e.printStackTrace();
                pbLoading.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        }

        @Override
        public void onError(ANError anError) {
            // Any transport or HTTP failure ends here. The pager and tabs are hidden so that only
            // the message is visible.
            llLoading.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            tvMessage.setText("Something went wrong! \nPlease try after sometime.");

            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            // Errors from HTTP responses carry no cause
            if (anError.getCause() != null && (anError.getCause().getCause() instanceof IOException ||
                    anError.getCause().getCause() instanceof ConnectException ||
                    anError.getCause().getCause() instanceof SocketTimeoutException ||
                    anError.getCause().getCause() instanceof UnknownHostException)) {
                tvMessage.setText("The data will be upcoming");
            } else
                tvMessage.setText("Something went wrong! \nPlease try after some time");
        }
    }

    /**
     * With three or more formats the tab strip shows. With exactly one it is hidden, so the single
     * page stands alone. With none the empty message replaces the pager. The offscreen limit
     * equals the page count, so every format's fragment is kept alive while the user switches
     * tabs.
     */
    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
        PagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        if (tabsTitle.size() == 1)
            tabLayout.setVisibility(View.GONE);
        else if (tabsTitle.size() == 0) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("No data found.");
        } else
            tabLayout.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);

        pbLoading = findViewById(R.id.pbLoading);
        tvMessage = findViewById(R.id.tvMessage);
        llLoading = findViewById(R.id.llLoading);
    }

    /**
     * The toolbar's up arrow is routed to onBackPressed, which finishes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    /**
     * One page per entry in tabsTitle, with a new fragment built for each index.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            // The comparison ignores case, so "bestbowling" in any capitalisation gets the bowling
            // fragment. Every other type uses PStatsFragment.
            if (statsType.getType().equalsIgnoreCase("bestbowling"))
                fragment = new BolingBowlStatsFrag();
            else
                fragment = new PStatsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("format", tabsTitle.get(i));
            bundle.putString("seriesId", seriesId);
            // The full TypeStats is serialised again for each page. The "format" argument tells
            // the fragment which list to show.
            bundle.putString("typeStats", new Gson().toJson(typeStats));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabsTitle.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are upper-cased for display only, so "Odi" appears as "ODI" while the
            // fragment still receives "Odi".
            return tabsTitle.get(position).toUpperCase();
        }
    }
}
