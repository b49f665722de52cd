package com.pos.distribution.manager.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.pos.distribution.manager.adapter.ShareDailog;

/**
 * 晒单页面与 App 的交互对象，以 "JsInteraction" 注册到网页（ShaiDanActivity）。
 * The page calls window.JsInteraction.share(title, image, url, content) to open the share sheet
 * (ShareDailog; its results come back through ShaiDanActivity.onActivityResult to UMShareAPI).
 * JavaScript calls arrive on a background thread, so the work is handed to the UI thread.
 */
public class JsOperator {

    private final Activity mActivity;

    public JsOperator(Activity activity) {
        mActivity = activity;
    }

    /**
     * 分享
     *
     * @param title   标题
     * @param image   缩略图地址
     * @param url     分享链接
     * @param content 描述
     */
    @JavascriptInterface
    public void share(final String title, final String image, final String url, final String content) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                ShareDailog dialog = new ShareDailog(mActivity);
                dialog.SetData(title, image, url, content);
                dialog.show();
            }
        });
    }
}
