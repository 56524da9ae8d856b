package com.allelia.livecrickettvstr;

import static com.allelia.livecrickettvstr.Screens.fragment;
import static com.allelia.livecrickettvstr.Screens.open;
import static com.allelia.livecrickettvstr.Screens.pullToRefresh;
import static com.allelia.livecrickettvstr.Screens.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allelia.livecrickettvstr.Activity.MainActivity;
import com.allelia.livecrickettvstr.Activity.SeriesDetailActivity;
import com.allelia.livecrickettvstr.Activity.SeriesTeamActivity;
import com.allelia.livecrickettvstr.Fragment.MatchCard;
import com.allelia.livecrickettvstr.Fragment.PointTableFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The error texts: an HTTP error status carries no cause, a failed connection an IOException two
 * causes down.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorTextTest {

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void anErrorAnswerShowsSomethingWentWrongOnEachPage() throws Exception {
        SeriesTeamActivity team = open(SeriesTeamActivity.class, new Intent().putExtra("position", 0)
                .putExtra("seriesId", "9999").putExtra("teamId", "99"));
        String shown = waitForText(team, "Something went wrong!. \nPlease try after some time");
        assertTrue(shown.contains("Something went wrong! \nPlease try after some time\n"));
    }

    @Test
    public void anUnreachableServerShowsTheConnectionTexts() throws Exception {
        StandInServer.stop();
        // The restart sits in finally, so a failed wait does not leave later tests without a
        // server.
        try {
            MainActivity main = open(MainActivity.class, null);
            waitForText(main, "No internet connection");
            waitForText(main, "The data will be upcoming");
        } finally {
            Screens.startServer();
        }
    }

    @Test
    public void aRefreshThatLoadsAfterAFailureShowsTheListWithoutTheMessage() throws Exception {
        StandInServer.stop();
        // Both screens open while the server is down, so each first shows its failure text.
        MainActivity main = open(MainActivity.class, null);
        SeriesDetailActivity series = open(SeriesDetailActivity.class,
                new Intent().putExtra("seriesId", "3001").putExtra("seriesName", "World T20 Cup"));
        waitForText(main, "No internet connection");
        waitForText(series, "No points table found");
        // Started again before the pulls so that each refresh reaches the server. The checks below
        // then expect the home list without its failure text and the points table showing its
        // groups.
        Screens.startServer();
        pullToRefresh(fragment(main, MatchCard.class), R.id.swipeRefreshLayout);
        pullToRefresh(fragment(series, PointTableFragment.class), R.id.swipeRefreshLayout);
        assertFalse(waitForText(main, "1st ODI").contains("No internet connection"));
        waitForText(series, "Group A");
    }
}
