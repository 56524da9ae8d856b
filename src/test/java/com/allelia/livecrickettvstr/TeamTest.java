/*
 * Checks the team screen of a series as the points table opens it. Before each test the server is
 * started and the screen opened for India (teamId 11) in series 3001 at position 0. Each test
 * waits for text from one page (matches, squad or news), then checks rendered text, clickability,
 * or the Intent a tap produces. One test opens a second team whose matches reply lacks its list,
 * to check the error state.
 */
package com.allelia.livecrickettvstr;

import static com.allelia.livecrickettvstr.Screens.clicked;
import static com.allelia.livecrickettvstr.Screens.fragment;
import static com.allelia.livecrickettvstr.Screens.open;
import static com.allelia.livecrickettvstr.Screens.row;
import static com.allelia.livecrickettvstr.Screens.waitFor;
import static com.allelia.livecrickettvstr.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allelia.livecrickettvstr.Activity.MatchDetailActivity;
import com.allelia.livecrickettvstr.Activity.PlayerProfileActivity;
import com.allelia.livecrickettvstr.Activity.SeriesTeamActivity;
import com.allelia.livecrickettvstr.Fragment.TeamMatchesFraggment;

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
        // A finished match shows each side's short name and runs/wickets, then the result and the
        // venue. A live match shows "Live" in place of the result.
        assertTrue(shown.contains("IND\n160/5\nAUS\n148/9\nIndia won by 12 runs\nEden Gardens\n"));
        assertTrue(shown.contains("IND\n160/6\nENG\n120/3\nLive\nWankhede\n"));
        RecyclerView matches = team.findViewById(R.id.rvMatches);
        // The card_view inside row 0, not the row itself, is tapped. It starts MatchDetailActivity
        // with that match's dataPath and title.
        Intent intent = clicked(team, row(team, matches, 0).findViewById(R.id.card_view));
        assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102/", intent.getStringExtra("dataPath"));
        assertEquals("2nd Match", intent.getStringExtra("title"));
        assertTrue(row(team, matches, 1).findViewById(R.id.card_view).isClickable());
        // Row 1 (live) stays tappable while row 2, an upcoming match, must not be clickable.
        assertFalse(row(team, matches, 2).findViewById(R.id.card_view).isClickable());
    }

    @Test
    public void aRowBoundAgainShowsNoScoreLeftFromTheMatchBefore() throws Exception {
        waitForText(team, "12th Match");
        RecyclerView list = team.findViewById(R.id.rvMatches);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created directly, without layout, so the same views can be bound to row 0
        // and then row 3 on purpose.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 3);
        assertEquals("88/2", ((TextView) holder.itemView.findViewById(R.id.tvTeam1Run)).getText().toString());
        // Row 3 has only a first score, 88/2, so the second run field must be emptied rather than
        // keep row 0's value.
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tvTeam2Run)).getText().toString());
    }

    @Test
    public void aMatchesReplyWithoutItsListStopsTheSpinnerAndSaysSo() throws Exception {
        // teamId 14 gets a matches reply without its list. No team name or series name is passed.
        SeriesTeamActivity newZealand = open(SeriesTeamActivity.class, new Intent().putExtra("position", 0)
                .putExtra("seriesId", "3001").putExtra("teamId", "14"));
        View matches = fragment(newZealand, TeamMatchesFraggment.class).getView();
        TextView message = matches.findViewById(R.id.tvMessage);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong! \nPlease try after some time", message.getText().toString());
        // Besides the message, the pull-to-refresh spinner must be stopped, or the page would spin
        // forever on a bad reply.
        assertFalse(((SwipeRefreshLayout) matches.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void squadListsPlayersWhoseTapOpensTheProfile() throws Exception {
        assertTrue(waitForText(team, "Kabir Singh").contains("Arjun Mehta\nBatsman\n"));
        // Row 2 of the squad is Kabir Singh, and the tap opens the profile with playerId 503 and
        // the name as title.
        Intent intent = clicked(team, row(team, team.findViewById(R.id.rvSquad), 2));
        assertEquals(PlayerProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("503", intent.getStringExtra("playerId"));
        assertEquals("Kabir Singh", intent.getStringExtra("title"));
    }

    @Test
    public void newsListsOnlyTheTeamsStories() throws Exception {
        waitForText(team, "Mehta leads India home");
        // The news request is filtered by teamId on the server, so exactly one story is tagged
        // with India's id.
        assertEquals(1, ((RecyclerView) team.findViewById(R.id.rvNews)).getAdapter().getItemCount());
    }
}
