/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics; not served by any registry). An
 * analytics service: page-time reporting is accepted and nothing is recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        // nothing recorded
    }

    public static void onPause(Context context) {
        // nothing recorded
    }
}
