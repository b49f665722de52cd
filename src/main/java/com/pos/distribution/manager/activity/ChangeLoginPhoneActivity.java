/*
 * Lets the user move their login to a new phone number. A send-code button requests an SMS code
 * for the typed number and starts a one-second countdown that keeps the button disabled. A save
 * button posts the ID card number, new phone and code to the server. Both requests go through
 * HttpMethods with a ProgressSubscriber that hands the parsed MessageBean to listeners built in
 * onCreate, so onCreate must run before any click. A successful change clears the stored login
 * flag and sends the user back to the login screen.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.common.AppManager;
import com.wfs.util.SharedPreferencesUtils;
import com.wfs.util.StringUtils;

public class ChangeLoginPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.change_phone_idcar)
    EditText changePhoneIdcar;
    @BindView(R.id.change_new_phone)
    EditText changeNewPhone;
    @BindView(R.id.change_phone_yanzhengma)
    EditText changePhoneYanzhengma;
    @BindView(R.id.login_send_yanzhengma)
    TextView loginSendYanzhengma;
    /**
     * Static, so every instance of this screen shares one countdown value; it is reset to 60 both
     * when a code is sent and when the countdown ends.
     */
    static int maxMillion = 60;//倒计时时间
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    /**
     * One countdown tick, run on the handler each second. Starting from 60, the first tick shows
     * 59 and the last shows 1. On the tick that reaches 0, the button is re-enabled with its
     * original label and the counter goes back to 60 without posting another tick.
     */
    void update() {
        maxMillion--;
        if (maxMillion != 0) {
            loginSendYanzhengma.setText(maxMillion + "s后重试");
            loginSendYanzhengma.setEnabled(false);
            handler.postDelayed(runnable, 1000);
        } else {
            loginSendYanzhengma.setText("获取验证码");
            loginSendYanzhengma.setEnabled(true);
            maxMillion = 60;
            try {
                handler.removeCallbacks(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the runnable does not touch views after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    SubscriberOnNextListener getPhoneCode;
    String tuijiema = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_phone);
        ButterKnife.bind(this);
        tvTopTittle.setText("修改手机号");
        // On success the response is kept, its message shown, and the countdown restarted from 60.
        // Removing the callback first stops a second send from running two tick chains at once,
        // which would make the count drop twice a second. The button label first changes one
        // second later.
        getPhoneCode = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                mCodeBean=messageBean;
                showCustomToast(messageBean.getMessage());
                maxMillion = 60;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onError(String msg) {
                showCustomToast(msg);

            }
        };
        // After a successful change the isLogin preference is set to false and LoginActivity is
        // started. Then LoginActivity.class is passed to AppManager's finishAllActivity; errors
        // only show the message and leave the form as typed.
        changeMobile = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                SharedPreferencesUtils.setParam(ChangeLoginPhoneActivity.this, "isLogin", false);
                Intent intent = new Intent(ChangeLoginPhoneActivity.this, LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager(ChangeLoginPhoneActivity.this).finishAllActivity(LoginActivity.class);
            }

            @Override
            public void onError(String msg) {
                showCustomToast(msg);
            }
        };
    }

    @OnClick({R.id.login_send_yanzhengma, R.id.bt_save})
    public void onViewClicked(View view) {
        // Send-code needs only the new phone number. Save checks the ID card, new phone and code
        // in that order and stops at the first empty one with a toast, so only one message shows
        // per click.
        switch (view.getId()) {
            case R.id.login_send_yanzhengma:
                if (StringUtils.isEmpty(changeNewPhone.getText().toString())) {
                    showCustomToast("请输入您的手机号码");
                    return;
                }
                getCode();
                break;
            case R.id.bt_save:
                if (StringUtils.isEmpty(changePhoneIdcar.getText().toString())) {
                    showCustomToast("请输入您的身份证号");
                    return;
                }
                if (StringUtils.isEmpty(changeNewPhone.getText().toString())) {
                    showCustomToast("请输入您的新手机号码");
                    return;
                }
                if (StringUtils.isEmpty(changePhoneYanzhengma.getText().toString())) {
                    showCustomToast("请输入验证码");
                    return;
                }

                changeMobile();
                break;
        }
    }

    /**
     * Posts "type" 4 and the typed number to Sms/get_code. The anonymous TypeToken subclass keeps
     * the generic HttpResult<MessageBean> type, so the response can be parsed into a MessageBean
     * for getPhoneCode.
     */
    void getCode() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("type", 4);
        jsonBudle.put("mobile", changeNewPhone.getText().toString());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getPhoneCode, this, new TypeToken<HttpResult<MessageBean>>()
        {}.getType()), "Sms/get_code", jsonBudle);
    }

    SubscriberOnNextListener changeMobile;
    MessageBean mCodeBean;

    /**
     * Sends the ID card number, new phone and code exactly as typed, with no trimming, to
     * User/change_mobile; the outcome reaches the changeMobile listener.
     */
    void changeMobile() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("id_card", changePhoneIdcar.getText().toString());
        jsonBudle.put("mobile", changeNewPhone.getText().toString());
        jsonBudle.put("code", changePhoneYanzhengma.getText().toString());

        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(changeMobile, this, new TypeToken<HttpResult<MessageBean>>()
        {}.getType()), "User/change_mobile", jsonBudle);
    }
}
