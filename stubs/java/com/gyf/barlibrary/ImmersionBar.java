/*
 * Stand-in for the ImmersionBar status bar library (com.gyf.barlibrary; not served by any
 * registry). Chainable; init() only sets the window's status bar flags: dark status bar icons
 * (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) when statusBarDarkFont(true), light ones otherwise. Where the
 * system cannot draw dark icons (before Android 6), the status bar is instead darkened by the
 * given alpha so light icons stay readable.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class ImmersionBar {

    private final Activity activity;
    private boolean darkFont;
    private float darkAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity cannot be null");
        }
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** alpha (0..1): how much to darken the bar where dark icons are not available. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        this.darkFont = isDarkFont;
        this.darkAlpha = alpha;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && darkFont && darkAlpha > 0f) {
            window.setStatusBarColor(Color.argb((int) (Math.min(1f, darkAlpha) * 255), 0, 0, 0));
        }
    }
}
