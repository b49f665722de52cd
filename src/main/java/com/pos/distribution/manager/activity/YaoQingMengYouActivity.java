package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.OnClick;

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ShareDailog;
import com.pos.distribution.manager.entity.User;
import com.pos.distribution.manager.util.URLs;
import com.umeng.socialize.UMShareAPI;
import com.wfs.util.StringUtils;

/**
 * 邀请盟友: shows the user's invite page (the "url" extra, the user's invite_url) as UrlActivity does and
 * shares that link through the share sheet (ShareDailog) with the user's name, avatar and referral code.
 */
public class YaoQingMengYouActivity extends UrlActivity {

    ShareDailog shareDailog;

    @Override
    void open() {
        open(R.layout.activity_yao_qing_meng_you, "邀请盟友", "获取数据失败，请登录重试");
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
        User user = MyApplication.getInstance().getLoginUser();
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
        super.onDestroy();
    }
}
