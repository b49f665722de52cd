/*
 * Shows the summary figures returned by the "Ally/index_count" request and routes taps on its
 * tiles to other activities. onCreateView builds one SubscriberOnNextListener in getData. Every
 * fetch, whether from first display, pull-to-refresh or the retry button, then goes through
 * getLienMengData, which wraps that shared listener in a new ProgressSubscriber. The listener's
 * onNext shows the refresh layout and fills four TextViews, while onError and the offline checks
 * hide it and show layoutError with a message and image. SecondFragment_ViewBinding delivers taps
 * to onClick, where most tiles open only when the logged-in user's certification status is 1.
 */
package com.pos.distribution.manager.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.JiJuManageActivity;
import com.pos.distribution.manager.activity.JiJu_huaBoActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.MengYouActivity;
import com.pos.distribution.manager.activity.MengYouPhoneActivity;
import com.pos.distribution.manager.activity.MyTeamActivity;
import com.pos.distribution.manager.activity.PaiHangBangActivity;
import com.pos.distribution.manager.activity.ShaiDanActivity;
import com.pos.distribution.manager.activity.ShangHuActivity;
import com.pos.distribution.manager.activity.ShangHuManagerActivity;
import com.pos.distribution.manager.activity.ShangHuMingXiActivity;
import com.pos.distribution.manager.activity.YaoQingMengYouActivity;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.LienMengDataBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.wfs.util.StringUtils;

