/*
 * Stand-in for the app's backend: allies (the users whose referral chain leads to the user), team,
 * merchants, terminals (stock, transfer, binding), transactions, ranking, levels and earnings reports.
 * Everything is counted from the stored users, merchants, terminals and transactions.
 */
package com.pos.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pos.backend.BackendServer.Fail;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pos.backend.BackendServer.date;
import static com.pos.backend.BackendServer.dayStart;
import static com.pos.backend.BackendServer.isMobile;
import static com.pos.backend.BackendServer.money;
import static com.pos.backend.BackendServer.monthStart;
import static com.pos.backend.BackendServer.msg;
import static com.pos.backend.BackendServer.obj;
import static com.pos.backend.BackendServer.period;

final class AllyApi {

    private AllyApi() {
    }

    /** Merchants of a set of agents. */
    static List<Store.Merchant> merchantsOf(Store st, Iterable<Integer> agents) {
        List<Store.Merchant> out = new ArrayList<>();
        for (int a : agents) out.addAll(st.merchantsOf(a));
        return out;
    }

    static List<Integer> ids(Iterable<Store.User> users) {
        List<Integer> out = new ArrayList<>();
        for (Store.User u : users) out.add(u.id);
        return out;
    }

    /** Terminals of these merchants that reached the stand volume within [from, to). */
    static int standCount(Store st, List<Store.Merchant> ms, long from, long to) {
        Map<String, Long> stand = st.standTimes();
        int n = 0;
        for (Store.Merchant m : ms)
            for (Store.Terminal t : st.terminalsOfMerchant(m.id)) {
                Long at = stand.get(t.sn);
                if (at != null && at >= from && at < to) n++;
            }
        return n;
    }

    /** Merchants with at least one terminal that reached the stand volume. */
    static int standMerchants(Store st, List<Store.Merchant> ms) {
        Map<String, Long> stand = st.standTimes();
        int n = 0;
        for (Store.Merchant m : ms)
            for (Store.Terminal t : st.terminalsOfMerchant(m.id))
                if (stand.containsKey(t.sn)) {
                    n++;
                    break;
                }
        return n;
    }

    /** ShangHuUserBean: the user's header; whole = true counts the merchants of the whole team. */
    static JsonObject header(BackendServer s, Store.User u, boolean whole) {
        Store st = s.store;
        Map<Store.User, Integer> team = st.team(u.id);
        List<Integer> agents = whole ? ids(team.keySet()) : new ArrayList<>();
        agents.add(u.id);
        List<Store.Merchant> ms = merchantsOf(st, agents);
        return obj("name", u.name, "mobile", u.mobile, "avatar", u.avatar.isEmpty() ? "" : s.host() + u.avatar,
                "rec_code", u.rec_code, "ally_count", String.valueOf(team.size()), "reg_time", date(u.at, "yyyy-MM-dd"),
                "merchant_count", String.valueOf(ms.size()), "stand_merchant_count", String.valueOf(standMerchants(st, ms)));
    }

    static JsonObject allyCount(BackendServer s, Store.User me, long[] p) {
        Store st = s.store;
        Map<Store.User, Integer> team = st.team(me.id);
        int newAlly = 0, newMerchant = 0, allMerchant = 0;
        for (Store.User u : team.keySet()) {
            if (u.at >= p[0] && u.at < p[1]) newAlly++;
            for (Store.Merchant m : st.merchantsOf(u.id)) {
                if (m.at >= p[0] && m.at < p[1]) newMerchant++;
                if (m.at < p[1]) allMerchant++;
            }
        }
        return obj("new_ally", String.valueOf(newAlly), "new_merchant", String.valueOf(newMerchant),
                "all_merchant", String.valueOf(allMerchant),
                "money", money(Store.sum(st.earningsOf(me.id, p[0], p[1]), 2, 4)),
                "ally_money", money(Store.sum(st.earningsOf(me.id, 0, p[1]), 2, 4)));
    }

