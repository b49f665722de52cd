/*
 * Stand-in for the app's backend: the terminal shop (categories, goods), cart, order confirmation,
 * orders and their states, payment notices, and delivery addresses.
 * Order states: 1 待付款 → (paid) 2 待发货 → (shipped) 3 已发货 → (received) 5 已完成; 1 → (cancelled) 4 已失效.
 */
package com.pos.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pos.backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;

import static com.pos.backend.BackendServer.date;
import static com.pos.backend.BackendServer.money;
import static com.pos.backend.BackendServer.msg;
import static com.pos.backend.BackendServer.obj;
import static com.pos.backend.BackendServer.toInt;

final class ShopApi {

    static final String[] STATE_NAMES = {"", "待付款", "待发货", "已发货", "已失效", "已完成"};
    /** OrderDetailBean.status as the detail screen reads it (2 = shipped). */
    static final int[] DETAIL_STATUS = {0, 0, 1, 2, 4, 3};

    private ShopApi() {
    }

    static JsonObject goodsBean(Store.Goods g, int num) {
        return obj("goods_id", String.valueOf(g.goods_id), "goods_name", g.goods_name, "goods_price", g.goods_price,
                "goods_num", num, "original_img", g.original_img, "images", g.images, "goods_content", g.goods_content,
                "goods_remark", g.goods_remark, "model", g.model);
    }

    static JsonObject addressBean(Store st, Store.Address a) {
        return obj("id", String.valueOf(a.id), "name", a.name, "mobile", a.mobile, "province", String.valueOf(a.province),
                "city", String.valueOf(a.city), "area", String.valueOf(a.area), "province_name", st.regionName(a.province),
                "city_name", st.regionName(a.city), "area_name", st.regionName(a.area), "address", a.address,
                "is_default", a.is_default);
    }

    static List<Store.Address> addressesOf(Store st, int userId) {
        List<Store.Address> out = new ArrayList<>();
        for (Store.Address a : st.addresses) if (a.user_id == userId) out.add(a);
        return out;
    }

    static Store.Address myAddress(BackendServer.Req r, String field) throws Fail {
        for (Store.Address a : r.srv().store.addresses)
            if (a.user_id == r.user.id && String.valueOf(a.id).equals(r.s(field))) return a;
        throw new Fail("收货地址不存在");
    }

    static Store.CartRow myCartRow(BackendServer.Req r, String id) throws Fail {
        for (Store.CartRow c : r.srv().store.cart)
            if (c.user_id == r.user.id && String.valueOf(c.id).equals(id.trim())) return c;
        throw new Fail("购物车商品不存在");
    }

