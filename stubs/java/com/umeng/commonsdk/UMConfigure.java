/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk; not served by any registry). An
 * analytics service: init is accepted and nothing is recorded or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        // nothing recorded
    }
}
