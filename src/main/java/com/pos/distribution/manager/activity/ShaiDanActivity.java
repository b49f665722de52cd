/*
 * Shows a web page whose address arrives in the "url" intent extra, inside an X5WebView that
 * exposes a JsOperator bridge to page scripts. onCreate binds the view and registers the bridge
 * and download handling, then posts MSG_INIT_UI to mHandler so that init() runs 10 ms later.
 * init() installs the navigation client, configures the settings and loads the page. Phone, mail
 * and map links go to system intents, and links off the share host go to an external viewer. Back
 * first walks the web history; once that is empty, it clears web caches and cookies and then
 * finishes.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.util.JsOperator;
import com.pos.distribution.manager.util.URLs;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CacheManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.wfs.common.AppManager;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.File;

public class ShaiDanActivity extends BaseActivity {
    /**
     * Address taken from the launching intent's "url" extra; loadWebView passes it to loadUrl as
     * is.
     */
    String url;
    @BindView(R.id.register_xieyi_web_view)
    X5WebView x5WebView;
    /**
     * Message codes handled by mHandler: 0 dismisses the progress dialog and 1 runs init().
     */
    public static final int MSG_CANCEL_PROGRESS = 0;
    public static final int MSG_INIT_UI = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so init() and the dialog dismissal run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CANCEL_PROGRESS:
                    cancelProgressDialog();
                    break;
                case MSG_INIT_UI:
                    init();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaidan_url);
        ButterKnife.bind(ShaiDanActivity.this);
        url = getIntent().getStringExtra("url");
        // Page scripts reach the JsOperator instance under the global name "JsInteraction"; it is
        // registered before any page loads so the first page can use it.
        x5WebView.addJavascriptInterface(new JsOperator(ShaiDanActivity.this), "JsInteraction");
        // Downloads are not saved by the WebView; the download URL is handed to whichever app
        // handles ACTION_VIEW for it.
        x5WebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // On API 19 and above the web view draws through a software layer instead of hardware
        // acceleration.
        if (Build.VERSION.SDK_INT >= 19) {
            x5WebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Defers all web setup and the first load until after onCreate returns; onPause clears
        // pending messages, so a pause within the 10 ms drops this init.
        mHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);

    }

    private void init() {
        // Routing rule: the three special schemes are handled here, any other non-null URL off the
        // share host opens externally, and everything else loads in place.
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true for these schemes stops the WebView from trying to load them as
                // pages.
                if (url != null && (url.startsWith("tel:") || url.startsWith("mailto:") ||
                        url.startsWith("geo:"))) {
                    if (url.startsWith("tel:")) {
                        // The dialog title is the part after the first colon, e.g. "tel:123" shows
                        // "123"; only the positive button starts the ACTION_VIEW intent.
                        new AlertDialog(ShaiDanActivity.this).builder().setTitle(url.substring(url.indexOf(":") + 1, url.length())).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            }
                        }).show();
                    } else if (url.startsWith("mailto:")) {
                        // Mail links ask for confirmation first, then open the full mailto URI
                        // through ACTION_VIEW.
                        new AlertDialog(ShaiDanActivity.this).builder().setTitle("是否发送邮件").setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            }
                        }).show();
                    } else if (url.startsWith("geo:")) {
                        //弹出地图位置
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }

                    return true;
                } else if (url != null && !url.startsWith(URLs.getShareUrlsHost())) {
                    // Only the app's own server's pages load here, where the JsInteraction bridge
                    // is; a link to any other site opens in the browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    // Pages on the share host, and a null URL, fall through to the default
                    // handling, which lets the WebView load them itself.
                    return super.shouldOverrideUrlLoading(webView, url);
                }

            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The view is made visible as soon as any page starts loading.
                x5WebView.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The default implementation cancels the load
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // After a load error, the progress dialog is dismissed 5 seconds later through
                // mHandler rather than at once.
                mHandler.sendEmptyMessageDelayed(MSG_CANCEL_PROGRESS, 5000);

                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        // JavaScript is enabled because the JsInteraction bridge and the pages rely on scripts;
        // LOAD_NO_CACHE, together with the clearing calls below, makes each opening fetch fresh
        // content.
        WebSettings settings = x5WebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        x5WebView.clearHistory();
        x5WebView.clearFormData();
        x5WebView.clearCache(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        // The load happens only after every setting above has been applied, so the first page
        // already sees them.
        loadWebView();
        // 设置 CookieSyncManager 实例
        CookieSyncManager.createInstance(this);
        // 设置 CookieSyncManager
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed so the hardware key and the system back path
        // share one behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first; the activity only closes once there is no
        // earlier page.
        if (x5WebView.canGoBack()) {
            x5WebView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            // If MainActivity is not on AppManager's stack it is started, so closing this screen
            // does not leave the app without its main screen.
            if (!AppManager.getAppManager(ShaiDanActivity.this).ifHaveClassActivity(MainActivity.class)) {
                startActivity(new Intent(ShaiDanActivity.this, MainActivity.class));
            }
            if (!x5WebView.canGoBack()) {
                // Deletes the direct children of the X5 cache directory, then the directory
                // itself, then the WebView databases and all cookies, so the next opening starts
                // with no stored state.
                File cacheFileBaseDir = CacheManager.getCacheFileBaseDir();
                if (cacheFileBaseDir != null && cacheFileBaseDir.exists() && cacheFileBaseDir.isDirectory() && cacheFileBaseDir.listFiles() != null) {
                    File[] childFile = cacheFileBaseDir.listFiles();
                    for (File file : childFile) {
                        file.delete();
                    }
                    cacheFileBaseDir.delete();
                }
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
                CookieManager cookieManager = CookieManager.getInstance();
                if (cookieManager != null) {
                    cookieManager.setAcceptCookie(true);
                    cookieManager.removeSessionCookie();
                    cookieManager.removeAllCookie();
                }
                // Finishes through AppManager rather than finish() directly.
                AppManager.getAppManager(ShaiDanActivity.this).finishActivity(ShaiDanActivity.this);
            }

        }
    }

    /**
     * A page is requested only when a network connection is reported; otherwise loadUrl is never
     * called.
     */
    private void loadWebView() {
        if (Util.isNetworkConnected(this)) {
            x5WebView.loadUrl(url);
        }
    }

    @Override
    protected void onPause() {
        // Removing every pending message here stops a queued init() or progress dismissal from
        // firing while the activity is paused.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // The web view is detached from its parent and has JavaScript turned off before destroy();
        // the pending messages are removed first so none can touch it afterwards.
        super.onDestroy();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (x5WebView != null) {
            ViewParent parent = x5WebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(x5WebView);
            }
            x5WebView.getSettings().setJavaScriptEnabled(false);
            x5WebView.clearHistory();
            x5WebView.clearView();
            x5WebView.removeAllViews();
            x5WebView.destroy();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads the current page.
        x5WebView.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the UMeng share SDK so that it can complete share or
        // login flows it started from this activity.
        UMShareAPI.get(ShaiDanActivity.this).onActivityResult(requestCode, resultCode, data);
    }


}
