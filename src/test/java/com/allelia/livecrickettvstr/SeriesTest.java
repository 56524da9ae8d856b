/*
 * Drives the series screens against the StandInServer data. Each test opens an activity with the
 * extras the app passes between screens, waits for an expected text, then checks the rendered text
 * and the Intent a tapped row produces. In the chained tests, the Intent captured from one
 * screen's click opens the next screen, so the extras are checked end to end. openSeries supplies
 * the same two extras a schedule tap carries, and tabs flattens a TabLayout's titles for one exact
 * comparison.
 */
package com.allelia.livecrickettvstr;

import static com.allelia.livecrickettvstr.Screens.clicked;
import static com.allelia.livecrickettvstr.Screens.fragment;
import static com.allelia.livecrickettvstr.Screens.open;
import static com.allelia.livecrickettvstr.Screens.row;
import static com.allelia.livecrickettvstr.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.tabs.TabLayout;
import com.allelia.livecrickettvstr.Activity.MainActivity;
import com.allelia.livecrickettvstr.Activity.SeriesDetailActivity;
import com.allelia.livecrickettvstr.Activity.SeriesTeamActivity;
import com.allelia.livecrickettvstr.Activity.StatsActivity;
import com.allelia.livecrickettvstr.Fragment.SericeStatsFragment;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A series, opened from a match card's schedule area: its teams, stats, points table and news.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    /**
     * Runs before every test rather than once per class, so each screen's requests are answered
     * even if another test class stopped the server.
     */
    @Before
    public void startServer() throws Exception {
        Screens.startServer();
    }

    /**
     * Skips the main screen and opens the series directly, with the two extras the schedule tap
     * was shown to carry. seriesName is later passed on by the points-table tap.
     */
    private SeriesDetailActivity openSeries(String seriesId, String seriesName) {
        return open(SeriesDetailActivity.class,
                new Intent().putExtra("seriesId", seriesId).putExtra("seriesName", seriesName));
    }

    /**
     * Appends every tab title followed by ';', so tabs A, B and C give "A;B;C;". An exact equality
     * check therefore also fails on an extra or missing tab.
     */
    private String tabs(TabLayout tabLayout) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.append(tabLayout.getTabAt(i).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void scheduleAreaOpensTheSeriesWithTeamsStatsPointsTableAndNews() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The cards arrive from an asynchronous request, so the list is read only after the first
        // card's title is shown.
        waitForText(main, "1st ODI");
        RecyclerView cards = main.findViewById(R.id.rvMiniScore);
        // Only the card's schedule area (llSchedule) is tapped, not the whole card, and the Intent
        // it starts must carry seriesId 3001.
        Intent intent = clicked(main, row(main, cards, 0).findViewById(R.id.llSchedule));
        assertEquals("3001", intent.getStringExtra("seriesId"));

        // Opening the screen with the captured Intent means the series screen runs on exactly the
        // extras the app sent.
        SeriesDetailActivity series = open(SeriesDetailActivity.class, intent);
        assertEquals("Teams;Stats;Points Table;News;", tabs(series.findViewById(R.id.tabLayout)));
        // Waits for a News headline, then checks text from the Teams, Stats and Points Table tabs
        // in the same shown string.
        String shown = waitForText(series, "Groups drawn for the World T20 Cup");
        assertTrue(shown.contains("Australia\nLiam Walsh\n"));
        assertTrue(shown.contains("Most Runs\nBest Bowling\nMost Sixes\n"));
        assertTrue(shown.contains("Group A\n"));
        // The series news request is filtered by seriesId on the server, so a story not tagged
        // with 3001 must not appear.
        assertFalse(shown.contains("Walsh ruled out"));
    }

    @Test
    public void aStatsReplyWithoutItsObjectEmptiesTheListAndSaysSo() throws Exception {
        SeriesDetailActivity series = openSeries("3001", "World T20 Cup");
        // Waiting for "Most Runs" first ensures the list was filled. Otherwise the later check
        // that it is gone would pass trivially.
        waitForText(series, "Most Runs");
        SericeStatsFragment stats = fragment(series, SericeStatsFragment.class);
        // The fragment's StatsResponseListener is fetched and called directly with an empty
        // object, which models a reply lacking its stats object without needing the server to send
        // one.
        Screens.listener(stats, "StatsResponseListener", JSONObjectRequestListener.class)
                .onResponse(new JSONObject());
        String shown = Screens.shown(series);
        assertFalse(shown.contains("Most Runs"));
        assertTrue(shown.contains("Something went wrong! \nPlease try after some time\n"));
    }

    @Test
    public void aTeamOfTheSeriesOpensOnItsSquad() throws Exception {
        SeriesDetailActivity series = openSeries("3001", "World T20 Cup");
        waitForText(series, "Liam Walsh");
        // Row 1 of the teams list is Australia, and its Intent carries that row's position along
        // with the team's id and name.
        Intent intent = clicked(series, row(series, series.findViewById(R.id.rvTeams), 1));
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("12", intent.getStringExtra("teamId"));
        assertEquals("Australia", intent.getStringExtra("teamName"));

        SeriesTeamActivity team = open(SeriesTeamActivity.class, intent);
        // Position 1 selects the pager's second page, where the squad then shows Liam Walsh as a
        // Bowler.
        assertEquals(1, ((ViewPager) team.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(waitForText(team, "Liam Walsh").contains("Bowler"));
    }

    @Test
    public void pointsTableShowsGroupsANamedTableOrTheTeamsTable() throws Exception {
        SeriesDetailActivity series = openSeries("3001", "World T20 Cup");
        String shown = waitForText(series, "England");
        // Each group prints its title, then a column header, then per team its name, P, W, L, Pts
        // and NRR. For example, India's line is 2 played, 2 won, 0 lost, 4 points, +1.20.
        assertTrue(shown.contains("Group A\nTeam  ·  P  ·  W  ·  L  ·  Pts  ·  NRR\nIndia\n2\n2\n0\n4\n+1.20\n"
                + "Australia\n2\n0\n2\n0\n-1.20\nGroup B\nTeam  ·  P  ·  W  ·  L  ·  Pts  ·  NRR\nEngland\n"));
        RecyclerView table = series.findViewById(R.id.recyclerView);
        // Row 2 is expected to be India's row. Its tap carries teamId 11 and position 0, and
        // passes on the seriesName given when the series was opened.
        Intent intent = clicked(series, row(series, table, 2));
        assertEquals(0, intent.getIntExtra("position", -1));
        assertEquals("11", intent.getStringExtra("teamId"));
        assertEquals("World T20 Cup", intent.getStringExtra("seriesName"));

        // Per the test name, 3001, 3002 and 3003 cover the three reply shapes: groups, a named
        // table and the teams table. For the last two, only row counts and text are checked.
        series = openSeries("3002", "India tour of England");
        waitForText(series, "+0.30");
        table = series.findViewById(R.id.recyclerView);
        assertEquals(3, table.getAdapter().getItemCount());
        assertTrue(Screens.shown(series).contains("NRR\nEngland\n1\n1\n0\n2\n+0.30\nIndia\n"));

        series = openSeries("3003", "Tri-Series");
        waitForText(series, "New Zealand");
        assertEquals(2, ((RecyclerView) series.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void statsCategoryOpensOneTabPerFormatWithEntries() throws Exception {
        SeriesDetailActivity series = openSeries("3001", "World T20 Cup");
        waitForText(series, "Most Runs");
        // Row 0 of the stats list is the first category, Most Runs, and its tap must pass the
        // seriesId on to the stats screen.
        Intent intent = clicked(series, row(series, series.findViewById(R.id.rvStats), 0));
        assertEquals("3001", intent.getStringExtra("seriesId"));

        StatsActivity stats = open(StatsActivity.class, intent);
        String shown = waitForText(stats, "Arjun Mehta");
        TabLayout tabLayout = stats.findViewById(R.id.tabLayout);
        // Only formats with entries get a tab, T20 then ODI, and the tab bar stays visible.
        assertEquals("T20;ODI;", tabs(tabLayout));
        assertEquals(View.VISIBLE, tabLayout.getVisibility());
        assertTrue(shown.contains("Arjun Mehta\nIndia\nMatches : 2\n162\n"));
        assertTrue(shown.contains("Rohan Desai\nIndia\nMatches : 3\n210\n"));
    }

    @Test
    public void bestBowlingShowsFiguresInOneUntabbedPageAndAnEmptyCategorySaysSo() throws Exception {
        // The Intent is built by hand, with statsType as a JSON string holding the category's
        // header and type.
        StatsActivity stats = open(StatsActivity.class, new Intent().putExtra("seriesId", "3001")
                .putExtra("seriesName", "World T20 Cup")
                .putExtra("statsType", "{\"header\":\"Best Bowling\",\"type\":\"bestbowling\"}"));
        assertTrue(waitForText(stats, "Ben Carter").contains("3/28 (4.0)"));
        // The best-bowling category shows one page, so its tab bar is hidden (GONE) rather than
        // showing a single tab.
        assertEquals(View.GONE, stats.findViewById(R.id.tabLayout).getVisibility());

        stats = open(StatsActivity.class, new Intent().putExtra("seriesId", "3001")
                .putExtra("seriesName", "World T20 Cup")
                .putExtra("statsType", "{\"header\":\"Most Sixes\",\"type\":\"mostsixes\"}"));
        // Most Sixes has no entries in this series, so the screen shows "No data found." instead
        // of a list.
        waitForText(stats, "No data found.");
    }
}
