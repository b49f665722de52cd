/*
 * Resets a login password using an SMS code. The code button checks the phone number and requests
 * "Sms/get_code"; on success, a Handler-driven countdown disables the button for up to 60 seconds.
 * The submit button checks that phone, code and both password fields are filled and that the
 * passwords match after trimming. It then posts them to "Login/forget" and finishes on success.
 * The countdown shares maxMillion and one runnable, which onDestroy removes so that no tick runs
 * after the activity is gone.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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

public class ForgetPassCodeActivity extends BaseActivity {


    /**
     * Seconds left in the countdown. It is static, so all instances share it, and it is reset to
     * 60 both when a code is sent and when the countdown ends.
     */
    static int maxMillion = 60;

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
    SubscriberOnNextListener getPhoneCode;
    MessageBean mCodeBean;
    SubscriberOnNextListener saveData;
    private Handler handler = new Handler();

    /**
     * Each run is one tick; update reposts this runnable while the count stays above zero.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            update();
        }
    };
    String tuijiema = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_code);
        getPhoneCode = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                mCodeBean = messageBean;
                showCustomToast("验证码发送成功");
                // Resetting the count and removing any pending tick before posting makes a second
                // successful request restart at 60, instead of running two chains that decrement
                // twice per second.
                maxMillion = 60;
                handler.removeCallbacks(runnable);
                // The button stays enabled until this first tick fires a second later.
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };

        saveData = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                AppManager.getAppManager(ForgetPassCodeActivity.this).finishActivity(ForgetPassCodeActivity.this);
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };
    }

    @OnClick({R.id.registered_send_yanzhengma, R.id.registered_bt_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registered_send_yanzhengma://验证码
                if (StringUtils.isEmpty(registeredInputPhone.getText().toString())) {
                    showCustomToast("请输入您的手机号码");
                    return;
                }
                getCode();
                break;
            case R.id.registered_bt_login:
                if (StringUtils.isEmpty(registeredInputPhone.getText().toString())) {
                    showCustomToast("请输入您的手机号码");
                    return;
                }
                if (StringUtils.isEmpty(registeredInputYanzhengma.getText().toString())) {
                    showCustomToast("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(registeredInputPass.getText().toString())) {
                    showCustomToast("请输入您的登录密码");
                    return;
                }
                if (StringUtils.isEmpty(registeredInputSurePass.getText().toString())) {
                    showCustomToast("请再次输入您的登录密码");
                    return;
                }
                // Because the comparison trims, "abc " and "abc" count as equal, while the
                // untrimmed texts are what get sent.
                if (!registeredInputPass.getText().toString().trim().equals(registeredInputSurePass.getText().toString().trim())) {
                    showCustomToast("两次密码不一致");
                    return;
                }
                resetPass();
                break;
        }
    }


    void update() {

        // Example: after a send the count is 60, so the first tick makes it 59 and shows "59s后重试"
        // with the button disabled. After 59 more ticks it reaches 0, the button is re-enabled and
        // the count goes back to 60.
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
        // Removing pending callbacks before teardown keeps update from touching views after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    void getCode() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("type", 3);
        jsonBuilder.put("mobile", registeredInputPhone.getText().toString());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getPhoneCode, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "Sms/get_code", jsonBuilder);
    }

    void resetPass() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        // Both password fields go out untrimmed, as password and password_confirm, together with
        // the SMS code.
        jsonBuilder.put("mobile", registeredInputPhone.getText().toString());
        jsonBuilder.put("password", registeredInputPass.getText().toString());
        jsonBuilder.put("password_confirm", registeredInputSurePass.getText().toString());
        jsonBuilder.put("code", registeredInputYanzhengma.getText().toString());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(saveData, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "Login/forget", jsonBuilder);
    }
}
