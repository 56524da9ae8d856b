/*
 * Tests the launcher menu of TopPageActivity. Share, Rate, More and Back only start intents or
 * show dialogs, which Robolectric records instead of launching, so those tests need no server.
 * Start is tested in three states: online with liveMode already loaded, online with the server
 * stopped before liveMode can arrive, and with no active network, which leads to the offline
 * screen listing rankings bundled with the app.
 */
package com.allelia.livecrickettvstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.livecrickettvstr.Activity.MainActivity;
import com.allelia.livecrickettvstr.Activity.OfflineDataActivity;
import com.allelia.livecrickettvstr.Activity.TopPageActivity;
import com.allelia.livecrickettvstr.AdConfig.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TopPageActivityTest {

    /**
     * setup() creates, starts and resumes the activity, so click handlers and requests made on
     * start are in place.
     */
    private TopPageActivity launch() {
        return Robolectric.buildActivity(TopPageActivity.class).setup().get();
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo on the shadowed ConnectivityManager, the app sees no
        // connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void menuShowsFourWordedButtonsAnimatingInAndAnEmptyAdTemplate() {
        // Only create() runs, so the animations and the empty ad template checked below must
        // already exist after onCreate.
        TopPageActivity activity = Robolectric.buildActivity(TopPageActivity.class).create().get();
        // ids and words are parallel arrays, so button i's first child must show word i.
        int[] ids = {R.id.imgstart, R.id.imgshare, R.id.imgrate, R.id.imgmore};
        String[] words = {"Start", "Share", "Rate", "More"};
        for (int i = 0; i < ids.length; i++) {
            LinearLayout button = activity.findViewById(ids[i]);
            assertNotNull(button.getAnimation());
            assertEquals(words[i], ((TextView) button.getChildAt(0)).getText().toString());
        }
        assertEquals(0, ((TemplateView) activity.findViewById(R.id.my_template)).getChildCount());
    }

    @Test
    public void startWhenOnlineFetchesLiveModeThenOpensMainScreen() throws Exception {
        Screens.startServer();
        TopPageActivity activity = launch();
        // Tapping only once the reflected liveMode field reads "on" ensures this test covers the
        // loaded path, not the one tested next.
        Screens.waitFor(() -> "on".equals(ReflectionHelpers.getField(activity, "liveMode")));
        activity.findViewById(R.id.imgstart).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWhenOnlineBeforeLiveModeHasComeOpensMainScreen() throws Exception {
        Screens.startServer();
        // Stopping the server at once keeps liveMode unset when Start is tapped, yet the main
        // screen must still open.
        StandInServer.stop();
        try {
            TopPageActivity activity = launch();
            activity.findViewById(R.id.imgstart).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // stop() clears the static server, so it is restarted here so that later tests in the
            // same run find it.
            Screens.startServer();
        }
    }

    @Test
    public void startWithNoNetworkOpensOfflineScreenListingBundledRankings() {
        goOffline();
        TopPageActivity activity = launch();
        activity.findViewById(R.id.imgstart).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineDataActivity.class.getName(), started.getComponent().getClassName());

        OfflineDataActivity offline = Robolectric.buildActivity(OfflineDataActivity.class, started).setup().get();
        RecyclerView list = offline.findViewById(R.id.recyclerView);
        // No server is started, so these six rows can only come from data bundled with the app.
        assertEquals(6, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // A RecyclerView creates its child views only on layout, so without measure and layout
        // getChildAt(0) would give null.
        list.layout(0, 0, 1000, 2000);
        android.view.View first = list.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.tvRank)).getText().toString());
        assertEquals("India", ((TextView) first.findViewById(R.id.tvTeam)).getText().toString());
        assertEquals("121", ((TextView) first.findViewById(R.id.tvRatings)).getText().toString());
        assertEquals("Matches : 30", ((TextView) first.findViewById(R.id.tvMatches)).getText().toString());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        TopPageActivity activity = launch();
        activity.findViewById(R.id.imgshare).performClick();
        // Share starts a chooser that wraps an ACTION_SEND Intent carrying the store link as its
        // EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.allelia.livecrickettvstr",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndMoreOpenTheStoreOrToastWhenNoStoreAppHandlesIt() {
        TopPageActivity activity = launch();
        activity.findViewById(R.id.imgrate).performClick();
        assertEquals("market://details?id=com.allelia.livecrickettvstr",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.imgmore).performClick();
        assertEquals(com.allelia.livecrickettvstr.AdConfig.Comman.MORE_APPS,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for any Intent no
        // activity resolves, so the same taps now reach the app's toast fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.imgrate).performClick();
        // The expected text starts with a space and must match exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts ensures the next check reads More's toast, not the one Rate left
        // behind.
        ShadowToast.reset();
        activity.findViewById(R.id.imgmore).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitDialogWhoseButtonsCloseItLeaveOrOpenTheStore() {
        TopPageActivity activity = launch();
        // Back shows an exit dialog instead of finishing the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // The dialog's llViewOfButtons area opens the store page by its https link, not the
        // market: scheme Rate uses.
        dialog.findViewById(R.id.llViewOfButtons).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.allelia.livecrickettvstr",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Only the yes button finishes the activity.
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
