package com.evrorex.yuncoo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @BeforeClass
    public static void site() throws Exception {
        Site.start();
    }

    @Test
    public void eachEntryOfTheBottomMenuOpensItsSection() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Class<?>[] sections = { Menu1Activity.class, Menu2Activity.class, Menu3Activity.class,
                Menu4Activity.class, Menu5Activity.class };
        for (int i = 0; i < sections.length; i++) {
            home.findViewById(home.getResources().getIdentifier("radio_button" + i, "id", home.getPackageName()))
                    .performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(sections[i].getName(), started.getComponent().getClassName());
        }
    }
}
