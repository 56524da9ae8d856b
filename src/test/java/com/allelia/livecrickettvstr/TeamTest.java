package com.allelia.livecrickettvstr;

import static com.allelia.livecrickettvstr.Screens.clicked;
import static com.allelia.livecrickettvstr.Screens.open;
import static com.allelia.livecrickettvstr.Screens.row;
import static com.allelia.livecrickettvstr.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.livecrickettvstr.Activity.MatchDetailActivity;
import com.allelia.livecrickettvstr.Activity.PlayerProfileActivity;
import com.allelia.livecrickettvstr.Activity.SeriesTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A team in a series, as the points table opens it: its matches, squad and news.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    SeriesTeamActivity team;

    @Before
    public void openTeam() throws Exception {
        Screens.startServer();
        team = open(SeriesTeamActivity.class, new Intent().putExtra("position", 0)
                .putExtra("seriesId", "3001").putExtra("seriesName", "World T20 Cup")
                .putExtra("teamName", "India").putExtra("teamId", "11"));
    }

    @Test
    public void matchesListScoresAndOpenScorecardsExceptForUpcomingOnes() throws Exception {
        String shown = waitForText(team, "Chepauk");
        assertTrue(shown.contains("IND\n160/5\nAUS\n148/9\nIndia won by 12 runs\nEden Gardens\n"));
        assertTrue(shown.contains("IND\n160/6\nENG\n120/3\nLive\nWankhede\n"));
        RecyclerView matches = team.findViewById(R.id.rvMatches);
        Intent intent = clicked(team, row(team, matches, 0).findViewById(R.id.card_view));
        assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102/", intent.getStringExtra("dataPath"));
        assertEquals("2nd Match", intent.getStringExtra("title"));
        assertTrue(row(team, matches, 1).findViewById(R.id.card_view).isClickable());
        assertFalse(row(team, matches, 2).findViewById(R.id.card_view).isClickable());
    }

    @Test
    public void squadListsPlayersWhoseTapOpensTheProfile() throws Exception {
        assertTrue(waitForText(team, "Kabir Singh").contains("Arjun Mehta\nBatsman\n"));
        Intent intent = clicked(team, row(team, team.findViewById(R.id.rvSquad), 2));
        assertEquals(PlayerProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("503", intent.getStringExtra("playerId"));
        assertEquals("Kabir Singh", intent.getStringExtra("title"));
    }

    @Test
    public void newsListsOnlyTheTeamsStories() throws Exception {
        waitForText(team, "Mehta leads India home");
        assertEquals(1, ((RecyclerView) team.findViewById(R.id.rvNews)).getAdapter().getItemCount());
    }
}