public class SecondFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_refresh_btn)
    TextView tvRefreshBtn;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.add_mengyou_number)
    TextView addMengyouNumber;
    @BindView(R.id.add_mengyou_jihuonumber_number)
    TextView addMengyouJihuonumberNumber;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout homeRefreshLayout;
    @BindView(R.id.iv_no_data_img)
    ImageView ivNoDataImg;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_add_team_number)
    TextView tv_add_team_number;
    @BindView(R.id.tv_add_shanghu_number)
    TextView tv_add_shanghu_number;

    /**
     * Set in onCreate by casting getActivity(), so hosting this fragment in any activity other
     * than MainActivity makes that cast throw ClassCastException. It is the Context for the
     * network checks, the intents and each ProgressSubscriber.
     */
    MainActivity mContext;
    /**
     * Raw-typed holder for the single listener shared by every ProgressSubscriber. It stays null
     * until onCreateView assigns it.
     */
    SubscriberOnNextListener getData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (MainActivity) getActivity();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(this, R.layout.fragment_second_layout);
        // The listener is created before the first getLienMengData call below, because each
        // ProgressSubscriber is built around it.
        getData = new SubscriberOnNextListener<LienMengDataBean>() {
            // Success path: finishRefresh ends a pull-to-refresh in progress, the content is shown
            // and the error layout hidden. The two money figures come from getMoney() and the two
            // team figures from getTeam(); if either getter returns null, the calls below throw
            // NullPointerException.
            @Override
            public void onNext(LienMengDataBean lienMengDataBean) {
                homeRefreshLayout.finishRefresh();
                homeRefreshLayout.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);
                addMengyouNumber.setText(lienMengDataBean.getMoney().getAlly_money());
                addMengyouJihuonumberNumber.setText(lienMengDataBean.getMoney().getDirect_money());
                tv_add_team_number.setText(lienMengDataBean.getTeam().getNew_team());
                tv_add_shanghu_number.setText(lienMengDataBean.getTeam().getNew_machine());
            }

            @Override
            public void onError(String httpMsg) {
                homeRefreshLayout.finishRefresh();
                homeRefreshLayout.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);
                tvNoData.setText(httpMsg);
                ivNoDataImg.setImageResource(R.drawable.image_intent_error);
            }
        };
        // First display passes true for showProgress. With no connection, no request is sent and
        // the offline message and image are shown instead.
        if (Util.isNetworkConnected(mContext)) {
            getLienMengData(true);
        } else {
            homeRefreshLayout.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.network_error);
            ivNoDataImg.setImageResource(R.drawable.image_no_intent);
        }
        homeRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout lay) {
            }

            @Override
            public void onRefresh(RefreshLayout lay) {
                if (Util.isNetworkConnected(mContext)) {
                    getLienMengData(false);
                } else {
                    homeRefreshLayout.setVisibility(View.GONE);
                    layoutError.setVisibility(View.VISIBLE);
                    tvNoData.setText(R.string.network_error);
                    ivNoDataImg.setImageResource(R.drawable.image_no_intent);
                }
            }
        });
    }

    //联盟首页
    void getLienMengData(boolean showProgress) {
        // Each call builds a fresh ProgressSubscriber around the same getData listener. The
        // anonymous TypeToken subclass captures the generic type HttpResult<LienMengDataBean> at
        // runtime, so the response can be parsed into it. The request body comes from the
        // JsonBuilder held by MyApplication, and the endpoint path is fixed.
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getData, mContext, showProgress, new TypeToken<HttpResult<LienMengDataBean>>() {
        }.getType()), "Ally/index_count", jsonBuilder);
    }


    @Override
    @OnClick({R.id.tv_refresh_btn, R.id.layout_yaoqing_mengyou, R.id.layout_mengyou_tongxun,
            R.id.layout_shanghu_mingxi, R.id.layout_paihangbang, R.id.layout_jiju_guanli, R.id.layout_shanghu_guanli
            , R.id.mengyou_layout, R.id.shanghu_layout, R.id.tuandui_layout, R.id.layout_jijv_huabo, R.id.layout_shai_dan
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // The retry button takes the same path as the first load, including showProgress true
            // and the same offline fallback.
            case R.id.tv_refresh_btn:
                if (Util.isNetworkConnected(mContext)) {
                    getLienMengData(true);
                } else {
                    homeRefreshLayout.setVisibility(View.GONE);
                    layoutError.setVisibility(View.VISIBLE);
                    tvNoData.setText(R.string.network_error);
                    ivNoDataImg.setImageResource(R.drawable.image_no_intent);
                }
                break;
            case R.id.layout_yaoqing_mengyou: //邀请盟友
                // Certification status must equal exactly 1, or a toast is shown. The login user's
                // invite URL must also be non-empty, and it is forwarded under the "url" extra.
                // The user is read from MyApplication at click time, so a change of login takes
                // effect without rebuilding the fragment.
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    if (!StringUtils.isEmpty(MyApplication.getInstance().getLoginUser().getInvite_url())) {
                        Intent intent = new Intent(mContext, YaoQingMengYouActivity.class);
                        intent.putExtra("url", MyApplication.getInstance().getLoginUser().getInvite_url());
                        startActivity(intent);
                    } else {
                        showCustomToast("获取数据失败，请登录重试");
                    }
                } else {
                    showCustomToast("实名认证通过后,才可以邀请好友");
                }
                break;
            // Certification status 1 starts the activity, and any other value shows the
            // shiming_notice string resource. Every tile below uses this rule, except
            // PaiHangBangActivity, which has no check, and the ShaiDanActivity and
            // JiJu_huaBoActivity tiles, which also require a non-empty invite URL.
            case R.id.layout_mengyou_tongxun: //盟友通讯
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    startActivity(new Intent(mContext, MengYouPhoneActivity.class));
                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.layout_shanghu_mingxi: //商户明细
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    startActivity(new Intent(mContext, ShangHuMingXiActivity.class));

                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            // The only navigation tile that opens without the certification check.
            case R.id.layout_paihangbang: //排行榜
                startActivity(new Intent(mContext, PaiHangBangActivity.class));
                break;
            case R.id.layout_jiju_guanli: //机具管理
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    startActivity(new Intent(mContext, JiJuManageActivity.class));

                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.layout_shanghu_guanli: //商户管理
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    startActivity(new Intent(mContext, ShangHuManagerActivity.class));

                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.layout_shai_dan: //晒单
                // Gated like the invite tile, on certification and a non-empty invite URL, but the
                // value passed under "url" is getShow_order_url().
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    if (!StringUtils.isEmpty(MyApplication.getInstance().getLoginUser().getInvite_url())) {
                        Intent intent = new Intent(mContext, ShaiDanActivity.class);
                        intent.putExtra("url", MyApplication.getInstance().getLoginUser().getShow_order_url());
                        startActivity(intent);
                    } else {
                        showCustomToast("获取数据失败，请登录重试");
                    }
                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.layout_jijv_huabo: //机具划拨
                // Needs both certification and a non-empty invite URL, although no extra is put on
                // the intent.
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    if (!StringUtils.isEmpty(MyApplication.getInstance().getLoginUser().getInvite_url())) {
                        startActivity(new Intent(mContext, JiJu_huaBoActivity.class));
                    } else {
                        showCustomToast("获取数据失败，请登录重试");
                    }
                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.mengyou_layout: //盟友管理
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    startActivity(new Intent(mContext, MengYouActivity.class));

                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.shanghu_layout: //商户管理
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    startActivity(new Intent(mContext, ShangHuActivity.class));

                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.tuandui_layout: //团队管理
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    startActivity(new Intent(mContext, MyTeamActivity.class));

                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
