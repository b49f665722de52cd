/*
 * Collects a cardholder name, card number and bank choice, then submits them to add a bank card.
 * The first tap on the bank field fetches the bank list from "Tools/bank_list" and keeps it in
 * bankNameList, so later taps open the picker dialog without another request. Picking a dialog
 * item fills the bank field and bankId, and the submit path requires bankId. A successful
 * "User/add_card" reply shows the server message, sets RESULT_OK and finishes the screen so the
 * caller can react.
 */
package com.pos.distribution.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.dialog.ChooseBankListDialog;
import com.pos.distribution.manager.entity.BankName;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.common.AppManager;
import com.wfs.util.StringUtils;
import com.wfs.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.et_cardholder_name)
    EditText etCardholderName;
    @BindView(R.id.et_cardholder_bankcard_number)
    ClearEditText etCardholderBankcardNumber;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_bank_name)
    TextView etBankName;

    /**
     * Both listeners are built in onCreate before initData attaches click handlers, so they exist
     * before any request can start.
     */
    SubscriberOnNextListener saveMessage, getBankName;
    List<BankName> bankNameList = new ArrayList<>();
    ChooseBankListDialog chooseBankDialog;
    /**
     * Null until a bank is picked in the dialog; submit refuses to send while it is empty.
     */
    String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        tvTopTittle.setText("添加银行卡");
        saveMessage = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                showCustomToast(bean.getMessage());
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                AppManager.getAppManager(AddBankCardActivity.this).finishActivity(AddBankCardActivity.this);
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };
        getBankName = new SubscriberOnNextListener<List<BankName>>() {
            @Override
            public void onNext(List<BankName> bean) {
                // Clearing before addAll replaces the list instead of appending, so a repeated
                // fetch does not duplicate banks.
                bankNameList.clear();
                bankNameList.addAll(bean);
                // Opens the picker as soon as data arrives, so the first tap both fetches and
                // shows the list.
                showChooseDialog();
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }

        };
        initData();
    }

    private void initData() {
        // Both views use the activity as their listener; onClick below tells them apart by view
        // id.
        btnNext.setOnClickListener(this);
        etBankName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_bank_name:
                // A non-empty list means the banks were already fetched. If the server returns an
                // empty list, the next tap requests it again.
                if (bankNameList.size() > 0) {
                    showChooseDialog();
                } else {
                    getBankName();
                }
                break;
            case R.id.btn_next:
                // Checks run in order: name, card number, bank. The first failure shows a toast
                // and returns without sending anything.
                if (StringUtils.isEmpty(etCardholderName.getText().toString())) {
                    showCustomToast("请输入持卡人姓名");
                    return;
                }
                if (StringUtils.isEmpty(etCardholderBankcardNumber.getText().toString())) {
                    showCustomToast("请输入持卡人银行卡号");
                    return;
                }
                if (StringUtils.isEmpty(bankId)) {
                    showCustomToast("请选择银行类型");
                    return;
                }
                if (StringUtils.isEmpty(etCardholderName.getText().toString())) {
                    showCustomToast("请选择银行卡类型");
                    return;
                }
                JsonBuilder json = MyApplication.getInstance().getJsonBudle();
                json.put("name", etCardholderName.getText().toString());
                json.put("card_no", etCardholderBankcardNumber.getText().toString());
                json.put("bank_id", bankId);
                // is_default is always 1, so each added card is sent as the default card.
                json.put("is_default", 1);
                // The anonymous TypeToken subclass keeps the generic type HttpResult<MessageBean>
                // at runtime so the response can be parsed into it.
                HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(saveMessage, this, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), "User/add_card", json);
                break;
        }
    }

    void getBankName() {
        // Only the common fields from getJsonBudle are sent; the bank list needs no extra
        // parameters.
        JsonBuilder json = MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getBankName, this, new TypeToken<HttpResult<List<BankName>>>() {
        }.getType()), "Tools/bank_list", json);
    }

    private void showChooseDialog() {
        // The dialog is created and configured once and reused afterwards; gravity, window manager
        // and animation are set only at creation.
        if (chooseBankDialog == null) {
            chooseBankDialog = new ChooseBankListDialog(this, R.style.popup_dialog_style);
            Window dialogWindow = chooseBankDialog.getWindow();
            // 底部居中显示
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            dialogWindow.setWindowManager(m, null, null);

            chooseBankDialog.setCanceledOnTouchOutside(true);
            dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);
            chooseBankDialog.show();
        } else {
            chooseBankDialog.show();
        }
        // Runs on every opening, after show, so the dialog gets the current list and the currently
        // chosen bankId each time.
        chooseBankDialog.setdata(bankNameList, bankId);
        chooseBankDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close image is handled; other clicks routed to this listener do
                // nothing.
                switch (v.getId()) {
                    case R.id.image_close:
                        chooseBankDialog.dismiss();
                        break;
                }
            }
        });
        chooseBankDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the data the dialog received through setdata.
                BankName bankName = chooseBankDialog.getBankName(position);
                etBankName.setText(bankName.getBank_name());
                bankId = bankName.getId();
                chooseBankDialog.dismiss();
            }
        });
    }
}
