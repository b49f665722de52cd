/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt; not served by any registry; X5 is a
 * renderer, so the stand-in runs on the system android.webkit.WebView): browser-chrome callbacks,
 * passed on from the system WebChromeClient. By default they do nothing.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    /** Loading progress of the page, 0..100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
