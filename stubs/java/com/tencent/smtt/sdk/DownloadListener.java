/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt; not served by any registry; X5 is a
 * renderer, so the stand-in runs on the system android.webkit.WebView): told when the page asks to
 * download a file instead of showing it.
 */
package com.tencent.smtt.sdk;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
