/*
 * Robolectric tests that drive the main screen through `AppHarness` and check its results against
 * the backend server, which is reset before every test. Each test signs a seeded user in, launches
 * `MainActivity`, and settles or waits until the expected text appears. It then clicks views and
 * asserts on the toasts, the dialogs, the tab tags and the intents the screen started. Some tests
 * add transactions, reviews or published versions on the server and pull to refresh, so the new
 * figures flow back into the screen. The update tests go from the check on launch, through the
 * dialog and the download thread, to the install intent.
 */
package com.pos.distribution.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.lkl.pay.app.application.ApplicationController;
import com.pos.backend.BackendServer;
import com.pos.distribution.manager.activity.ChangeJieSuanActivity;
import com.pos.distribution.manager.activity.JiJuManageActivity;
import com.pos.distribution.manager.activity.JiJuWuLiaoActivity;
import com.pos.distribution.manager.activity.JiJu_huaBoActivity;
import com.pos.distribution.manager.activity.LeiJiShouYiActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.MengYouActivity;
import com.pos.distribution.manager.activity.MengYouPhoneActivity;
import com.pos.distribution.manager.activity.MyShouYiActivity;
import com.pos.distribution.manager.activity.MyTeamActivity;
import com.pos.distribution.manager.activity.PaiHangBangActivity;
import com.pos.distribution.manager.activity.PermissionsActivity;
import com.pos.distribution.manager.activity.ReMenHuoDongActivity;
import com.pos.distribution.manager.activity.ShaiDanActivity;
import com.pos.distribution.manager.activity.ShangHuActivity;
import com.pos.distribution.manager.activity.ShangHuManagerActivity;
import com.pos.distribution.manager.activity.ShangHuMingXiActivity;
import com.pos.distribution.manager.activity.ShangXueYuanActivity;
import com.pos.distribution.manager.activity.ShiMingRenZhenActivity;
import com.pos.distribution.manager.activity.ShiMingRenZhengResultActivity;
import com.pos.distribution.manager.activity.TiShengJiQiaoActivity;
import com.pos.distribution.manager.activity.TiXianActivity;
import com.pos.distribution.manager.activity.TuoZhanShangHuActivity;
import com.pos.distribution.manager.activity.UrlActivity;
import com.pos.distribution.manager.activity.YaoQingMengYouActivity;
import com.pos.distribution.manager.adapter.ShareDailog;
import com.pos.distribution.manager.dialog.AppCodeUpActicityDialog;
import com.pos.distribution.manager.util.Common;
import com.pos.distribution.manager.view.NoticeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static com.pos.distribution.manager.AppHarness.answerPermission;
import static com.pos.distribution.manager.AppHarness.click;
import static com.pos.distribution.manager.AppHarness.dialog;
import static com.pos.distribution.manager.AppHarness.opened;
import static com.pos.distribution.manager.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the main screen (tabs, permission, exit), its home dashboard, tiles, web pages, invite, tabs' figures and update. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Seeded phone numbers: ZHANG can use every tab, while UNSUBMITTED is the user whose
     * certification tile opens the form and whose gated tiles refuse, as the gate tests show.
     */
    static final String ZHANG = "13800000000", UNSUBMITTED = "13800000002";

    @Before
    public void setUp() {
        // Tests mutate the server's data, for example with `addTransaction`, `review` and
        // `publishVersion`. The update check test expects no newer version until it publishes one,
        // so a reset before every test keeps one test's changes out of the next.
        AppHarness.server().reset();
    }

    /** Signs the user in and opens the main screen as the launcher does. */
    static MainActivity open(String phone) {
        // Every seeded user in these tests signs in with the same password.
        AppHarness.signIn(phone, "123456");
        return AppHarness.launch(MainActivity.class);
    }

    /** The main screen with the home dashboard loaded; the permission request it started is dropped. */
    static MainActivity main(String phone) {
        final MainActivity main = open(phone);
        // A non-empty team count is the sign that the dashboard reply has been drawn; any text
        // asserted earlier than this could still be empty.
        AppHarness.waitFor(() -> text(main, R.id.tuozhan_mengyou_number).length() > 0);
        // Launching queues the permission request's activity. Clearing the queue lets `opened` and
        // `getNextStartedActivity` report only what a later click starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Clicks a view and answers the class of the screen it opened (null: none). */
    static String opens(Activity a, int id) {
        // Returns the fully qualified class name of the started activity, which the tests compare
        // with `Class.getName()`. It returns null when a gate refused and showed a toast instead.
        a.findViewById(id).performClick();
        // Settling first lets a click that starts a screen only after a posted step or a server
        // reply be seen.
        AppHarness.settle();
        return opened(a);
    }

    static TabHost tabs(MainActivity main) {
        // Uses the framework id `android.R.id.tabhost`, so the `TabHost` must sit in the layout
        // under that id.
        return main.findViewById(android.R.id.tabhost);
    }

    static void clickTab(MainActivity main, int index) {
        // Clicks the tab's indicator view in the `TabWidget`. This works only because
        // `HostTabHostShadow` lets the framework put the indicators into the widget; under
        // Robolectric's own shadows the tab bar would be empty.
        tabs(main).getTabWidget().getChildTabViewAt(index).performClick();
        AppHarness.settle();
    }

    @Test
    public void tabsSwitchAndTheEarningsTabWaitsForCertification() {
        MainActivity main = main(ZHANG);
        // The tags pair with the tab indexes in `order`: index 1 is "second", 2 is "third", 3 is
        // "forth", and 0 is "first". The last step returns to the home tab.
        String[] tags = {"second", "third", "forth", "first"};
        int[] order = {1, 2, 3, 0};
        for (int i = 0; i < tags.length; i++) {
            clickTab(main, order[i]);
            assertEquals(tags[i], tabs(main).getCurrentTabTag());
            // Visibility of the fragment with that tag proves the tab's content really switched,
            // not only the tab host's current tag.
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
        }
        // a user whose certification has not passed stays where he was
        MainActivity other = main(UNSUBMITTED);
        // Tab 1 stays open to an uncertified user, so it becomes current before the refused click
        // on tab 2.
        clickTab(other, 1);
        clickTab(other, 2);
        assertEquals("实名认证通过后才能使用该功能", AppHarness.toast());
        assertEquals("second", tabs(other).getCurrentTabTag());
        // No fragment tagged "third" was ever added, so the refused tab did not even build its
        // content.
        assertNull(other.getSupportFragmentManager().findFragmentByTag("third"));
    }

    @Test
    public void mainGuanggaoBroadcastSwitchesTab() {
        MainActivity main = main(ZHANG);
        // the home chart's frame sends type 2: the alliance tab
        main.findViewById(R.id.frame_layout).performClick();
        AppHarness.settle();
        assertEquals("second", tabs(main).getCurrentTabTag());
        // the certification result's "个人中心" button sends type 4: the profile tab
        Activity result = Robolectric.buildActivity(ShiMingRenZhengResultActivity.class).setup().get();
        result.findViewById(R.id.bt_userinfo).performClick();
        AppHarness.settle();
        assertEquals("forth", tabs(main).getCurrentTabTag());
        // Besides sending the broadcast, the button closes the result screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = main(ZHANG);
        // Both presses are sent at once with no time passing between them. The second press
        // therefore falls within whatever window the first one opened.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeDashboardShowsTheServersFiguresAndRefreshes() {
        MainActivity main = main(ZHANG);
        // The banner view wraps a `ViewPager` as its first child, and the adapter's count is the
        // number of banners the server returned.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        NoticeView notice = main.findViewById(R.id.notice);
        assertEquals("关于结算时间调整的通知", ((TextView) notice.getChildAt(0)).getText().toString());
        assertEquals("系统升级公告", ((TextView) notice.getChildAt(1)).getText().toString());
        // The notice view is still flipping between the two notices after they have loaded.
        assertTrue(notice.isFlipping());
        // 李四, 13800000002 (via 李四) and 13800000003 are the team; 张三 bound three merchants
        assertEquals("3", text(main, R.id.tuozhan_mengyou_number));
        assertEquals("3", text(main, R.id.tuozhan_shanghu_number));
        // the week chart: seven days, topped by the 200 activation reward of terminal 100000002 six days ago
        RecyclerView chart = main.findViewById(R.id.recyclerView);
        assertEquals(7, chart.getAdapter().getItemCount());
        // The three labels are the week's top value, then two thirds and one third of it without
        // decimals: 200 gives 133 and 66.
        assertEquals(Arrays.asList("200.0元", "133元", "66元"), labels(main));
        // the month chart: one bar per day of this month so far
        ((RadioButton) main.findViewById(R.id.home_rb2)).setChecked(true);
        // The month chart has one item per day so far, for example 14 items on the 14th. The test
        // therefore follows the current date.
        assertEquals(java.time.LocalDate.now().getDayOfMonth(), chart.getAdapter().getItemCount());
        ((RadioButton) main.findViewById(R.id.home_rb1)).setChecked(true);
        // a payment of 300000 today on 朝阳水果店's terminal: 210 profit (+0.84 earlier today); pull to refresh
        AppHarness.server().addTransaction("100000003", 300000);
        // Remembering the log's length lets the check below look only at requests made by this
        // refresh.
        int before = AppHarness.server().requestLog.size();
        // A 600-pixel drag on the refresh layout performs the pull-to-refresh gesture.
        AppHarness.drag(main.findViewById(R.id.home_refreshLayout), 600);
        AppHarness.waitFor(() -> labels(main).get(0).equals("210.84元"));
        // Same thirds as before: 210.84 gives 140.56 and 70.28, shown as 140 and 70.
        assertEquals(Arrays.asList("210.84元", "140元", "70元"), labels(main));
        assertTrue(AppHarness.server().requestLog.subList(before, AppHarness.server().requestLog.size()).toString()
                .contains("Index/index"));
    }

    @Test
    public void homeChartPeriodPickedBeforeTheFiguresArriveIsDrawnWithThem() {
        AppHarness.signIn(ZHANG, "123456");
        MainActivity main;
        // Holding the server's monitor keeps it from answering while the screen is set up, as the
        // comment inside says. The period pick below therefore happens before any figures have
        // been drawn.
        synchronized (AppHarness.server()) {
            // the stand-in has not answered yet: back closes the loading dialogs, and with them the requests
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Back is pressed on each loading dialog still showing. This cancels the requests, so
            // the later figures can only come from the refresh.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    d.onBackPressed();
                }
            }
        }
        // The month button is clicked after the lock is released but while no figures exist yet.
        // The test checks that this choice survives until the figures arrive.
        main.findViewById(R.id.home_rb2).performClick();
        // pulled to refresh: the figures come, and the chart shows the month
        AppHarness.drag(main.findViewById(R.id.home_refreshLayout), 600);
        MainActivity m = main;
        AppHarness.waitFor(() -> text(m, R.id.tuozhan_mengyou_number).length() > 0);
        RecyclerView chart = main.findViewById(R.id.recyclerView);
        // If the chart had redrawn with the default week, there would be seven items instead of
        // the day of the month.
        assertEquals(java.time.LocalDate.now().getDayOfMonth(), chart.getAdapter().getItemCount());
    }

    static List<String> labels(Activity main) {
        // The fixed order matches the expected lists: top label first, then the two lower ones.
        return Arrays.asList(text(main, R.id.shouyi_tubiao_1), text(main, R.id.shouyi_tubiao_2), text(main, R.id.shouyi_tubiao_3));
    }

    @Test
    public void homeErrorPageRetries() {
        AppHarness.signIn(ZHANG, "123456");
        // The predicate tells the harness when the failed launch has finished: the error layout is
        // visible.
        MainActivity main = AppHarness.launchServerDown(MainActivity.class,
                m -> m.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals("网络中断，请检查您的网络状态", text(main, R.id.tv_no_data));
        assertEquals(View.GONE, main.findViewById(R.id.home_refreshLayout).getVisibility());
        // After the retry, the figures load, so by now the server answers again.
        main.findViewById(R.id.tv_refresh_btn).performClick();
        AppHarness.waitFor(() -> main.findViewById(R.id.layout_error).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_refreshLayout).getVisibility());
        assertEquals("3", text(main, R.id.tuozhan_mengyou_number));
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = main(ZHANG);
        // Each row pairs a clickable view id with the activity class it must open. The same id
        // appears on more than one tab, so the lookup depends on which tab is current.
        Object[][] home = {
                {R.id.layout_wode_shouyi, MyShouYiActivity.class}, {R.id.layout_tuozha_shanghu, JiJuManageActivity.class},
                {R.id.layout_shanghu_tuozan, TuoZhanShangHuActivity.class}, {R.id.layout_jiju_wuliao, JiJuWuLiaoActivity.class},
                {R.id.layout_shangxueyuan, ShangXueYuanActivity.class}, {R.id.layout_remen_huodong, ReMenHuoDongActivity.class},
                {R.id.layout_shiming_renzheng, ShiMingRenZhengResultActivity.class},
                {R.id.layout_yaoqing_mengyou, YaoQingMengYouActivity.class}};
        Object[][] second = {
                {R.id.layout_mengyou_tongxun, MengYouPhoneActivity.class}, {R.id.layout_shanghu_mingxi, ShangHuMingXiActivity.class},
                {R.id.layout_paihangbang, PaiHangBangActivity.class}, {R.id.layout_jiju_guanli, JiJuManageActivity.class},
                {R.id.layout_shanghu_guanli, ShangHuManagerActivity.class}, {R.id.mengyou_layout, MengYouActivity.class},
                {R.id.shanghu_layout, ShangHuActivity.class}, {R.id.tuandui_layout, MyTeamActivity.class},
                {R.id.layout_shai_dan, ShaiDanActivity.class}, {R.id.layout_jijv_huabo, JiJu_huaBoActivity.class},
                {R.id.layout_yaoqing_mengyou, YaoQingMengYouActivity.class}};
        Object[][] third = {
                {R.id.tisheng_layout, TiShengJiQiaoActivity.class}, {R.id.leiji_shouyi_layout, LeiJiShouYiActivity.class},
                {R.id.shouyi_layout, MyShouYiActivity.class}, {R.id.tixian_layout, TiXianActivity.class}};
        // The position in this array is the tab index passed to `clickTab`: 0 is home, 1 is
        // second, 2 is third. The profile tab is not covered.
        Object[][][] tabs = {home, second, third};
        for (int t = 0; t < tabs.length; t++) {
            clickTab(main, t);
            for (Object[] tile : tabs[t]) {
                // The tile's view id is boxed as an `Integer` in the `Object` table and unboxed
                // here. The expected class is compared by name with the string `opens` returns.
                assertEquals(((Class<?>) tile[1]).getName(), opens(main, (Integer) tile[0]));
            }
        }
    }

    @Test
    public void gatesFollowTheCertificationState() {
        // not certified: the gated tiles refuse, the open ones open
        MainActivity main = main(UNSUBMITTED);
        // These home tiles each refuse with the same toast and start nothing.
        for (int id : new int[]{R.id.layout_wode_shouyi, R.id.layout_tuozha_shanghu, R.id.layout_shanghu_tuozan}) {
            assertNull(opens(main, id));
            assertEquals("实名认证通过后才能使用该功能", AppHarness.toast());
        }
        // The invite tile refuses with its own message, different from the other gated tiles.
        assertNull(opens(main, R.id.layout_yaoqing_mengyou));
        assertEquals("实名认证通过后,才可以邀请好友", AppHarness.toast());
        // Not every tile is gated: this one opens for an uncertified user.
        assertEquals(JiJuWuLiaoActivity.class.getName(), opens(main, R.id.layout_jiju_wuliao));
        clickTab(main, 1);
        for (int id : new int[]{R.id.layout_mengyou_tongxun, R.id.layout_shanghu_mingxi, R.id.layout_jiju_guanli,
                R.id.layout_shanghu_guanli, R.id.mengyou_layout, R.id.shanghu_layout, R.id.tuandui_layout,
                R.id.layout_shai_dan, R.id.layout_jijv_huabo}) {
            assertNull(opens(main, id));
            assertEquals("实名认证通过后才能使用该功能", AppHarness.toast());
        }
        // The ranking tile is the one second-tab tile this user can open.
        assertEquals(PaiHangBangActivity.class.getName(), opens(main, R.id.layout_paihangbang));
        // the certification tile by state: -1 the form, 0 under review, 1 the result, 2 refused → the form
        clickTab(main, 0);
        assertEquals(ShiMingRenZhenActivity.class.getName(), opens(main, R.id.layout_shiming_renzheng));
        // A fresh main screen is opened for a different user; the earlier `main` is no longer
        // used.
        main = main("13800000003");
        assertNull(opens(main, R.id.layout_shiming_renzheng));
        assertEquals("实名认证审核中", AppHarness.toast());
        // Review result 2 marks the submission as refused. The screen is opened again so the home
        // dashboard reloads the new state.
        AppHarness.server().review("13800000003", 2);
        main = main("13800000003");
        assertEquals(ShiMingRenZhenActivity.class.getName(), opens(main, R.id.layout_shiming_renzheng));
        assertEquals("认证失败，请重新提交", AppHarness.toast());
    }

    @Test
    public void bannerAndNoticeTapsOpenTheirPages() {
        MainActivity main = main(ZHANG);
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Clicking the first page view of the pager opens the first banner's page.
        banners.getChildAt(0).performClick();
        assertPage(shadowOf(main).getNextStartedActivity(), "page/banner?id=1", "新人开单礼");
        NoticeView notice = main.findViewById(R.id.notice);
        notice.getChildAt(1).performClick();
        assertPage(shadowOf(main).getNextStartedActivity(), "page/notice?id=2", "系统升级公告");
    }

    /** Opens the UrlActivity intent: its title shows, its web view loads the url. */
    static void assertPage(Intent intent, String path, String title) {
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        // The expected url joins the server's host with the page path, for example host plus
        // "page/banner?id=1".
        String url = AppHarness.server().host() + path;
        assertEquals(url, intent.getStringExtra("url"));
        // The intent is launched as captured, so the page reads its title and url from the same
        // extras the main screen put in.
        UrlActivity page = AppHarness.launch(UrlActivity.class, intent);
        assertEquals(title, text(page, R.id.tv_top_tittle));
        assertEquals(url, loadedUrl(page));
    }

    static String loadedUrl(Activity a) {
        ViewGroup x5 = a.findViewById(R.id.web_view);
        // The `web_view` container's first child is the platform `WebView`, whose shadow records
        // the last url loaded.
        return shadowOf((android.webkit.WebView) x5.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void inviteShowsTheUsersPageAndItsShareSheetSaysNoShareApp() {
        String invite = AppHarness.server().host() + "page/invite?code=A10001";
        MainActivity main = main(ZHANG);
        // Slots 0 and 1 hold the invite tiles on tabs 0 and 1; slot 2 holds the profile tab's
        // entry.
        Intent[] opened = new Intent[3];
        for (int tab = 0; tab < 2; tab++) {
            clickTab(main, tab);
            main.findViewById(R.id.layout_yaoqing_mengyou).performClick();
            opened[tab] = shadowOf(main).getNextStartedActivity();
        }
        clickTab(main, 3);
        // The profile tab's entry is clicked only after its code field has text, since the url is
        // built from the loaded user data.
        AppHarness.waitFor(() -> text(main, R.id.userinfo_tuijianma).length() > 0);
        main.findViewById(R.id.userinfo_my_erweima_layout).performClick();
        opened[2] = shadowOf(main).getNextStartedActivity();
        for (Intent i : opened) {
            assertEquals(YaoQingMengYouActivity.class.getName(), i.getComponent().getClassName());
            // All three entries must lead to the same page with code A10001.
            assertEquals(invite, i.getStringExtra("url"));
        }
        YaoQingMengYouActivity page = AppHarness.launch(YaoQingMengYouActivity.class, opened[0]);
        assertEquals("邀请盟友", text(page, R.id.tv_top_tittle));
        assertEquals(invite, loadedUrl(page));
        // Storage permissions are granted before the share tap, so the sheet opens rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.tv_share).performClick();
        ShareDailog sheet = AppHarness.latest(ShareDailog.class);
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ib_wechat).performClick();
        // With no share client installed, each button shows a toast instead of sharing.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.ib_qq).performClick();
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
        // The sheet stays open after both refused shares.
        assertTrue(sheet.isShowing());
    }

    @Test
    public void allianceTabCountsThisMonthFromStoredData() {
        MainActivity main = main(ZHANG);
        clickTab(main, 1);
        AppHarness.waitFor(() -> text(main, R.id.add_mengyou_number).length() > 0);
        // The first figures are read from the screen, not hard-coded, because they depend on this
        // month's stored data.
        double allyMoney = Double.parseDouble(text(main, R.id.add_mengyou_number));
        String direct = text(main, R.id.add_mengyou_jihuonumber_number);
        // The same count is fetched raw with the signed-in token. Each shown figure must appear
        // quoted in the reply, so the tab shows the server's values unchanged.
        String reply = AppHarness.post("Ally/index_count", "{\"token\":\"" + AppHarness.token() + "\"}");
        for (int id : new int[]{R.id.add_mengyou_number, R.id.add_mengyou_jihuonumber_number,
                R.id.tv_add_team_number, R.id.tv_add_shanghu_number}) {
            assertTrue(reply.contains("\"" + text(main, id) + "\""));
        }
        // 李四's terminal takes 10000: 张三 earns 2.00 team reward (level 3: 2 per 10000); pull to refresh
        AppHarness.server().addTransaction("100000009", 10000);
        AppHarness.drag(main.findViewById(R.id.home_refreshLayout), 600);
        // The test waits on a change rather than a fixed value, since the starting amount depends
        // on the date.
        AppHarness.waitFor(() -> Double.parseDouble(text(main, R.id.add_mengyou_number)) != allyMoney);
        // 10000 at 2 per 10000 gives 2.00, compared within 0.001 because the text is parsed as a
        // double.
        assertEquals(allyMoney + 2, Double.parseDouble(text(main, R.id.add_mengyou_number)), 0.001);
        // The transaction leaves the direct count unchanged.
        assertEquals(direct, text(main, R.id.add_mengyou_jihuonumber_number));
    }

    @Test
    public void earningsTabShowsTotalRankLevelAndAsksForSettlementBeforeWithdrawal() {
        MainActivity main = main(ZHANG);
        clickTab(main, 2);
        AppHarness.waitFor(() -> text(main, R.id.money_all).length() > 0);
        // 19.60 profit + 400 activation + 50 expansion + 2.36 team reward; every other user earned less
        assertEquals("471.96", text(main, R.id.money_all));
        assertEquals("已打败100%的用户", text(main, R.id.paihang));
        assertEquals("3级", text(main, R.id.tv_level));
        int[] stars = {R.id.wujiao_cb1, R.id.wujiao_cb2, R.id.wujiao_cb3, R.id.wujiao_cb4, R.id.wujiao_cb5};
        for (int i = 0; i < 5; i++) {
            // Level 3 checks the first three stars (indexes 0 to 2) and leaves the last two
            // unchecked.
            assertEquals(i < 3, ((CheckBox) main.findViewById(stars[i])).isChecked());
        }
        main.findViewById(R.id.cb_ShowOrHideMoney).performClick();
        // The first click masks the total, and the second shows it again unchanged.
        assertEquals("****", text(main, R.id.money_all));
        main.findViewById(R.id.cb_ShowOrHideMoney).performClick();
        assertEquals("471.96", text(main, R.id.money_all));
        // 李四 is certified but has no settlement account: the withdrawal asks for it first
        MainActivity li = main("13800000001");
        clickTab(li, 2);
        // The withdrawal tile starts nothing; it shows a dialog instead.
        assertNull(opens(li, R.id.tixian_layout));
        View ask = dialog("请前往个人中心完善结算信息");
        click(ask, "确定");
        // Confirming the dialog opens the settlement screen.
        assertEquals(ChangeJieSuanActivity.class.getName(), opened(li));
    }

    /** The screens started from a, in order, other than the permission request. */
    static List<Intent> started(Activity a) {
        List<Intent> out = new java.util.ArrayList<>();
        // Each `getNextStartedActivity` call takes an intent off the queue until it returns null.
        // Calling this drains the queue, so a second call returns only screens started afterwards.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            // An intent with no component counts as a kept screen, not the permission request, and
            // the null check avoids a `NullPointerException`.
            if (!PermissionsActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                out.add(i);
            }
        }
        return out;
    }

    @Test
    public void updateCheckOffersANewerVersionWhoseDownloadReachesTheInstallStep() throws Exception {
        // the app is 1.0.4, the newest published version: Home opens nothing
        MainActivity main = main(ZHANG);
        // The check request runs even when no update exists; the test proves this from the request
        // log.
        assertTrue(AppHarness.server().requestLog.toString().contains("System/check_update"));
        assertEquals(0, started(main).size());
        // The notes are published with "|" between items and shown one item per line, as asserted
        // below.
        AppHarness.server().publishVersion("1.0.5", "修复已知问题|优化首页", 0, null);
        AppCodeUpActicityDialog dialog = updateDialog();
        assertEquals("修复已知问题\n优化首页", text(dialog, R.id.dialog_webview));
        // The cancel button is visible for this publication.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_product_cancel).getVisibility());
        readyToDownload(dialog);
        answerPermission(dialog, true);
        installs(dialog);
    }

    @Test
    public void updateDownloadPausedAndResumedStillInstallsTheWholeApk() throws Exception {
        AppHarness.server().publishVersion("1.0.5", "修复已知问题|优化首页", 0, null);
        AppCodeUpActicityDialog dialog = updateDialog();
        readyToDownload(dialog);
        int before = AppHarness.server().requestLog.size();
        Application app = RuntimeEnvironment.getApplication();
        // As in the chart test, holding the server's monitor keeps the download waiting for its
        // first answer.
        synchronized (AppHarness.server()) {
            // the stand-in has not answered yet: paused and resumed, the waiting download carries on alone;
            // paused again, it stops after its first piece
            answerPermission(dialog, true);
            // Three cancel broadcasts, each followed by idling the main looper, give pause,
            // resume, then pause again.
            for (int i = 0; i < 3; i++) {
                app.sendBroadcast(new Intent(Common.CANCEL_BROADCAST));
                shadowOf(getMainLooper()).idle();
            }
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The download runs on a thread whose class name ends in "$downloadApkThread". Joining
            // each one, for up to 20 seconds, lets it write its first piece before the file is
            // measured.
            if (t.getClass().getName().endsWith("$downloadApkThread")) {
                t.join(20000);
            }
        }
        long part = new File(Common.DOWNLOAD_DIR, "temp.apk").length();
        // The partial file lies strictly between empty and the full apk.
        assertTrue(part > 0 && part < new File("target/app.ap_").length());
        // resumed: the rest is asked for from where the file ends
        app.sendBroadcast(new Intent(Common.CANCEL_BROADCAST));
        installs(dialog);
        // The resume asks for the rest from the partial length. If the part were 65536 bytes, the
        // second request would carry "bytes=65536-".
        assertEquals(Arrays.asList("GET download/pos1.0.5.apk bytes=0-", "GET download/pos1.0.5.apk bytes=" + part + "-"), gets(before));
    }

    @Test
    public void updateFailuresAreReported() throws Exception {
        // opened without a version: the download finds no file and says so; back closes the dialog
        AppCodeUpActicityDialog bare = AppHarness.launch(AppCodeUpActicityDialog.class);
        readyToDownload(bare);
        answerPermission(bare, true);
        AppHarness.toast("更新文件不存在");
        bare.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(bare.isFinishing());
        // the published file is no apk: said once, not fetched again and again
        BackendServer server = AppHarness.server();
        // The published file is "pom.xml", which is not an apk.
        server.publishVersion("1.0.5", "修复已知问题", 0, "pom.xml");
        AppCodeUpActicityDialog dialog = updateDialog();
        readyToDownload(dialog);
        int before = server.requestLog.size();
        answerPermission(dialog, true);
        AppHarness.toast("更新文件不存在");
        AppHarness.settle();
        // Exactly one GET since `before` shows the failure was reported once and the file was not
        // fetched again.
        assertEquals(1, gets(before).size());
        // No apk file is kept after the failed download.
        assertFalse(new File(Common.DOWNLOAD_DIR, "pos1.0.5.apk").exists());
        // the stand-in cannot be reached when the download runs
        dialog = updateDialog();
        readyToDownload(dialog);
        int port = server.port();
        // The port is saved before stopping so the server can listen on the same port again.
        server.stop();
        try {
            answerPermission(dialog, true);
            AppHarness.toast("更新文件不存在");
        } finally {
            // Restarting in `finally` keeps the server reachable even when the assertion above
            // fails.
            server.listen(port);
        }
    }

    /** The stand-in's log of the apk's downloads since entry from. */
    static List<String> gets(int from) {
        List<String> log = AppHarness.server().requestLog;
        // Only GET lines count as apk downloads; the other logged requests are left out.
        return log.subList(from, log.size()).stream().filter(l -> l.startsWith("GET ")).collect(Collectors.toList());
    }

    /** The update dialog that Home opens for the published version 1.0.5. */
    static AppCodeUpActicityDialog updateDialog() {
        MainActivity main = open(ZHANG);
        AppHarness.settle();
        // The first screen started is the update dialog. This needs a newer version to be
        // published, or `get(0)` throws.
        Intent up = started(main).get(0);
        assertEquals(AppCodeUpActicityDialog.class.getName(), up.getComponent().getClassName());
        // The file name comes from the published version, for example "pos1.0.5.apk" for 1.0.5.
        assertEquals("pos1.0.5.apk", up.getStringExtra("fileName"));
        return AppHarness.launch(AppCodeUpActicityDialog.class, up);
    }

    /** 立即更新 and 确定 on a device with storage mounted, on mobile data, installs from this app allowed; storage granted. */
    static void readyToDownload(AppCodeUpActicityDialog dialog) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Common.DOWNLOAD_DIR was fixed when the first test of this run loaded it; on a device the storage root never moves
        ShadowEnvironment.setExternalStorageDirectory(new File(Common.DOWNLOAD_DIR).getParentFile().getParentFile().toPath());
        // Allowing package installs lets the flow reach the install step.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        click(dialog.getWindow().getDecorView(), "立即更新");
        // The mobile-data warning must be confirmed before the download starts.
        click(dialog("当前不是WIFI在线，下载会产生数据流量，是否下载？"), "确定");
        // Storage permissions are granted here, before callers answer the permission request with
        // `answerPermission`.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The download reaches the install step: the installer opens on pos1.0.5.apk, the published file. */
    static void installs(AppCodeUpActicityDialog dialog) throws Exception {
        TextView done = dialog.findViewById(R.id.dialog_product_done);
        // The done button reading "安装" marks the end of the download.
        AppHarness.waitFor(() -> "安装".equals(done.getText().toString()));
        // The first screen started from the dialog is the installer.
        Intent install = started(dialog).get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Common.DOWNLOAD_DIR, "pos1.0.5.apk");
        // The downloaded apk must match target/app.ap_ byte for byte. This also checks that the
        // resumed download joined its two pieces without gap or overlap.
        assertTrue(Arrays.equals(Files.readAllBytes(new File("target/app.ap_").toPath()), Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void phoneStatePermissionInitsLakalaOrPromptsForSettings() throws Exception {
        // The static "application" field of `ApplicationController` is read and reset by
        // reflection. Setting it to null makes each case start uninitialised.
        Field initialised = ApplicationController.class.getDeclaredField("application");
        initialised.setAccessible(true);
        initialised.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // granted: the Lakala SDK is initialised with the application
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = open(ZHANG);
        answerPermission(main, true);
        // With the permission granted, the SDK stores the same `Application` instance, checked
        // with `assertSame`.
        assertSame(app, initialised.get(null));
        // refused: the prompt leads to the app's settings page; nothing is initialised
        initialised.set(null, null);
        // Denying the permission makes the main screen's request fail.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        main = open(ZHANG);
        answerPermission(main, false);
        assertNull(initialised.get(null));
        View prompt = dialog("缺少必要的权限，将影响您的支付等操作,请前往权限中心设置");
        click(prompt, "设置");
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's details page through a "package:" URI built from
        // the package name.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
