/*
 * Stand-in for the app's backend: the main tabs' figures (home dashboard, alliance and earnings tabs),
 * the update check, hot activities and the business school. All figures are computed from the store.
 */
package com.pos.backend;

import com.google.gson.JsonArray;
import com.pos.backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.pos.backend.BackendServer.date;
import static com.pos.backend.BackendServer.dayStart;
import static com.pos.backend.BackendServer.money;
import static com.pos.backend.BackendServer.monthStart;
import static com.pos.backend.BackendServer.obj;

final class HomeApi {

    private HomeApi() {
    }

    /** A row's page: its own absolute url, or the page this server renders for it. */
    static String url(BackendServer s, Store.Row r, String kind) {
        if (r.url != null && r.url.startsWith("http")) return r.url;
        return s.host() + "page/" + kind + "?id=" + r.id;
    }

    /** One chart bar per day in [from, to): profit = 分润, commision = the rewards. */
    static JsonArray chart(BackendServer s, int userId, long from, long to) {
        JsonArray out = new JsonArray();
        for (long d = from; d < to; d = dayStart(d, 1)) {
            List<Store.Earning> l = s.store.earningsOf(userId, d, dayStart(d, 1));
            out.add(obj("profit", Store.sum(l, 1), "commision", Store.sum(l, 2, 3, 4), "date", date(d, "MM-dd")));
        }
        return out;
    }

    /** Compares dotted versions ("1.0.10" > "1.0.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? BackendServer.toInt(x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length ? BackendServer.toInt(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static Store.Row newestVersion(BackendServer s) {
        Store.Row best = null;
        for (Store.Row v : s.store.versions) if (best == null || compareVersions(v.version, best.version) > 0) best = v;
        return best;
    }

    static void register(BackendServer s) {
        s.on("Index/index", true, r -> {
            Store st = s.store;
            long now = s.now();
            JsonArray ad = new JsonArray(), notice = new JsonArray();
            for (Store.Row b : st.banners) ad.add(obj("thumb", b.thumb, "url", url(s, b, "banner"), "title", b.title));
            List<Store.Row> ns = new ArrayList<>(st.notices);
            ns.sort((a, b) -> Long.compare(b.at, a.at));
            for (Store.Row n : ns) notice.add(obj("title", n.title, "url", url(s, n, "notice")));
            return obj("ad", ad, "notice", notice,
                    "week_money", chart(s, r.user.id, dayStart(now, -6), dayStart(now, 1)),
                    "month_money", chart(s, r.user.id, monthStart(now, 0), dayStart(now, 1)),
                    "count", obj("ally_count", String.valueOf(st.team(r.user.id).size()),
                            "merchant_count", String.valueOf(st.merchantsOf(r.user.id).size())));
        });
        s.on("Ally/index_count", true, r -> {
            Store st = s.store;
            long from = monthStart(s.now(), 0), to = monthStart(s.now(), 1);
            Map<Store.User, Integer> team = st.team(r.user.id);
            int newTeam = 0, newMachine = 0;
            double teamMoney = 0;
            for (Store.User u : team.keySet()) {
                if (u.at >= from && u.at < to) newTeam++;
                for (Store.Merchant m : st.merchantsOf(u.id)) {
                    if (m.at >= from && m.at < to) newMachine++;
                    teamMoney += st.volume(m.id, from, to);
                }
            }
            List<Store.Earning> mine = st.earningsOf(r.user.id, from, to);
            return obj("team", obj("team_money", money(teamMoney), "new_team", String.valueOf(newTeam), "new_machine", String.valueOf(newMachine)),
                    "money", obj("direct_money", money(Store.sum(mine, 1, 3)), "ally_money", money(Store.sum(mine, 2, 4))));
        });
        s.on("Ally/profit_index", true, r -> {
            Store st = s.store;
            double mine = Store.sum(st.earningsOf(r.user.id, 0, Long.MAX_VALUE));
            int lower = 0;
            for (Store.User u : st.users)
                if (u.id != r.user.id && Store.sum(st.earningsOf(u.id, 0, Long.MAX_VALUE)) < mine) lower++;
            int others = st.users.size() - 1;
            return obj("money_total", money(mine), "level", r.user.level,
                    "defeat", (others <= 0 ? 0 : lower * 100 / others) + "%");
        });
        s.on("System/check_update", false, r -> {
            Store.Row v = newestVersion(s);
            String mine = r.s("version_app").isEmpty() ? "0" : r.s("version_app");
            if (v == null || compareVersions(v.version, mine) <= 0) throw new Fail("已是最新版本");
            return obj("version", v.version, "context", v.content, "force_update", v.force_update,
                    "path", s.host() + "download/pos" + v.version + ".apk");
        });
        s.on("Activity/lists", true, r -> {
            List<Store.Row> l = new ArrayList<>(s.store.activities);
            l.sort((a, b) -> Long.compare(b.at, a.at));
            JsonArray out = new JsonArray();
            for (Store.Row a : s.page(l, r.page()))
                out.add(obj("thumb", s.host() + a.thumb, "title", a.title, "url", url(s, a, "activity")));
            return out;
        });
        s.on("College/index", true, r -> {
            JsonArray cats = new JsonArray();
            for (Store.Row c : s.store.college_cats) cats.add(obj("cat_id", String.valueOf(c.id), "cat_name", c.name));
            int first = s.store.college_cats.isEmpty() ? 0 : s.store.college_cats.get(0).id;
            return obj("cat_list", cats, "lists", articles(s, first, 1));
        });
        s.on("College/lists", true, r -> {
            String cat = r.s("cat_id");
            // no category: the articles of every category, as for any missing filter
            if (cat.isEmpty()) return articles(s, 0, r.page());
            if (Store.row(s.store.college_cats, BackendServer.toInt(cat)) == null) throw new Fail("分类不存在");
            return articles(s, BackendServer.toInt(cat), r.page());
        });
    }

    static JsonArray articles(BackendServer s, int cat, int page) {
        List<Store.Row> l = new ArrayList<>();
        for (Store.Row a : s.store.articles) if (cat == 0 || a.cat_id == cat) l.add(a);
        l.sort((a, b) -> Long.compare(b.at, a.at));
        JsonArray out = new JsonArray();
        for (Store.Row a : s.page(l, page))
            out.add(obj("thumb", a.thumb, "title", a.title, "desc", a.desc, "url", url(s, a, "article")));
        return out;
    }
}
