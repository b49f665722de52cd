/*
 * Drives the settings, feedback, customer service and message centre screens as a user would, each
 * reached through fromProfile, which opens the user's main screen, switches to the profile tab and
 * follows the row's activity. Every test starts from a server reset in setUp. Steps that depend on
 * server replies poll with AppHarness.waitFor, and started screens are read back from
 * Robolectric's shadow intent queue. The chat and message helpers turn list adapters into plain
 * strings, so a whole conversation or title order compares in one assertion.
 */
package com.pos.distribution.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.pos.backend.BackendServer;
import com.pos.backend.Store;
import com.pos.distribution.manager.activity.ChangeJieSuanActivity;
import com.pos.distribution.manager.activity.ChangeLoginPhoneActivity;
import com.pos.distribution.manager.activity.ChangePassActivity;
import com.pos.distribution.manager.activity.FeedbackActivity;
import com.pos.distribution.manager.activity.KeFuActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.MessageListActivity;
import com.pos.distribution.manager.activity.MyAdressListActivity;
import com.pos.distribution.manager.activity.SettingActivity;
import com.pos.distribution.manager.dialog.AppCodeUpActicityDialog;
import com.pos.distribution.manager.entity.MessageCenter;
import com.pos.distribution.manager.entity.Msg;
import com.pos.distribution.manager.util.URLs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pos.distribution.manager.AppHarness.click;
import static com.pos.distribution.manager.AppHarness.dialog;
import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.MainTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: settings, feedback, customer service chat and the message centre, each opened from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Before
    public void setUp() {
        // Runs before each test, so feedback, chat answers and messages come from the seeded
        // server state rather than from an earlier test's writes; the feedback test relies on this
        // when it expects an empty feedback list.
        AppHarness.server().reset();
    }

    /** Opens the profile tab of the user's main screen and from it the screen the row opens. */
    static <T extends Activity> T fromProfile(String phone, int row, Class<T> cls) {
        // The main screen comes up for this phone's user; tab index 3 is the fourth tab, the
        // profile one, and the row id picks which of its rows is tapped.
        MainActivity main = MainTest.main(phone);
        MainTest.clickTab(main, 3);
        main.findViewById(row).performClick();
        // The click only queues an intent, so follow is what turns it into a running activity of
        // the requested class, typed as T for the caller.
        return AppHarness.follow(main, cls);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndCheckForUpdates() {
        SettingActivity settings = fromProfile(MainTest.ZHANG, R.id.userinfo_setting_layout, SettingActivity.class);
        // opens taps the row and returns the class name of the screen it started, or null when
        // none started, as the refused checks below use.
        assertEquals(ChangeLoginPhoneActivity.class.getName(), opens(settings, R.id.setting_change_phone));
        assertEquals(ChangePassActivity.class.getName(), opens(settings, R.id.setting_change_pass));
        assertEquals(MyAdressListActivity.class.getName(), opens(settings, R.id.setting_address_manager));
        assertEquals(ChangeJieSuanActivity.class.getName(), opens(settings, R.id.setting_change_jiesuan));
        // about us: the server's page
        settings.findViewById(R.id.setting_about_us).performClick();
        // getNextStartedActivity also removes the intent from the queue, so the next opens call
        // sees only what its own tap starts.
        Intent about = shadowOf(settings).getNextStartedActivity();
        // The about page address must be built from the test server's host, so the page is loaded
        // from that server.
        assertEquals(AppHarness.server().host() + "about_us.html", URLs.about_us);
        MainTest.assertPage(about, "about_us.html", "关于我们");
        // no newer version than the app's 1.0.4
        assertNull(opens(settings, R.id.setting_check_up));
        assertEquals("已是最新版本", AppHarness.toast());
        // a newer one opens the update dialog with its notes
        AppHarness.server().publishVersion("1.1.0", "新增消息中心", 0, null);
        // A lambda can capture only an effectively final local, and settings is reassigned further
        // down, so this copy is what the wait reads.
        SettingActivity shown = settings;
        settings.findViewById(R.id.setting_check_up).performClick();
        // The update check answers asynchronously, so the test waits; peek leaves the intent
        // queued for the get on the next line.
        AppHarness.waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
        Intent up = shadowOf(settings).getNextStartedActivity();
        assertEquals(AppCodeUpActicityDialog.class.getName(), up.getComponent().getClassName());
        AppCodeUpActicityDialog dialog = AppHarness.launch(AppCodeUpActicityDialog.class, up);
        assertEquals("新增消息中心", text(dialog, R.id.dialog_webview));
        // settlement info waits for certification
        settings = fromProfile(MainTest.UNSUBMITTED, R.id.userinfo_setting_layout, SettingActivity.class);
        assertNull(opens(settings, R.id.setting_change_jiesuan));
        assertEquals("实名认证通过后才能使用该功能", AppHarness.toast());
    }

    @Test
    public void feedbackCountsTypedTextAndIsStoredUnderTheUser() {
        FeedbackActivity feedback = fromProfile(MainTest.ZHANG, R.id.userinfo_fankui_layout, FeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_top_tittle));
        EditText content = feedback.findViewById(R.id.edit_content);
        content.setText("提现能否更快到账");
        // The counter shows typed characters against a limit of 400: the eight characters of this
        // text give 8/400.
        assertEquals("8/400", text(feedback, R.id.input_number));
        // an empty text is refused and counts 0
        content.setText("");
        assertEquals("0/400", text(feedback, R.id.input_number));
        assertNull(opens(feedback, R.id.bt_save));
        assertEquals("请输入您的宝贵意见", AppHarness.toast());
        assertEquals(0, AppHarness.server().store().feedback.size());
        content.setText("提现能否更快到账");
        feedback.findViewById(R.id.bt_save).performClick();
        // Saving finishes the screen once the server accepts it; the toast and the stored row are
        // checked only after that.
        AppHarness.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", AppHarness.toast());
        Store.Feedback stored = AppHarness.server().store().feedback.get(0);
        assertEquals("提现能否更快到账", stored.content);
        assertEquals(AppHarness.server().user(MainTest.ZHANG).id, stored.user_id);
    }

    /**
     * Each row's Msg type picks the side: type 1 is read from right_msg and prefixed as the
     * user's, any other type from left_msg as the service's. getView with a null convertView binds
     * a fresh row, so no laid-out list is needed.
     */
    static List<String> chat(KeFuActivity kefu) {
        ListView list = kefu.findViewById(R.id.msg_list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Msg m = (Msg) list.getAdapter().getItem(i);
            View row = list.getAdapter().getView(i, null, list);
            String shown = text(row, m.getType() == 1 ? R.id.right_msg : R.id.left_msg);
            out.add((m.getType() == 1 ? "我:" : "客服:") + shown);
        }
        return out;
    }

    /**
     * rows is the total expected once the reply arrives: each question adds its own row and one
     * answer row, so two questions wait for 2, then 4.
     */
    static void ask(KeFuActivity kefu, String question, int rows) {
        AppHarness.type(kefu, R.id.input_text, question);
        kefu.findViewById(R.id.send).performClick();
        AppHarness.waitFor(() -> kefu.findViewById(R.id.msg_list_view) != null
                && ((ListView) kefu.findViewById(R.id.msg_list_view)).getAdapter().getCount() == rows);
    }

    @Test
    public void customerServiceAnswersByKeywordKeepsTheChatAndDialsAPerson() {
        // Deletes the app's private file msgList before the chat opens, so the expected rows are
        // not preceded by rows left in it.
        RuntimeEnvironment.getApplication().deleteFile("msgList");
        KeFuActivity kefu = fromProfile(MainTest.ZHANG, R.id.userinfo_kefu_layout, KeFuActivity.class);
        assertEquals("联系客服", text(kefu, R.id.tv_top_tittle));
        ask(kefu, "提现多久到账", 2);
        ask(kefu, "你们几点下班", 4);
        // The first question gets a keyword answer; the second matches none and gets the fallback
        // that points to a person.
        List<String> expected = Arrays.asList("我:提现多久到账", "客服:提现申请提交后1个工作日内到账，每笔手续费2元。",
                "我:你们几点下班", "客服:暂无咨询的内容，请联系人工");
        assertEquals(expected, chat(kefu));
        // an empty question is refused
        kefu.findViewById(R.id.send).performClick();
        assertEquals("输入咨询的内容", AppHarness.toast());
        // the chat is there on the next visit
        kefu = fromProfile(MainTest.ZHANG, R.id.userinfo_kefu_layout, KeFuActivity.class);
        assertEquals(expected, chat(kefu));
        // "人工客服": the service phone from the user's data, dialled on "拨打"
        kefu.findViewById(R.id.kefu_rengong).performClick();
        click(dialog("4008000000"), "拨打");
        Intent dial = shadowOf(kefu).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008000000", dial.getDataString());
    }

    static List<String> titles(MessageListActivity messages) {
        return AppHarness.items(messages.findViewById(R.id.lv_invest_list), MessageCenter::getTitle);
    }

    /**
     * Compares whole lists, so the wait also checks order, with the newest message first.
     */
    static void waitForTitles(MessageListActivity messages, String... titles) {
        AppHarness.waitFor(() -> titles(messages).equals(Arrays.asList(titles)));
    }

    @Test
    public void messageCentreListsTheUsersMessagesNewestFirstAndOpensThem() {
        MessageListActivity messages = fromProfile(MainTest.ZHANG, R.id.userinfo_message, MessageListActivity.class);
        assertEquals("消息中心", text(messages, R.id.tv_top_tittle));
        waitForTitles(messages, "结算时间调整", "欢迎使用POS管家");
        View row = ((ListView) messages.findViewById(R.id.lv_invest_list)).getAdapter().getView(0, null, null);
        assertEquals("每日结算时间调整为次日10点前", text(row, R.id.message_desc));
        ((RadioButton) messages.findViewById(R.id.home_rb2)).setChecked(true);
        waitForTitles(messages, "机具激活奖励已到账");
        ListView list = messages.findViewById(R.id.lv_invest_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals("消息中心", open.getStringExtra("title"));
        MainTest.assertPage(open, "page/message?id=3", "消息中心");
    }

    @Test
    public void messageCentrePagesAndShowsEmptyAndErrorPages() {
        BackendServer server = AppHarness.server();
        // With one row per page the two messages take two pages, which lets the pulls below load
        // more and then run out.
        server.pageSize = 1;
        try {
            MessageListActivity messages = fromProfile(MainTest.ZHANG, R.id.userinfo_message, MessageListActivity.class);
            waitForTitles(messages, "结算时间调整");
            View refresh = messages.findViewById(R.id.home_refreshLayout);
            // A negative drag pulls up and loads page two; the next pull finds nothing more, shows
            // the done toast and leaves 2 rows.
            AppHarness.drag(refresh, -600);
            waitForTitles(messages, "结算时间调整", "欢迎使用POS管家");
            AppHarness.drag(refresh, -600);
            AppHarness.waitFor(() -> "数据加载完毕".equals(AppHarness.toast()));
            assertEquals(2, titles(messages).size());
            // A positive drag pulls down to refresh, which returns to page one only.
            AppHarness.drag(refresh, 600);
            waitForTitles(messages, "结算时间调整");
            // a user without personal messages: the empty page
            messages = fromProfile(MainTest.UNSUBMITTED, R.id.userinfo_message, MessageListActivity.class);
            waitForTitles(messages, "结算时间调整");
            ((RadioButton) messages.findViewById(R.id.home_rb2)).setChecked(true);
            MessageListActivity shown = messages;
            AppHarness.waitFor(() -> shown.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
            assertEquals("抱歉哦,暂无消息", text(messages, R.id.error_tv_notice));
            // The empty page hides its retry link, unlike the failure page below.
            assertEquals(View.GONE, messages.findViewById(R.id.error_tv_refresh).getVisibility());
        } finally {
            // Restored in finally so a failed assertion does not leave one-row pages behind.
            server.pageSize = 10;
        }
        // the server fails: the error page; its retry loads the list
        AppHarness.signIn(MainTest.ZHANG, "123456");
        MessageListActivity failed = AppHarness.launchServerDown(MessageListActivity.class,
                m -> m.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("获取数据失败,请重试", text(failed, R.id.error_tv_notice));
        failed.findViewById(R.id.error_tv_refresh).performClick();
        // Retry reloads the list; both titles come back and the error layout is hidden again.
        waitForTitles(failed, "结算时间调整", "欢迎使用POS管家");
        assertEquals(View.GONE, failed.findViewById(R.id.error_layout).getVisibility());
    }
}
