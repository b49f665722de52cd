/*
 * Checks the alliance screens under Robolectric against fixture data in which the signed-in user
 * has allies, merchants and rewards on known days, and compares the shown figures with expected
 * strings. Day views are moved with pickTime and daysAgo, and month views are opened by clicking
 * rb2. server.requestLog is cleared before a step whose requests are then checked with logged().
 * rows() flattens list rows into strings, register() signs up a referred user the way the sign-up
 * screens do, and monthStart() bounds the volume query that the directory figure is computed from.
 */
package com.pos.distribution.manager;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.pos.distribution.manager.activity.JiJuManageActivity;
import com.pos.distribution.manager.activity.JiJuWuLiaoActivity;
import com.pos.distribution.manager.activity.MengYouActivity;
import com.pos.distribution.manager.activity.MengYouPhoneActivity;
import com.pos.distribution.manager.activity.MyTeamActivity;
import com.pos.distribution.manager.activity.PaiHangBangActivity;
import com.pos.distribution.manager.activity.TiShengJiQiaoActivity;
import com.pos.distribution.manager.activity.YaoQingMengYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pos.distribution.manager.AppHarness.opened;
import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.MerchantTest.daysAgo;
import static com.pos.distribution.manager.MerchantTest.figures;
import static com.pos.distribution.manager.MerchantTest.logged;
import static com.pos.distribution.manager.MerchantTest.pickTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11, the alliance: allies by day and month, the ally directory, team, ranking and level tips. */
@RunWith(RobolectricTestRunner.class)
public class AllyTest extends SignedInCase {


