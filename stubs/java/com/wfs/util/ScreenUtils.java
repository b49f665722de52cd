/*
 * Stand-in for com.wfs.util.ScreenUtils of the private "wfs" utility library (not served by any
 * registry): the screen width in pixels, from the context's display metrics.
 */
package com.wfs.util;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
