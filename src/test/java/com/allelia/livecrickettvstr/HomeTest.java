package com.allelia.livecrickettvstr;

import static com.allelia.livecrickettvstr.Screens.clicked;
import static com.allelia.livecrickettvstr.Screens.fragment;
import static com.allelia.livecrickettvstr.Screens.open;
import static com.allelia.livecrickettvstr.Screens.row;
import static com.allelia.livecrickettvstr.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.livecrickettvstr.Activity.MainActivity;
import com.allelia.livecrickettvstr.Activity.NewsDetailsActivity;
import com.allelia.livecrickettvstr.Activity.TransporterActivity;
import com.allelia.livecrickettvstr.Fragment.NewsFragment;
import com.androidnetworking.interfaces.ParsedRequestListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * MainActivity's pages against the stand-in server: the matches list, the news list and the player
 * search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A fresh activity for each test, built by openHome after the server is up.
     */
    MainActivity main;

    @Before
    public void openHome() throws Exception {
        Screens.startServer();
        main = open(MainActivity.class, null);
    }

    @Test
    public void matchesTabListsTheServersMatchesWithScoresOnTheBattingSide() throws Exception {
        String shown = waitForText(main, "1st ODI");
        // The server's match list yields three cards.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rvMiniScore)).getAdapter().getItemCount());
        // England bat second: their score goes on their side, India's total on the other.
        assertTrue(shown.contains("IND\n160/6 (20.0)\nENG\n120/3 (15.0)\n"));
        assertTrue(shown.contains(" England need 41 runs in 30 balls"));
        // Without a miniscore the full names show.
        assertTrue(shown.contains("England\nIndia\n"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewsReplyWithoutStoriesEmptiesTheList() throws Exception {
        // Waits for a story first, so the empty reply replaces a filled list rather than one still
        // loading.
        waitForText(main, "Walsh ruled out");
        NewsFragment news = fragment(main, NewsFragment.class);
        // Builds the fragment's inner StoriesResponseListener by reflection and hands it a map
        // with no entries, standing for a reply without stories.
        Screens.listener(news, "StoriesResponseListener", ParsedRequestListener.class)
                .onResponse(new HashMap<String, Object>());
        assertFalse(Screens.shown(main).contains("Walsh ruled out"));
    }

    @Test
    public void newsTabListsAllStoriesAndATapOpensTheStoryWithItsBody() throws Exception {
        waitForText(main, "Walsh ruled out");
        RecyclerView news = main.findViewById(R.id.rvNews);
        assertEquals(3, news.getAdapter().getItemCount());
        // Taps the first row and records the activity it starts without running it; the story's
        // headline travels as the title extra.
        Intent intent = clicked(main, row(main, news, 0));
        assertEquals("Mehta leads India home", intent.getStringExtra("title"));

        // The recorded intent is opened by hand, and the story body is loaded into a WebView from
        // a URL ending in the story id 9001.
        NewsDetailsActivity details = open(NewsDetailsActivity.class, intent);
        String shown = Screens.shown(details);
        assertTrue(shown.contains("A 72 from the captain set up the win."));
        assertEquals("http://mapps.cricbuzz.com/cricbuzz-android/news/details-html/9001",
                shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void searchOpensTheResultsForTheQueryOrSaysNothingWasFound() throws Exception {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing true submits the query, which should start the results screen with the query as
        // its keyword extra.
        search.setQuery("mehta", true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("mehta", intent.getStringExtra("keyword"));
        TransporterActivity results = open(TransporterActivity.class, intent);
        assertTrue(waitForText(results, "Arjun Mehta").contains("India"));

        // A query the server finds nothing for gives a results screen that quotes it back.
        search.setQuery("zzz", true);
        results = open(TransporterActivity.class, shadowOf(main).getNextStartedActivity());
        waitForText(results, "No result found for 'zzz'");
    }
}
