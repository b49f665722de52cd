/*
 * Robolectric tests for list pages with paging, a category strip and an embedded web page, run
 * against the signed-in app's local server. List screens share one paging rule: a negative pull
 * distance loads the next page, a positive one reloads page 1, and an empty page brings the
 * end-of-data toast. openedRow clicks a list row and returns the UrlActivity intent it started.
 * highlights forces a layout of the category strip and reads each title's underline visibility.
 * The web test checks link routing, the page's JavaScript share call and the back path.
 */
package com.pos.distribution.manager;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.ReMenHuoDongActivity;
import com.pos.distribution.manager.activity.ShaiDanActivity;
import com.pos.distribution.manager.activity.ShangXueYuanActivity;
import com.pos.distribution.manager.activity.UrlActivity;
import com.pos.distribution.manager.adapter.ShareDailog;
import com.pos.distribution.manager.util.JsOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.pos.distribution.manager.AllyTest.rows;
import static com.pos.distribution.manager.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11, pages: hot activities, the business school and the show-order web page. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends SignedInCase {


    static Intent openedRow(android.app.Activity a, ListView list, int position) {
        // The row view is built fresh by the adapter, and the position is also passed as the item
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // getNextStartedActivity consumes the intent and returns null when nothing was started,
        // which makes the next line fail.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void hotActivitiesPagedAndOpened() {
        // With two seeded activities and pages of 1, the list grows 1 then 2, and the third load
        // is empty.
        server.pageSize = 1;
        ReMenHuoDongActivity a = AppHarness.launch(ReMenHuoDongActivity.class);
        ListView list = a.findViewById(R.id.lv_invest_list);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 1);
        ViewGroup refresh = a.findViewById(R.id.home_refreshLayout);
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 2);
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> "数据加载完毕".equals(AppHarness.toast()));
        assertEquals(Arrays.asList("拓展商户冲榜赛", "邀请盟友送流量卡"), rows(list));
        Intent page = openedRow(a, list, 1);
        // The page address is built from the server host, so it matches whichever host the test
        // server uses.
        assertEquals(server.host() + "page/activity?id=2", page.getStringExtra("url"));
        assertEquals("邀请盟友送流量卡", page.getStringExtra("title"));
    }

    @Test
    public void businessSchoolByCategory() {
        server.pageSize = 1;
        ShangXueYuanActivity a = AppHarness.launch(ShangXueYuanActivity.class);
        ListView list = a.findViewById(R.id.lv_invest_list);
        RecyclerView cats = a.findViewById(R.id.recyclerView);
        // Both the first page of articles and the two category titles must have arrived.
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 1 && cats.getAdapter().getItemCount() == 2);
        assertEquals("收益是怎么计算的 分润、激活奖励与团队奖励", rows(list).get(0));
        ViewGroup refresh = a.findViewById(R.id.home_refreshLayout);
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("如何绑定第一台机具 三步完成商户绑定", rows(list).get(1));
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> "数据加载完毕".equals(AppHarness.toast()));
        // the second category
        MerchantTest.pickTime(a, 1);
        AppHarness.waitFor(() -> rows(list).equals(Arrays.asList("拓展商户的五个技巧 从身边的小店做起")));
        Intent page = openedRow(a, list, 0);
        assertEquals(server.host() + "page/article?id=3", page.getStringExtra("url"));
        assertEquals("拓展商户的五个技巧", page.getStringExtra("title"));
        // pulling down reloads the index: the first category's list, and its title highlighted
        AppHarness.pull(refresh, 400);
        AppHarness.waitFor(() -> rows(list).equals(Arrays.asList("收益是怎么计算的 分润、激活奖励与团队奖励")));
        // After the reload, only the first category's underline is shown.
        assertEquals(Arrays.asList(View.VISIBLE, View.INVISIBLE), highlights(cats));

        // a first load that failed is retried from the index: the categories and the first one's list
        ListView retried = failThenRetry(ShangXueYuanActivity.class, R.id.lv_invest_list);
        assertEquals(Arrays.asList("收益是怎么计算的 分润、激活奖励与团队奖励"), rows(retried));
        assertEquals(2, ((RecyclerView) retried.getRootView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The visibility of each category title's underline (the highlight). */
    private static List<Integer> highlights(RecyclerView cats) {
        // Measuring and laying out binds a holder for each position; without this,
        // findViewHolderForAdapterPosition can return null.
        cats.measure(View.MeasureSpec.makeMeasureSpec(cats.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cats.getHeight(), View.MeasureSpec.EXACTLY));
        cats.layout(cats.getLeft(), cats.getTop(), cats.getRight(), cats.getBottom());
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < cats.getAdapter().getItemCount(); i++)
            out.add(cats.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.shangxueyuan_title_view).getVisibility());
        return out;
    }

    @Test
    public void showOrderPageSharesAndGoesBack() {
        // The show-order address comes from the signed-in user and includes that user's code.
        String url = MyApplication.getInstance().getLoginUser().getShow_order_url();
        assertEquals(server.host() + "page/show_order?code=A10001", url);
        ShaiDanActivity a = AppHarness.launch(ShaiDanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShaiDanActivity.class).putExtra("url", url));
        // Advances the main looper by 50 ms so that delayed work posted while opening runs before
        // the web view is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        // The web view is the first child of the container rather than a view with its own id.
        WebView view = (WebView) ((ViewGroup) a.findViewById(R.id.register_xieyi_web_view)).getChildAt(0);
        ShadowWebView engine = shadowOf(view);
        assertEquals(url, engine.getLastLoadedUrl());
        // a link within the app's server loads in the page; one to another site opens in the browser, away from the bridge
        WebViewClient client = engine.getWebViewClient();
        // false lets the web view load a link on the app's server itself; true hands another site
        // to a browser intent.
        assertFalse(client.shouldOverrideUrlLoading(view, server.host() + "page/activity?id=1"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.example.com/"));
        assertEquals("https://www.example.com/", shadowOf(a).getNextStartedActivity().getDataString());
        // the page's share call reaches the object the app registered, which opens the share sheet
        ((JsOperator) engine.getJavascriptInterface("JsInteraction")).share("我的晒单", "", url, "本月收益");
        AppHarness.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDailog);
        ShadowDialog.getLatestDialog().dismiss();
        // back leaves the page for the main screen
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // opened reports the activity class started on leaving, here the main screen.
        assertEquals(MainActivity.class.getName(), AppHarness.opened(a));
    }

    @Test
    public void pagingRulesAndRetries() {
        // an empty list says so, without a retry
        java.util.List<com.pos.backend.Store.Row> seeded = new java.util.ArrayList<>(server.store().activities);
        server.store().activities.clear();
        ReMenHuoDongActivity empty = AppHarness.launch(ReMenHuoDongActivity.class);
        AppHarness.waitFor(() -> text(empty, R.id.error_tv_notice).equals("抱歉哦,暂无热门活动"));
        // An empty result shows only the notice, with no retry control.
        assertEquals(View.GONE, empty.findViewById(R.id.error_tv_refresh).getVisibility());
        server.store().activities.addAll(seeded);
        // a failed load offers a retry that loads the list
        ListView list = failThenRetry(ReMenHuoDongActivity.class, R.id.lv_invest_list);
        assertEquals(2, list.getAdapter().getCount());
        // a pull-down starts again from page 1: the list is replaced, not added to
        server.requestLog.clear();
        // The list's parent is the refresh layout, so pulling it down starts again from page 1.
        AppHarness.pull((ViewGroup) list.getParent(), 400);
        AppHarness.waitFor(() -> MerchantTest.logged(server, "Activity/lists", "\"page\":1"));
        AppHarness.settle();
        // Still 2 rows after a reload of page 1 shows the list was replaced rather than extended.
        assertEquals(2, list.getAdapter().getCount());
    }
}
