/*
 * Lets the user fill in a bank card (holder name, card number, bank) and submit it to the server.
 * On creation it reads an id from the launching intent and requests "User/card_info" to prefill
 * the three fields and the selected bank id. Tapping the bank field shows a bottom dialog of
 * banks; if no list is cached yet, it first fetches one from "Tools/bank_list". Choosing an item
 * sets both the label and bankId. The next button validates the fields and posts them with bankId
 * to "User/add_card"; on success it returns RESULT_OK and finishes.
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
import com.pos.distribution.manager.entity.Bank;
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

public class EditBankCardActivity extends BaseActivity {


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
     * Selected bank id, sent as bank_id. It is set either from the prefill response or from a
     * dialog choice, and must be non-empty before saving.
     */
    String bankId;
    SubscriberOnNextListener getBankName;
    SubscriberOnNextListener saveMessage;
    SubscriberOnNextListener getData;
    /**
     * Card record id from the intent extra "id". It is sent both when loading and when saving, and
     * is null if the extra is absent.
     */
    String id;
    ChooseBankListDialog chooseBankDialog;
    /**
     * Cached bank list. Once it has entries, later taps on the bank field reopen the dialog
     * without another request.
     */
    List<BankName> bankNameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        // The bound views are used right after setContentView, so they must already be bound when
        // it returns.
        tvTopTittle.setText("添加银行卡");
        id = getIntent().getStringExtra("id");
        // Fills the form from the loaded card. Errors are ignored, which leaves the fields empty
        // for a new entry.
        getData = new SubscriberOnNextListener<Bank>() {
            @Override
            public void onNext(Bank bank) {
                etCardholderName.setText(bank.getName());
                etCardholderBankcardNumber.setText(bank.getCard_no());
                etBankName.setText(bank.getBank_name());
                // Keeping the bank id here lets the user save without opening the bank dialog.
                bankId = bank.getBank_id();
            }

            @Override
            public void onError(String message) {

            }
        };
        saveMessage = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                Intent intent = new Intent();
                // The empty result intent only signals success; the caller receives RESULT_OK
                // because it is set before the activity finishes.
                setResult(RESULT_OK, intent);
                AppManager.getAppManager(EditBankCardActivity.this).finishActivity(EditBankCardActivity.this);
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };
        getBankName = new SubscriberOnNextListener<List<BankName>>() {
            @Override
            public void onNext(List<BankName> bankNames) {
                // Clearing before adding makes a repeat fetch replace the list rather than
                // duplicate it. The dialog then opens straight away, since the fetch was triggered
                // by a tap.
                bankNameList.clear();
                bankNameList.addAll(bankNames);
                showChooseDialog();
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);

            }
        };
        // The listeners must exist before getData runs, because the request is handed getData and
        // its callback fills the views.
        initData();
        getData();
    }

    void getData() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("id", id);
        // The anonymous TypeToken subclass keeps the full generic type HttpResult<Bank> at
        // runtime, so Gson can deserialize the response into it.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getData, this, new TypeToken<HttpResult<Bank>>() {
        }.getType()), "User/card_info", jsonBuilder);
    }

    private void initData() {
        btnNext.setOnClickListener(this);
        etBankName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {


            case R.id.et_bank_name:
                // Example: on the first tap the list is empty, so getBankName is called and its
                // success fills the list and shows the dialog. On the second tap size > 0, so the
                // dialog is shown directly.
                if (bankNameList.size() > 0) {
                    showChooseDialog();
                } else {
                    getBankName();
                }

                break;
            case R.id.btn_next:
                // The checks stop at the first empty field with a toast, so at most one message
                // shows per tap.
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
                JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();

                jsonBuilder.put("id", id);
                jsonBuilder.put("name", etCardholderName.getText().toString());
                jsonBuilder.put("card_no", etCardholderBankcardNumber.getText().toString());
                jsonBuilder.put("bank_id", bankId);
                // is_default is always sent as 1 from this screen.
                jsonBuilder.put("is_default", 1);
                HttpMethods.getInstance().returnStringText(new ProgressSubscriber(saveMessage, this, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), "User/add_card", jsonBuilder);


                break;
        }
    }

    void getBankName() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getBankName, this, new TypeToken<HttpResult<List<BankName>>>() {
        }.getType()), "Tools/bank_list", jsonBuilder);
    }

    private void showChooseDialog() {
        // The dialog and its window settings are created once and reused; later calls only show it
        // again.
        if (chooseBankDialog == null) {
            chooseBankDialog = new ChooseBankListDialog(this, R.style.popup_dialog_style);
            final Window window = chooseBankDialog.getWindow(); // 得到对话框窗口
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM); // 设置对话框位于屏幕底部居中
            window.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
            chooseBankDialog.setCanceledOnTouchOutside(true); // 设置点击屏幕外Dialog消失
            window.setWindowAnimations(R.style.ContactAnimationPreview); // 添加动画
            chooseBankDialog.show(); // 显示对话框
        } else {
            chooseBankDialog.show();
        }
        // Data and listeners are reapplied on every call, after show. The dialog therefore always
        // gets the current list and bankId, and each new listener replaces the previous one.
        chooseBankDialog.setdata(bankNameList, bankId);
        chooseBankDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // position indexes the dialog's data. The chosen entry overwrites both the visible
                // name and bankId.
                BankName bankName = chooseBankDialog.getBankName(position);
                etBankName.setText(bankName.getBank_name());
                bankId = bankName.getId();
                chooseBankDialog.dismiss();
            }
        });
    }
}
