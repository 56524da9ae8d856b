package com.allelia.livecrickettvstr;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test helpers: the stand-in server as the app's proxy, waiting for replies on the main looper,
 * and what a screen shows.
 */
final class Screens {

    static void startServer() throws Exception {
        StandInServer.startAsProxy();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Waits until the screen shows the text, then gives all it shows.
     */
    static String waitForText(Activity activity, String text) throws InterruptedException {
        waitFor(() -> shown(activity).contains(text));
        return shown(activity);
    }

    /**
     * The texts of every shown TextView, one a line, after laying the screen out tall enough for
     * every list row.
     */
    static String shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The row at the position of the list, laid out.
     */
    static View row(Activity activity, RecyclerView list, int position) {
        shown(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent clicked(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * What a user's pull on the fragment's swipe layout does: the indicator turns on, then the
     * layout's refresh listener runs.
     */
    static void pullToRefresh(Fragment fragment, int layoutId) {
        SwipeRefreshLayout layout = fragment.getView().findViewById(layoutId);
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /**
     * The fragment's own reply listener (an inner class named listenerName), to hand it a reply
     * that the stand-in server never sends.
     */
    static <T> T listener(Fragment fragment, String listenerName, Class<T> type) throws ClassNotFoundException {
        return ReflectionHelpers.callConstructor(
                Class.forName(fragment.getClass().getName() + "$" + listenerName).asSubclass(type),
                ReflectionHelpers.ClassParameter.from(fragment.getClass(), fragment));
    }

    private Screens() {
    }
}
