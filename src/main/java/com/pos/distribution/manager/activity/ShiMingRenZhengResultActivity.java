/*
 * Shows a real-name result screen with two buttons, each of which finishes the screen after its
 * action. The invite button opens YaoQingMengYouActivity with the logged-in user's invite URL, or
 * shows a toast when that URL is empty. The other button sends a "main_guanggao" broadcast with
 * type 4.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.wfs.common.AppManager;
import com.wfs.util.StringUtils;

public class ShiMingRenZhengResultActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ming_ren_zheng_result);
        tvTopTittle.setText("实名认证");
    }

    @OnClick({R.id.bt_yaoqing, R.id.bt_userinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_yaoqing:
                if (!StringUtils.isEmpty(MyApplication.getInstance().getLoginUser().getInvite_url())) {
                    Intent intent = new Intent(this, YaoQingMengYouActivity.class);
                    intent.putExtra("url", MyApplication.getInstance().getLoginUser().getInvite_url());
                    startActivity(intent);
                } else {
                    showCustomToast("获取数据失败，请登录重试");
                }
                // The screen closes on both branches, including when the invite URL was missing.
                AppManager.getAppManager(this).finishActivity(this);
                break;
            case R.id.bt_userinfo:
                Intent intent = new Intent();
                // Receivers of "main_guanggao" read this int extra; 4 is the value this button
                // sends.
                intent.putExtra("type", 4);
                intent.setAction("main_guanggao");
                sendBroadcast(intent);
                AppManager.getAppManager(this).finishActivity(this);
                break;
        }
    }
}
