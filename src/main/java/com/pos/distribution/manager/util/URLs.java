package com.pos.distribution.manager.util;

/**
 * 接口地址与全局开关。
 * The server address is not fixed in the app: it comes from the system property "pos.host"
 * (for example "http://127.0.0.1:8080/"), read on every call of getHost / getShareUrlsHost.
 */
public class URLs {

    /**
     * 未设置 pos.host 时使用的本机地址
     */
    private static final String DEFAULT_HOST = "http://127.0.0.1:8080/";

    /**
     * 是否输出网络请求日志（请求体里有账号、令牌，发布版关闭）
     */
    public static boolean ifShowLog = false;

    /**
     * 引导页是否已看过，SharedPreferences 的键名
     */
    public static String ifNewGuide = "ifNewGuide";

    /**
     * 关于我们页面。A static field is fixed when this class is first loaded, so pos.host must be
     * set before then (the test config and the start runner set it before the app runs).
     */
    public static String about_us = getShareUrlsHost() + "about_us.html";

    /**
     * 接口根地址，以 "/" 结尾：Retrofit 的 baseUrl 要求如此，请求地址为 getHost() + "Control/method"。
     */
    public static String getHost() {
        String host = System.getProperty("pos.host");
        if (host == null || host.trim().length() == 0) {
            host = DEFAULT_HOST;
        }
        host = host.trim();
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        return host;
    }

    /**
     * 图片、文件地址的根地址（与接口同一服务器），以 "/" 结尾。
     * Callers append the server's relative path directly, e.g. getShareUrlsHost() + "uploads/a.png".
     */
    public static String getShareUrlsHost() {
        return getHost();
    }
}
