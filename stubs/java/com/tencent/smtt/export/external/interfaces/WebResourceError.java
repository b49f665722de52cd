/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt; not served by any registry): the
 * error handed to WebViewClient.onReceivedError. The app reads nothing from it.
 */
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
}
