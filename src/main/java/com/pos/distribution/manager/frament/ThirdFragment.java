/*
 * Shows the user's earnings summary and opens related screens when its rows are tapped. onCreate
 * keeps the host activity. onCreateView inflates the layout, builds the shouyiData listener and
 * only then calls getData, whose ShouYiBean result reaches onNext. onNext caches the bean, fills
 * the total, rank and level texts, and checks one star box per level. The show/hide check box
 * reads that cached bean to restore the total, and onViewClicked, wired through the binding class,
 * opens the screen for whichever row was tapped.
 */
package com.pos.distribution.manager.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.ChangeJieSuanActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.MyShouYiActivity;
import com.pos.distribution.manager.activity.TiShengJiQiaoActivity;
import com.pos.distribution.manager.activity.TiXianActivity;
import com.pos.distribution.manager.activity.LeiJiShouYiActivity;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.ShouYiBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.zf.iosdialog.widget.AlertDialog;

public class ThirdFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.layout_top_bar)
    RelativeLayout layoutTopBar;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.cb_ShowOrHideMoney)
    CheckBox cbShowOrHideMoney;
    @BindView(R.id.paihang)
    TextView paihang;
    /**
     * Receives the ShouYiBean from the request that getData starts; it must be assigned before
     * getData runs, because getData hands it to ProgressSubscriber.
     */
    SubscriberOnNextListener shouyiData;
    /**
     * Last result delivered to onNext; it stays null until the first response arrives, which is
     * why the unmask branch of the toggle checks it.
     */
    ShouYiBean mShouYiBean;
    MainActivity mContext;
    @BindView(R.id.wujiao_cb1)
    CheckBox wujiaoCb1;
    @BindView(R.id.wujiao_cb2)
    CheckBox wujiaoCb2;
    @BindView(R.id.wujiao_cb3)
    CheckBox wujiaoCb3;
    @BindView(R.id.wujiao_cb4)
    CheckBox wujiaoCb4;
    @BindView(R.id.wujiao_cb5)
    CheckBox wujiaoCb5;
    @BindView(R.id.tv_level)
    TextView tvLevel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here, before any view is built.
        mContext = (MainActivity) getActivity();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(this, R.layout.fragment_third_layout);
        mImmersionBar.statusBarDarkFont(false).init();
        shouyiData = new SubscriberOnNextListener<ShouYiBean>() {

            @Override
            public void onNext(ShouYiBean bean) {
                // The bean is cached first so the show/hide toggle can restore the total later.
                mShouYiBean = bean;
                moneyAll.setText(bean.getMoney_total());
                paihang.setText("已打败" + bean.getDefeat() + "的用户");
                tvLevel.setText(bean.getLevel() + "级");

                // Level n checks the first n star boxes and clears the rest; for example, level 3
                // leaves boxes 1 to 3 checked and boxes 4 and 5 cleared. There is no default
                // branch, so a level below 0 or above 5 leaves the boxes as they were, while
                // tvLevel still shows the raw number.
                int level = bean.getLevel();
                switch (level) {
                    case 0:
                        wujiaoCb1.setChecked(false);
                        wujiaoCb2.setChecked(false);
                        wujiaoCb3.setChecked(false);
                        wujiaoCb4.setChecked(false);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 1:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(false);
                        wujiaoCb3.setChecked(false);
                        wujiaoCb4.setChecked(false);
                        wujiaoCb5.setChecked(false);

                        break;
                    case 2:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(true);
                        wujiaoCb3.setChecked(false);
                        wujiaoCb4.setChecked(false);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 3:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(true);
                        wujiaoCb3.setChecked(true);
                        wujiaoCb4.setChecked(false);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 4:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(true);
                        wujiaoCb3.setChecked(true);
                        wujiaoCb4.setChecked(true);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 5:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(true);
                        wujiaoCb3.setChecked(true);
                        wujiaoCb4.setChecked(true);
                        wujiaoCb5.setChecked(true);
                        break;
                }
            }

            @Override
            public void onError(String message) {
            }

        };
        // Runs after shouyiData exists, so the request is never handed a null listener.
        getData();
        cbShowOrHideMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the total is masked with a fixed placeholder. When unchecked, the
                // total is restored from the cached bean, or left as it is if no response has
                // arrived yet.
                if (isChecked) {
                    moneyAll.setText("****");
                } else if (mShouYiBean != null) {
                    moneyAll.setText(mShouYiBean.getMoney_total());
                }
            }
        });
    }

    /**
     * Each tapped row opens its activity with mContext as the Intent's context; any id outside the
     * four listed falls through the switch and does nothing.
     */
    @OnClick({R.id.tisheng_layout, R.id.leiji_shouyi_layout, R.id.tixian_layout, R.id.shouyi_layout})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tisheng_layout:
                intent = new Intent(mContext, TiShengJiQiaoActivity.class);
                startActivity(intent);
                break;
            case R.id.leiji_shouyi_layout:
                intent = new Intent(mContext, LeiJiShouYiActivity.class);
                startActivity(intent);
                break;
            case R.id.shouyi_layout:
                intent = new Intent(mContext, MyShouYiActivity.class);
                startActivity(intent);
                break;
            case R.id.tixian_layout:
                // Withdrawal opens only when the logged-in user's account_status is 1; any other
                // value shows a dialog whose confirm button opens ChangeJieSuanActivity instead.
                if (MyApplication.getInstance().getLoginUser().getAccount_status() == 1) {
                    intent = new Intent(mContext, TiXianActivity.class);
                    startActivity(intent);
                } else {
                    new AlertDialog(mContext).builder().setTitle("温馨提示").setMsg("请前往个人中心完善结算信息").setNegativeButton("取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ChangeJieSuanActivity.class);
                            startActivity(intent);
                        }
                    }).show();
                }
                break;
        }
    }

    void getData() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        // Posts to Ally/profit_index with the shared JsonBuilder; the TypeToken gives
        // ProgressSubscriber the HttpResult<ShouYiBean> type that shouyiData's onNext expects.
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber(shouyiData, mContext,
                        new TypeToken<HttpResult<ShouYiBean>>() {
                        }.getType()), "Ally/profit_index", jsonBudle);
    }
}