    /**
     * These are the five figure views on the alliance screen, in the same order as the expected
     * lists built with figures(a, ALLY).
     */
    static final int[] ALLY = {R.id.mengyou_number, R.id.shanghu_number, R.id.tv_jihuo_shanghu_number, R.id.tv_money, R.id.tv_xiaji_money};

    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(String.join(" ", AppHarness.texts(list.getAdapter().getView(i, null, list))));
        return out;
    }

    /** Registers a user through Login/regist with the referral code, as the sign-up screens do. */
    static void register(String mobile, String recCode) {
        // Asks for a type-1 code and then reads back the code the test server just issued for that
        // number, so the regist call carries a valid code; the password and its confirmation
        // match.
        AppHarness.post("Sms/get_code", "{\"mobile\":\"" + mobile + "\",\"type\":1}");
        String code = AppHarness.server().lastCode(mobile, 1);
        AppHarness.post("Login/regist", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\",\"password\":\"654321\","
                + "\"password_confirm\":\"654321\",\"rec_code\":\"" + recCode + "\"}");
    }

    @Test
    public void alliesByDayAndMonth() {
        MengYouActivity a = AppHarness.launch(MengYouActivity.class);
        // Waits for both the header name and the total, so the header and the totals have both
        // loaded before the figures are compared.
        AppHarness.waitFor(() -> text(a, R.id.tv_user_name).equals("张三") && text(a, R.id.tv_xiaji_money).equals("52.36元"));
        assertEquals(Arrays.asList("3人", "3户", "2户"), figures(a, R.id.tv_guimo, R.id.tv_register_time, R.id.tv_tuijiema));
        // today: 李四's merchant paid 800, the team reward is 0.16
        assertEquals(Arrays.asList("0人", "0户", "1户", "0.16元", "52.36元"), figures(a, ALLY));
        // Three days ago one ally joined and no reward was earned; the last figure drops by
        // today's 0.16 (52.36 to 52.20).
        pickTime(a, daysAgo(a, 3));
        AppHarness.waitFor(() -> text(a, R.id.mengyou_number).equals("1人"));
        assertEquals(Arrays.asList("1人", "0户", "1户", "0.00元", "52.20元"), figures(a, ALLY));
        // 4 days ago 李四's terminal reached the stand volume: 拓展奖 50 + team reward 1.40
        pickTime(a, daysAgo(a, 4));
        AppHarness.waitFor(() -> text(a, R.id.tv_money).equals("51.40元"));
        // The log is cleared so that logged() sees only the request made by switching to month
        // mode.
        server.requestLog.clear();
        a.findViewById(R.id.rb2).performClick();
        AppHarness.waitFor(() -> logged(server, "Ally/ally_month_count", ""));
        // Month mode restores the 52.36 total and replaces the reward figure of the picked day.
        AppHarness.waitFor(() -> text(a, R.id.tv_xiaji_money).equals("52.36元") && !text(a, R.id.tv_money).equals("51.40元"));
    }

    @Test
    public void directoryShowsARegisteredAllyPaged() {
        register("13700000001", "A10001");
        // With a page size of 2, the four allies fill two pages, so the first pull loads the rest
        // and the second pull finds nothing more.
        server.pageSize = 2;
        MengYouPhoneActivity a = AppHarness.launch(MengYouPhoneActivity.class);
        ListView list = a.findViewById(R.id.lv_invest_list);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 2 && text(a, R.id.tuijian_name).equals("平台客服"));
        assertEquals("盟友人数共4人  累计达标商户3户", text(a, R.id.tv_tongji));
        // newest first: the one just registered (no name yet: its phone), then 13800000003
        assertEquals(Arrays.asList("13700000001 本月业绩:0.00", "13800000003 本月业绩:0.00"), rows(list));
        ViewGroup refresh = a.findViewById(R.id.home_refreshLayout);
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 4);
        // The expected amount is the store's volume for user 4 from the start of the month with no
        // upper bound, formatted to two decimals, so it holds on any day of the month.
        assertEquals("李四 本月业绩:" + String.format("%.2f", server.store().volume(4, monthStart(), Long.MAX_VALUE)), rows(list).get(3));
        AppHarness.pull(refresh, -400);
        // The second pull shows the "all data loaded" toast and adds no rows.
        AppHarness.waitFor(() -> "数据加载完毕".equals(AppHarness.toast()));
        assertEquals(4, list.getAdapter().getCount());
    }

    static long monthStart() {
        // Uses the JVM's default zone, and withDayOfMonth(1).atStartOfDay gives midnight of the
        // month's first day in epoch milliseconds.
        java.time.ZoneId z = java.time.ZoneId.systemDefault();
        return java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(z).toInstant().toEpochMilli();
    }

    @Test
    public void teamByDayAndMonth() {
        MyTeamActivity a = AppHarness.launch(MyTeamActivity.class);
        // Waits for two of the header counts to arrive before the header text is compared.
        AppHarness.waitFor(() -> text(a, R.id.tv_register_time).equals("4户") && text(a, R.id.tv_money).equals("0户"));
        assertEquals(Arrays.asList("张三", "3人", "3户"), figures(a, R.id.tv_user_name, R.id.tv_guimo, R.id.tv_tuijiema));
        // Each day picked below changes exactly one of these three figures, so each figure counts
        // only events on the picked day.
        int[] team = {R.id.mengyou_number, R.id.shanghu_number, R.id.tv_money};
        pickTime(a, daysAgo(a, 3));
        AppHarness.waitFor(() -> figures(a, team).equals(Arrays.asList("1人", "0人", "0户")));
        pickTime(a, daysAgo(a, 10));
        AppHarness.waitFor(() -> figures(a, team).equals(Arrays.asList("0人", "1人", "0户")));
        pickTime(a, daysAgo(a, 4));
        AppHarness.waitFor(() -> figures(a, team).equals(Arrays.asList("0人", "0人", "1户")));
        a.findViewById(R.id.rb2).performClick();
        // Switching to month mode is checked only by the request it sends.
        AppHarness.waitFor(() -> logged(server, "Ally/team_month_count", ""));
    }

    @Test
    public void rankingShowsOwnPlace() {
        // Rows read as rank, name and amount, and this user is third on the list.
        AppHarness.signIn("13800000001", "123456");
        PaiHangBangActivity a = AppHarness.launch(PaiHangBangActivity.class);
        ListView list = a.findViewById(R.id.listview);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("TOP3", text(a, R.id.tv_top_num));
        assertEquals("您已入榜", text(a, R.id.if_shangbang));
        assertEquals(Arrays.asList("1 张三 471.96", "2 孙七 162.60", "3 李四 157.08"), rows(list));
        a.findViewById(R.id.tv_up).performClick();
        assertEquals(TiShengJiQiaoActivity.class.getName(), opened(a));

        // a user who earned nothing is placed after every earner, outside the listed rows
        AppHarness.signIn("13800000002", "123456");
        PaiHangBangActivity none = AppHarness.launch(PaiHangBangActivity.class);
        // A user with no earnings is placed fourth, after the three listed earners, and is told
        // they are not ranked.
        AppHarness.waitFor(() -> text(none, R.id.tv_top_num).equals("TOP4"));
        assertEquals("您暂时未能上榜", text(none, R.id.if_shangbang).trim());
    }

    @Test
    public void levelTipsAndTheirButtons() {
        TiShengJiQiaoActivity a = AppHarness.launch(TiShengJiQiaoActivity.class);
        AppHarness.waitFor(() -> text(a, R.id.tv_level).equals("3级"));
        int[] stars = {R.id.wujiao_cb1, R.id.wujiao_cb2, R.id.wujiao_cb3, R.id.wujiao_cb4, R.id.wujiao_cb5};
        // Level 3 ticks the first three of the five stars and leaves the last two unticked.
        for (int i = 0; i < 5; i++) assertEquals(i < 3, ((CheckBox) a.findViewById(stars[i])).isChecked());
        a.findViewById(R.id.tv_tuozhan_shanghu).performClick();
        assertEquals(JiJuManageActivity.class.getName(), opened(a));
        AppHarness.settle();
        a.findViewById(R.id.tv_yaoqing_mengyou).performClick();
        Intent invite = shadowOf(a).getNextStartedActivity();
        assertEquals(YaoQingMengYouActivity.class.getName(), invite.getComponent().getClassName());
        // The invite page url joins the server host with the user's own referral code, the same
        // code register() passes for new allies.
        assertEquals(server.host() + "page/invite?code=A10001", invite.getStringExtra("url"));
        AppHarness.settle();
        a.findViewById(R.id.tv_shenqing_jiju).performClick();
        assertEquals(JiJuWuLiaoActivity.class.getName(), opened(a));
    }

    @Test
    public void monthOpeningDayModeAndRetries() {
        // opened from the earnings screen with "type" 1: month mode, no day figures asked for
        server.requestLog.clear();
        // A "type" extra of 1 opens the screen in month mode, with rb2 checked and 12 month items,
        // and sends no day-count request.
        Intent month = new Intent(RuntimeEnvironment.getApplication(), MengYouActivity.class).putExtra("type", 1);
        MengYouActivity m = AppHarness.launch(MengYouActivity.class, month);
        AppHarness.waitFor(() -> text(m, R.id.tv_xiaji_money).equals("52.36元"));
        assertTrue(((RadioButton) m.findViewById(R.id.rb2)).isChecked());
        assertFalse(logged(server, "Ally/ally_day_count", ""));
        assertEquals(12, ((android.support.v7.widget.RecyclerView) m.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // back to day mode: 30 days, today selected
        m.findViewById(R.id.rb1).performClick();
        AppHarness.waitFor(() -> text(m, R.id.tv_money).equals("0.16元"));
        assertEquals(30, ((android.support.v7.widget.RecyclerView) m.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // directory and ranking: a failed load offers a retry that loads
        assertEquals(3, failThenRetry(MengYouPhoneActivity.class, R.id.lv_invest_list).getAdapter().getCount());
        ListView ranks = failThenRetry(PaiHangBangActivity.class, R.id.listview);
        assertEquals("1 张三 471.96", rows(ranks).get(0));

        // someone outside any team has no allies
        AppHarness.signIn("13900000000", "123456");
        MengYouPhoneActivity none = AppHarness.launch(MengYouPhoneActivity.class);
        AppHarness.waitFor(() -> text(none, R.id.error_tv_notice).equals("抱歉哦,暂无盟友"));
    }
}
