package com.allelia.livecrickettvstr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.allelia.livecrickettvstr.Activity.TopPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command's host (see README): starts the stand-in server as the app's proxy, starts the
 * launcher, taps Start once live_mode has come, and prints what each screen shows. Its name keeps
 * it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.startServer();
        TopPageActivity top = Robolectric.buildActivity(TopPageActivity.class).setup().get();
        print(top);
        Screens.waitFor(() -> ReflectionHelpers.getField(top, "liveMode") != null);
        top.findViewById(R.id.imgstart).performClick();
        Intent next = shadowOf(top).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Two seconds for the screen's requests to be answered.
        long until = System.currentTimeMillis() + 2000;
        Screens.waitFor(() -> System.currentTimeMillis() > until);
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
        System.out.println(Screens.shown(activity));
    }
}
