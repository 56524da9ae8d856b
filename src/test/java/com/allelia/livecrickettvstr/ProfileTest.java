/*
 * Opens the player profile screen with a title and a player id and checks what it lists. Id 501
 * gives the info, rankings, per-format batting and bowling figures and a bio, and id 999 gives the
 * error text. The server is started before each test.
 */
package com.allelia.livecrickettvstr;

import static com.allelia.livecrickettvstr.Screens.open;
import static com.allelia.livecrickettvstr.Screens.waitForText;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allelia.livecrickettvstr.Activity.PlayerProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
    }

    private PlayerProfileActivity openProfile(String playerId) {
        return open(PlayerProfileActivity.class,
                new Intent().putExtra("title", "Arjun Mehta").putExtra("playerId", playerId));
    }

    @Test
    public void profileListsInfoRankingsFiguresPerFormatAndBio() throws Exception {
        // Waits for the bio, the last section listed, before checking the sections above it.
        String shown = waitForText(openProfile("501"), "Captain of India since 2022.");
        assertTrue(shown.contains("Info\nBorn : 5 Nov 1992\nRole : Batsman\nBatting : Right-hand bat\n"
                + "Bowling : Right-arm medium\nTeams : India\n"));
        assertTrue(shown.contains("Rankings\nBatting ODI : 5 (best 2)\nBatting T20 : 3 (best 1)\n"));
        assertTrue(shown.contains("Batting\nT20 : Matches 90, Innings 85, Runs 3100, Average 41.3, Best 122*\n"));
        assertTrue(shown.contains("Bowling\nODI : Matches 120, Innings 20, Wickets 5, Average 60.2, Best 1/13\nBio\n"));
    }

    @Test
    public void anUnknownPlayerShowsTheErrorText() throws Exception {
        waitForText(openProfile("999"), "Something went wrong! \nPlease try after some time");
    }
}
