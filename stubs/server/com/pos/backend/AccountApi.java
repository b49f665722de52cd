/*
 * Stand-in for the app's backend: account endpoints (sign in, SMS codes, register, passwords, phone,
 * profile, sign out) and the profile tab's services (feedback, customer-service answers, messages).
 */
package com.pos.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pos.backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;

import static com.pos.backend.BackendServer.date;
import static com.pos.backend.BackendServer.isMobile;
import static com.pos.backend.BackendServer.msg;
import static com.pos.backend.BackendServer.obj;

final class AccountApi {

    private AccountApi() {
    }

    /** The User bean (User/get_user_info, login replies). Avatar is a full URL (the app loads it as is). */
    static JsonObject userBean(BackendServer s, Store.User u, String token) {
        String host = s.host();
        return obj("name", u.name, "mobile", u.mobile, "avatar", u.avatar.isEmpty() ? "" : host + u.avatar,
                "message", "", "certificat_status", u.certificat_status,
                "account_status", s.store.account(u.id) == null ? 0 : 1,
                "invite_url", host + "page/invite?code=" + u.rec_code, "token", token == null ? "" : token,
                "rec_code", u.rec_code, "show_order_url", host + "page/show_order?code=" + u.rec_code,
                "service_mobile", s.store.settings.service_mobile);
    }

    static void checkPasswords(BackendServer.Req r) throws Fail {
        String p = r.need("password", "请输入密码");
        if (p.length() < 6 || p.length() > 20) throw new Fail("密码长度为6-20位");
        if (!p.equals(r.s("password_confirm"))) throw new Fail("两次密码不一致");
    }

    static String mobile(BackendServer.Req r) throws Fail {
        String m = r.need("mobile", "请输入手机号码");
        if (!isMobile(m)) throw new Fail("手机号码格式不正确");
        return m;
    }

    static void register(BackendServer s) {
        s.on("Sms/get_code", false, r -> {
            String m = mobile(r);
            int type = r.i("type", 0);
            Store.User u = s.store.userByMobile(m);
            switch (type) {
                case 1:
                case 4:
                    if (u != null) throw new Fail("该手机号已注册");
                    break;
                case 2:
                case 3:
                    if (u == null) throw new Fail("该手机号未注册");
                    break;
                case 5:
                    break;
                default:
                    throw new Fail("验证码类型错误");
            }
            s.sendCode(m, type);
            return msg("验证码已发送");
        });
        s.on("Login/password_login", false, r -> {
            String m = mobile(r);
            String p = r.need("password", "请输入登录密码");
            Store.User u = s.store.userByMobile(m);
            if (u == null) throw new Fail("该手机号未注册");
            if (!u.password.equals(p)) throw new Fail("密码错误");
            return userBean(s, u, s.issueToken(u));
        });
        s.on("Login/code_login", false, r -> {
            String m = mobile(r);
            Store.User u = s.store.userByMobile(m);
            if (u == null) throw new Fail("该手机号未注册");
            s.checkCode(m, 2, r.s("code"));
            return userBean(s, u, s.issueToken(u));
        });
        s.on("Login/regist", false, r -> {
            String m = mobile(r);
            if (s.store.userByMobile(m) != null) throw new Fail("该手机号已注册");
            String rec = r.need("rec_code", "请输入推荐码");
            Store.User parent = null;
            for (Store.User u : s.store.users) if (u.rec_code.equalsIgnoreCase(rec)) parent = u;
            if (parent == null) throw new Fail("推荐码不存在");
            checkPasswords(r);
            s.checkCode(m, 1, r.s("code"));
            Store.User u = new Store.User();
            u.id = s.store.newId();
            u.mobile = m;
            u.password = r.s("password");
            u.parent = parent.id;
            u.at = s.now();
            u.rec_code = "A" + (10000 + u.id);
            while (recCodeUsed(s, u.rec_code)) u.rec_code = "A" + (10000 + s.store.newId());
            s.store.users.add(u);
            return msg("注册成功");
        });
        s.on("Login/forget", false, r -> {
            String m = mobile(r);
            Store.User u = s.store.userByMobile(m);
            if (u == null) throw new Fail("该手机号未注册");
            checkPasswords(r);
            s.checkCode(m, 3, r.s("code"));
            u.password = r.s("password");
            s.endSessions(u.id);
            return msg("密码重置成功，请重新登录");
        });
        s.on("User/change_password", true, r -> {
            if (!r.user.password.equals(r.s("current_password"))) throw new Fail("旧密码错误");
            checkPasswords(r);
            r.user.password = r.s("password");
            s.endSessions(r.user.id);
            return msg("密码修改成功，请重新登录");
        });
        s.on("User/change_mobile", true, r -> {
            String idCard = r.need("id_card", "请输入您的身份证号");
            Store.Cert c = s.store.cert(r.user.id);
            if (c == null || c.status != 1) throw new Fail("您还未通过实名认证");
            if (!c.id_card.equalsIgnoreCase(idCard)) throw new Fail("身份证号与实名认证信息不符");
            String m = mobile(r);
            if (s.store.userByMobile(m) != null) throw new Fail("该手机号已注册");
            s.checkCode(m, 4, r.s("code"));
            r.user.mobile = m;
            s.endSessions(r.user.id);
            return msg("手机号修改成功，请重新登录");
        });
        s.on("User/get_user_info", true, r -> userBean(s, r.user, r.s("token")));
        s.on("Login/logout", true, r -> {
            s.endSession(r.s("token"));
            return msg("退出成功");
        });
        s.on("User/suggestion", true, r -> {
            String c = r.need("content", "请输入您的宝贵意见");
            Store.Feedback f = new Store.Feedback();
            f.user_id = r.user.id;
            f.content = c;
            s.store.feedback.add(f);
            return msg("感谢您的反馈");
        });
        s.on("Service/reply", true, r -> {
            String q = r.need("keyword", "输入咨询的内容");
            String answer = null;
            for (Store.Row row : s.store.qa)
                for (String k : row.keyword.split("[,，|]"))
                    if (answer == null && !k.trim().isEmpty() && (q.contains(k.trim()) || k.trim().contains(q))) answer = row.content;
            if (answer == null) throw new Fail("暂无咨询的内容，请联系人工");
            return obj("content", answer, "type", 0);
        });
        s.on("User/message", true, r -> {
            int type = r.i("type", 0);
            List<Store.Row> mine = new ArrayList<>();
            for (Store.Row m : s.store.messages)
                if (m.type == type && (m.user_id == 0 || m.user_id == r.user.id)) mine.add(m);
            mine.sort((a, b) -> Long.compare(b.at, a.at));
            JsonArray out = new JsonArray();
            for (Store.Row m : s.page(mine, r.page()))
                out.add(obj("title", m.title, "desc", m.desc, "time", date(m.at, "yyyy-MM-dd HH:mm"),
                        "url", s.host() + "page/message?id=" + m.id));
            return out;
        });
    }

    static boolean recCodeUsed(BackendServer s, String code) {
        for (Store.User u : s.store.users) if (code.equalsIgnoreCase(u.rec_code)) return true;
        return false;
    }
}
