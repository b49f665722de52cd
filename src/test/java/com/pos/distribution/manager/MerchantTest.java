/*
 * Robolectric tests that drive the signed-in app's screens of the ShangHu family against the local
 * BackendServer and check what those screens show and request. Each test launches an activity
 * through AppHarness and polls with waitFor until the expected text appears, because replies
 * arrive asynchronously. The test then reads several views at once with figures, or checks the
 * server's shared requestLog with logged. pickTime and daysAgo together select an entry of the
 * horizontal time strip. PagesTest reuses pickTime and logged.
 */
package com.pos.distribution.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pos.backend.BackendServer;
import com.pos.distribution.manager.activity.ShangHuActivity;
import com.pos.distribution.manager.activity.ShangHuManagerActivity;
import com.pos.distribution.manager.activity.ShangHuMingXiActivity;
import com.pos.distribution.manager.adapter.MyShouYiTimeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.AppHarness.type;
import static com.pos.distribution.manager.TerminalTest.toastAfterClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 10, merchants: statistics by day and month, search, flow detail. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest extends SignedInCase {


    /** Taps the entry of the time strip at position (scrolled into view first). */
    static void pickTime(Activity a, int position) {
        // The strip is looked up by the shared id R.id.recyclerView, so this works on any activity
        // whose strip uses that id.
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Lets pending main-thread work finish so the adapter holds its items before scrolling.
        AppHarness.settle();
        rv.scrollToPosition(position);
        // scrollToPosition only requests a scroll, so measuring and laying out at the view's
        // current size binds the holder for position. Without this, an off-screen entry has no
        // holder and the click below fails with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        // Clicking the item view runs whatever listener the adapter attached, which is how the
        // screen changes the selected period.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Day strip position of the day n days ago (the last entry is today). */
    static int daysAgo(Activity a, int n) {
        // Counts back from the last position: with 30 entries, n = 6 gives 30 - 1 - 6 = 23, and n
        // = 0 gives 29, today.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1 - n;
    }

    /**
     * Keeps the order of ids, so the result compares directly with an expected list; an empty ids
     * array gives an empty list.
     */
    static List<String> figures(Activity a, int... ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) out[i] = text(a, ids[i]);
        return Arrays.asList(out);
    }

    static boolean logged(BackendServer s, String method, String part) {
        // Holds the list's monitor while iterating, so that a writer locking the same list cannot
        // change it mid-loop.
        synchronized (s.requestLog) {
            // Each entry begins with the endpoint path followed by a space. part is matched as a
            // substring, so an empty part matches any request to that endpoint, which lets callers
            // assert that an endpoint was never called.
            for (String r : s.requestLog) if (r.startsWith(method + " ") && r.contains(part)) return true;
        }
        return false;
    }

    /**
     * The order here is the order of every expected four-value list in statisticsByDayAndMonth.
     */
    static final int[] STATS = {R.id.mengyou_number, R.id.tv_jihuo_shanghu_number, R.id.shanghu_number, R.id.tv_money};

    @Test
    public void statisticsByDayAndMonth() {
        ShangHuActivity a = AppHarness.launch(ShangHuActivity.class);
        // Waits for both name and total, so the assertions below never read views the first
        // replies have not filled yet.
        AppHarness.waitFor(() -> text(a, R.id.tv_user_name).equals("张三") && text(a, R.id.tv_money).equals("28000.00元"));
        assertEquals(Arrays.asList("13800000000", "3人", "3户", "2户"),
                figures(a, R.id.tv_phone, R.id.tv_guimo, R.id.tv_register_time, R.id.tv_tuijiema));
        // today: one payment of 1200 on 100000001
        assertEquals(Arrays.asList("0户", "0户", "1200.00元", "28000.00元"), figures(a, STATS));
        // 6 days ago 100000002 took 8800 and reached the stand volume
        pickTime(a, daysAgo(a, 6));
        // The total 21800.00 differs from today's 28000.00, so waiting for it proves the reply for
        // the picked day has replaced the old figures.
        AppHarness.waitFor(() -> text(a, R.id.tv_money).equals("21800.00元"));
        assertEquals(Arrays.asList("0户", "1户", "8800.00元", "21800.00元"), figures(a, STATS));
        pickTime(a, daysAgo(a, 5));
        AppHarness.waitFor(() -> text(a, R.id.mengyou_number).equals("1户"));
        // month mode: the strip holds months, the figures are the month's
        server.requestLog.clear();
        a.findViewById(R.id.rb2).performClick();
        LocalDate now = LocalDate.now();
        // The month is sent unpadded, e.g. March gives "month":"3", matching getMonthValue.
        AppHarness.waitFor(() -> logged(server, "Ally/merchant_month_count", "\"month\":\"" + now.getMonthValue() + "\""));
        AppHarness.waitFor(() -> text(a, R.id.tv_money).equals("28000.00元"));
        MyShouYiTimeAdapter strip = (MyShouYiTimeAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // Month mode fills the strip with 12 entries, the current month last at index 11.
        assertEquals(12, strip.getItemCount());
        assertEquals(String.valueOf(now.getMonthValue()), strip.getItem(11).getMonth());
    }

    @Test
    public void searchByNameSnAndPhone() {
        ShangHuManagerActivity a = AppHarness.launch(ShangHuManagerActivity.class);
        ListView list = a.findViewById(R.id.listview);
        // The name fragment matches exactly one seeded merchant, whose row shows name, amount,
        // phone and SN.
        type(a, R.id.tv_input_content, "便利");
        a.findViewById(R.id.bt_search).performClick();
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("北京便利店", "15200.00", "13600000001", "100000001"),
                AppHarness.texts(list.getAdapter().getView(0, null, list)));
        // rb2 switches the search to SN, which the changed hint confirms.
        a.findViewById(R.id.rb2).performClick();
        assertEquals("请输入SN条形码", ((android.widget.EditText) a.findViewById(R.id.tv_input_content)).getHint().toString());
        // A partial SN shared by three seeded terminals gives three rows, so SN search matches on
        // part of the number.
        type(a, R.id.tv_input_content, "10000000");
        // Settling lets main-thread work from typing finish before the search reads the field.
        AppHarness.settle();
        a.findViewById(R.id.bt_search).performClick();
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 3);
        a.findViewById(R.id.rb3).performClick();
        type(a, R.id.tv_input_content, "13600000003");
        AppHarness.settle();
        a.findViewById(R.id.bt_search).performClick();
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("朝阳水果店", AppHarness.texts(list.getAdapter().getView(0, null, list)).get(0));
    }

    @Test
    public void flowDetailPagedByType() {
        // With 8 flows of the rb3 kind and pages of 3, successive loads give 3, 6 and 8 rows, then
        // an empty page.
        server.pageSize = 3;
        ShangHuMingXiActivity a = AppHarness.launch(ShangHuMingXiActivity.class);
        ListView list = a.findViewById(R.id.lv_invest_list);
        // Waits for both the header count and the first list reply.
        AppHarness.waitFor(() -> text(a, R.id.shanghu_number).equals("3") && list.getAdapter().getCount() == 1);
        // today: the 1200 payment on 100000001
        List<String> row = AppHarness.texts(list.getAdapter().getView(0, null, list));
        assertEquals(Arrays.asList("北京便利店", "1200.00", "SN:100000001"), row.subList(0, 3));
        // Only the end of the time text is checked, since its date part depends on the day the
        // test runs.
        assertTrue(row.get(3).endsWith("00:05"));
        a.findViewById(R.id.rb3).performClick();
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 3);
        ViewGroup refresh = a.findViewById(R.id.home_refreshLayout);
        // A negative pull distance pulls up and loads the next page; a positive one pulls down and
        // reloads from page 1.
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 6);
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 8);
        AppHarness.pull(refresh, -400);
        // The fourth page comes back empty, so the screen shows the end-of-data toast instead of
        // adding rows.
        AppHarness.waitFor(() -> "数据加载完毕".equals(AppHarness.toast()));
        // oldest last: 6000 on 100000001, 50 days ago
        assertEquals("6000.00", AppHarness.texts(list.getAdapter().getView(7, null, list)).get(1));
        // Pulling down resets the list to its first page of 3.
        AppHarness.pull(refresh, 400);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 3);
        // a tab tapped while the next page is still loading: only the new tab's rows are shown
        AppHarness.pull(refresh, -400);
        a.findViewById(R.id.rb1).performClick();
        AppHarness.waitFor(() -> list.getAdapter().getCount() != 3);
        AppHarness.settle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1200.00", AppHarness.texts(list.getAdapter().getView(0, null, list)).get(1));
    }

    @Test
    public void emptySearchRefusedMonthOpeningAndFlowRetry() {
        ShangHuManagerActivity m = AppHarness.launch(ShangHuManagerActivity.class);
        server.requestLog.clear();
        // An empty search field is refused locally with a toast.
        assertEquals("请输入搜索条件", toastAfterClick(m, R.id.bt_search));
        // The empty part matches any request to the endpoint, so this asserts that no search
        // request was sent at all.
        assertFalse(logged(server, "Ally/search", ""));

        // opened in month mode ("type" 1): only month figures are asked for
        server.requestLog.clear();
        // The "type" extra set to 1 opens the screen in month mode, which is why rb2 starts
        // checked.
        Intent month = new Intent(RuntimeEnvironment.getApplication(), ShangHuActivity.class).putExtra("type", 1);
        ShangHuActivity s = AppHarness.launch(ShangHuActivity.class, month);
        AppHarness.waitFor(() -> text(s, R.id.tv_money).equals("28000.00元"));
        assertTrue(((android.widget.RadioButton) s.findViewById(R.id.rb2)).isChecked());
        assertFalse(logged(server, "Ally/merchant_day_count", ""));

        // flow: a failed load offers a retry that loads the list
        ListView list = failThenRetry(ShangHuMingXiActivity.class, R.id.lv_invest_list);
        // The one row is today's payment, the same one flowDetailPagedByType finds first.
        assertEquals(1, list.getAdapter().getCount());
    }
}