    static JsonObject teamCount(BackendServer s, Store.User me, long[] p) {
        Store st = s.store;
        Map<Store.User, Integer> team = st.team(me.id);
        int direct = 0, indirect = 0;
        for (Map.Entry<Store.User, Integer> e : team.entrySet())
            if (e.getKey().at >= p[0] && e.getKey().at < p[1]) {
                if (e.getValue() == 1) direct++;
                else indirect++;
            }
        List<Integer> agents = ids(team.keySet());
        agents.add(me.id);
        return obj("new_direct", String.valueOf(direct), "new_indirect", String.valueOf(indirect),
                "new_team", String.valueOf(direct + indirect),
                "new_stand", String.valueOf(standCount(st, merchantsOf(st, agents), p[0], p[1])));
    }

    static JsonObject merchantCount(BackendServer s, Store.User me, long[] p) {
        Store st = s.store;
        List<Store.Merchant> ms = st.merchantsOf(me.id);
        int added = 0;
        double vol = 0, total = 0;
        for (Store.Merchant m : ms) {
            if (m.at >= p[0] && m.at < p[1]) added++;
            vol += st.volume(m.id, p[0], p[1]);
            total += st.volume(m.id, 0, p[1]);
        }
        return obj("add_count", String.valueOf(added), "stand_count", String.valueOf(standCount(st, ms, p[0], p[1])),
                "mpos", money(vol), "total", money(total));
    }

    /** Ranking of every user by all stored earnings; users who earned nothing come last, in store order. */
    static List<Object[]> ranking(Store st) {
        List<Object[]> l = new ArrayList<>();
        for (Store.User u : st.users) {
            l.add(new Object[]{u, Store.sum(st.earningsOf(u.id, 0, Long.MAX_VALUE))});
        }
        l.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        return l;
    }

    static BigInteger sn(String s) throws Fail {
        if (!s.matches("\\d{1,30}")) throw new Fail("机具序号只能是数字");
        return new BigInteger(s);
    }

