/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt; not served by any registry; X5 is a
 * renderer, so the stand-in runs on the system android.webkit.WebView): where the web cache lives.
 * The system WebView keeps it under the app's cache directory, in "WebView". Null until the app
 * context is known (QbSdk.initX5Environment or the first WebView).
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.io.File;

public class CacheManager {

    private static Context appContext;

    private CacheManager() {
    }

    static void remember(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static File getCacheFileBaseDir() {
        return appContext == null ? null : new File(appContext.getCacheDir(), "WebView");
    }
}
