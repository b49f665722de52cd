/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt; not served by any registry). X5 is a
 * renderer; this WebView is a FrameLayout wrapping a system android.webkit.WebView (its only child,
 * created in the constructor) and passes every call on to it. The X5 client types (WebViewClient,
 * WebChromeClient, DownloadListener) are fed from the system callbacks. Used in layouts (through
 * the app's X5WebView), so it has the (Context, AttributeSet) constructor.
 */
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebView extends FrameLayout {

    private final android.webkit.WebView view;
    private final WebSettings settings;
    private WebViewClient client = new WebViewClient();
    private WebChromeClient chromeClient;

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CacheManager.remember(context);
        view = new android.webkit.WebView(context);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(view.getSettings());
        view.setWebViewClient(new SystemClient());
        view.setWebChromeClient(new SystemChromeClient());
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        view.addJavascriptInterface(object, name);
    }

    public void setDownloadListener(final DownloadListener listener) {
        if (listener == null) {
            view.setDownloadListener(null);
            return;
        }
        view.setDownloadListener(new android.webkit.DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
    }

    public void setWebViewClient(WebViewClient client) {
        this.client = client == null ? new WebViewClient() : client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        view.loadUrl(url);
    }

    public void reload() {
        view.reload();
    }

    public boolean canGoBack() {
        return view.canGoBack();
    }

    public void goBack() {
        view.goBack();
    }

    public void clearHistory() {
        view.clearHistory();
    }

    public void clearFormData() {
        view.clearFormData();
    }

    public void clearCache(boolean includeDiskFiles) {
        view.clearCache(includeDiskFiles);
    }

    @SuppressWarnings("deprecation")
    public void clearView() {
        view.clearView();
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
    }

    /** System WebViewClient feeding the X5 client of this view. */
    private final class SystemClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView v, android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
            return client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView v, String url) {
            client.onPageFinished(WebView.this, url);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView v, final android.webkit.SslErrorHandler handler,
                                       final android.net.http.SslError error) {
            // The X5 client gets a handler with only cancel() and an error with only toString();
            // the X5 SDK's handler also has proceed(), and its error has details such as
            // getPrimaryError().
            client.onReceivedSslError(WebView.this, new SslErrorHandler() {
                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, new SslError() {
                @Override
                public String toString() {
                    return String.valueOf(error);
                }
            });
        }

        /**
         * Only the API 23 overload is overridden, so on older system WebViews load errors never
         * reach the X5 client; the wrappers give the URL and the description through toString().
         */
        @Override
        public void onReceivedError(android.webkit.WebView v, final android.webkit.WebResourceRequest request,
                                    final android.webkit.WebResourceError error) {
            client.onReceivedError(WebView.this, new WebResourceRequest() {
                @Override
                public String toString() {
                    return String.valueOf(request.getUrl());
                }
            }, new WebResourceError() {
                @Override
                public String toString() {
                    return String.valueOf(error.getDescription());
                }
            });
        }
    }

    /** System WebChromeClient feeding the X5 chrome client of this view. */
    private final class SystemChromeClient extends android.webkit.WebChromeClient {
        /**
         * Only progress is passed on; other chrome callbacks, such as titles, alerts and file
         * choosers, go to the system defaults.
         */
        @Override
        public void onProgressChanged(android.webkit.WebView v, int newProgress) {
            if (chromeClient != null) {
                chromeClient.onProgressChanged(WebView.this, newProgress);
            }
        }
    }
}
