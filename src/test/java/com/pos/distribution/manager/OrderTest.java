/*
 * Robolectric tests for checkout, payment, the order tabs and the order detail, checked against
 * the backend Store's orders and cart. order builds an order in a given state through signed
 * endpoints and server hooks, and stored reads it back by number. checkout goes from a cart to a
 * loaded confirmation screen. tab selects an order tab and waits for its fragment's list, detail
 * opens a list row's detail screen, and buttons reports which detail actions are visible. Payment
 * ends with the "支付取消" toast unless PaidPaymax is installed as a shadow, in which case tests
 * expect "支付成功".
 */
package com.pos.distribution.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.pos.backend.Store;
import com.pos.distribution.manager.activity.MyAdressListActivity;
import com.pos.distribution.manager.activity.MyOrderActivity;
import com.pos.distribution.manager.activity.OrderDetailActivity;
import com.pos.distribution.manager.activity.OrderSureActivity;
import com.pos.distribution.manager.activity.ShopCartActivity;
import com.pos.distribution.manager.entity.Order;
import com.pos.distribution.manager.frament.OrderFrament;
import com.swwx.paymax.PaidPaymax;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pos.distribution.manager.AppHarness.follow;
import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.AppHarness.toast;
import static com.pos.distribution.manager.ShopTest.cartRow;
import static com.pos.distribution.manager.ShopTest.permissions;
import static com.pos.distribution.manager.ShopTest.press;
import static com.pos.distribution.manager.ShopTest.row;
import static com.pos.distribution.manager.ShopTest.store;
import static com.pos.distribution.manager.ShopTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: order confirmation and payment, the order tabs and the order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends SignedInCase {

    /** An order made through the server's endpoints and notices, moved on to a state: 1 unpaid, 2 paid, 3 shipped, 4 cancelled, 5 received. */
    static String order(int goodsId, int num, int state) {
        // The test submit always uses address 1 and type 1 for a single goods line; the reply
        // carries the new order number under data.order_id.
        String pay = AppHarness.postSigned("Cart/order_test_submit", "\"type\":1,\"address_id\":\"1\",\"goods_id\":\"" + goodsId
                + "\",\"goods_num\":\"" + num + "\"");
        String sn = new JsonParser().parse(pay).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        String id = "\"order_id\":\"" + sn + "\"";
        // The state steps are cumulative. 5 is reached through paid, then shipped, then confirmed,
        // in that order. 1 changes nothing, and any value other than 2 to 5 also leaves the order
        // unpaid.
        if (state == 4) {
            AppHarness.postSigned("Order/order_cancle", id);
        }
        if (state == 2 || state == 3 || state == 5) {
            AppHarness.server().markPaid(sn);
        }
        if (state == 3 || state == 5) {
            AppHarness.server().ship(sn);
        }
        if (state == 5) {
            AppHarness.postSigned("Order/order_confirm", id);
        }
        return sn;
    }

    static Store.Order stored(String sn) {
        // findFirst().get() throws NoSuchElementException when no stored order has this number.
        return store().orders.stream().filter(o -> o.order_sn.equals(sn)).findFirst().get();
    }

    /** The cart's selected rows checked out to the confirmation screen, loaded. */
    static OrderSureActivity checkout() {
        ShopCartActivity c = ShopTest.cart();
        // Selecting all rows first makes every cart row part of the checkout.
        tap(c, R.id.all_chekbox);
        tap(c, R.id.tv_go_to_pay);
        OrderSureActivity sure = follow(c, OrderSureActivity.class);
        // Waiting for goods rows means the confirmation's reply has arrived before callers read
        // totals or the address.
        AppHarness.waitFor(() -> ((ListView) sure.findViewById(R.id.goods_listview)).getAdapter().getCount() > 0);
        return sure;
    }

    // ---- order confirmation and payment ----

    @Test
    public void confirmationShowsGoodsTotalAndDefaultAddress() {
        // Two of goods 1 cost 398.00, as the detail test shows, and one of goods 3 adds 25.00, for
        // a total of 423.00.
        cartRow(1, 2);
        cartRow(3, 1);
        OrderSureActivity sure = checkout();
        assertEquals(Arrays.asList("拉卡拉电签POS机", "收银打印纸(10卷)"), ShopTest.names(sure.findViewById(R.id.goods_listview)));
        assertEquals("423.00", text(sure, R.id.order_sure_all_money));
        assertEquals("张三", text(sure, R.id.address_name));
        assertEquals("13800000000", text(sure, R.id.address_phone));
        assertEquals("北京市北京市海淀区中关村大街1号", text(sure, R.id.address_detail));
    }

    @Test
    public void confirmationTakesTheAddressPickedFromTheList() {
        // An empty id adds a new, non-default address; its region codes are shown as the province,
        // city and district text asserted below.
        AppHarness.postSigned("User/add_address", "\"id\":\"\",\"name\":\"王五\",\"mobile\":\"13700000000\","
                + "\"province\":\"2\",\"city\":\"22\",\"area\":\"221\",\"address\":\"科技园1栋\",\"is_default\":\"0\"");
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), OrderSureActivity.class)
                .putExtra("type", 1).putExtra("goods_id", "2").putExtra("goods_num", "1");
        OrderSureActivity sure = AppHarness.launch(OrderSureActivity.class, buy);
        AppHarness.waitFor(() -> "张三".equals(text(sure, R.id.address_name)));
        tap(sure, R.id.address_layout);
        // The address tap starts the list for a result; the test launches that list itself from
        // the same intent and later hands its result back with answer.
        Intent pick = shadowOf(sure).getNextStartedActivityForResult().intent;
        MyAdressListActivity list = AppHarness.launch(MyAdressListActivity.class, pick);
        ListView rows = list.findViewById(R.id.address_list);
        AppHarness.waitFor(() -> rows.getAdapter().getCount() == 2);
        // Row 1 is the address just added, since the default stays first; picking it finishes the
        // list.
        ShopTest.clickRow(rows, 1);
        assertTrue(list.isFinishing());
        AppHarness.answer(sure, pick, list);
        assertEquals("王五", text(sure, R.id.address_name));
        assertEquals("广东省深圳市南山区科技园1栋", text(sure, R.id.address_detail));
        // the order is made for that address
        tap(sure, R.id.tv_go_to_pay);
        permissions(sure);
        toast("支付取消");
        // orders.get(0) is the only order, created even though the payment was cancelled.
        assertEquals("王五", store().orders.get(0).address.name);
    }

    @Test
    public void submitMakesAnUnpaidOrderWhenPaymentIsCancelled() {
        cartRow(1, 2);
        cartRow(3, 1);
        OrderSureActivity sure = checkout();
        tap(sure, R.id.tv_go_to_pay);
        permissions(sure);
        toast("支付取消");
        // A cancelled payment still leaves one unpaid order and an empty cart, and it closes the
        // confirmation screen.
        assertTrue(sure.isFinishing());
        assertEquals(1, store().orders.size());
        Store.Order o = store().orders.get(0);
        assertEquals(423.0, o.amount, 0.001);
        assertEquals(2, o.lines.size());
        assertTrue(store().cart.isEmpty());
        // Tab 1 lists unpaid orders, so this one appears there.
        assertEquals(Arrays.asList("待付款"), states(tab(orders(), 1, 1)));
    }

    @Test
    @Config(shadows = PaidPaymax.class)
    public void ordersArePaidWhenThePaymentGoesThrough() {
        cartRow(4, 3);
        OrderSureActivity sure = checkout();
        tap(sure, R.id.tv_go_to_pay);
        permissions(sure);
        toast("支付成功");
        Store.Order o = store().orders.get(0);
        // State 2 is paid, and the paid field is filled once payment goes through.
        assertEquals(2, o.state);
        assertTrue(o.paid > 0);
        // an unpaid order paid again from its detail
        String sn = order(1, 2, 1);
        MyOrderActivity a = orders();
        OrderDetailActivity d = detail(a, tab(a, 1, 1), 0);
        tap(d, R.id.order_detail_bt_pay);
        permissions(d);
        toast("支付成功");
        assertEquals(2, stored(sn).state);
    }

    // ---- the order tabs ----

    static MyOrderActivity orders() {
        return AppHarness.launch(MyOrderActivity.class);
    }

    /** The list of the tab at this index, after tapping the tab and waiting for its first reply. */
    static ListView tab(MyOrderActivity a, int index, int rows) {
        // Tab index i is the i-th child of the indicator.
        tap(((ViewGroup) a.findViewById(R.id.car_indicator)).getChildAt(index));
        // Tab fragments appear only after the tap. The wait passes once the fragment whose "state"
        // argument equals index has a view and its list holds exactly rows items, so index doubles
        // as the fragment's state, with 0 for all orders.
        AppHarness.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderFrament && f.getArguments().getInt("state") == index && f.getView() != null) {
                    ListView l = f.getView().findViewById(R.id.order_listview);
                    if (l.getAdapter() != null && l.getAdapter().getCount() == rows) {
                        return true;
                    }
                }
            }
            return false;
        });
        // A second scan returns that list. It throws only if the fragment vanished between the
        // wait and this loop.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFrament && f.getArguments().getInt("state") == index) {
                return f.getView().findViewById(R.id.order_listview);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    static List<String> states(ListView l) {
        // Maps each adapter item to its status text, in list order.
        return AppHarness.items(l, Order::getStatus);
    }

    @Test
    public void fiveTabsListTheOrdersOfTheirState() {
        order(1, 1, 1);
        order(2, 1, 2);
        order(3, 1, 3);
        order(4, 1, 4);
        // With four orders and pages of 3, the all tab first shows 3 rows, and a pull brings the
        // fourth.
        AppHarness.server().pageSize = 3;
        MyOrderActivity a = orders();
        assertEquals(Arrays.asList("全部", "待付款", "待发货", "已发货", "已失效"), AppHarness.texts(a.findViewById(R.id.car_indicator)));
        ListView all = tab(a, 0, 3);
        ShopTest.pull(all, true);
        AppHarness.waitFor(() -> all.getAdapter().getCount() == 4);
        // Newest orders come first, so the order created last, the cancelled one, heads the list.
        assertEquals(Arrays.asList("已失效", "已发货", "待发货", "待付款"), states(all));
        assertEquals(Arrays.asList("待付款"), states(tab(a, 1, 1)));
        assertEquals(Arrays.asList("待发货"), states(tab(a, 2, 1)));
        assertEquals(Arrays.asList("已发货"), states(tab(a, 3, 1)));
        ListView gone = tab(a, 4, 1);
        assertEquals(Arrays.asList("已失效"), states(gone));
        // The cancelled order is one of goods 4, whose row total reads 30.00.
        assertTrue(AppHarness.texts(row(gone, 0)).contains("合计:￥30.00"));
    }

    @Test
    public void tabCancelsAnUnpaidOrderAfterItsDialog() {
        String sn = order(1, 1, 1);
        ListView l = tab(orders(), 1, 1);
        // The cancel button asks in a dialog first; only "确定" sends the cancellation.
        tap(row(l, 0).findViewById(R.id.order_item_bt_cancle));
        assertTrue(AppHarness.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你确定要取消订单?"));
        press("确定");
        toast("订单已取消");
        assertEquals(4, stored(sn).state);
        // The cancelled order leaves the unpaid tab once its list reloads.
        AppHarness.waitFor(() -> l.getAdapter().getCount() == 0);
    }

    @Test
    public void tabConfirmsReceiptThenDeletesTheFinishedOrder() {
        String sn = order(2, 1, 3);
        MyOrderActivity a = orders();
        ListView shipped = tab(a, 3, 1);
        tap(row(shipped, 0).findViewById(R.id.order_item_receipt));
        press("确定");
        toast("已确认收货");
        assertEquals(5, stored(sn).state);
        AppHarness.waitFor(() -> shipped.getAdapter().getCount() == 0);
        ListView all = tab(a, 0, 1);
        // Reloading the all tab shows the confirmed order with its completed status before it is
        // deleted.
        ShopTest.pull(all, false);
        AppHarness.waitFor(() -> ((Order) all.getAdapter().getItem(0)).getStatus().equals("已完成"));
        tap(row(all, 0).findViewById(R.id.order_item_bt_delete));
        press("确定");
        toast("订单已删除");
        // Deletion sets a flag on the stored order rather than removing it from the Store.
        assertTrue(stored(sn).deleted);
        AppHarness.waitFor(() -> all.getAdapter().getCount() == 0);
    }

    // ---- the order detail ----

    static OrderDetailActivity detail(MyOrderActivity a, ListView l, int pos) {
        ShopTest.clickRow(l, pos);
        OrderDetailActivity d = follow(a, OrderDetailActivity.class);
        // A non-empty receiver name signals that the detail reply has been applied.
        AppHarness.waitFor(() -> text(d, R.id.order_detail_receipt_name).length() > 0);
        return d;
    }

    @Test
    public void detailShowsTheOrderAndACancelledPaymentLeavesItUnpaid() {
        String sn = order(1, 2, 1);
        MyOrderActivity a = orders();
        OrderDetailActivity d = detail(a, tab(a, 0, 1), 0);
        List<String> shown = AppHarness.texts(d.getWindow().getDecorView());
        // containsAll ignores order and the screen's other texts, so only these values must appear
        // somewhere.
        assertTrue(shown.containsAll(Arrays.asList("张三", "电话: 13800000000", "收货地址: 北京市北京市海淀区中关村大街1号", "￥：398.00",
                "订单编号", sn, "拉卡拉电签POS机")));
        tap(d, R.id.order_detail_bt_pay);
        permissions(d);
        toast("支付取消");
        // A cancelled payment from the detail leaves the order in state 1.
        assertEquals(1, stored(sn).state);
    }

    @Test
    public void detailCallsTheServiceNumber() {
        order(2, 1, 2);
        MyOrderActivity a = orders();
        OrderDetailActivity d = detail(a, tab(a, 2, 1), 0);
        tap(d, R.id.order_detail_service);
        press("拨打");
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service number as a tel: URI and needs the "拨打" confirmation
        // first.
        assertEquals("tel:4008000000", dial.getDataString());
    }

    static List<Integer> buttons(Activity d) {
        List<Integer> out = new ArrayList<>();
        // The result holds positions in this array, not view ids: e.g. [2, 4] means receipt and
        // service are visible.
        int[] ids = {R.id.order_detail_bt_pay, R.id.order_detail_bt_cancle, R.id.order_detail_receipt, R.id.order_detail_bt_delete,
                R.id.order_detail_service_layout};
        for (int i = 0; i < ids.length; i++) {
            if (d.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                out.add(i);
            }
        }
        return out;
    }

    @Test
    public void eachOrderStateAllowsItsOwnActions() {
        // 0 pay, 1 cancel, 2 receipt, 3 delete, 4 service
        order(1, 1, 1);
        order(2, 1, 2);
        order(3, 1, 3);
        order(4, 1, 5);
        MyOrderActivity a = orders();
        // Newest first, the all list holds the received order at 0, shipped at 1, paid at 2 and
        // unpaid at 3.
        ListView all = tab(a, 0, 4);
        OrderDetailActivity done = detail(a, all, 0);
        // A received order allows only delete.
        assertEquals(Arrays.asList(3), buttons(done));
        // a finished order shows its badge
        assertEquals(View.VISIBLE, done.findViewById(R.id.type_layout).getVisibility());
        assertEquals(Arrays.asList(2, 4), buttons(detail(a, all, 1)));
        assertEquals(Arrays.asList(4), buttons(detail(a, all, 2)));
        // unpaid: cancel, then the cancelled order can only be deleted
        OrderDetailActivity unpaid = detail(a, all, 3);
        assertEquals(Arrays.asList(0, 1), buttons(unpaid));
        tap(unpaid, R.id.order_detail_bt_cancle);
        press("确定");
        toast("订单已取消");
        // The buttons change only after the cancel reply, so this polls until delete alone
        // remains.
        AppHarness.waitFor(() -> buttons(unpaid).equals(Arrays.asList(3)));
        tap(unpaid, R.id.order_detail_bt_delete);
        press("确定");
        toast("订单已删除");
        // Deleting from the detail closes the screen.
        assertTrue(unpaid.isFinishing());
        // a submit without an address makes no order
        AppHarness.postSigned("User/address_delete", "\"id\":\"1\"");
        cartRow(1, 1);
        OrderSureActivity sure = checkout();
        assertEquals(View.VISIBLE, sure.findViewById(R.id.no_address).getVisibility());
        tap(sure, R.id.tv_go_to_pay);
        permissions(sure);
        toast("请选择收货地址");
        // The four orders created above remain; the refused submit added none.
        assertEquals(4, store().orders.size());
    }
}