    static int count(String s) throws Fail {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("请输入购买数量");
        }
    }

    static void checkNum(int n, Store.Goods g) throws Fail {
        if (n < 1) throw new Fail("购买数量不能小于1");
        if (n > 999) throw new Fail("购买数量最大为999");
        if (n > g.stock) throw new Fail("库存不足，仅剩" + g.stock + "件");
    }

    /** The lines an order confirmation/submission is about: type 0 = cart rows cart_id, else goods_id × goods_num. */
    static List<Object[]> lines(BackendServer.Req r) throws Fail {
        Store st = r.srv().store;
        List<Object[]> out = new ArrayList<>();
        if (r.i("type", 0) == 0) {
            for (String id : r.need("cart_id", "请选择要支付的商品").split(",")) {
                Store.CartRow c = myCartRow(r, id);
                out.add(new Object[]{st.goods(c.goods_id), c.goods_num, c});
            }
        } else {
            Store.Goods g = st.goods(toInt(r.s("goods_id")));
            if (g == null) throw new Fail("商品不存在");
            out.add(new Object[]{g, count(r.s("goods_num")), null});
        }
        for (Object[] l : out) checkNum((Integer) l[1], (Store.Goods) l[0]);
        return out;
    }

    static double total(List<Object[]> lines) {
        double t = 0;
        for (Object[] l : lines) t += Store.num(((Store.Goods) l[0]).goods_price) * (Integer) l[1];
        return Math.round(t * 100) / 100.0;
    }

    static Store.Order myOrder(BackendServer.Req r) throws Fail {
        String id = r.need("order_id", "订单不存在");
        for (Store.Order o : r.srv().store.orders)
            if (o.user_id == r.user.id && !o.deleted && o.order_sn.equals(id)) return o;
        throw new Fail("订单不存在");
    }

    /** Order.ButtonsBean for a state. */
    static JsonObject actions(int state) {
        return obj("cancle", state == 1 ? 1 : 0, "pay", state == 1 ? 1 : 0, "receive", state == 3 ? 1 : 0,
                "delete", state == 4 || state == 5 ? 1 : 0, "shipping", state == 3 ? 1 : 0, "service", state == 2 || state == 3 ? 1 : 0);
    }

    static JsonArray orderGoods(Store st, Store.Order o) {
        JsonArray out = new JsonArray();
        for (Store.OrderLine l : o.lines) {
            JsonObject g = goodsBean(st.goods(l.goods_id), l.goods_num);
            g.addProperty("goods_price", money(l.price));
            out.add(g);
        }
        return out;
    }

    /** OrderPay2: what the payment SDK is handed for an unpaid order. */
    static JsonObject payBean(Store.Order o) {
        return obj("channel", o.pay_name, "order_id", o.order_sn, "amount", money(o.amount),
                "subject", "订单" + o.order_sn);
    }

    /** The payment notice: an unpaid order becomes paid (待发货). */
    static boolean pay(BackendServer s, String orderSn) {
        for (Store.Order o : s.store.orders)
            if (o.order_sn.equals(orderSn) && o.state == 1) {
                o.state = 2;
                o.paid = s.now();
                s.log("order " + orderSn + " paid");
                return true;
            }
        return false;
    }

    static void register(BackendServer s) {
        s.on("Goods/category", true, r -> {
            JsonArray out = new JsonArray();
            for (Store.Row c : s.store.categories) out.add(obj("id", String.valueOf(c.id), "name", c.name));
            return out;
        });
        s.on("Goods/goods_list", true, r -> {
            int cat = toInt(r.s("cat_id"));
            String k = r.s("keyword");
            List<Store.Goods> l = new ArrayList<>();
            for (Store.Goods g : s.store.goods)
                if ((cat == 0 || g.cat_id == cat) && (k.isEmpty() || g.goods_name.contains(k) || (g.goods_remark != null && g.goods_remark.contains(k))))
                    l.add(g);
            JsonArray out = new JsonArray();
            for (Store.Goods g : s.page(l, r.page())) out.add(goodsBean(g, 1));
            return out;
        });
        s.on("Goods/goods_info", true, r -> {
            Store.Goods g = s.store.goods(toInt(r.s("goods_id")));
            if (g == null) throw new Fail("商品不存在");
            return goodsBean(g, 1);
        });
        s.on("Cart/add_cart", true, r -> {
            Store st = s.store;
            Store.Goods g = st.goods(toInt(r.s("goods_id")));
            if (g == null) throw new Fail("商品不存在");
            int n = count(r.s("goods_num"));
            Store.CartRow row = null;
            for (Store.CartRow c : st.cart) if (c.user_id == r.user.id && c.goods_id == g.goods_id) row = c;
            checkNum(n + (row == null ? 0 : row.goods_num), g);
            if (row == null) {
                row = new Store.CartRow();
                row.id = st.newId();
                row.user_id = r.user.id;
                row.goods_id = g.goods_id;
                st.cart.add(row);
            }
            row.goods_num += n;
            return msg("已加入购物车");
        });
        s.on("Cart/index", true, r -> {
            JsonArray out = new JsonArray();
            for (Store.CartRow c : s.store.cart)
                if (c.user_id == r.user.id) {
                    Store.Goods g = s.store.goods(c.goods_id);
                    out.add(obj("id", String.valueOf(c.id), "goods_id", String.valueOf(g.goods_id), "goods_name", g.goods_name,
                            "goods_price", g.goods_price, "goods_num", c.goods_num, "original_img", g.original_img, "choosed", false));
                }
            return out;
        });
        s.on("Cart/change_num", true, r -> {
            Store.CartRow c = myCartRow(r, r.s("id"));
            int n = c.goods_num + (r.i("type", 0) == 2 ? 1 : r.i("type", 0) == 1 ? -1 : 0);
            checkNum(n, s.store.goods(c.goods_id));
            c.goods_num = n;
            return msg("修改成功");
        });
        s.on("Cart/set_num", true, r -> {
            Store.CartRow c = myCartRow(r, r.s("id"));
            int n = count(r.s("num"));
            checkNum(n, s.store.goods(c.goods_id));
            c.goods_num = n;
            return msg("修改成功");
        });
        s.on("Cart/delete", true, r -> {
            List<Store.CartRow> rows = new ArrayList<>();
            for (String id : r.need("id", "请选择要移除的商品").split(",")) rows.add(myCartRow(r, id));
            s.store.cart.removeAll(rows);
            return msg("删除成功");
        });
        s.on("Cart/order_confirm", true, r -> {
            Store st = s.store;
            List<Object[]> lines = lines(r);
            JsonArray goods = new JsonArray();
            for (Object[] l : lines) goods.add(goodsBean((Store.Goods) l[0], (Integer) l[1]));
            Store.Address def = null;
            for (Store.Address a : addressesOf(st, r.user.id)) if (a.is_default == 1) def = a;
            return obj("address", def == null ? null : addressBean(st, def), "goods_list", goods, "total_amount", money(total(lines)));
        });
        s.on("Cart/order_test_submit", true, r -> {
            Store st = s.store;
            List<Object[]> lines = lines(r);
            if (r.s("address_id").isEmpty()) throw new Fail("请选择收货地址");
            Store.Address a = myAddress(r, "address_id");
            Store.Order o = new Store.Order();
            o.id = st.newId();
            o.user_id = r.user.id;
            o.order_sn = date(s.now(), "yyyyMMddHHmmss") + o.id;
            o.pay_name = r.s("pay_name").isEmpty() ? "lakala_app" : r.s("pay_name");
            o.created = s.now();
            o.amount = total(lines);
            o.address = new Store.Address();
            o.address.name = a.name;
            o.address.mobile = a.mobile;
            o.address.province = a.province;
            o.address.city = a.city;
            o.address.area = a.area;
            o.address.address = a.address;
            for (Object[] l : lines) {
                Store.Goods g = (Store.Goods) l[0];
                Store.OrderLine ol = new Store.OrderLine();
                ol.goods_id = g.goods_id;
                ol.goods_num = (Integer) l[1];
                ol.price = Store.num(g.goods_price);
                o.lines.add(ol);
                g.stock -= ol.goods_num;
                if (l[2] != null) st.cart.remove(l[2]);
            }
            st.orders.add(o);
            return payBean(o);
        });
        s.on("Order/list", true, r -> {
            int type = r.i("type", 0);
            List<Store.Order> l = new ArrayList<>();
            for (Store.Order o : s.store.orders)
                if (o.user_id == r.user.id && !o.deleted && (type == 0 || o.state == type)) l.add(0, o);
            JsonArray out = new JsonArray();
            for (Store.Order o : s.page(l, r.page()))
                out.add(obj("order_id", o.order_sn, "order_amount", money(o.amount), "action", actions(o.state),
                        "goods", orderGoods(s.store, o), "status", STATE_NAMES[o.state], "hasee", s.store.settings.service_mobile));
            return out;
        });
        s.on("Order/order_info", true, r -> {
            Store st = s.store;
            Store.Order o = myOrder(r);
            JsonArray times = new JsonArray();
            times.add(obj("name", "订单编号", "time", o.order_sn));
            times.add(obj("name", "下单时间", "time", date(o.created, "yyyy-MM-dd HH:mm:ss")));
            if (o.paid > 0) times.add(obj("name", "付款时间", "time", date(o.paid, "yyyy-MM-dd HH:mm:ss")));
            if (o.shipped > 0) times.add(obj("name", "发货时间", "time", date(o.shipped, "yyyy-MM-dd HH:mm:ss")));
            if (o.done > 0) times.add(obj("name", "收货时间", "time", date(o.done, "yyyy-MM-dd HH:mm:ss")));
            if (o.cancelled > 0) times.add(obj("name", "取消时间", "time", date(o.cancelled, "yyyy-MM-dd HH:mm:ss")));
            Store.Address a = o.address;
            return obj("order_id", o.order_sn, "name", a.name, "mobile", a.mobile, "province_name", st.regionName(a.province),
                    "city_name", st.regionName(a.city), "area_name", st.regionName(a.area), "address", a.address,
                    "goods", orderGoods(st, o), "order_amount", money(o.amount), "time_array", times,
                    "status", DETAIL_STATUS[o.state], "action", actions(o.state), "hasee", st.settings.service_mobile);
        });
        s.on("Order/order_cancle", true, r -> {
            Store.Order o = myOrder(r);
            if (o.state != 1) throw new Fail("该订单不能取消");
            o.state = 4;
            o.cancelled = s.now();
            for (Store.OrderLine l : o.lines) s.store.goods(l.goods_id).stock += l.goods_num;
            return msg("订单已取消");
        });
        s.on("Order/order_confirm", true, r -> {
            Store.Order o = myOrder(r);
            if (o.state != 3) throw new Fail("该订单尚未发货，不能确认收货");
            o.state = 5;
            o.done = s.now();
            return msg("已确认收货");
        });
        s.on("Order/order_delete", true, r -> {
            Store.Order o = myOrder(r);
            if (o.state != 4 && o.state != 5) throw new Fail("该订单不能删除");
            o.deleted = true;
            return msg("订单已删除");
        });
        s.on("Order/order_test_pay", true, r -> {
            Store.Order o = myOrder(r);
            if (o.state != 1) throw new Fail("该订单无需支付");
            return payBean(o);
        });
        s.on("User/address_list", true, r -> {
            JsonArray out = new JsonArray();
            for (Store.Address a : addressesOf(s.store, r.user.id)) out.add(addressBean(s.store, a));
            return out;
        });
        s.on("User/add_address", true, r -> {
            Store st = s.store;
            String name = r.need("name", "请输入收货人姓名");
            String m = r.need("mobile", "请输入手机号码");
            if (!BackendServer.isMobile(m)) throw new Fail("手机号格式错误");
            Store.Row p = Store.row(st.regions, toInt(r.s("province"))), c = Store.row(st.regions, toInt(r.s("city"))),
                    d = Store.row(st.regions, toInt(r.s("area")));
            if (p == null || c == null || d == null || c.parent_id != p.id || d.parent_id != c.id) throw new Fail("请选择所在区域");
            String detail = r.need("address", "请输入详细地址");
            Store.Address a = r.s("id").isEmpty() ? null : myAddress(r, "id");
            boolean created = a == null;
            if (created) {
                a = new Store.Address();
                a.id = st.newId();
                a.user_id = r.user.id;
                st.addresses.add(a);
            }
            a.name = name;
            a.mobile = m;
            a.province = p.id;
            a.city = c.id;
            a.area = d.id;
            a.address = detail;
            if (r.i("is_default", 0) == 1 || addressesOf(st, r.user.id).size() == 1) {
                for (Store.Address x : addressesOf(st, r.user.id)) x.is_default = 0;
                a.is_default = 1;
            }
            return msg(created ? "添加成功" : "修改成功");
        });
        s.on("User/address_default", true, r -> {
            Store.Address a = myAddress(r, "id");
            for (Store.Address x : addressesOf(s.store, r.user.id)) x.is_default = 0;
            a.is_default = 1;
            return msg("设置成功");
        });
        s.on("User/address_delete", true, r -> {
            Store.Address a = myAddress(r, "id");
            s.store.addresses.remove(a);
            List<Store.Address> left = addressesOf(s.store, r.user.id);
            if (a.is_default == 1 && !left.isEmpty()) left.get(0).is_default = 1;
            return msg("删除成功");
        });
    }
}
