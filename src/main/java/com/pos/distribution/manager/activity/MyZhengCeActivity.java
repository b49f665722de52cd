/*
 * Shows the logged-in user's avatar and name from the stored login user, then fetches the user's
 * level settings from User/user_level. The four returned ZhengCe values fill four text fields. The
 * getData listener must be assigned before getData() runs, because the request passes it to
 * ProgressSubscriber; onCreate keeps that order. Request failures appear as a toast.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.User;
import com.pos.distribution.manager.entity.ZhengCe;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.widget.RoundImageView;

public class MyZhengCeActivity extends BaseActivity {

    @BindView(R.id.userinfo_touxiang)
    RoundImageView userinfoTouxiang;
    @BindView(R.id.userinfo_name)
    TextView userinfoName;
    @BindView(R.id.jiesuan_type)
    TextView jiesuanType;
    @BindView(R.id.jiesuan_feilv)
    TextView jiesuanFeilv;
    @BindView(R.id.feirun_bili)
    TextView feirunBili;
    @BindView(R.id.jiesuan_jiesuan_type)
    TextView jiesuanJiesuanType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zheng_ce);
        ButterKnife.bind(this);
        mImmersionBar.statusBarDarkFont(false).init();
        // Read from MyApplication rather than the network, so this screen relies on a user already
        // being logged in; a null result would fail on the next call.
        userBean = MyApplication.getInstance().getLoginUser();
        ImageLodingUtil.getInstance(this)
                .setImageLoader(userBean.getAvatar(),userinfoTouxiang,R.drawable.image_userinfo_touxiang,R.drawable.image_userinfo_touxiang);
        userinfoName.setText(userBean.getName());
        getData = new SubscriberOnNextListener<ZhengCe>() {
            @Override
            public void onNext(ZhengCe ce) {
                jiesuanType.setText(ce.getCal_type());
                jiesuanFeilv.setText(ce.getCal_rate());
                feirunBili.setText(ce.getProfit_rate());//利润
                jiesuanJiesuanType.setText(ce.getMoney_type());
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };
        getData();
    }
    User userBean;
    SubscriberOnNextListener getData;
    /**
     * Sends the base JSON body with no extra keys. The reply is parsed as HttpResult<ZhengCe> and
     * routed to the getData listener's onNext or onError.
     */
    void getData(){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        ProgressSubscriber subscriber = new ProgressSubscriber(getData, this, new TypeToken<HttpResult<ZhengCe>>() {
        }.getType());
        HttpMethods.getInstance().returnStringText(subscriber,"User/user_level",jsonBudle);
    }
}
