package com.pos.distribution.manager.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wfs.util.StringUtils;

/**
 * Web page screen: loads the "url" extra under the "title" extra (notices, banners, articles,
 * activities, messages, about us). Links stay in the page; Back steps back through its history.
 */
public class UrlActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.web_view)
    X5WebView webView;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open();
    }

    /** Shows the page under the "title" extra; the invite page (YaoQingMengYouActivity) shows its own. */
    void open() {
        open(R.layout.activity_url, getIntent().getStringExtra("title"), "页面地址为空");
    }

    /** Shows the layout under the title and loads the "url" extra in its web view; emptyNotice says there is none. */
    void open(int layout, String title, String emptyNotice) {
        setContentView(layout);
        tvTopTittle.setText(title);
        url = getIntent().getStringExtra("url");
        initWebView();
        if (StringUtils.isEmpty(url)) {
            webProgress.setVisibility(View.GONE);
            showCustomToast(emptyNotice);
        } else if (Util.isNetworkConnected(this)) {
            webView.loadUrl(url);
        } else {
            webProgress.setVisibility(View.GONE);
            showCustomToast(R.string.no_intent);
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Web links open in this page; other schemes (tel:, mailto:, ...) go to the app
                // that handles them.
                if (link != null && (link.startsWith("http://") || link.startsWith("https://"))) {
                    view.loadUrl(link);
                } else if (link != null) {
                    openOutside(link);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                super.onPageFinished(view, link);
                webProgress.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webProgress.setProgress(newProgress);
                webProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void openOutside(String link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            showCustomToast("无法打开该链接");
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}
