/*
 * Declares the single callback a WebView page's JavaScript can call.
 */
package com.pos.distribution.manager.util;

import android.webkit.JavascriptInterface;

public interface ChartJsInterface {
    @JavascriptInterface
    void clickOnAndroid();
}
