/*
 * Second registration step: the user enters a phone number, an SMS code and a password twice, then
 * registers with the code handed over from RegisteredStey1Activity. Sending the code calls
 * Sms/get_code, and a successful reply starts a one-second countdown on the send view. runnable
 * drives that countdown by reposting itself to handler until maxMillion reaches zero. Registering
 * calls Login/regist and, on success, asks AppManager to finish both step activities. Both reply
 * listeners are created in onCreate, so the clicks that send requests rely on onCreate having run.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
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
import com.wfs.util.StringUtils;

public class RegisteredStey2Activity extends BaseActivity {

    @BindView(R.id.registered_input_phone)
    EditText registeredInputPhone;
    @BindView(R.id.registered_send_yanzhengma)
    TextView registeredSendYanzhengma;
    @BindView(R.id.registered_input_yanzhengma)
    EditText registeredInputYanzhengma;
    @BindView(R.id.registered_input_pass)
    EditText registeredInputPass;
    @BindView(R.id.registered_input_sure_pass)
    EditText registeredInputSurePass;
    @BindView(R.id.registered_bt_login)
    Button registeredBtLogin;
    /**
     * Created along with the activity on the main thread, so runnable, and with it update, runs on
     * the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    //参数表示更新次数
    static int maxMillion = 60;
    String tuijiema = "";

    private Runnable runnable = new Runnable() {
        public void run() {
            update();

        }
    };


    /**
     * Performs one tick of the countdown. It decrements maxMillion and, while the count is still
     * positive, shows the remaining seconds, keeps the view disabled and posts the next tick one
     * second later. Starting from 60, the first tick shows "59s后重试". The 60th tick reaches 0,
     * restores "获取验证码", re-enables the view and resets the count to 60 for the next request.
     */
    void update() {
        // maxMillion is static, so every instance of this activity shares the count.
        maxMillion--;
        if (maxMillion != 0) {
                registeredSendYanzhengma.setText(String.valueOf(maxMillion) + "s后重试");
                registeredSendYanzhengma.setEnabled(false);

            handler.postDelayed(runnable, 1000);
        } else {
            registeredSendYanzhengma.setText("获取验证码");
            registeredSendYanzhengma.setEnabled(true);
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
        // Removing pending ticks here keeps update from touching the views of a finished activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_stey2);
        ButterKnife.bind(this);
        tuijiema = getIntent().getStringExtra("tuijiema");
        getPhoneCode = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean mCodeBean) {
                RegisteredStey2Activity.this.mCodeBean = mCodeBean;
                showCustomToast(mCodeBean.getMessage());
                // Resets the count and drops any pending tick before posting a new one. A repeated
                // successful request therefore restarts the countdown instead of running two
                // chains that each decrement every second.
                maxMillion =60;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onError(String e) {
                showCustomToast(e);
            }
        };

        registered = new SubscriberOnNextListener<MessageBean>() {

            @Override
            public void onNext(MessageBean mCodeBean) {
                showCustomToast(mCodeBean.getMessage());
                // Finishes the first step by class and then this instance, closing the whole
                // registration flow after success.
                AppManager.getAppManager(RegisteredStey2Activity.this).finishActivity(RegisteredStey1Activity.class);
                AppManager.getAppManager(RegisteredStey2Activity.this).finishActivity(RegisteredStey2Activity.this);
            }

            @Override
            public void onError(String e) {
                showCustomToast(e);
            }
        };
    }

    @Override
    @OnClick({R.id.registered_send_yanzhengma, R.id.registered_bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registered_send_yanzhengma:
                // Sending a code needs only a non-empty phone number; the format check below
                // applies only to registration.
                if (StringUtils.isEmpty(registeredInputPhone.getText().toString())) {
                    showCustomToast("请输入您的手机号码");
                } else {
                    getCode();
                }
                break;
            case R.id.registered_bt_login:
                // The checks run in order, and the first failure shows its toast and stops;
                // regisered is called only when all of them pass.
                if (StringUtils.isEmpty(registeredInputPhone.getText().toString())) {
                    showCustomToast("请输入您的手机号码");
                } else if (!StringUtils.isMobiolePhoneNumber(registeredInputPhone.getText().toString())) {
                    showCustomToast("请输入正确的手机号码");
                } else if (StringUtils.isEmpty(registeredInputYanzhengma.getText().toString())) {
                    showCustomToast("请输入验证码");
                } else if (StringUtils.isEmpty(registeredInputPass.getText().toString())) {
                    showCustomToast("请输入您的登录密码");
                } else if (StringUtils.isEmpty(registeredInputSurePass.getText().toString())) {
                    showCustomToast("请再次输入您的登录密码");
                } else if (!registeredInputPass.getText().toString().trim().equals(registeredInputSurePass.getText().toString().trim())) {
                    showCustomToast("两次密码不一致");
                } else {
                    regisered();
                }
                break;
        }
    }


    SubscriberOnNextListener getPhoneCode;
    SubscriberOnNextListener registered;
    MessageBean mCodeBean;

    void getCode() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        // The type value 1 goes with the raw phone text to Sms/get_code. The reply is read as
        // HttpResult<MessageBean> via the TypeToken and delivered to getPhoneCode.
        jsonBudle.put("type", 1);
        jsonBudle.put("mobile", registeredInputPhone.getText().toString());
        TypeToken<HttpResult<MessageBean>> typeToken = new TypeToken<HttpResult<MessageBean>>() {
        };
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getPhoneCode, this, typeToken.getType()), "Sms/get_code", jsonBudle);
    }

    void regisered() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("mobile", registeredInputPhone.getText().toString());
        jsonBudle.put("password", registeredInputPass.getText().toString());
        jsonBudle.put("password_confirm", registeredInputSurePass.getText().toString());
        // rec_code carries the value received from the first step; code is the SMS code the user
        // typed.
        jsonBudle.put("rec_code", tuijiema);
        jsonBudle.put("code", registeredInputYanzhengma.getText().toString());
        TypeToken<HttpResult<MessageBean>> typeToken = new TypeToken<HttpResult<MessageBean>>() {
        };
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(registered, this, typeToken.getType()), "Login/regist", jsonBudle);
    }
}
