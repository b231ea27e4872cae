package com.evrorex.yuncoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.yuncoo.adapter.HomeListItemAdapter1;
import com.evrorex.yuncoo.bean.Company_list;
import com.evrorex.yuncoo.bean.Index_hot;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    @Before
    public void site() throws Exception {
        Site.start();
    }

    private static String title(ListView list, int row) {
        // +1 skips the refresh header at position 0.
        return ((Index_hot) list.getItemAtPosition(row + 1)).getTitle();
    }

    @Test
    public void newsListLoadsMoreRefreshesAndOpensARow() throws Exception {
        Menu1Activity home = Robolectric.setupActivity(Menu1Activity.class);
        ListView list = Site.list(home);
        // A first page of 10 rows, plus header and footer.
        Site.await(() -> list.getCount() == 10 + 2);
        assertEquals("云酷新闻 第1期", title(list, 0));
        Site.loadMore(home);
        // Load more appends the 3 remaining items after the first 10.
        Site.await(() -> list.getCount() == 13 + 2);
        assertEquals("Yuncoo trade fair opens", title(list, 12));

        Site.pullDown(home);
        // Pulling down reloads only the first page, replacing the appended rows.
        Site.await(() -> list.getCount() == 10 + 2);
        // Position 0 of the wrapping adapter is the refresh bar.
        TextView bar = (TextView) ((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list);
        assertTrue(bar.getText().toString().startsWith("最后更新"));

        Intent row = Site.clickRow(home, 2);
        assertEquals(Xinxidetail32.class.getName(), row.getComponent().getClassName());
        assertEquals("1", row.getStringExtra("type"));
        // Row 2 holds the third item, id "3"; type is a string here.
        assertEquals("3", row.getStringExtra("id"));
    }

    @Test
    public void homeShortcutsOpenTheirCategories() {
        Menu1Activity home = Robolectric.setupActivity(Menu1Activity.class);
        String[] shortcuts = { "imgb_xw", "imgb_zsdl", "imgb_tk", "imgb_cp", "imgb_hqjg", "imgb_qyk" };
        // Shortcut index 5 (imgb_qyk) is the company library and opens Menu1_1Activity.
        int[] menuData = { 2, 7, 0, 3, 5, 4 };
        for (int i = 0; i < shortcuts.length; i++) {
            Site.view(home, shortcuts[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals((i == 5 ? Menu1_1Activity.class : Menu1_2Activity.class).getName(),
                    started.getComponent().getClassName());
            assertEquals(menuData[i], started.getIntExtra("mMenuData", -1));
        }
    }

    @Test
    public void categoryListShowsItsTitleAndOpensXinxidetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Menu1_2Activity.class).putExtra("mMenuData", 3);
        Menu1_2Activity category = Robolectric.buildActivity(Menu1_2Activity.class, intent).setup().get();
        assertEquals("产品", ((TextView) Site.view(category, "title_text")).getText().toString());
        ListView list = Site.list(category);
        Site.await(() -> list.getCount() == 3 + 2);
        assertEquals("LED 灯具", title(list, 0));
        Intent row = Site.clickRow(category, 1);
        assertEquals(Xinxidetail.class.getName(), row.getComponent().getClassName());
        // Xinxidetail gets type as an int, unlike the string used for Xinxidetail32.
        assertEquals(3, row.getIntExtra("type", -1));
        assertEquals("202", row.getStringExtra("id"));
        Site.view(category, "search_button").performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        Site.view(category, "back_button").performClick();
        assertTrue(category.isFinishing());
    }

    @Test
    public void companyLibraryOpensTheCompany() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Menu1_1Activity.class).putExtra("mMenuData", 4);
        Menu1_1Activity library = Robolectric.buildActivity(Menu1_1Activity.class, intent).setup().get();
        ListView list = Site.list(library);
        Site.await(() -> list.getCount() == 3 + 2);
        // Position 2 is the second company because of the header.
        assertEquals("惠州华达电子厂", ((Company_list) list.getItemAtPosition(2)).getC_name());
        Intent row = Site.clickRow(library, 1);
        assertEquals(CompanyXQActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("102", row.getStringExtra("id"));
    }

    @Test
    public void productsExhibitionsAndSupplyOpenXinxidetail32WithTheirType() throws Exception {
        Class<?>[] sections = { Menu2Activity.class, Menu3Activity.class, Menu4Activity.class };
        String[][] expected = { { "LED 灯具", "201" }, { "惠州家居博览会", "401" }, { "求购 电子元件", "301" } };
        for (int i = 0; i < sections.length; i++) {
            BaseActivity section = Robolectric.setupActivity(sections[i].asSubclass(BaseActivity.class));
            ListView list = Site.list(section);
            Site.await(() -> list.getAdapter() != null && list.getCount() > 2);
            assertEquals(expected[i][0], title(list, 0));
            Intent row = Site.clickRow(section, 0);
            assertEquals(Xinxidetail32.class.getName(), row.getComponent().getClassName());
            // Products, exhibitions and supply pass types "2", "3" and "4" as strings.
            assertEquals(String.valueOf(i + 2), row.getStringExtra("type"));
            assertEquals(expected[i][1], row.getStringExtra("id"));
        }
    }

    @Test
    public void pullingDownBeforeTheFirstPageArrivesFillsTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent[] screens = { new Intent(app, Menu1Activity.class),
                new Intent(app, Menu1_1Activity.class).putExtra("mMenuData", 4),
                new Intent(app, Menu1_2Activity.class).putExtra("mMenuData", 3), new Intent(app, Menu2Activity.class),
                new Intent(app, Menu3Activity.class), new Intent(app, Menu4Activity.class),
                new Intent(app, SearchListActivity.class).putExtra("keyword_text", "新闻").putExtra("moid", "32"),
                new Intent(app, CompanySearchActivity.class).putExtra("keyword_text", "惠州") };
        for (Intent intent : screens) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // The pull comes before the first page arrives; the list must still fill afterwards.
            Activity activity = Site.held(() -> { // the site answers after the pull's delay
                Activity started = Robolectric.buildActivity(screen, intent).setup().get();
                Site.pullDown(started);
                return started;
            });
            // More than header and footer means at least one row arrived.
            Site.await(() -> Site.list(activity).getCount() > 2);
        }
    }

    @Test
    public void anUnreachableSiteGivesNoData() throws Exception {
        Site.stop();
        Menu3Activity exhibitions = Robolectric.setupActivity(Menu3Activity.class);
        Site.await(() -> ShadowToast.showedToast("没有数据"));
        // Only the header and footer are left when no data arrives.
        assertEquals(2, Site.list(exhibitions).getCount());
    }

    @Test
    public void adapter1RendersAnItemWithItsImageHidden() throws Exception {
        Index_hot item = new Index_hot();
        item.setThumb("http://localhost:8765/img/news1.png");
        item.setTitle("云酷新闻 第1期");
        item.setDescription("第1期新闻摘要");
        ArrayList<Index_hot> items = new ArrayList<Index_hot>();
        items.add(item);
        HomeListItemAdapter1 adapter = new HomeListItemAdapter1(RuntimeEnvironment.getApplication(), items);
        View row = adapter.getView(0, null, null);
        Context screen = RuntimeEnvironment.getApplication();
        assertEquals("云酷新闻 第1期", ((TextView) row.findViewById(Site.id(screen, "title"))).getText().toString());
        assertEquals("第1期新闻摘要", ((TextView) row.findViewById(Site.id(screen, "count1"))).getText().toString());
        View image = row.findViewById(Site.id(screen, "tupian"));
        // Polled, since the image may be hidden after getView returns.
        Site.await(() -> image.getVisibility() == View.GONE);
    }
}
