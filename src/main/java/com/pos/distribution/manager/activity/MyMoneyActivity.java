/*
 * Wallet screen: onCreate sets the layout, binds the views and caches the logged-in user, and a
 * single click handler then sends five tappable areas to other screens. Two of the entries are
 * gated. Inviting needs a non-empty invite URL on the cached user and otherwise shows a toast.
 * Withdrawal needs account status 1, read fresh from the application on each tap, and otherwise
 * shows a dialog that leads to the settlement-info screen. Clicks rely on onCreate having run,
 * because user stays null until then.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.User;
import com.wfs.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

/**
 * 我的钱包
 */

public class MyMoneyActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    /**
     * Snapshot taken once in onCreate and read only by the invite case, so later changes to the
     * login user are not seen there, unlike the withdrawal case, which asks the application each
     * time.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        ButterKnife.bind(this);
        tvTopTittle.setText("我的银行卡");
        user = MyApplication.getInstance().getLoginUser();

    }


    @OnClick({R.id.my_bank, R.id.yaoqing_mengyou, R.id.shenqing_jiju, R.id.tixian_layout, R.id.biangeng_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_bank://绑定银行卡
                startActivity(new Intent(this, MyBankListActivity.class));
                break;
            case R.id.yaoqing_mengyou://邀请盟友
                // An empty invite URL shows a toast instead of opening the invite page with
                // nothing to load; a non-empty one is passed on under the "url" extra.
                if (!StringUtils.isEmpty(user.getInvite_url())) {
                    Intent intent = new Intent(this, YaoQingMengYouActivity.class);
                    intent.putExtra("url", user.getInvite_url());
                    startActivity(intent);
                } else {
                    showCustomToast("数据获取失败，请退出重试");
                }
                break;
            case R.id.shenqing_jiju://申请机具
                startActivity(new Intent(this, JiJuWuLiaoActivity.class));
                break;
            case R.id.tixian_layout://提现
                // Only status 1 opens withdrawal; any other value, e.g. 0, shows the dialog, whose
                // confirm button opens ChangeJieSuanActivity and whose cancel listener does
                // nothing of its own.
                if (MyApplication.getInstance().getLoginUser().getAccount_status() == 1) {
                    startActivity(new Intent(this, TiXianActivity.class));
                } else {
                    new AlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("请前往个人中心完善结算信息")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MyMoneyActivity.this, ChangeJieSuanActivity.class);
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
            case R.id.biangeng_layout://变更结算信息
                startActivity(new Intent(this, ChangeJieSuanActivity.class));

                break;
        }
    }
}
