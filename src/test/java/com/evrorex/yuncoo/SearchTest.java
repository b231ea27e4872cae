package com.evrorex.yuncoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.evrorex.yuncoo.bean.Company_list;
import com.evrorex.yuncoo.bean.Index_hot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    // the order of the search choices
    private static final int NEWS = 0, PRODUCTS = 1, SUPPLY = 2, EXHIBITIONS = 3, GALLERY = 4, AGENTS = 5,
            PRICES = 6, COMPANIES = 7;

    @Before
    public void site() throws Exception {
        Site.start();
    }

    /** Searches as a user does and opens the result screen that SearchActivity starts. */
    private static Activity search(int choice, String keyword) throws Exception {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        ((EditText) Site.view(search, "keyword")).setText(keyword);
        ((Spinner) Site.view(search, "type")).setSelection(choice);
        Site.view(search, "ssbutton").performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(Class.forName(results.getComponent().getClassName())
                .asSubclass(Activity.class), results).setup().get();
        Site.await(() -> Site.list(list).getAdapter() != null);
        return list;
    }

    private static String title(Activity results, int row) {
        return ((Index_hot) Site.list(results).getItemAtPosition(row + 1)).getTitle();
    }

    @Test
    public void newsSearchListsTheMatchesLoadsMoreAndOpensXinxidetail32() throws Exception {
        Activity results = search(NEWS, "新闻");
        ListView list = Site.list(results);
        assertEquals(10 + 2, list.getCount());
        Site.loadMore(results);
        Site.await(() -> list.getCount() == 12 + 2);
        assertEquals("云酷新闻 第12期", title(results, 11));
        Intent row = Site.clickRow(results, 0);
        assertEquals(Xinxidetail32.class.getName(), row.getComponent().getClassName());
        assertEquals("1", row.getStringExtra("type"));
        assertEquals("1", row.getStringExtra("id"));

        Activity twoWords = search(NEWS, "trade fair");
        assertEquals(1 + 2, Site.list(twoWords).getCount());
        assertEquals("Yuncoo trade fair opens", title(twoWords, 0));
    }

    @Test
    public void otherModelsOpenTheirDetailScreens() throws Exception {
        int[] choices = { PRODUCTS, SUPPLY, EXHIBITIONS, GALLERY, AGENTS, PRICES };
        String[][] expected = { { "LED", "35", "201", "Xinxidetail35" }, { "求购", "37", "301", "Xinxidetail37" },
                { "博览会", "40", "401", "Xinxidetail40" }, { "西湖", "41", "501", "Xinxidetail41" },
                { "招商", "34", "601", "XQActivity" }, { "铜价", "38", "701", "XQActivity" } };
        for (int i = 0; i < choices.length; i++) {
            Activity results = search(choices[i], expected[i][0]);
            assertEquals(1 + 2, Site.list(results).getCount());
            Intent row = Site.clickRow(results, 0);
            assertEquals("com.evrorex.yuncoo." + expected[i][3], row.getComponent().getClassName());
            assertEquals(expected[i][1], row.getStringExtra("moid"));
            assertEquals(expected[i][2], row.getStringExtra("id"));
        }
    }

    @Test
    public void companySearchListsTheCompaniesWhoseNameHoldsTheKeyword() throws Exception {
        Activity results = search(COMPANIES, "惠州");
        ListView list = Site.list(results);
        assertEquals(2 + 2, list.getCount());
        assertEquals("惠州华达电子厂", ((Company_list) list.getItemAtPosition(2)).getC_name());
        Intent row = Site.clickRow(results, 1);
        assertEquals(CompanyXQActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("102", row.getStringExtra("id"));
    }

    @Test
    public void aKeywordThatMatchesNothingGivesAnEmptyListAndBackClosesEachScreen() throws Exception {
        for (int choice : new int[] { NEWS, COMPANIES }) {
            Activity results = search(choice, "无此 关键字");
            assertEquals(2, Site.list(results).getCount());
            assertFalse(ShadowToast.showedToast("没有数据")); // the site answered, with nothing
            Site.view(results, "back_button").performClick();
            assertTrue(results.isFinishing());
        }
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        Site.view(search, "back_button").performClick();
        assertTrue(search.isFinishing());
    }
}
