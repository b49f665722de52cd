/*
 * Collects a contact number and a start and end sequence number, and on save posts all three to
 * the "User/pos_given" endpoint. While either number is edited, the inclusive count of the range
 * is shown as a hint. Two identical text watchers recompute that count from both fields after
 * every change. onClick checks that all three inputs are non-empty before it calls saveData(). The
 * response goes to the saveData listener built in onCreate: on success it shows the server message
 * and closes the screen, and on failure it shows the error and the screen stays open.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.wfs.util.StringUtils;

import java.math.BigDecimal;

public class JiJu_huaBoActivity extends BaseActivity {
    @BindView(R.id.ed_input_phone)
    EditText input_phone;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.ed_xvhaoend)
    EditText xvhaoend;
    @BindView(R.id.ed_xvhaostart)
    EditText xvhaostart;
    /**
     * Only the hint of this view is written, and it holds the computed count; its text is never
     * read.
     */
    @BindView(R.id.ed_huabo_taishu)
    TextView huabo_taishu;
    /**
     * Raw-typed callback for the save request. It is assigned in onCreate and handed to every
     * ProgressSubscriber that saveData() builds, so saveData() must not run before onCreate.
     */
    SubscriberOnNextListener saveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jijv_huabo);
        ButterKnife.bind(this);
        tvTopTittle.setText("机具划拨");
        xvhaostart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields are read, not just the one that changed, so the count is right
                // whichever field was edited.
                String start = xvhaostart.getText().toString();
                String end = xvhaoend.getText().toString();
                // If either field is empty, the hint shows the label with no number.
                if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
                    huabo_taishu.setHint("划拨台数：");
                } else {
                    // BigDecimal takes digit strings longer than a long can hold; only the final
                    // difference is narrowed to int.
                    BigDecimal bd1 = new BigDecimal(start);
                    BigDecimal bd2 = new BigDecimal(end);
                    // The count is inclusive. Start 1001 and end 1005 gives 4 + 1 = 5. End 1000
                    // gives 0 with no toast. End 998 gives -2, which the next branch clamps to 0
                    // and reports with a toast.
                    int number = bd2.subtract(bd1).intValue() + 1;
                    if (number < 0) {
                        number = 0;
                        showCustomToast("请修改序号起，它不能大于序号止");
                    }
                    huabo_taishu.setHint("划拨台数：" + number);
                }
            }
        });

        xvhaoend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same calculation as the start-field watcher; keep the two in step when the rule
                // changes.
                String start = xvhaostart.getText().toString();
                String end = xvhaoend.getText().toString();
                if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
                    huabo_taishu.setHint("划拨台数：");
                } else {
                    BigDecimal bd1 = new BigDecimal(start);
                    BigDecimal bd2 = new BigDecimal(end);
                    int number = bd2.subtract(bd1).intValue() + 1;
                    if (number < 0) {
                        number = 0;
                        showCustomToast("请修改序号起，它不能大于序号止");
                    }
                    huabo_taishu.setHint("划拨台数：" + number);
                }
            }
        });
        // On success the screen closes through AppManager; on error it stays open so the user can
        // retry.
        saveData = new SubscriberOnNextListener<MessageBean>() {

            @Override
            public void onNext(MessageBean bean) {
                showCustomToast(bean.getMessage());
                AppManager.getAppManager(JiJu_huaBoActivity.this).finishActivity(JiJu_huaBoActivity.this);
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);
            }
        };
    }


    @Override
    @OnClick(R.id.bt_save)
    public void onClick(View view) {
        // Only bt_save is routed here by the binding, but the id check keeps other callers out.
        if (view.getId() == R.id.bt_save) {
            // The checks run in this order: phone, then start, then end. The user sees a toast
            // only for the first empty field. The count hint is not checked here.
            if (StringUtils.isEmpty(input_phone.getText().toString())) {
                showCustomToast("请输入您的联系方式");
                return;
            }
            if (StringUtils.isEmpty(xvhaostart.getText().toString())) {
                showCustomToast("请输入序号起");
                return;
            }
            if (StringUtils.isEmpty(xvhaoend.getText().toString())) {
                showCustomToast("请输入序号止");
                return;
            }
            saveData();

        }
    }

    void saveData() {
        // The request body comes from the application's JsonBuilder. The raw field texts are sent
        // exactly as typed; the computed count is not sent.
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();

        jsonBudle.put("mobile", input_phone.getText().toString());
        jsonBudle.put("start", xvhaostart.getText().toString());
        jsonBudle.put("end", xvhaoend.getText().toString());
        // The anonymous TypeToken captures the generic type HttpResult<MessageBean> for the
        // subscriber, which reports the outcome to the saveData listener.
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber<MessageBean>(saveData, this,
                        new TypeToken<HttpResult<MessageBean>>() {
                        }.getType()), "User/pos_given",
                jsonBudle);


    }
}
