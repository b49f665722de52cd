/*
 * Stand-in for the app's backend: what it serves by GET under the same host — uploaded files,
 * placeholder pictures for the seeded image paths, the web pages (about us, banners, notices,
 * activities, articles, messages, the invite and show-order pages) and the update's apk file.
 */
package com.pos.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Pages {

    private Pages() {
    }

    /** {content type, bytes} for a GET path (no leading '/'), or null for 404. */
    static Object[] get(BackendServer s, String path, String rawQuery) throws IOException {
        Map<String, String> q = query(rawQuery);
        Store st = s.store;
        if (path.isEmpty()) return html("POS backend stand-in", "<p>backend stand-in is running</p>");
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
                return path.equals("page/invite") ? invite(s, u) : showOrder(s, u, q.containsKey("detail"));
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

    static Object[] invite(BackendServer s, Store.User u) {
        String name = u.name.isEmpty() ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.name;
        return html("邀请盟友", "<p>" + esc(name) + " 邀请您加入</p><p>推荐码：<b id=\"rec_code\">" + u.rec_code + "</b></p>"
                + "<p>下载App后，注册时填写推荐码即可成为盟友。</p>"
                + "<button onclick=\"if(window.JsInteraction)JsInteraction.share('邀请盟友','" + s.host() + "images/logo.png','"
                + s.host() + "page/invite?code=" + u.rec_code + "','推荐码 " + u.rec_code + "')\">分享</button>");
    }

    /** The show-order page: the user's figures this month, a share button and a detail page (for back navigation). */
    static Object[] showOrder(BackendServer s, Store.User u, boolean detail) {
        Store st = s.store;
        long from = BackendServer.monthStart(s.now(), 0), to = BackendServer.monthStart(s.now(), 1);
        String link = s.host() + "page/show_order?code=" + u.rec_code;
        if (detail) {
            StringBuilder b = new StringBuilder("<ul id=\"earnings\">");
            for (Store.Earning e : st.earningsOf(u.id, from, to))
                b.append("<li>").append(esc(e.desc)).append(" ").append(BackendServer.money(e.amount)).append("元</li>");
            return html("本月收益明细", b.append("</ul><a href=\"javascript:history.back()\">返回</a>").toString());
        }
        String earned = BackendServer.money(Store.sum(st.earningsOf(u.id, from, to)));
        return html("晒单", "<p id=\"summary\">本月收益 " + earned + " 元，商户 " + st.merchantsOf(u.id).size() + " 户</p>"
                + "<a id=\"detail\" href=\"" + link + "&detail=1\">查看明细</a>"
                + "<button id=\"share\" onclick=\"JsInteraction.share('我的晒单','" + s.host() + "images/logo.png','" + link
                + "','本月收益" + earned + "元')\">分享</button>"
                + "<button id=\"close\" onclick=\"JsInteraction.back()\">关闭</button>");
    }

    static Object[] html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Object[]{"text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)};
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            try {
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                else if (!kv.isEmpty()) q.put(kv, "");
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
        return q;
    }

    /** A one-colour 64×64 PNG whose colour follows the path, standing for a seeded picture. */
    static byte[] png(String path) {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        int w = 64, h = 64;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16 & 0xff);
                        z.write(rgb >> 8 & 0xff);
                        z.write(rgb & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        d.writeInt((int) c.getValue());
    }
}
