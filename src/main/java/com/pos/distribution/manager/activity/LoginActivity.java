/*
 * Runs a login screen with two modes chosen by loginType: mobile number plus password, or mobile
 * number plus an SMS code requested from the server. Clicks go through onViewClicked, which
 * validates the input before calling getCode or Login. Both post a JsonBuilder body through
 * HttpMethods.returnStringText wrapped in a ProgressSubscriber, and the parsed replies reach the
 * getCode or loginData listeners built in onCreate. A successful code request starts a one-second
 * countdown driven by handler, runnable and update. A successful login stores the user, opens
 * MainActivity and finishes this screen.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.User;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.common.AppManager;
import com.wfs.util.SharedPreferencesUtils;
import com.wfs.util.StringUtils;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_mima)
    TextView loginMima;
    @BindView(R.id.login_mima_view)
    View loginMimaView;
    @BindView(R.id.login_yanzhengma)
    TextView loginYanzhengma;
    @BindView(R.id.login_yanzhengma_view)
    View loginYanzhengmaView;
    @BindView(R.id.login_input_phone)
    EditText loginInputPhone;
    @BindView(R.id.login_pass_input_layout)
    LinearLayout loginPassInputLayout;
    @BindView(R.id.login_send_yanzhengma)
    TextView loginSendYanzhengma;
    @BindView(R.id.login_input_code)
    EditText loginInputCode;
    @BindView(R.id.login_pass)
    EditText loginPass;
    @BindView(R.id.login_yanzhengma_input_layout)
    LinearLayout loginYanzhengmaInputLayout;
    /**
     * Controls which input layout is shown and which endpoint Login posts to. onViewClicked only
     * ever sets it to 0 or 1.
     */
    int loginType = 0;//0 密码登录  1 验证码登录

    SubscriberOnNextListener<MessageBean> getCode;
    SubscriberOnNextListener<User> loginData;
    /**
     * Set from the code request's reply; in this class it is only used for that reply's toast
     * message.
     */
    MessageBean mCodeBean;

    private Handler handler = new Handler();  //定义handler实现循环调用

    /**
     * Countdown seconds shared by update and the getCode listener. Because it is static, the value
     * is shared by every instance of this activity. It is reset to 60 when it reaches zero and
     * when a new code is sent.
     */
    static int maxMillion = 60;

    /**
     * The same Runnable instance is used for every postDelayed and removeCallbacks, so a removal
     * finds whatever tick is queued.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            update();
        }
    };

    /**
     * Advances the countdown by one tick. Example: after a code is sent, maxMillion is 60; the
     * first tick, one second later, shows 59 with the view disabled and posts the next tick. The
     * sixtieth tick reaches 0, restores the text, re-enables the view, resets to 60 and posts
     * nothing more, which ends the loop.
     */
    void update() {
        maxMillion--;
        if (maxMillion == 0) {
            loginSendYanzhengma.setText("获取验证码");
            loginSendYanzhengma.setEnabled(true);
            maxMillion = 60;
            try {
                handler.removeCallbacks(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loginSendYanzhengma.setText(maxMillion + "s后重试");
            loginSendYanzhengma.setEnabled(false);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick keeps update from touching this activity's views after it is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);


        // On success the countdown restarts from 60. The queued tick is removed first, so a second
        // request does not run two ticking loops at once.
        getCode = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                mCodeBean = bean;
                showCustomToast(mCodeBean.getMessage());
                maxMillion = 60;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);
            }
        };

        // On success the user goes to MyApplication, and the certification status, a login flag,
        // the mobile and the token go to SharedPreferences under fixed keys. The stored mobile is
        // read back by onCreate to prefill the phone field next time.
        loginData = new SubscriberOnNextListener<User>() {
            @Override
            public void onNext(User bean) {
                MyApplication.getInstance().saveUser(bean);
                SharedPreferencesUtils.setParam(LoginActivity.this, "shimingtype", bean.getCertificat_status());
                SharedPreferencesUtils.setParam(LoginActivity.this, "isLogin", true);
                SharedPreferencesUtils.setParam(LoginActivity.this, "userphone", bean.getMobile());
                SharedPreferencesUtils.setParam(LoginActivity.this, "token", bean.getToken());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                AppManager.getAppManager(LoginActivity.this).finishActivity(LoginActivity.this);
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);
            }
        };

        // Prefills the last stored mobile, or an empty string when none is saved, and puts the
        // cursor after its last character.
        loginInputPhone.setText(SharedPreferencesUtils.getParam(LoginActivity.this, "userphone", "").toString());
        loginInputPhone.setSelection(loginInputPhone.getText().toString().length());
    }

    /**
     * Single click handler for the six views wired in LoginActivity_ViewBinding. The two layout
     * branches switch mode by swapping text colors, underline visibility and the visible input
     * layout. Sending a code and logging in both require a non-empty phone that passes
     * StringUtils.isMobiolePhoneNumber. Login also requires the field of the current mode: the
     * password for 0, the code for 1. Each failed check shows a toast and returns before any
     * request is made.
     */
    @OnClick({R.id.login_mima_layout, R.id.login_yanzhengma_layout, R.id.login_send_yanzhengma, R.id.login_bt_login, R.id.login_forget_pass, R.id.login_to_zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_mima_layout:
                loginType = 0;
                loginMima.setTextColor(getResources().getColor(R.color.color_00a1e7));
                loginMimaView.setVisibility(View.VISIBLE);
                loginYanzhengma.setTextColor(getResources().getColor(R.color.co_333333));
                loginYanzhengmaView.setVisibility(View.INVISIBLE);
                loginPassInputLayout.setVisibility(View.VISIBLE);
                loginYanzhengmaInputLayout.setVisibility(View.GONE);
                break;
            case R.id.login_yanzhengma_layout:
                loginType = 1;
                loginMima.setTextColor(getResources().getColor(R.color.co_333333));
                loginMimaView.setVisibility(View.INVISIBLE);
                loginYanzhengma.setTextColor(getResources().getColor(R.color.color_00a1e7));
                loginYanzhengmaView.setVisibility(View.VISIBLE);
                loginPassInputLayout.setVisibility(View.GONE);
                loginYanzhengmaInputLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.login_send_yanzhengma:
                if (StringUtils.isEmpty(loginInputPhone.getText().toString())) {
                    showCustomToast("请输入登录手机号");
                    return;
                }
                if (!StringUtils.isMobiolePhoneNumber(loginInputPhone.getText().toString())) {
                    showCustomToast("请输入正确的手机号码");
                    return;
                }
                getCode();
                break;
            case R.id.login_bt_login:
                if (StringUtils.isEmpty(loginInputPhone.getText().toString())) {
                    showCustomToast("请输入登录手机号");
                    return;
                }
                if (!StringUtils.isMobiolePhoneNumber(loginInputPhone.getText().toString())) {
                    showCustomToast("请输入正确的手机号码");
                    return;
                }
                if (loginType == 0) {
                    if (StringUtils.isEmpty(loginPass.getText().toString())) {
                        showCustomToast("请输入登录密码");
                        return;
                    }
                } else if (loginType == 1) {
                    if (StringUtils.isEmpty(loginInputCode.getText().toString())) {
                        showCustomToast("请输入获取的验证码");
                        return;
                    }
                }
                Login();
                break;
            case R.id.login_forget_pass:
                startActivity(new Intent(this, ForgetPassCodeActivity.class));
                break;
            case R.id.login_to_zhuce:
                startActivity(new Intent(this, RegisteredStey1Activity.class));
                break;
        }
    }

    /**
     * Requests a code for the typed mobile from Sms/get_code with type 2. The reply is parsed as
     * HttpResult<MessageBean> and handed to the getCode listener, which starts the countdown.
     */
    void getCode() {
        JsonBuilder jsonObject = MyApplication.getInstance().getJsonBudle();
        jsonObject.put("type", 2);
        jsonObject.put("mobile", loginInputPhone.getText().toString());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getCode, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "Sms/get_code", jsonObject);

    }

    /**
     * In mode 0 it posts the mobile and password to Login/password_login; in mode 1 it posts the
     * code and mobile to Login/code_login. Both replies are parsed as HttpResult<User> and go to
     * loginData. Each branch builds its own body from MyApplication.getJsonBudle.
     */
    void Login() {
        if (loginType == 0) {
            JsonBuilder jsonObject = MyApplication.getInstance().getJsonBudle();
            jsonObject.put("mobile", loginInputPhone.getText().toString());
            jsonObject.put("password", loginPass.getText().toString());

            HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(loginData, this, new TypeToken<HttpResult<User>>() {
            }.getType()), "Login/password_login", jsonObject);
        } else if (loginType == 1) {
            JsonBuilder jsonObject = MyApplication.getInstance().getJsonBudle();
            jsonObject.put("code", loginInputCode.getText().toString());
            jsonObject.put("mobile", loginInputPhone.getText().toString());

            HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(loginData, this, new TypeToken<HttpResult<User>>() {
            }.getType()), "Login/code_login", jsonObject);
        }

    }
}
