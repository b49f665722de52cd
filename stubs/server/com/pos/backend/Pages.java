/*
 * Stand-in for the app's backend: what it serves by GET under the same host — uploaded files,
 * placeholder pictures for the seeded image paths, the web pages (about us, banners, notices,
 * activities, articles, messages, the invite and show-order pages) and the update's apk file.
 */
package com.pos.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {

    private Pages() {
    }

    /** {content type, bytes} for a GET path (no leading '/'), or null for 404. */
    static Object[] get(BackendServer s, String path, String query) throws IOException {
        Map<String, String> q = query(query);
        Store st = s.store;
        if (path.startsWith("uploads/")) {
            byte[] b = st.uploads.get(path);
            return b == null ? null : new Object[]{"image/" + (path.endsWith("jpg") ? "jpeg" : path.substring(path.lastIndexOf('.') + 1)), b};
        }
        if (path.startsWith("images/")) return new Object[]{"image/png", png(path)};
        if (path.startsWith("download/") && path.endsWith(".apk")) {
            Store.Row v = HomeApi.newestVersion(s);
            if (v == null || v.file == null || !path.equals("download/pos" + v.version + ".apk")) return null;
            Path f = Paths.get(v.file);
            return Files.isRegularFile(f) ? new Object[]{"application/vnd.android.package-archive", Files.readAllBytes(f)} : null;
        }
        for (Store.Row p : st.pages) if (path.equals(p.url)) return html(p.title, p.content);
        int id = BackendServer.toInt(q.getOrDefault("id", "0"));
        switch (path) {
            case "page/banner":
                return row(st.banners, id);
            case "page/notice":
                return row(st.notices, id);
            case "page/activity":
                return row(st.activities, id);
            case "page/article":
                return row(st.articles, id);
            case "page/message":
                return row(st.messages, id);
            case "page/invite":
            case "page/show_order": {
                Store.User u = null;
                for (Store.User x : st.users) if (x.rec_code.equals(q.get("code"))) u = x;
                if (u == null) return null;
                return path.equals("page/invite") ? invite(u) : showOrder(s, u);
            }
            default:
                return null;
        }
    }

    static Object[] row(List<Store.Row> rows, int id) {
        Store.Row r = Store.row(rows, id);
        return r == null ? null : html(r.title, "<p class=\"time\">" + BackendServer.date(r.at, "yyyy-MM-dd") + "</p>"
                + (r.content == null ? "" : r.content));
    }

    static Object[] invite(Store.User u) {
        String name = u.name.isEmpty() ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.name;
        return html("邀请盟友", "<p>" + esc(name) + " 邀请您加入</p><p>推荐码：<b id=\"rec_code\">" + u.rec_code + "</b></p>"
                + "<p>下载App后，注册时填写推荐码即可成为盟友。</p>");
    }

    /** The show-order page: the user's figures this month and a share button. */
    static Object[] showOrder(BackendServer s, Store.User u) {
        Store st = s.store;
        long from = BackendServer.monthStart(s.now(), 0), to = BackendServer.monthStart(s.now(), 1);
        String link = s.host() + "page/show_order?code=" + u.rec_code;
        String earned = BackendServer.money(Store.sum(st.earningsOf(u.id, from, to)));
        return html("晒单", "<p id=\"summary\">本月收益 " + earned + " 元，商户 " + st.merchantsOf(u.id).size() + " 户</p>"
                + "<button id=\"share\" onclick=\"JsInteraction.share('我的晒单','" + s.host() + "images/logo.png','" + link
                + "','本月收益" + earned + "元')\">分享</button>");
    }

    static Object[] html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Object[]{"text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)};
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    static Map<String, String> query(String query) {
        Map<String, String> q = new HashMap<>();
        if (query == null) return q;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), kv.substring(i + 1));
        }
        return q;
    }

    /** A one-colour 64×64 PNG whose colour follows the path, standing for a seeded picture. */
    static byte[] png(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, path.hashCode() & 0x7f7f7f | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
