/*
 * Stand-in for the app's backend: bank cards, regions, settlement account, balance, withdrawals and
 * their records, picture upload and real-name certification (whose review is a server setting).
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

final class WalletApi {

    private WalletApi() {
    }

    static String mask(String cardNo) {
        return cardNo.length() <= 4 ? cardNo : "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    static JsonObject bankBean(Store st, Store.Card c) {
        Store.Row b = Store.row(st.banks, c.bank_id);
        return obj("id", String.valueOf(c.id), "name", c.name, "card_no", c.card_no, "bank_name", b == null ? "" : b.name,
                "bank_id", String.valueOf(c.bank_id), "is_default", c.is_default, "logo", b == null ? "" : b.logo,
                "thumb", b == null ? "" : b.thumb);
    }

    static Store.Card myCard(BackendServer.Req r) throws Fail {
        Store.Card c = r.srv().store.card(toInt(r.s("id")));
        if (c == null || c.user_id != r.user.id) throw new Fail("银行卡不存在");
        return c;
    }

    static List<Store.Card> cardsOf(Store st, int userId) {
        List<Store.Card> out = new ArrayList<>();
        for (Store.Card c : st.cards) if (c.user_id == userId) out.add(c);
        return out;
    }

    /** The review's outcome: 1 passes (the name becomes the certified one), 2 refuses. */
    static void decide(BackendServer s, Store.User u, Store.Cert c, int status) {
        c.status = status;
        u.certificat_status = status;
        if (status == 1) {
            u.name = c.name;
            u.id_card = c.id_card;
        }
        s.log("certification of " + u.mobile + (status == 1 ? " passed" : " refused"));
    }

    static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        return null;
    }

    static void register(BackendServer s) {
        s.on("Tools/bank_list", true, r -> {
            JsonArray out = new JsonArray();
            for (Store.Row b : s.store.banks) out.add(obj("id", String.valueOf(b.id), "bank_name", b.name, "thumb", b.logo));
            return out;
        });
        s.on("User/card_list", true, r -> {
            JsonArray out = new JsonArray();
            List<Store.Card> l = cardsOf(s.store, r.user.id);
            l.sort((a, b) -> b.is_default - a.is_default);
            for (Store.Card c : l) out.add(bankBean(s.store, c));
            return out;
        });
        s.on("User/card_info", true, r -> bankBean(s.store, myCard(r)));
        s.on("User/add_card", true, r -> {
            Store st = s.store;
            String name = r.need("name", "请输入持卡人姓名");
            String no = r.need("card_no", "请输入持卡人银行卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            int bank = toInt(r.need("bank_id", "请选择银行类型"));
            if (Store.row(st.banks, bank) == null) throw new Fail("请选择银行类型");
            Store.Card c = r.s("id").isEmpty() ? null : myCard(r);
            for (Store.Card x : cardsOf(st, r.user.id))
                if (x.card_no.equals(no) && x != c) throw new Fail("该银行卡已添加");
            boolean created = c == null;
            if (created) {
                c = new Store.Card();
                c.id = st.newId();
                c.user_id = r.user.id;
                st.cards.add(c);
            }
            c.name = name;
            c.card_no = no;
            c.bank_id = bank;
            if (r.i("is_default", 0) == 1 || cardsOf(st, r.user.id).size() == 1) {
                for (Store.Card x : cardsOf(st, r.user.id)) x.is_default = 0;
                c.is_default = 1;
            }
            return msg(created ? "添加成功" : "修改成功");
        });
        s.on("User/card_default", true, r -> {
            Store.Card c = myCard(r);
            for (Store.Card x : cardsOf(s.store, r.user.id)) x.is_default = 0;
            c.is_default = 1;
            return msg("设置成功");
        });
        s.on("User/card_delete", true, r -> {
            Store.Card c = myCard(r);
            Store.Account a = s.store.account(r.user.id);
            if (a != null && a.card_id == c.id) throw new Fail("该卡为结算卡，请先修改结算信息");
            s.store.cards.remove(c);
            List<Store.Card> left = cardsOf(s.store, r.user.id);
            if (c.is_default == 1 && !left.isEmpty()) left.get(0).is_default = 1;
            return msg("删除成功");
        });
        s.on("Area/get_area", true, r -> {
            int parent = toInt(r.s("parent_id"));
            JsonArray out = new JsonArray();
            for (Store.Row a : s.store.regions)
                if (a.parent_id == parent) out.add(obj("id", String.valueOf(a.id), "name", a.name));
            return out;
        });
        s.on("User/get_account_info", true, r -> {
            Store st = s.store;
            Store.Account a = st.account(r.user.id);
            Store.Card c = a == null ? null : st.card(a.card_id);
            Store.Row b = c == null ? null : Store.row(st.banks, c.bank_id);
            return obj("card_id", c == null ? "" : String.valueOf(c.id), "province", a == null ? "" : String.valueOf(a.province),
                    "city", a == null ? "" : String.valueOf(a.city), "card_no", c == null ? "" : c.card_no,
                    "card_bank_name", b == null ? "" : b.name, "province_name", a == null ? "" : st.regionName(a.province),
                    "city_name", a == null ? "" : st.regionName(a.city), "bank_name", a == null ? "" : a.bank_name);
        });
        s.on("User/edit_account_info", true, r -> {
            Store st = s.store;
            Store.Card c = st.card(toInt(r.need("card_id", "请选择结算银行卡")));
            if (c == null || c.user_id != r.user.id) throw new Fail("请选择结算银行卡");
            Store.Row p = Store.row(st.regions, toInt(r.s("province"))), city = Store.row(st.regions, toInt(r.s("city")));
            if (p == null || city == null || city.parent_id != p.id) throw new Fail("请选择省市区");
            String branch = r.need("bank_name", "请输入开户行详细地址");
            s.checkCode(r.user.mobile, 5, r.s("code"));
            Store.Account a = st.account(r.user.id);
            if (a == null) {
                a = new Store.Account();
                a.user_id = r.user.id;
                st.accounts.add(a);
            }
            a.card_id = c.id;
            a.province = p.id;
            a.city = city.id;
            a.bank_name = branch;
            return msg("结算信息保存成功");
        });
        s.on("User/get_withdraw_info", true, r -> {
            Store st = s.store;
            Store.Account a = st.account(r.user.id);
            Store.Card c = a == null ? null : st.card(a.card_id);
            if (c == null) throw new Fail("请先完善结算信息");
            JsonObject b = bankBean(st, c);
            return obj("card_id", b.get("id"), "card_no", c.card_no, "bank_name", b.get("bank_name"),
                    "money", money(st.balance(r.user.id)), "logo", b.get("logo"), "thumb", b.get("thumb"), "name", c.name,
                    "withdraw_rate", "每笔手续费" + money(st.settings.withdraw_fee) + "元");
        });
        s.on("User/withdraw", true, r -> {
            Store st = s.store;
            Store.Account a = st.account(r.user.id);
            Store.Card c = a == null ? null : st.card(a.card_id);
            if (c == null) throw new Fail("请先完善结算信息");
            double m;
            try {
                m = Double.parseDouble(r.need("money", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new Fail("提现金额格式不正确");
            }
            m = Math.round(m * 100) / 100.0;
            if (m <= 0) throw new Fail("提现金额必须大于0");
            if (m < st.settings.min_withdraw) throw new Fail("单笔提现金额不能低于" + money(st.settings.min_withdraw) + "元");
            double balance = st.balance(r.user.id);
            if (m + st.settings.withdraw_fee > balance + 1e-9) throw new Fail("提现金额加手续费超过可提现金额");
            Store.Withdrawal w = new Store.Withdrawal();
            w.id = st.newId();
            w.user_id = r.user.id;
            w.money = m;
            w.fee = st.settings.withdraw_fee;
            w.card_no = c.card_no;
            w.at = s.now();
            w.balance = Math.round((balance - m - w.fee) * 100) / 100.0;
            st.withdrawals.add(w);
            return msg("提现申请已提交");
        });
        s.on("User/get_user_money", true, r -> obj("user_money", money(s.store.balance(r.user.id)), "message", ""));
        s.on("User/account_log", true, r -> {
            Store st = s.store;
            int type = r.i("type", 0);
            List<Store.Earning> l = new ArrayList<>();
            for (Store.Earning e : st.earningsOf(r.user.id, 0, Long.MAX_VALUE)) if (type == 0 || e.cat == type) l.add(0, e);
            JsonArray out = new JsonArray();
            for (Store.Earning e : s.page(l, r.page()))
                out.add(obj("desc", e.desc, "change_time", date(e.at, "yyyy-MM-dd HH:mm"), "user_money", "+" + money(e.amount)));
            return out;
        });
        s.on("User/withdraw_log", true, r -> {
            List<Store.Withdrawal> l = new ArrayList<>();
            for (Store.Withdrawal w : s.store.withdrawals) if (w.user_id == r.user.id) l.add(0, w);
            JsonArray out = new JsonArray();
            for (Store.Withdrawal w : s.page(l, r.page()))
                out.add(obj("bank_card", mask(w.card_no), "date", date(w.at, "yyyy-MM-dd HH:mm"), "user_money", money(w.balance),
                        "money", money(w.money)));
            return out;
        });
        s.on("Upload/image", false, r -> {
            byte[] img = r.parts.get("image");
            if (img == null || img.length == 0) throw new Fail("请选择图片");
            String ext = imageType(img);
            if (ext == null) throw new Fail("图片格式不正确");
            // the time in the name keeps paths unique across reset() (an app caches pictures by URL)
            String path = "uploads/" + date(s.now(), "yyyyMMdd") + "/" + s.now() + "_" + s.store.newId() + "." + ext;
            s.store.uploads.put(path, img);
            s.log("stored upload " + path + " (" + img.length + " bytes)");
            return obj("message", "上传成功", "url", path);
        });
        s.on("User/certificat", true, r -> {
            Store st = s.store;
            String name = r.need("name", "请输入您的真实姓名");
            String idCard = r.need("id_card", "请输入您的身份证号");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
            String[][] photos = {{"front", "请上传身份证正面照片"}, {"back", "请上传身份证背面照片"}, {"bank_front", "请上传银行卡照片"}};
            for (String[] p : photos)
                if (!st.uploads.containsKey(r.need(p[0], p[1]))) throw new Fail(p[1]);
            if (r.user.certificat_status == 1) throw new Fail("您已通过实名认证");
            if (r.user.certificat_status == 0) throw new Fail("实名认证审核中，请勿重复提交");
            for (Store.Cert c : st.certifications)
                if (c.status == 1 && c.id_card.equalsIgnoreCase(idCard)) throw new Fail("该身份证号已被认证");
            Store.Cert c = new Store.Cert();
            c.user_id = r.user.id;
            c.name = name;
            c.id_card = idCard.toUpperCase();
            st.certifications.add(c);
            r.user.certificat_status = 0;
            return msg("提交成功，请等待审核");
        });
    }
}
