package com.evrorex.yuncoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.yuncoo.util.Constant;
import com.evrorex.yuncoo.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    @Before
    public void site() throws Exception {
        Site.start();
    }

    /**
     * Runs the full create-to-resume lifecycle with the given extras.
     */
    private static Activity open(Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Bundle extras(String key, String value, String id) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        extras.putString("id", id);
        return extras;
    }

    private static String text(Activity screen, String name) {
        return ((TextView) Site.view(screen, name)).getText().toString();
    }

    /** Opens the screen for a known item, then for an id the site doesn't know, and goes back. */
    private static void check(Class<? extends Activity> screen, Bundle known, String title, String content,
            boolean image) throws Exception {
        // The item is fetched in the background, so fields are awaited rather than read at once.
        Activity detail = open(screen, known);
        Site.await(() -> text(detail, "title").equals(title));
        WebView web = (WebView) Site.view(detail, "content");
        // The body must reach the WebView unchanged through loadDataWithBaseURL.
        assertEquals(content, shadowOf(web).getLastLoadDataWithBaseURL().data);
        ImageView thumb = (ImageView) Site.view(detail, "thumb");
        // Items without an image are not waited on; their thumb is left unchecked.
        if (image) {
            Site.await(() -> thumb.getDrawable() instanceof BitmapDrawable);
        }
        Site.view(detail, "back_button").performClick();
        assertTrue(detail.isFinishing());

        // Cleared so the toast below can only come from the unknown-id screen.
        ShadowToast.reset();
        // Reuses the caller's bundle with an id the site has no item for.
        known.putString("id", "999");
        open(screen, known);
        Site.await(() -> ShadowToast.showedToast("没有数据"));
    }

    @Test
    public void xinxidetail32ShowsNewsProductsExhibitionsAndSupply() throws Exception {
        // Xinxidetail32 takes type as a string extra, "1" to "4".
        check(Xinxidetail32.class, extras("type", "1", "1"), "云酷新闻 第1期", "<p>第1期新闻正文</p>", true);
        check(Xinxidetail32.class, extras("type", "2", "202"), "电子元件", "<p>电子元件详情</p>", false);
        check(Xinxidetail32.class, extras("type", "3", "401"), "惠州家居博览会", "<p>博览会详情</p>", true);
        check(Xinxidetail32.class, extras("type", "4", "302"), "供应 荔枝", "<p>供应详情</p>", false);
    }

    @Test
    public void xinxidetailShowsEachCategoryOfMenu1_2() throws Exception {
        // Xinxidetail takes type as an int; 4 is absent because menu data 4 opens Menu1_1Activity
        // instead of this list.
        int[] types = { 0, 1, 2, 3, 5, 6, 7 };
        String[][] items = { { "501", "西湖风光", "<p>西湖风光图集</p>" }, { "301", "求购 电子元件", "<p>求购详情</p>" },
                { "2", "云酷新闻 第2期", "<p>第2期新闻正文</p>" }, { "201", "LED 灯具", "<p>LED 灯具详情</p>" },
                { "701", "铜价 行情", "<p>行情价格详情</p>" }, { "401", "惠州家居博览会", "<p>博览会详情</p>" },
                { "601", "招商 加盟代理", "<p>招商代理详情</p>" } };
        for (int i = 0; i < types.length; i++) {
            Bundle extras = new Bundle();
            extras.putInt("type", types[i]);
            extras.putString("id", items[i][0]);
            // Index 4 is the type 5 item, checked without waiting for an image.
            check(Xinxidetail.class, extras, items[i][1], items[i][2], i != 4);
        }
        Bundle extras = new Bundle();
        // No type extra at all: the screen must still open and offer search.
        extras.putString("id", "1");
        Activity news = open(Xinxidetail.class, extras);
        Site.view(news, "search_button").performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchHitDetailScreensShowTheirModelsItem() throws Exception {
        check(Xinxidetail35.class, extras("moid", "35", "201"), "LED 灯具", "<p>LED 灯具详情</p>", true);
        check(Xinxidetail37.class, extras("moid", "37", "301"), "求购 电子元件", "<p>求购详情</p>", true);
        check(Xinxidetail40.class, extras("moid", "40", "402"), "电子产品展览会", "<p>展览会详情</p>", false);
        check(Xinxidetail41.class, extras("moid", "41", "501"), "西湖风光", "<p>西湖风光图集</p>", true);
        // Models 34 and 38 share XQActivity; the moid extra picks the item.
        check(XQActivity.class, extras("moid", "34", "601"), "招商 加盟代理", "<p>招商代理详情</p>", true);
        check(XQActivity.class, extras("moid", "38", "701"), "铜价 行情", "<p>行情价格详情</p>", false);
    }

    @Test
    public void companyShowsItsDetails() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "101");
        Activity company = open(CompanyXQActivity.class, extras);
        Site.await(() -> text(company, "title").equals("惠州云酷科技有限公司"));
        assertEquals("公司地址:惠州市江北", text(company, "gsdz"));
        assertEquals("联系电话:0752-1111111", text(company, "lxdh"));
        assertEquals("公司简介:企业名录与信息服务。", text(company, "gsjj"));
        assertEquals("联系人:陈先生", text(company, "lxr"));
        assertEquals("传真:0752-1111112", text(company, "cz"));
    }

    @Test
    public void moreSectionOpensAboutCallsAndChecksTheVersion() throws Exception {
        ActivityController<Menu5Activity> controller = Robolectric.buildActivity(Menu5Activity.class).create();
        Menu5Activity more = controller.get();
        // Created but not started, the screen has no number yet and must ask for a network
        // connection.
        Site.view(more, "yjbd").performClick(); // the number is still on its way
        assertTrue(ShadowToast.showedToast("请连接网络！"));
        controller.start().resume().visible();
        // Clicks repeat until the number has arrived and a dialog is shown.
        Site.await(() -> {
            Site.view(more, "yjbd").performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您要拨打的电话为：", shadowOf(dialog).getTitle().toString());
        assertEquals("0752-2345678", shadowOf(dialog).getMessage().toString());
        // On this dialog the negative button places the call; idle runs the posted work before the
        // intent is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Site.idle();
        Intent call = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:0752-2345678"), call.getData());

        Site.view(more, "bbgx").performClick();
        assertTrue(ShadowToast.showedToast("已经是最新版本"));
        Site.view(more, "gywm").performClick();
        assertEquals(LXWMActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheSiteContactsAndItsOwnTitleWithoutADescription() throws Exception {
        LXWMActivity about = Robolectric.setupActivity(LXWMActivity.class);
        Site.await(() -> text(about, "tel").equals("0752-2345678"));
        assertEquals("广东省惠州市江北文昌一路9号", text(about, "addr"));
        assertEquals("0752-2345679", text(about, "fax"));
        assertEquals("info@yuncoo.example", text(about, "email"));
        assertEquals("云酷是惠州的企业名录网站。", text(about, "description"));

        // Restarts the site with data lacking a description, so the screen falls back to its own
        // title.
        Site.start("src/test/resources/no-description.tsv");
        LXWMActivity bare = Robolectric.setupActivity(LXWMActivity.class);
        Site.await(() -> text(bare, "tel").equals("0752-2345678"));
        assertEquals("关于我们", text(bare, "description"));
    }

    @Test
    public void aJsonUtilFetchedTwiceGivesEachCallItsOwnAnswer() {
        // Same host and port the Site helper serves on.
        String site = "http://localhost:8765/";
        JsonUtil json = new JsonUtil();
        // Exact match, so a second call must not return or append to the first body.
        assertEquals("{\"tel\":\"0752-2345678\"}", json.getJsonByUrl(site + Constant.yjbd + "1"));
        assertTrue(json.getJsonByUrl(site + Constant.gywm + "1").contains("info@yuncoo.example"));
    }
}
