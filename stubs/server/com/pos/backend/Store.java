/*
 * Stand-in for the app's backend: its in-memory data. The seed file (stubs/server/seed.json) fills
 * what the app cannot create; everything else (users, tokens, cards, orders, ...) is added by requests.
 * Earnings are never stored: earnings() derives them from the terminals, merchants and transactions.
 */
package com.pos.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static final long DAY = 24L * 3600 * 1000;

    /** A user: seeded or registered through Login/regist. parent = referrer's id (0 = none). */
    public static class User {
        public int id, parent, level = 1, certificat_status = -1, days_ago;
        public String mobile, password, name = "", avatar = "", rec_code, id_card = "";
        public long at;
    }

    /** A certification submission (User/certificat); status 0 under review, 1 passed, 2 refused. */
    public static class Cert {
        public int user_id, status;
        public String name, id_card;
    }

    public static class Card {
        public int id, user_id, bank_id, is_default;
        public String name, card_no;
    }

    /** Settlement account (User/edit_account_info). */
    public static class Account {
        public int user_id, card_id, province, city;
        public String bank_name;
    }

    public static class Address {
        public int id, user_id, province, city, area, is_default;
        public String name, mobile, address;
    }

    public static class CartRow {
        public int id, user_id, goods_id, goods_num;
    }

    public static class OrderLine {
        public int goods_id, goods_num;
        public double price;
    }

    /** state: 1 待付款, 2 待发货, 3 已发货, 4 已失效 (cancelled), 5 已完成. */
    public static class Order {
        public int id, user_id, state = 1;
        public boolean deleted;
        public String order_sn, pay_name;
        public List<OrderLine> lines = new ArrayList<>();
        public double amount;
        public Address address;
        public long created, paid, shipped, done, cancelled;
    }

    public static class Withdrawal {
        public int id, user_id;
        public double money, fee, balance;
        public String card_no;
        public long at;
    }

    public static class Feedback {
        public int user_id;
        public String content;
    }

    /** A merchant an agent (user_id) has bound a terminal to. */
    public static class Merchant {
        public int id, user_id, brand, days_ago;
        public String name, mobile;
        public long at;
    }

    /** A terminal: user_id = holder; merchant_id 0 = not yet bound. */
    public static class Terminal {
        public String sn;
        public int user_id, merchant_id, brand = 1;
    }

    /** A card payment made on a terminal. */
    public static class Txn {
        public int id, days_ago;
        public String sn, time;
        public double amount;
        public long at;
    }

    public static class Transfer {
        public int from, to;
        public List<String> sns = new ArrayList<>();
        public long at;
    }

    public static class Goods {
        public int goods_id, cat_id, stock = 999;
        public String goods_name, goods_price, goods_remark, goods_content, original_img, model;
        public List<String> images = new ArrayList<>();
    }

    /** Generic seed row for the small lookup tables (categories, banks, regions, news, ...). */
    public static class Row {
        public int id, parent_id, cat_id, type, user_id, days_ago, force_update;
        public String name, title, thumb, logo, url, desc, content, keyword, version, file;
        public long at;
    }

    /** Level policy (ZhengCe) and the reward rates the ledger uses. */
    public static class Level {
        public int level;
        public String cal_type, cal_rate, profit_rate, money_type, rec_reward;
    }

    public static class Settings {
        /** transaction volume at which a terminal counts as 达标 (stand). */
        public double stand_amount = 10000;
        public String service_mobile = "4000000000";
        public double withdraw_fee = 2, min_withdraw = 10;
    }

    /** An earning derived from the transactions. cat: 1 分润, 2 拓展奖, 3 激活奖励, 4 团队奖励. */
    public static class Earning {
        public int user_id, cat;
        public double amount;
        public long at;
        public String desc;
    }

    public static final String[] CAT_NAMES = {"全部记录", "我的分润", "拓展奖", "激活奖励", "团队奖励"};

    // ---- seeded and stored data ----
    public Settings settings = new Settings();
    public List<User> users = new ArrayList<>();
    public List<Cert> certifications = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Merchant> merchants = new ArrayList<>();
    public List<Terminal> terminals = new ArrayList<>();
    public List<Txn> transactions = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Level> levels = new ArrayList<>();
    public List<Row> categories = new ArrayList<>(), brands = new ArrayList<>(), banks = new ArrayList<>(),
            regions = new ArrayList<>(), banners = new ArrayList<>(), notices = new ArrayList<>(),
            activities = new ArrayList<>(), college_cats = new ArrayList<>(), articles = new ArrayList<>(),
            messages = new ArrayList<>(), qa = new ArrayList<>(), versions = new ArrayList<>(), pages = new ArrayList<>();
    // ---- created by requests only ----
    public List<CartRow> cart = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public List<Transfer> transfers = new ArrayList<>();
    public Map<String, byte[]> uploads = new LinkedHashMap<>();
    public int nextId = 1000;

    public int newId() {
        return ++nextId;
    }

    /** Loads the seed file; seed times are given as days_ago (+ "HH:mm") so the data stays recent. */
    public static Store load(String path, long now) throws IOException {
        Store s;
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Store.class);
        }
        if (s.settings == null) s.settings = new Settings();
        for (User u : s.users) u.at = ago(now, u.days_ago, null);
        for (Merchant m : s.merchants) m.at = ago(now, m.days_ago, null);
        for (Txn t : s.transactions) t.at = ago(now, t.days_ago, t.time);
        for (List<Row> l : java.util.Arrays.asList(s.notices, s.activities, s.articles, s.messages, s.banners))
            for (Row r : l) r.at = ago(now, r.days_ago, null);
        s.transactions.sort(Comparator.comparingLong(t -> t.at));
        return s;
    }

    static long ago(long now, int daysAgo, String time) {
        ZoneId z = ZoneId.systemDefault();
        LocalDate d = java.time.Instant.ofEpochMilli(now).atZone(z).toLocalDate().minusDays(daysAgo);
        LocalTime t = time == null ? LocalTime.of(9, 30) : LocalTime.parse(time);
        return d.atTime(t).atZone(z).toInstant().toEpochMilli();
    }

    // ---- lookups ----
    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public Terminal terminal(String sn) {
        for (Terminal t : terminals) if (t.sn.equals(sn)) return t;
        return null;
    }

    public Merchant merchant(int id) {
        for (Merchant m : merchants) if (m.id == id) return m;
        return null;
    }

    public Goods goods(int id) {
        for (Goods g : goods) if (g.goods_id == id) return g;
        return null;
    }

    public Level level(int level) {
        Level best = levels.isEmpty() ? new Level() : levels.get(0);
        for (Level l : levels) if (l.level == level) best = l;
        return best;
    }

    public Cert cert(int userId) {
        Cert c = null;
        for (Cert x : certifications) if (x.user_id == userId) c = x;
        return c;
    }

    public Account account(int userId) {
        for (Account a : accounts) if (a.user_id == userId) return a;
        return null;
    }

    public Card card(int id) {
        for (Card c : cards) if (c.id == id) return c;
        return null;
    }

    public static Row row(List<Row> rows, int id) {
        for (Row r : rows) if (r.id == id) return r;
        return null;
    }

    public String regionName(int id) {
        Row r = row(regions, id);
        return r == null ? "" : r.name;
    }

    /** All users whose referral chain leads to userId, with their depth (1 = direct). */
    public Map<User, Integer> team(int userId) {
        Map<User, Integer> out = new LinkedHashMap<>();
        List<Integer> front = new ArrayList<>(Collections.singletonList(userId));
        for (int depth = 1; !front.isEmpty() && depth < 50; depth++) {
            List<Integer> next = new ArrayList<>();
            for (User u : users)
                if (front.contains(u.parent) && u.id != userId && !out.containsKey(u)) {
                    out.put(u, depth);
                    next.add(u.id);
                }
            front = next;
        }
        return out;
    }

    public List<Merchant> merchantsOf(int userId) {
        List<Merchant> out = new ArrayList<>();
        for (Merchant m : merchants) if (m.user_id == userId) out.add(m);
        return out;
    }

    public List<Terminal> terminalsOfMerchant(int merchantId) {
        List<Terminal> out = new ArrayList<>();
        for (Terminal t : terminals) if (t.merchant_id == merchantId && merchantId != 0) out.add(t);
        return out;
    }

    /** The merchant's agent earns from a transaction; unbound terminals earn nobody anything. */
    public Merchant merchantOfTxn(Txn t) {
        Terminal term = terminal(t.sn);
        return term == null ? null : merchant(term.merchant_id);
    }

    /** sn → time the terminal's cumulative volume reached settings.stand_amount. */
    public Map<String, Long> standTimes() {
        Map<String, Double> sum = new HashMap<>();
        Map<String, Long> out = new HashMap<>();
        for (Txn t : transactions) {
            double v = sum.merge(t.sn, t.amount, Double::sum);
            if (v >= settings.stand_amount && !out.containsKey(t.sn)) out.put(t.sn, t.at);
        }
        return out;
    }

    static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The ledger. Per transaction on a bound terminal: the merchant's agent gets profit_rate per 10,000
     * (分润), the agent's referrer money_type per 10,000 (团队奖励). When a terminal reaches the stand
     * volume: the agent gets cal_rate (激活奖励), the agent's referrer rec_reward (拓展奖).
     */
    public List<Earning> earnings() {
        List<Earning> out = new ArrayList<>();
        Map<String, Long> stand = standTimes();
        for (Txn t : transactions) {
            Merchant m = merchantOfTxn(t);
            User agent = m == null ? null : user(m.user_id);
            if (agent == null) continue;
            Level lv = level(agent.level);
            add(out, agent.id, 1, t.amount * num(lv.profit_rate) / 10000, t.at, "商户" + m.name + "交易分润");
            User up = user(agent.parent);
            if (up != null)
                add(out, up.id, 4, t.amount * num(level(up.level).money_type) / 10000, t.at, "盟友" + agent.name + "团队奖励");
            Long st = stand.get(t.sn);
            if (st != null && st == t.at) {
                add(out, agent.id, 3, num(lv.cal_rate), t.at, "机具" + t.sn + "激活奖励");
                if (up != null) add(out, up.id, 2, num(level(up.level).rec_reward), t.at, "盟友" + agent.name + "拓展奖");
            }
        }
        return out;
    }

    private static void add(List<Earning> out, int userId, int cat, double amount, long at, String desc) {
        if (amount <= 0) return;
        Earning e = new Earning();
        e.user_id = userId;
        e.cat = cat;
        e.amount = Math.round(amount * 100) / 100.0;
        e.at = at;
        e.desc = desc;
        out.add(e);
    }

    public List<Earning> earningsOf(int userId, long from, long to) {
        List<Earning> out = new ArrayList<>();
        for (Earning e : earnings()) if (e.user_id == userId && e.at >= from && e.at < to) out.add(e);
        return out;
    }

    public static double sum(List<Earning> l, int... cats) {
        double s = 0;
        for (Earning e : l) {
            boolean ok = cats.length == 0;
            for (int c : cats) ok |= e.cat == c;
            if (ok) s += e.amount;
        }
        return Math.round(s * 100) / 100.0;
    }

    /** Balance = all earnings − all withdrawals (money + fee). */
    public double balance(int userId) {
        double b = sum(earningsOf(userId, 0, Long.MAX_VALUE));
        for (Withdrawal w : withdrawals) if (w.user_id == userId) b -= w.money + w.fee;
        return Math.round(b * 100) / 100.0;
    }

    public double volume(int merchantId, long from, long to) {
        double s = 0;
        for (Txn t : transactions) {
            Terminal term = terminal(t.sn);
            if (term != null && term.merchant_id == merchantId && merchantId != 0 && t.at >= from && t.at < to) s += t.amount;
        }
        return s;
    }

    public double terminalVolume(String sn) {
        double s = 0;
        for (Txn t : transactions) if (t.sn.equals(sn)) s += t.amount;
        return s;
    }
}
