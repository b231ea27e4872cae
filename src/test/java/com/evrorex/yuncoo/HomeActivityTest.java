package com.evrorex.yuncoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void site() throws Exception {
        Site.start();
    }

    @Test
    public void eachEntryOfTheBottomMenuOpensItsSection() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Class<?>[] sections = { Menu1Activity.class, Menu2Activity.class, Menu3Activity.class,
                Menu4Activity.class, Menu5Activity.class };
        // radio_button i must open sections[i]; the order is the bottom menu's order.
        for (int i = 0; i < sections.length; i++) {
            Site.view(home, "radio_button" + i).performClick();
            assertEquals(sections[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mainActivityShowsTheSiteAddressAndId() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Markers and values are joined with no spaces.
        assertEquals("====域名：====http://localhost:8765/====站点id：====1",
                ((TextView) Site.view(main, "siteid")).getText().toString());
    }

    @Test
    public void backAsksBeforeExitingAndYesFinishesEveryActivity() {
        Class<?>[] screens = { MainActivity.class, Menu1Activity.class, Menu2Activity.class, Menu3Activity.class,
                Menu4Activity.class, Menu5Activity.class };
        for (Class<?> screen : screens) {
            // A fresh HomeActivity each round, so its finishing can be checked after the exit.
            HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            // Back must be consumed and answered with the confirm dialog.
            assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定要退出吗?", shadowOf(dialog).getMessage().toString());
            // The negative button cancels: the screen must stay open.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Site.idle();
            assertFalse(activity.isFinishing());
            activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
            // The positive button exits: both this screen and the separately started HomeActivity
            // must finish.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Site.idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing() && home.isFinishing());
        }
    }
}
