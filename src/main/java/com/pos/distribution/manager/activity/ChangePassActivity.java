/*
 * Changes the account password. The save button checks that the old password, new password and
 * confirmation are filled in and that the two new entries match, then posts all three to the
 * server. The response comes back through the saveData listener set in onCreate. On success the
 * stored login flag is cleared and the user is sent to the login screen to sign in again.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class ChangePassActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.change_pass_old_pass)
    EditText changePassOldPass;
    @BindView(R.id.change_pass_pass)
    EditText changePassPass;
    @BindView(R.id.change_pass_sure_pass)
    EditText changePassSurePass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);
        tvTopTittle.setText("修改密码");
        // Must exist before the first click, since saveData() passes this field to
        // ProgressSubscriber. onError only shows the message and leaves the form as typed.
        saveData = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                SharedPreferencesUtils.setParam(ChangePassActivity.this, "isLogin", false);
                Intent intent = new Intent(ChangePassActivity.this, LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager(ChangePassActivity.this).finishAllActivity(LoginActivity.class);
            }

            @Override
            public void onError(String msg) {
                showCustomToast(msg);
            }
        };
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked(View view) {
        // Checks run in order and stop at the first failure with a toast: old empty, new empty,
        // confirmation empty, then mismatch. The comparison is exact, so "abc" and "abc " count as
        // different.
        switch (view.getId()) {
            case R.id.bt_save:

                if (StringUtils.isEmpty(changePassOldPass.getText().toString())) {
                    showCustomToast("请输入旧密码");
                    return;
                }
                if (StringUtils.isEmpty(changePassPass.getText().toString())) {
                    showCustomToast("请输入新密码");
                    return;
                }
                if (StringUtils.isEmpty(changePassSurePass.getText().toString())) {
                    showCustomToast("请再次输入新密码");
                    return;
                }
                if (!changePassPass.getText().toString().equals(changePassSurePass.getText().toString())){
                    showCustomToast("两次密码不一致,请重新输入");
                    return;
                }
                saveData();
                break;
        }
    }

    /**
     * Sends the new password, its confirmation and the current password under the keys password,
     * password_confirm and current_password to User/change_password.
     */
    void saveData() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("password", changePassPass.getText().toString());
        jsonBudle.put("password_confirm", changePassSurePass.getText().toString());
        jsonBudle.put("current_password", changePassOldPass.getText().toString());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(saveData, this, new TypeToken<HttpResult<MessageBean>>() {}.getType()), "User/change_password", jsonBudle);
    }

    /**
     * Null until onCreate assigns it.
     */
    SubscriberOnNextListener saveData;
}
