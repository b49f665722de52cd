/*
 * Shares one link through the Umeng social SDK to the WEIXIN, WEIXIN_CIRCLE, QQ or QZONE target.
 * onCreate inflates the layout, binds the buttons, stretches the window to full width and launches
 * PermissionsActivity for the two external-storage permissions before any tap. Every share button
 * then runs the same steps. If lacksPermissions still reports a gap, it relaunches that activity
 * and shares nothing. Otherwise it checks that the target's client is installed, starts a
 * ShareAction with the media built in SetData, and dismisses the dialog. ShareReturnBask turns the
 * SDK's result callbacks into toasts.
 */
package com.pos.distribution.manager.adapter;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.PermissionsActivity;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.PermissionsChecker;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.wfs.util.ToastUtil;

/**
 * Bottom share sheet. SetData must be called before any share button is tapped, because those
 * buttons pass shareVideo or shareWeb to ShareAction.
 */
public class ShareDailog extends Dialog implements View.OnClickListener {
    /**
     * Copies of the last SetData arguments; the share buttons send the UMVideo and UMWeb objects
     * instead.
     */
    String shareTitle;
    String shareImage;
    String shareUrl;
    String shareContent;
    /**
     * Kept as an Activity because ShareAction and PermissionsActivity.startActivityForResult are
     * given it rather than the dialog's own Context.
     */
    private Activity mContext;

    public ShareDailog(Activity context) {
        super(context);
        this.mContext = context;
    }

    public ShareDailog(Activity context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @BindView(R.id.ib_wechat)
    ImageButton ibWechat;
    @BindView(R.id.ib_weixin)
    ImageButton ibWeixin;
    @BindView(R.id.ib_qzone)
    ImageButton ibQzone;
    @BindView(R.id.ib_qq)
    ImageButton ibQq;
    @BindView(R.id.check_sex_dialog_cancel)
    LinearLayout checkSexDialogCancel;
    private PermissionsChecker mChecker;
    /**
     * Each share button checks this array first and shares only when lacksPermissions returns
     * false.
     */
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Sent with the permission request so that the result delivered to mContext can be told apart
     * from its other requests.
     */
    public int REQUEST_CODE = 1229; // 请求码
    SubscriberOnNextListener setData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_dialog_new);
        // Must follow setContentView, because binding looks the buttons up in the window's decor
        // view, which holds nothing until the layout is set.
        ButterKnife.bind(this);
        // Set after setContentView so the dialog spans the screen width and is only as tall as its
        // content.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);


        mChecker = new PermissionsChecker(mContext);
        ibWeixin.setOnClickListener(this);
        ibWechat.setOnClickListener(this);
        ibQq.setOnClickListener(this);
        ibQzone.setOnClickListener(this);
        checkSexDialogCancel.setOnClickListener(this);
        setData = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {

            }

            @Override
            public void onError(String message) {

            }
        };
        // Launches the permission activity on every creation, before any button is tapped.
        startPermissionsActivity();
    }

    UMVideo shareVideo;
    UMWeb shareWeb;

    /**
     * Builds both media objects from the same values. UMVideo (shareVideo) is used for the QQ and
     * QZONE targets, UMWeb (shareWeb) for the WEIXIN targets. Each gets image as its thumbnail.
     */
    public void SetData(String title, String image, String url, String msg) {
        shareTitle = title;
        shareImage = image;
        shareUrl = url;
        shareContent = msg;
        // Each call replaces both objects, so the next tap shares the values from the latest call.
        shareVideo = new UMVideo(url);
        shareVideo.setTitle(title);//标题
        shareVideo.setThumb(new UMImage(mContext, image));  //缩略图
        shareVideo.setDescription(msg);//描述
        shareWeb = new UMWeb(url);
        shareWeb.setTitle(title);//标题
        shareWeb.setThumb(new UMImage(mContext, image));  //缩略图
        shareWeb.setDescription(msg);//描述
    }


    @Override
    public void onClick(View v) {
        // The four share cases differ only in the client they check for, the media and the
        // platform; cancel just closes the dialog.
        switch (v.getId()) {
            case R.id.ib_wechat:
                // When a permission is missing, the dialog stays open and nothing is shared, so
                // the user must tap again after granting.
                if (mChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    // Both WEIXIN buttons check for the WEIXIN client; if it is absent, a toast is
                    // shown and the dialog stays open.
                    if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(mContext).withMedia(shareWeb)
                                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new ShareReturnBask()).share();
                        // Dismisses as soon as share() returns; the outcome arrives later in
                        // ShareReturnBask, which shows its toasts on mContext rather than on the
                        // dialog.
                        dismiss();
                    } else {
                        ToastUtil.showToast(mContext, "请先安装微信客户端");
                    }
                }
                break;
            case R.id.ib_weixin:
                if (mChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(mContext).withMedia(shareWeb)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new ShareReturnBask()).share();
                        dismiss();
                    } else {
                        ToastUtil.showToast(mContext, "请先安装微信客户端");
                    }
                }
                break;
            case R.id.ib_qzone:
                if (mChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    // QZONE is gated on the QQ client, the same check as the QQ button, and sends
                    // the UMVideo rather than the UMWeb.
                    if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.QQ)) {
                        new ShareAction(mContext).withMedia(shareVideo)
                                .setPlatform(SHARE_MEDIA.QZONE).setCallback(new ShareReturnBask()).share();
                        dismiss();
                    } else {
                        ToastUtil.showToast(mContext, "请先安装QQ客户端");
                    }
                }
                break;
            case R.id.ib_qq:
                if (mChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    if (UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.QQ)) {
                        new ShareAction(mContext).withMedia(shareVideo)
                                .setPlatform(SHARE_MEDIA.QQ).setCallback(new ShareReturnBask()).share();
                        dismiss();
                    } else {
                        ToastUtil.showToast(mContext, "请先安装QQ客户端");
                    }
                }
                break;
            case R.id.check_sex_dialog_cancel:
                dismiss();
                break;

        }

    }

    private void startPermissionsActivity() {
        // Starts PermissionsActivity for a result from the host activity, passing REQUEST_CODE and
        // both storage permissions.
        PermissionsActivity.startActivityForResult(mContext, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * A new instance is attached to each share. Every outcome callback skips its toast when the
     * platform is SMS.
     */
    class ShareReturnBask implements UMShareListener {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.SMS) {
                Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.SMS) {
                ToastUtil.showLongToast(mContext, "分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.SMS) {
                ToastUtil.showLongToast(mContext, "分享取消了");
            }
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    }
}
