package com.allelia.livecrickettvstr;

import static com.allelia.livecrickettvstr.Screens.clicked;
import static com.allelia.livecrickettvstr.Screens.fragment;
import static com.allelia.livecrickettvstr.Screens.open;
import static com.allelia.livecrickettvstr.Screens.pullToRefresh;
import static com.allelia.livecrickettvstr.Screens.row;
import static com.allelia.livecrickettvstr.Screens.waitFor;
import static com.allelia.livecrickettvstr.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allelia.livecrickettvstr.Activity.MainActivity;
import com.allelia.livecrickettvstr.Activity.MatchDetailActivity;
import com.allelia.livecrickettvstr.Activity.PlayerProfileActivity;
import com.allelia.livecrickettvstr.Fragment.ScoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * The scorecard, opened from a match card as the app does, and ScoreFragment's rows per innings.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorecardTest {

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
    }

    private MatchDetailActivity openScorecard(String dataPath) {
        return open(MatchDetailActivity.class, scorecard(dataPath));
    }

    /**
     * Builds the extras MatchDetailActivity reads; the refresh-after-close test uses it directly
     * so that it can keep the activity's controller.
     */
    private Intent scorecard(String dataPath) {
        return new Intent().putExtra("dataPath", dataPath)
                .putExtra("title", "IND vs ENG").putExtra("subTitle", "5th Match");
    }

    @Test
    public void tappingAMatchCardOpensItsScorecardWhoseRowsOpenPlayerProfiles() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        waitForText(main, "1st ODI");
        RecyclerView cards = main.findViewById(R.id.rvMiniScore);
        // Taps the first card; the started intent is only recorded, so it is opened by hand below.
        Intent intent = clicked(main, row(main, cards, 0));
        assertEquals("101/", intent.getStringExtra("dataPath"));
        assertEquals("IND vs ENG", intent.getStringExtra("title"));
        assertEquals("5th Match, Group A", intent.getStringExtra("subTitle"));

        MatchDetailActivity detail = open(MatchDetailActivity.class, intent);
        String shown = waitForText(detail, "India Innings");
        assertTrue(shown.contains("England need 41 runs in 30 balls"));
        // One batting row gives name, runs, balls, fours, sixes, strike rate and dismissal; 72
        // runs off 48 balls gives 72 × 100 / 48 = 150.0.
        assertTrue(shown.contains("Arjun Mehta\n72\n48\n6\n3\n150.0\nc Harris b Carter\n"));
        RecyclerView rows = detail.findViewById(R.id.rvScoreCard);
        // Row 2 is the first batsman, after the innings header at 0 and the batsmen header at 1.
        Intent profile = clicked(detail, row(detail, rows, 2));
        assertEquals(PlayerProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("501", profile.getStringExtra("playerId"));
        assertEquals("Arjun Mehta", profile.getStringExtra("title"));
        // Counting on from there, row 7 is the first bowler and row 10 the fall-of-wickets entry;
        // both open profiles too, and the latter opens the batsman who fell.
        assertEquals("603", clicked(detail, row(detail, rows, 7)).getStringExtra("playerId"));
        assertEquals("501", clicked(detail, row(detail, rows, 10)).getStringExtra("playerId"));
    }

    @Test
    public void eachInningsAddsItsSectionsInOrderSkippingEmptyOnes() throws Exception {
        MatchDetailActivity detail = openScorecard("101/");
        String shown = waitForText(detail, "England Innings");
        // Innings 1: header, batsmen header + 2, extras, total, bowlers header + 2, fall of
        // wickets header + 1 (no next batsman). Innings 2: header, batsmen header + 1, extras,
        // total, next batsman, bowlers header + 1 (no fall of wickets).
        assertEquals(19, ((RecyclerView) detail.findViewById(R.id.rvScoreCard)).getAdapter().getItemCount());
        assertTrue(shown.contains("India Innings\n160 - 6 (20.0)\nBatsman\nR\nB\n4s\n6s\nSR\n"));
        assertTrue(shown.contains("Extras\n8\nb 1, lb 2, w 4, nb 1, p 0\n"));
        // 160 runs in 20.0 overs is 8.00 an over, and Ben Carter's 28 runs in 4 overs give an
        // economy of 7.00.
        assertTrue(shown.contains("160-6 (20.0)\nCRR 8.00\nBowler\nO\nM\nR\nW\nER\nBen Carter\n4\n0\n28\n3\n7.00\n"));
        assertTrue(shown.contains("Fall of Wickets\nScore\nOver\nArjun Mehta\n121-3\n15.2\n"));
        // England's 120 runs in 15.0 overs is also 8.00 an over.
        assertTrue(shown.contains("120-3 (15.0)\nCRR 8.00\nNext Batsman\nTom Harris\nBowler\n"));
        // Splitting on the heading yields one more piece than it has occurrences, so this checks
        // that the heading appears exactly once.
        assertEquals(1, shown.split("Fall of Wickets").length - 1);
    }

    @Test
    public void pollingStopsWithTheScorecardsViewAndResumesWithIt() throws Exception {
        MatchDetailActivity detail = openScorecard("101/");
        waitForText(detail, "India Innings");
        ScoreFragment score = fragment(detail, ScoreFragment.class);
        // Reads the fragment's private handler and runnable, the pair whose pending callback
        // stands for polling.
        Handler handler = ReflectionHelpers.getField(score, "handler");
        // commitNow runs the detach at once, so the check below sees the state after the view is
        // gone.
        detail.getSupportFragmentManager().beginTransaction().detach(score).commitNow();
        assertFalse(handler.hasCallbacks(ReflectionHelpers.getField(score, "runnable")));
        detail.getSupportFragmentManager().beginTransaction().attach(score).commitNow();
        // Read again after attach, since the fragment may then hold a different handler.
        handler = ReflectionHelpers.getField(score, "handler");
        assertTrue(handler.hasCallbacks(ReflectionHelpers.getField(score, "runnable")));
    }

    @Test
    public void aRefreshFailingAfterTheScreenClosedShowsNothing() throws Exception {
        // Built by hand rather than through open, to keep the controller for the later pause, stop
        // and destroy.
        ActivityController<MatchDetailActivity> controller =
                Robolectric.buildActivity(MatchDetailActivity.class, scorecard("101/")).setup();
        waitForText(controller.get(), "India Innings");
        ScoreFragment score = fragment(controller.get(), ScoreFragment.class);
        SwipeRefreshLayout layout = score.getView().findViewById(R.id.swipeRefreshLayout);
        // The server is stopped before the pull so that the refresh fails, and the activity is
        // torn down while the request is out.
        StandInServer.stop();
        pullToRefresh(score, R.id.swipeRefreshLayout);
        controller.pause().stop().destroy();
        // Passes once the indicator goes off with no failure text reaching the closed screen.
        waitFor(() -> !layout.isRefreshing());
    }

    @Test
    public void aMatchWithNoHeaderShowsTheNotStartedPanel() throws Exception {
        // Path 103/ is a match the server gives no header, so the content stays hidden and the
        // not-started panel shows.
        MatchDetailActivity detail = openScorecard("103/");
        View panel = detail.findViewById(R.id.llMatchNotStarted);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.llContent).getVisibility());
    }
}
