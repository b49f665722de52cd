/*
 * Collects free-text feedback and posts it to "User/suggestion". A text watcher keeps a character
 * counter of the form "n/400" in step with the input field. The save button rejects empty input
 * with a toast; otherwise it sends the content. On success it shows the server's message and
 * finishes the activity; on failure it shows the error text.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class FeedbackActivity extends BaseActivity{


    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.input_number)
    TextView inputNumber;
    @BindView(R.id.edit_content)
    EditText editContent;
    /**
     * Created in onCreate and passed by sevaData as the callback for the submit request.
     */
    SubscriberOnNextListener saveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        tvTopTittle.setText("意见反馈");
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: typing "hello" gives length 5, so the counter reads "5/400". The 400 is
                // only displayed here; this watcher does not enforce it.
                if (s != null) {
                    inputNumber.setText(s.toString().length() + "/400");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Must be assigned before any save tap, because sevaData hands it to the request.
        saveData=new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
             showCustomToast(messageBean.getMessage());
             AppManager.getAppManager(FeedbackActivity.this).finishActivity(FeedbackActivity.this);
            }

            @Override
            public void onError(String message) {
             showCustomToast(message);
            }
        };

    }

    @OnClick(R.id.bt_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // The empty check is the only guard on submission; the text is sent exactly as
                // typed.
                if (StringUtils.isEmpty(editContent.getText().toString())) {
                    showCustomToast("请输入您的宝贵意见");
                    return;
                }
                sevaData();
                break;
        }
    }

    void sevaData(){

        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("content", editContent.getText().toString());

        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(saveData, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "User/suggestion", jsonBuilder);

    }
}
