/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt; not served by any registry). X5 is a
 * renderer; there is no X5 core here, so initX5Environment reports at once that the core step is
 * done and that the X5 view did not load (onViewInitFinished(false): the system WebView is used,
 * which is what the stand-in WebView runs on).
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        CacheManager.remember(context);
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
