/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt; not served by any registry; X5 is a
 * renderer, so the stand-in runs on the system android.webkit.WebView): decides a page's SSL
 * error. cancel() stops the load (what WebViewClient.onReceivedSslError does by default).
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void cancel();
}
