package com.pos.distribution.manager.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ShareDailog;
import com.pos.distribution.manager.entity.User;
import com.pos.distribution.manager.util.URLs;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.wfs.util.StringUtils;

/**
 * 邀请盟友: shows the user's invite page (the "url" extra, the user's invite_url) and shares that
 * link through the share sheet (ShareDailog) with the user's name, avatar and referral code.
 */
public class YaoQingMengYouActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.web_view)
    X5WebView webView;
    String url;
    ShareDailog shareDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_qing_meng_you);
        tvTopTittle.setText("邀请盟友");
        url = getIntent().getStringExtra("url");
        initWebView();
        if (StringUtils.isEmpty(url)) {
            webProgress.setVisibility(View.GONE);
            showCustomToast("获取数据失败，请登录重试");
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
                if (link != null && (link.startsWith("http://") || link.startsWith("https://"))) {
                    view.loadUrl(link);
                } else if (link != null) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (ActivityNotFoundException e) {
                        showCustomToast("无法打开该链接");
                    }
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

    @OnClick(R.id.tv_share)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_share) {
            if (StringUtils.isEmpty(url)) {
                showCustomToast("获取数据失败，请登录重试");
                return;
            }
            showShareDialog();
        }
    }

    /**
     * The sheet is built once (bottom of the screen, sliding in) and gets the share content again
     * before every show, since the saved user may have changed.
     */
    private void showShareDialog() {
        if (shareDailog == null) {
            shareDailog = new ShareDailog(this, R.style.popup_dialog_style);
            Window window = shareDailog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            shareDailog.setCanceledOnTouchOutside(true);
        }
        User user = MyApplication.getInstance().getUser_2();
        String name = user == null ? null : user.getName();
        String avatar = user == null ? null : user.getAvatar();
        String recCode = user == null ? null : user.getRec_code();
        String title = (StringUtils.isEmpty(name) ? "" : name) + "邀请您加入" + getString(R.string.app_name);
        String image = StringUtils.isEmpty(avatar) ? "" : URLs.getShareUrlsHost() + avatar;
        String msg = StringUtils.isEmpty(recCode) ? "一起成为盟友，共享收益" : "注册时填写推荐码" + recCode + "，一起成为盟友，共享收益";
        shareDailog.SetData(title, image, url, msg);
        shareDailog.show();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share clients answer through this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (shareDailog != null && shareDailog.isShowing()) {
            shareDailog.dismiss();
        }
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
