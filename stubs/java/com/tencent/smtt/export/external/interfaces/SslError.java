/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt; not served by any registry): the SSL
 * error handed to WebViewClient.onReceivedSslError. The app reads nothing from it, so it carries
 * only the system error it stands for (toString).
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
