/*
 * Exercises the terminal shop, the product detail screen and the cart against the test server;
 * through SignedInCase each test starts from a reset server with the seed user signed in. The
 * shared steps at the top make input explicit: tap checks that the view is visible and handled the
 * click, then idles the main looper so posted work runs; row, clickRow and pull reach list rows
 * and refresh gestures. cartRow seeds the cart through the signed add request and returns the
 * server's row, whose goods_num changes in place as the app calls the server. Tests then compare
 * screen text, started intents and server cart rows.
 */
package com.pos.distribution.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pos.backend.Store;
import com.pos.distribution.manager.activity.GoodsDetailActivity;
import com.pos.distribution.manager.activity.JiJuWuLiaoActivity;
import com.pos.distribution.manager.activity.OrderSureActivity;
import com.pos.distribution.manager.activity.ShopCartActivity;
import com.pos.distribution.manager.entity.Goods;
import com.pos.distribution.manager.entity.Shopcart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.pos.distribution.manager.AppHarness.follow;
import static com.pos.distribution.manager.AppHarness.opened;
import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.AppHarness.toast;
import static com.pos.distribution.manager.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the terminal shop, the product screen and the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends SignedInCase {

    // ---- steps shared by the shop, order and address tests ----

    /** Runs the permission screen the activity asked for, granted, and hands its answer back. */
    static void permissions(Activity from) {
        // The grant goes to the application's shadow first, so that after the request is answered
        // with true the app's own checks also find the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        AppHarness.answerPermission(from, true);
    }

    /** A tap, then what it posted runs (as the frames between two real taps do). */
    static void tap(View v) {
        // Only visible views are tapped, so a test fails where a hidden button could never get a
        // real touch.
        assertEquals(View.VISIBLE, v.getVisibility());
        // performClick returns false when no click listener ran, so this catches views that ignore
        // the tap.
        assertTrue(v.performClick());
        // Idling the main looper runs what the click posted, such as dialogs and toasts, before
        // the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    /** Presses the button with this text in the dialog shown last. */
    static void press(String button) {
        // The latest dialog must still be showing; the button is then found by its text anywhere
        // in the dialog's decor view.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        tap(AppHarness.find(d.getWindow().getDecorView(), button));
    }

    /** The row view a list shows for this position (laid out if on screen, else freshly bound). */
    static View row(AdapterView<?> list, int pos) {
        shadowOf(getMainLooper()).idle();
        // Child indexes count from the first visible position, so row pos is child pos minus that;
        // an off-screen row gives null.
        View v = list.getChildAt(pos - list.getFirstVisiblePosition());
        // An off-screen row is bound from the adapter into a new view, which is not attached to
        // the list.
        return v != null ? v : list.getAdapter().getView(pos, null, list);
    }

    static void clickRow(AdapterView<?> list, int pos) {
        // The position doubles as the item id of the click.
        list.performItemClick(row(list, pos), pos, pos);
    }

    /** Pulls the list's refresh layout up (to load more) or down (to refresh), as a finger does. */
    static void pull(AdapterView<?> list, boolean up) {
        // The list's parent is taken as its refresh layout; -400 drags up to load the next page,
        // 400 drags down to refresh.
        AppHarness.pull((ViewGroup) list.getParent(), up ? -400 : 400);
    }

    static Store store() {
        return AppHarness.server().store();
    }

    static Store.CartRow cartRow(int goodsId, int num) {
        // Adds through the signed cart request as the app would; the body holds the inner fields
        // of a JSON object, with id and count as strings.
        AppHarness.postSigned("Cart/add_cart", "\"goods_id\":\"" + goodsId + "\",\"goods_num\":\"" + num + "\"");
        // Returns the server's own row for this goods id; get throws if the add stored nothing.
        return store().cart.stream().filter(c -> c.goods_id == goodsId).findFirst().get();
    }

    static List<String> names(AdapterView<?> list) {
        // Shop grids hold Goods and cart lists hold Shopcart; any other item fails the cast.
        return AppHarness.items(list, o -> o instanceof Goods ? ((Goods) o).getGoods_name() : ((Shopcart) o).getGoods_name());
    }

    // ---- shop ----

    @Test
    public void shopListsCategoriesAndGoodsByCategoryKeywordAndPage() {
        // Three per page: the first load shows 3 of the 4 seeded goods, the first pull up brings
        // the fourth, the second finds no more.
        AppHarness.server().pageSize = 3;
        JiJuWuLiaoActivity shop = AppHarness.launch(JiJuWuLiaoActivity.class);
        RecyclerView tabs = shop.findViewById(R.id.recyclerView);
        GridView grid = shop.findViewById(R.id.lv_invest_list);
        AppHarness.waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals(Arrays.asList("全部", "机具", "物料"), AppHarness.texts(tabs));
        // the cart button shows the cart's placeholder; the keyword field promises no search key
        assertEquals(R.drawable.icon_shop_cart, shadowOf(((ImageButton) shop.findViewById(R.id.btn_back_reght)).getDrawable()).getCreatedFromResId());
        // IME_NULL means the keyword field offers no special action key.
        assertEquals(EditorInfo.IME_NULL, ((EditText) shop.findViewById(R.id.tv_top_tittle)).getImeOptions());
        // the next page comes on pulling up, then there is no more
        pull(grid, true);
        AppHarness.waitFor(() -> grid.getAdapter().getCount() == 4);
        pull(grid, true);
        toast("数据加载完毕");
        // the category 物料
        tap(tabs.getChildAt(2));
        AppHarness.waitFor(() -> names(grid).equals(Arrays.asList("收银打印纸(10卷)", "POS机流量卡")));
        // a keyword within it, then one matching nothing
        type(shop, R.id.tv_top_tittle, "流量");
        tap(tabs.getChildAt(2));
        AppHarness.waitFor(() -> names(grid).equals(Arrays.asList("POS机流量卡")));
        type(shop, R.id.tv_top_tittle, "手机");
        // No goods match this keyword in the all category, so the empty notice replaces the grid.
        tap(tabs.getChildAt(0));
        AppHarness.waitFor(() -> AppHarness.texts(shop.findViewById(R.id.error_layout)).contains("抱歉哦,暂无产品"));
    }

    @Test
    public void productFromShopShowsItsDetail() {
        JiJuWuLiaoActivity shop = AppHarness.launch(JiJuWuLiaoActivity.class);
        GridView grid = shop.findViewById(R.id.lv_invest_list);
        // With the default page size all four goods load at once.
        AppHarness.waitFor(() -> grid.getAdapter().getCount() == 4);
        clickRow(grid, 1);
        GoodsDetailActivity detail = follow(shop, GoodsDetailActivity.class);
        AppHarness.waitFor(() -> "新大陆智能POS".equals(text(detail, R.id.goods_name)));
        assertEquals("299.00元", text(detail, R.id.goods_price));
        WebView description = detail.findViewById(R.id.register_xieyi_web_view);
        // The HTML description goes through loadDataWithBaseURL, whose last data the WebView
        // shadow records.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("<p>智能POS，支持收银与会员管理。</p>"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.goods_detail_layout).getVisibility());
    }

    // ---- product ----

    static GoodsDetailActivity product(String id) {
        // The id goes in as a string under goodsid; the wait treats a non-empty name as the
        // product having loaded.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsid", id);
        GoodsDetailActivity d = AppHarness.launch(GoodsDetailActivity.class, i);
        AppHarness.waitFor(() -> text(d, R.id.goods_name).length() > 0);
        return d;
    }

    @Test
    public void productStepperAddsToCart() {
        GoodsDetailActivity d = product("3");
        // The count starts at 1: two adds and one reduce give 2.
        tap(d, R.id.tv_add);
        tap(d, R.id.tv_add);
        tap(d, R.id.tv_reduce);
        assertEquals("2", text(d, R.id.tv_num));
        tap(d, R.id.goods_join_shopcart);
        toast("已加入购物车");
        // Two joins of 2 each end in one cart row of 4 for goods 3, not in two rows.
        tap(d, R.id.goods_join_shopcart);
        toast("已加入购物车");
        assertEquals(1, store().cart.size());
        assertEquals(3, store().cart.get(0).goods_id);
        assertEquals(4, store().cart.get(0).goods_num);
    }

    @Test
    public void productBuyNowOpensOrderConfirmation() {
        GoodsDetailActivity d = product("1");
        tap(d, R.id.tv_add);
        // Buy now skips the cart: the order screen gets the goods id and count as strings and type
        // 1, where the cart checkout sends type 0.
        tap(d, R.id.goods_bay);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderSureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("goods_id"));
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("2", next.getStringExtra("goods_num"));
    }

    @Test
    public void productOpensCart() {
        GoodsDetailActivity d = product("1");
        tap(d, R.id.btn_back_reght);
        assertEquals(ShopCartActivity.class.getName(), opened(d));
    }

    @Test
    public void cartBuyAndAddNeedCertification() {
        // Signs in a second seeded user; every button checked here must answer with the
        // certification notice only.
        AppHarness.signIn("13800000002", "123456");
        String notice = RuntimeEnvironment.getApplication().getString(R.string.shiming_notice);
        GoodsDetailActivity d = product("1");
        for (int id : new int[]{R.id.goods_join_shopcart, R.id.goods_bay, R.id.btn_back_reght}) {
            tap(d, id);
            toast(notice);
        }
        JiJuWuLiaoActivity shop = AppHarness.launch(JiJuWuLiaoActivity.class);
        tap(shop, R.id.btn_back_reght);
        toast(notice);
        // Neither screen started anything, and nothing reached the server's cart.
        assertNull(shadowOf(d).getNextStartedActivity());
        assertNull(shadowOf(shop).getNextStartedActivity());
        assertTrue(store().cart.isEmpty());
    }

    // ---- cart ----

    static ShopCartActivity cart() {
        ShopCartActivity c = AppHarness.launch(ShopCartActivity.class);
        // Waits until the list shows as many rows as the server holds, so callers seed rows with
        // cartRow before calling.
        AppHarness.waitFor(() -> ((ListView) c.findViewById(R.id.order_listview)).getAdapter().getCount() == store().cart.size());
        return c;
    }

    static ListView cartList(Activity c) {
        return c.findViewById(R.id.order_listview);
    }

    @Test
    public void cartListsRowsAndTotalsTheSelected() {
        // Goods 1 at 199.00 times 2 is 398 and the three of goods 3 total 75, so selecting only
        // the second row shows 75.0 and selecting both shows 473.0.
        cartRow(1, 2);
        cartRow(3, 3);
        ShopCartActivity c = cart();
        assertEquals(Arrays.asList("拉卡拉电签POS机", "收银打印纸(10卷)"), names(cartList(c)));
        assertTrue(AppHarness.texts(row(cartList(c), 0)).containsAll(Arrays.asList("￥199.00", "x2", "2")));
        tap(row(cartList(c), 1).findViewById(R.id.check_box));
        assertEquals("￥75.0", text(c, R.id.tv_total_price));
        assertEquals("去结算(1)", text(c, R.id.tv_go_to_pay));
        // The all box toggles: the first tap selects both rows, the second clears them back to
        // 0.0.
        tap(c, R.id.all_chekbox);
        assertEquals("￥473.0", text(c, R.id.tv_total_price));
        assertEquals("去结算(2)", text(c, R.id.tv_go_to_pay));
        tap(c, R.id.all_chekbox);
        assertEquals("￥0.0", text(c, R.id.tv_total_price));
    }

    @Test
    public void cartPlusMinusAndTypedCountChangeTheServerRow() {
        // r is the server's own row object, so its goods_num can be watched as the app's requests
        // change it.
        Store.CartRow r = cartRow(3, 2);
        ShopCartActivity c = cart();
        tap(row(cartList(c), 0).findViewById(R.id.tv_add));
        // Each press waits for both the server count and the row text, since the row is redrawn
        // only after the reply.
        AppHarness.waitFor(() -> r.goods_num == 3 && "x3".equals(text(row(cartList(c), 0), R.id.tv_num_show)));
        tap(row(cartList(c), 0).findViewById(R.id.tv_reduce));
        AppHarness.waitFor(() -> r.goods_num == 2 && "2".equals(text(row(cartList(c), 0), R.id.tv_num)));
        tap(row(cartList(c), 0).findViewById(R.id.tv_num));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.tv_num)).setText("12");
        tap(d, R.id.tv_add);
        // Typing 12 and then pressing the dialog's add makes 13, which confirm sends; the dialog
        // closes after the reply.
        tap(d, R.id.tv_sure);
        AppHarness.waitFor(() -> r.goods_num == 13 && !d.isShowing());
        assertEquals("x13", text(row(cartList(c), 0), R.id.tv_num_show));
    }

    @Test
    public void cartDeletesOneRowAndSeveralInEditMode() {
        cartRow(1, 1);
        cartRow(2, 1);
        cartRow(3, 1);
        ShopCartActivity c = cart();
        // Deleting row 0 after confirming removes goods 1 and leaves goods 2 and 3 in order.
        tap(row(cartList(c), 0).findViewById(R.id.bt_del));
        press("确定");
        toast("删除成功");
        assertEquals(Arrays.asList("新大陆智能POS", "收银打印纸(10卷)"), names(cartList(c)));
        // edit mode: the delete footer takes the checkout's place
        TextView edit = c.findViewById(R.id.tv_top_right);
        assertEquals(View.VISIBLE, edit.getVisibility());
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_shar).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.tv_go_to_pay).getVisibility());
        // Select all then delete clears every row; the empty cart layout appears and its button
        // opens the shop.
        tap(c, R.id.all_chekbox);
        tap(c, R.id.tv_delete);
        press("确定");
        toast("删除成功");
        assertTrue(store().cart.isEmpty());
        assertEquals(View.VISIBLE, c.findViewById(R.id.layout_cart_empty).getVisibility());
        tap(c, R.id.bt_guangguang);
        assertEquals(JiJuWuLiaoActivity.class.getName(), opened(c));
    }

    @Test
    public void cartChecksOutTheSelectedRows() {
        Store.CartRow a = cartRow(1, 1);
        cartRow(3, 2);
        ShopCartActivity c = cart();
        // Only goods 1's row is checked, so the order screen gets one Shopcart carrying the server
        // row's id as a string.
        tap(row(cartList(c), 0).findViewById(R.id.check_box));
        tap(c, R.id.tv_go_to_pay);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(OrderSureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        List<?> rows = (List<?>) next.getSerializableExtra("buyShopCartList");
        assertEquals(1, rows.size());
        assertEquals(String.valueOf(a.id), ((Shopcart) rows.get(0)).getId());
    }

    @Test
    public void cartRowOpensItsProduct() {
        cartRow(2, 1);
        cartRow(4, 1);
        ShopCartActivity c = cart();
        // Row 1 holds goods 4, so the detail screen shows its name.
        clickRow(cartList(c), 1);
        GoodsDetailActivity d = follow(c, GoodsDetailActivity.class);
        AppHarness.waitFor(() -> "POS机流量卡".equals(text(d, R.id.goods_name)));
    }

    @Test
    public void quantityBoundsAndCartSelectionRules() {
        // product stepper: never below 1
        GoodsDetailActivity d = product("1");
        // Reduce starts disabled at 1; after going to 2 and back, a further reduce toasts the
        // limit and the count stays 1.
        assertFalse(d.findViewById(R.id.tv_reduce).isEnabled());
        tap(d, R.id.tv_add);
        tap(d, R.id.tv_reduce);
        tap(d, R.id.tv_reduce);
        toast("购买数量不能小于1");
        assertEquals("1", text(d, R.id.tv_num));
        // cart: -1 at 1 and +1 at 999 send nothing; the server holds the stock
        Store.CartRow one = cartRow(1, 1);
        Store.CartRow max = cartRow(4, 999);
        ShopCartActivity c = cart();
        // The log size is taken before the two taps; an unchanged size shows the app refused -1 at
        // 1 and +1 at 999 itself, without a request.
        int before = AppHarness.server().requestLog.size();
        tap(row(cartList(c), 0).findViewById(R.id.tv_reduce));
        toast("购买数量不能小于1");
        tap(row(cartList(c), 1).findViewById(R.id.tv_add));
        toast("购买数量最大为999");
        assertEquals(before, AppHarness.server().requestLog.size());
        // With goods 1's stock cut to 1 the add is sent, the server refuses it, its message is
        // toasted and the row stays at 1.
        store().goods(1).stock = 1;
        tap(row(cartList(c), 0).findViewById(R.id.tv_add));
        toast("库存不足，仅剩1件");
        assertEquals(1, one.goods_num);
        // typed count: empty refused, 999 can be lowered, over 999 refused
        tap(row(cartList(c), 1).findViewById(R.id.tv_num));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText typed = dialog.findViewById(R.id.tv_num);
        // An empty count is refused; 5 is then accepted and lowers the 999 row.
        typed.setText("");
        tap(dialog, R.id.tv_sure);
        toast("商品数量输入不能为空");
        typed.setText("5");
        tap(dialog, R.id.tv_sure);
        AppHarness.waitFor(() -> max.goods_num == 5 && !dialog.isShowing());
        tap(row(cartList(c), 1).findViewById(R.id.tv_num));
        // 1234 is over 999, so it is refused and the server keeps 5.
        typed.setText("1234");
        tap(dialog, R.id.tv_sure);
        toast("购买数量最大为999");
        assertEquals(5, max.goods_num);
        // nothing selected: no checkout, no delete
        tap(c, R.id.tv_go_to_pay);
        toast("请选择要支付的商品");
        // Edit mode comes first because tap requires the delete button to be visible.
        tap(c, R.id.tv_top_right);
        tap(c, R.id.tv_delete);
        toast("请选择要移除的商品");
        assertNull(shadowOf(c).getNextStartedActivity());
    }
}
