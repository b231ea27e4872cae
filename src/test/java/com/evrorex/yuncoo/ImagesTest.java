package com.evrorex.yuncoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.evrorex.yuncoo.util.FileManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    @Before
    public void site() throws Exception {
        Site.start();
    }

    private static int drawable(Activity activity, String name) {
        // 0 when no drawable has that name.
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    private static int backgroundResource(View view) {
        // 0 for no background; otherwise the resource the background was created from.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The image views of the list's rows, as its adapter renders them. */
    private static ImageView[] rowImages(Activity screen) throws Exception {
        ListView list = Site.list(screen);
        // Three rows plus the refresh header and the more footer.
        Site.await(() -> list.getAdapter() != null && list.getCount() == 3 + 2);
        // Unwrapped so row indexes start at 0 without the header offset.
        BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        ImageView[] images = new ImageView[3];
        for (int i = 0; i < images.length; i++) {
            // A null convertView makes the adapter build and bind a new row each time.
            images[i] = (ImageView) adapter.getView(i, null, list).findViewById(Site.id(screen, "tupian"));
        }
        // The first row's image loading proves loads are running; the sleep and idle let the
        // others fail or finish first.
        Site.await(() -> images[0].getBackground() instanceof BitmapDrawable);
        Thread.sleep(500);
        Site.idle();
        return images;
    }

    @Test
    public void rowsShowTheirThumbnailOrLogoElseLoad() throws Exception {
        Menu2Activity products = Robolectric.setupActivity(Menu2Activity.class);
        ImageView[] images = rowImages(products);
        int load = drawable(products, "load");
        // An empty thumb keeps the load placeholder.
        assertEquals(load, backgroundResource(images[1])); // thumb ""
        assertEquals(load, backgroundResource(images[2])); // an image the site doesn't have

        // Menu data 4 is the company library, whose rows show a logo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Menu1_1Activity.class).putExtra("mMenuData", 4);
        ImageView[] logos = rowImages(Robolectric.buildActivity(Menu1_1Activity.class, intent).setup().get());
        assertEquals(load, backgroundResource(logos[1])); // logo ""
    }

    @Test
    public void carouselShowsEachSlideAndMovesOnByItself() throws Exception {
        ActivityController<Menu1Activity> controller = Site.held(() -> {
            ActivityController<Menu1Activity> started = Robolectric.buildActivity(Menu1Activity.class).setup();
            // Held answers make the timer tick with no slides; the carousel must survive that and
            // still advance.
            Thread.sleep(1300); // the slide timer's first tick comes before the slides
            return started;
        });
        Menu1Activity home = controller.get();
        ViewPager pager = (ViewPager) Site.view(home, "vp");
        Site.await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // Auto-advance moves to item 1, which must move the focused dot from v_dot0 to v_dot1.
        Site.await(() -> pager.getCurrentItem() == 1);
        assertEquals(drawable(home, "dot_focused"), backgroundResource(Site.view(home, "v_dot1")));
        assertEquals(drawable(home, "dot_normal"), backgroundResource(Site.view(home, "v_dot0")));
        // Pause and stop before the test ends so the slide timer is stopped.
        controller.pause().stop();
    }

    @Test
    public void carouselTakesMoreSlidesThanItHasDots() throws Exception {
        Site.start("src/test/resources/six-slides.tsv");
        ActivityController<Menu1Activity> controller = Robolectric.buildActivity(Menu1Activity.class).setup();
        Menu1Activity home = controller.get();
        ViewPager pager = (ViewPager) Site.view(home, "vp");
        Site.await(() -> pager.getAdapter() != null);
        assertEquals(6, pager.getAdapter().getCount());
        // Item 5 has no dot of its own; selecting it must not throw and must leave v_dot0 normal.
        pager.setCurrentItem(5);
        assertEquals(drawable(home, "dot_normal"), backgroundResource(Site.view(home, "v_dot0")));
        pager.setCurrentItem(4);
        assertEquals(drawable(home, "dot_focused"), backgroundResource(Site.view(home, "v_dot4")));
        controller.pause().stop();
    }

    @Test
    public void detailImageIsCachedAndClearCacheEmptiesTheFolder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Xinxidetail35.class).putExtra("id", "201");
        Xinxidetail35 product = Robolectric.buildActivity(Xinxidetail35.class, intent).setup().get();
        ImageView thumb = (ImageView) Site.view(product, "thumb");
        Site.await(() -> thumb.getDrawable() instanceof BitmapDrawable);
        File cache = new File(FileManager.getSaveFilePath());
        // Loading the detail thumb must have written at least one cache file.
        assertNotEquals(0, cache.list().length);

        Menu5Activity more = Robolectric.setupActivity(Menu5Activity.class);
        Site.view(more, "qchc").performClick();
        // Clearing the cache empties the folder but keeps it.
        assertEquals(0, cache.list().length);
        assertTrue(ShadowToast.showedToast("缓存清理成功"));
    }
}
