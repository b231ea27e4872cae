package com.evrorex.yuncoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's host (README: mvn -q test -Dtest=AppHost): starts the site stand-in, launches HomeActivity
 * under Robolectric and prints what its screen shows, then the home page that its first entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        Site.start();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        print(home);
        // Robolectric only records the started intent, so the section is built from it below.
        Site.view(home, "radio_button0").performClick();
        Activity page = Robolectric.buildActivity(Menu1Activity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // More than one child means rows have been laid out besides the refresh header.
        Site.await(() -> {
            Site.wait(100); // lets the screen's frames run, which lay the list's rows out
            return Site.list(page).getChildCount() > 1;
        });
        print(page);
    }

    private static void print(Activity screen) {
        System.out.println("==== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only shown, non-empty text views are printed, depth first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
