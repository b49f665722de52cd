/*
 * Chat-style help screen. Each message the user types is added to a list as type 1 and sent as
 * "keyword" to "Service/reply". The reply is added as type 0, or a fixed fallback message is added
 * when the request fails. After every addition the whole list is saved through
 * MyApplication.saveObject under "msgList", and onCreate reads it back, so the history is kept
 * between visits. A second button shows the logged-in user's service number in a dialog and can
 * dial it.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.MsgAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.Msg;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.view.AndroidBug5497Workaround;
import com.wfs.util.IntentUtil;
import com.wfs.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class KeFuActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.msg_list_view)
    ListView msgListView;
    @BindView(R.id.send)
    Button send;

    @BindView(R.id.input_text)
    EditText input;
    /**
     * onCreate replaces this list with the stored one when there is one. The adapter is built on
     * whichever list is current at that moment, so msgList must not be reassigned later or the
     * adapter would show a different list.
     */
    private List<Msg> msgList = new ArrayList<>();
    private MsgAdapter msgAdapter;
    SubscriberOnNextListener sendContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTittle.setText("联系客服");
        sendContent = new SubscriberOnNextListener<Msg>() {
            @Override
            public void onNext(Msg bean) {
                // Type 0 marks a reply; the send click marks the user's own messages as type 1.
                bean.setType(0);
                msgList.add(bean);
                msgAdapter.notifyDataSetChanged();
                // Selecting position msgList.size() moves the list to its end, so the newest
                // message is in view.
                msgListView.setSelection(msgList.size());
                // The full list is saved again after each change, so the stored history always
                // matches what is on screen.
                MyApplication.getInstance().saveObject(msgList, "msgList");

            }

            @Override
            public void onError(String error) {
                // Any failed request adds a local placeholder reply, so every user message still
                // gets an answer in the list.
                Msg bean = new Msg();
                bean.setContent("暂无咨询的内容，请联系人工");
                bean.setType(0);
                msgList.add(bean);
                msgAdapter.notifyDataSetChanged();
                msgListView.setSelection(msgList.size());
                MyApplication.getInstance().saveObject(msgList, "msgList");
            }
        };
        // Unchecked cast of whatever was stored under "msgList"; null, meaning nothing was stored,
        // falls back to a new empty list.
        msgList = (List<Msg>) MyApplication.getInstance().readObject("msgList");
        if (msgList == null)
            msgList = new ArrayList<>();
        msgAdapter = new MsgAdapter(this, R.layout.msg_item, msgList);

        msgListView.setAdapter(msgAdapter);
        msgListView.setSelection(msgList.size());
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString();
                // Only the exact empty string is rejected; text made only of spaces is still sent.
                if (!"".equals(content)) {
                    // send() reads the keyword straight from the EditText, so it must run before
                    // the input is cleared below.
                    send();
                    Msg msg = new Msg();
                    msg.setType(1);
                    msg.setContent(content);
                    msgList.add(msg);
                    msgAdapter.notifyDataSetChanged();
                    msgListView.setSelection(msgList.size());
                    MyApplication.getInstance().saveObject(msgList, "msgList");
                } else {
                    showCustomToast("输入咨询的内容");
                }
                // The input is cleared in both branches, including after the empty-input toast.
                input.setText("");
            }
        });

    }

    void send() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("keyword", input.getText().toString());
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber<>(sendContent, this,
                        new TypeToken<HttpResult<Msg>>() {
                        }.getType()), "Service/reply", jsonBudle);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.kefu_rengong})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.kefu_rengong) {
            // Does nothing if the logged-in user has no service number.
            if (StringUtils.isEmpty(MyApplication.getInstance().getLoginUser().getService_mobile())) {
                return;
            }
            new AlertDialog(this).builder()
                    .setMsg(MyApplication.getInstance().getLoginUser().getService_mobile())
                    .setPositiveButton("拨打", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The number is read again at click time rather than reused from when
                            // the dialog was built.
                            IntentUtil.callPhone(KeFuActivity.this,MyApplication.getInstance().getLoginUser().getService_mobile());
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                }
            }).show();
        }
    }
}