    static void register(BackendServer s) {
        s.on("Ally/user_info", true, r -> header(s, r.user, false));
        s.on("Ally/team_user_info", true, r -> header(s, r.user, true));
        s.on("Ally/ally_day_count", true, r -> allyCount(s, r.user, period(r, true)));
        s.on("Ally/ally_month_count", true, r -> allyCount(s, r.user, period(r, false)));
        s.on("Ally/team_day_count", true, r -> teamCount(s, r.user, period(r, true)));
        s.on("Ally/team_month_count", true, r -> teamCount(s, r.user, period(r, false)));
        s.on("Ally/merchant_day_count", true, r -> merchantCount(s, r.user, period(r, true)));
        s.on("Ally/merchant_month_count", true, r -> merchantCount(s, r.user, period(r, false)));
        s.on("Ally/list_count", true, r -> {
            Store st = s.store;
            Store.User up = st.user(r.user.parent);
            Map<Store.User, Integer> team = st.team(r.user.id);
            List<Integer> agents = ids(team.keySet());
            agents.add(r.user.id);
            return obj("avatar", up == null ? "" : up.avatar, "name", up == null ? "平台客服" : up.name,
                    "mobile", up == null ? st.settings.service_mobile : up.mobile,
                    "ally_count", String.valueOf(team.size()),
                    "merchant_count", String.valueOf(standMerchants(st, merchantsOf(st, agents))));
        });
        s.on("User/ally_list", true, r -> {
            Store st = s.store;
            int order = r.i("order_type", 0), relate = r.i("relate_type", 0);
            long from = monthStart(s.now(), 0), to = monthStart(s.now(), 1);
            List<Object[]> rows = new ArrayList<>();
            for (Store.User u : st.team(r.user.id).keySet()) {
                boolean bought = false;
                for (Store.Terminal t : st.terminals) bought |= t.user_id == u.id;
                for (Store.Order o : st.orders) bought |= o.user_id == u.id && o.paid > 0;
                if (relate == 1 && !bought || relate == 2 && bought) continue;
                double vol = 0;
                for (Store.Merchant m : st.merchantsOf(u.id)) vol += st.volume(m.id, from, to);
                rows.add(new Object[]{u, vol, bought});
            }
            Comparator<Object[]> byJoin = (a, b) -> Long.compare(((Store.User) b[0]).at, ((Store.User) a[0]).at);
            Comparator<Object[]> byMoney = Comparator.comparingDouble(a -> (Double) a[1]);
            rows.sort(order == 1 ? byMoney.reversed() : order == 2 ? byMoney : byJoin);
            JsonArray out = new JsonArray();
            for (Object[] x : s.page(rows, r.page())) {
                Store.User u = (Store.User) x[0];
                out.add(obj("name", u.name.isEmpty() ? u.mobile : u.name, "money", money((Double) x[1]), "mobile", u.mobile,
                        "buy_status", (Boolean) x[2] ? 1 : 0));
            }
            return out;
        });
        s.on("Ally/rank", true, r -> {
            List<Object[]> all = ranking(s.store);
            JsonArray lists = new JsonArray();
            int mine = 0;
            for (int i = 0; i < all.size(); i++) {
                Store.User u = (Store.User) all.get(i)[0];
                if (u.id == r.user.id) mine = i + 1;
                if (i < 10 && (Double) all.get(i)[1] > 0) lists.add(obj("rank", String.valueOf(i + 1), "name", u.name.isEmpty() ? u.mobile : u.name,
                        "avatar", u.avatar, "money", money((Double) all.get(i)[1])));
            }
            return obj("my_rank", String.valueOf(mine), "lists", lists, "status", mine <= lists.size() ? 1 : 0);
        });
        s.on("Ally/user_level", true, r -> obj("level", r.user.level, "message", ""));
        s.on("User/user_level", true, r -> {
            Store.Level l = s.store.level(r.user.level);
            return obj("cal_type", l.cal_type, "cal_rate", l.cal_rate, "profit_rate", l.profit_rate, "money_type", l.money_type);
        });
        s.on("Ally/money_count", true, r -> {
            List<Store.Earning> all = s.store.earningsOf(r.user.id, 0, Long.MAX_VALUE);
            Map<String, List<Store.Earning>> byMonth = new LinkedHashMap<>();
            for (int i = all.size() - 1; i >= 0; i--)
                byMonth.computeIfAbsent(date(all.get(i).at, "yyyy-MM"), k -> new ArrayList<>()).add(all.get(i));
            JsonArray log = new JsonArray();
            for (Map.Entry<String, List<Store.Earning>> e : byMonth.entrySet()) {
                JsonArray items = new JsonArray();
                for (Store.Earning x : e.getValue())
                    items.add(obj("type", Store.CAT_NAMES[x.cat], "money", money(x.amount), "time", date(x.at, "yyyy-MM-dd HH:mm")));
                log.add(obj("date", e.getKey(), "money", money(Store.sum(e.getValue())), "list", items));
            }
            return obj("total", money(Store.sum(all)), "log", log);
        });
        s.on("Ally/profit_detail", true, r -> {
            long[] p = period(r, false);
            List<Store.Earning> l = s.store.earningsOf(r.user.id, p[0], p[1]);
            JsonArray profit = new JsonArray(), commision = new JsonArray();
            for (int cat = 1; cat <= 4; cat++) {
                double v = Store.sum(l, cat);
                if (v > 0) (cat == 1 ? profit : commision).add(obj("type", Store.CAT_NAMES[cat], "money", money(v)));
            }
            return obj("total", money(Store.sum(l)), "profit", profit, "commision", commision);
        });
        s.on("Ally/machine_search", true, r -> {
            Store st = s.store;
            Map<String, Long> stand = st.standTimes();
            List<Store.Terminal> mine = new ArrayList<>();
            for (Store.Terminal t : st.terminals) if (t.user_id == r.user.id) mine.add(t);
            mine.sort(Comparator.comparing(t -> t.sn));
            JsonArray out = new JsonArray();
            for (Store.Terminal t : s.page(mine, r.page()))
                out.add(obj("stand_status", stand.containsKey(t.sn) ? 1 : 0, "psam", t.sn, "money", money(st.terminalVolume(t.sn))));
            return out;
        });
        s.on("User/pos_given", true, r -> {
            Store st = s.store;
            String m = r.need("mobile", "请输入您的联系方式");
            BigInteger a = sn(r.need("start", "请输入序号起")), b = sn(r.need("end", "请输入序号止"));
            if (a.compareTo(b) > 0) throw new Fail("序号起不能大于序号止");
            Store.User to = st.userByMobile(m);
            if (to == null || !st.team(r.user.id).containsKey(to)) throw new Fail("该手机号不是您的盟友");
            List<Store.Terminal> moved = new ArrayList<>();
            for (Store.Terminal t : st.terminals) {
                if (!t.sn.matches("\\d+")) continue;
                BigInteger v = new BigInteger(t.sn);
                if (v.compareTo(a) < 0 || v.compareTo(b) > 0) continue;
                if (t.user_id != r.user.id) throw new Fail("机具" + t.sn + "不属于您，无法划拨");
                if (t.merchant_id != 0) throw new Fail("机具" + t.sn + "已绑定商户，无法划拨");
                moved.add(t);
            }
            if (moved.isEmpty()) throw new Fail("该序号区间内没有您的机具");
            Store.Transfer tr = new Store.Transfer();
            tr.from = r.user.id;
            tr.to = to.id;
            tr.at = s.now();
            for (Store.Terminal t : moved) {
                t.user_id = to.id;
                tr.sns.add(t.sn);
            }
            st.transfers.add(tr);
            return msg("成功划拨" + moved.size() + "台机具");
        });
        s.on("Tools/brand", true, r -> {
            JsonArray out = new JsonArray();
            for (Store.Row b : s.store.brands) out.add(obj("id", String.valueOf(b.id), "name", b.name));
            return out;
        });
        s.on("User/bind_machine", true, r -> {
            Store st = s.store;
            String name = r.need("name", "请输入商户的姓名");
            String m = r.need("mobile", "请输入商户的联系方式");
            if (!isMobile(m)) throw new Fail("商户手机号码格式不正确");
            String sn = r.need("machine_sn", "请输入机具的序列号");
            int brand = r.i("brand", 0);
            if (Store.row(st.brands, brand) == null) throw new Fail("请选择制造厂商");
            Store.Terminal t = st.terminal(sn);
            if (t == null) throw new Fail("机具序列号不存在");
            if (t.user_id != r.user.id) throw new Fail("该机具不属于您");
            if (t.merchant_id != 0) throw new Fail("该机具已绑定商户");
            if (t.brand != brand) throw new Fail("机具与所选厂商不符");
            Store.Merchant mc = new Store.Merchant();
            mc.id = st.newId();
            mc.user_id = r.user.id;
            mc.brand = brand;
            mc.name = name;
            mc.mobile = m;
            mc.at = s.now();
            st.merchants.add(mc);
            t.merchant_id = mc.id;
            return msg("商户绑定成功");
        });
        s.on("Ally/search", true, r -> {
            Store st = s.store;
            int type = r.i("type", 1);
            String k = r.need("keyword", "请输入搜索条件");
            JsonArray out = new JsonArray();
            for (Store.Merchant m : st.merchantsOf(r.user.id)) {
                List<String> sns = new ArrayList<>();
                for (Store.Terminal t : st.terminalsOfMerchant(m.id)) sns.add(t.sn);
                boolean hit = type == 2 ? m.mobile.contains(k) : type == 3 ? sns.stream().anyMatch(x -> x.contains(k)) : m.name.contains(k);
                if (hit) out.add(obj("name", m.name, "mobile", m.mobile, "money", money(st.volume(m.id, 0, Long.MAX_VALUE)), "machines", sns));
            }
            return out;
        });
        s.on("Ally/merchant_num", true, r -> obj("merchant_num", String.valueOf(s.store.merchantsOf(r.user.id).size()), "message", ""));
        s.on("Ally/flow", true, r -> {
            Store st = s.store;
            int type = r.i("type", 1);
            long from = type == 1 ? dayStart(s.now(), 0) : type == 2 ? monthStart(s.now(), 0) : 0;
            List<Store.Txn> l = new ArrayList<>();
            for (Store.Txn t : st.transactions) {
                Store.Merchant m = st.merchantOfTxn(t);
                if (m != null && m.user_id == r.user.id && t.at >= from) l.add(t);
            }
            l.sort((a, b) -> Long.compare(b.at, a.at));
            JsonArray out = new JsonArray();
            for (Store.Txn t : s.page(l, r.page()))
                out.add(obj("name", st.merchantOfTxn(t).name, "psam", t.sn, "money", money(t.amount), "time", date(t.at, "yyyy-MM-dd HH:mm")));
            return out;
        });
    }
}
