/*
 * Lists the user's bank cards from "User/card_list". The "type" intent extra decides what a tap
 * does. A type of 0 opens a bottom dialog to manage that card; any other value returns the card to
 * the caller as the "bank" extra. The getData callback either fills the adapter or shows the
 * shared error layout. The bankCaoZuo callback handles set-default and delete replies by showing a
 * toast and reloading quietly. Both the add and edit screens use request code ADD, so a RESULT_OK
 * from either one reloads the list.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.BankListAdapter;
import com.pos.distribution.manager.dialog.BankManagerDialog;
import com.pos.distribution.manager.entity.Bank;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.wfs.common.AppManager;
import com.zf.iosdialog.widget.AlertDialog;

import java.lang.reflect.Type;
import java.util.List;

public class MyBankListActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.bank_listview)
    ListView mBankList;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    /**
     * getData handles list loads. bankCaoZuo handles every card change, both set-default and
     * delete, so both end the same way.
     */
    SubscriberOnNextListener getData,bankCaoZuo;
    BankListAdapter adapter;
    /**
     * A single request code shared by the add and edit screens, so onActivityResult cannot tell
     * them apart and simply reloads.
     */
    final int ADD = 1;
    /**
     * Read from the intent, defaulting to 0. Only 0 opens the manage dialog on tap.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);

        tvTopTittle.setText("我的银行卡");
        type = getIntent().getIntExtra("type", 0);
        adapter = new BankListAdapter(this);
        mBankList.setAdapter(adapter);
        // An empty list hides the refresh link, since retrying cannot help. onError shows the
        // refresh link with the server's message. It leaves the list's visibility unchanged.
        getData = new SubscriberOnNextListener<List<Bank>>() {
            @Override
            public void onNext(List<Bank> list) {
                if (list.size() > 0) {
                    mBankList.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    adapter.setList(list);
                } else {
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorTvNotice.setText("还没有银行卡");
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.GONE);
                    mBankList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                errorImage.setImageResource(R.drawable.image_no_data);
                errorTvNotice.setText(message);
                errorLayout.setVisibility(View.VISIBLE);
                errorTvRefresh.setVisibility(View.VISIBLE);
            }
        };
        bankCaoZuo = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
               showCustomToast(messageBean.getMessage());
               getInfo(false);
            }

            @Override
            public void onError(String message) {
               showCustomToast(message);
            }
        };
        // When offline, no load is attempted and the refresh link stays hidden. A load happens
        // again only through onActivityResult or a new onCreate.
        if (Util.isNetworkConnected(this)) {
            getInfo(true);
        } else {
            errorTvNotice.setText(R.string.no_intent);
            errorImage.setImageResource(R.drawable.image_no_intent);
            errorLayout.setVisibility(View.VISIBLE);
            mBankList.setVisibility(View.GONE);
            errorTvRefresh.setVisibility(View.GONE);
        }
        mBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long arg3) {
                if (type == 0) {
                    showChooseDialog(adapter.getItem(position));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("bank", adapter.getItem(position));
                    setResult(RESULT_OK, intent);
                    AppManager.getAppManager(MyBankListActivity.this).finishActivity(MyBankListActivity.this);
                }
            }
        });

    }

    private void getInfo(boolean showProgress) {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();

        Type type = new TypeToken<HttpResult<List<Bank>>>() {
        }.getType();

        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<List<Bank>>(getData, this, showProgress, type), "User/card_list", jsonBudle);

    }

    /**
     * Created on the first showChooseDialog call, then reused for every later card.
     */
    BankManagerDialog bankManagerDialog;

    /**
     * The refresh link retries with a progress indicator. The add button opens the add screen
     * under request code ADD.
     */
    @Override
    @OnClick({R.id.add_bank, R.id.error_tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_bank:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                startActivityForResult(new Intent(intent), ADD);
                break;
            case R.id.error_tv_refresh:
                getInfo(true);
                break;
            default:

                break;
        }
    }

    /**
     * Reloads only for RESULT_OK on request code ADD, which covers returns from both the add and
     * the edit screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD) {
                getInfo(false);
            }
        }
    }

    /**
     * The window gravity, animation and outside-touch settings are applied once, when the dialog
     * is first built. The data and click listener are set again on every call, so the listener's
     * captured bank is always the card just tapped.
     */
    private void showChooseDialog(final Bank bank) {

        if (bankManagerDialog == null) {
            bankManagerDialog = new BankManagerDialog(this, R.style.popup_dialog_style);
            Window window = bankManagerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager) getSystemService(WINDOW_SERVICE), null, null);
            bankManagerDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            bankManagerDialog.show();
        } else {
            bankManagerDialog.show();
        }
        bankManagerDialog.setdata(bank);
        bankManagerDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // An is_default of 1 ends here with a toast and sends no request.
                    case R.id.bank_manager_moren:
                        if(bank.getIs_default()==1)
                        {
                            showCustomToast("本卡已是默认卡");
                            bankManagerDialog.dismiss();
                            return;
                        }
                        // Only the positive button acts. It closes the manage dialog and then
                        // sends the set-default request.
                        new AlertDialog(MyBankListActivity.this).builder().
                                setMsg("确认要设置这张银行卡为默认卡吗？").
                                setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }).
                                setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bankManagerDialog.dismiss();
                                        setMoRen(bank);
                                    }
                                }).show();
                        break;
                    // Edit uses request code ADD so that a RESULT_OK from the edit screen also
                    // reloads the list.
                    case R.id.bank_manager_edit:
                        Intent intent = new Intent(MyBankListActivity.this, EditBankCardActivity.class);
                        intent.putExtra("id", bank.getId());
                        startActivityForResult(intent, ADD);
                        bankManagerDialog.dismiss();
                        break;
                    case R.id.bank_manager_delete:
                        new AlertDialog(MyBankListActivity.this).builder().
                                setMsg("确认要删除这张银行卡吗？").
                                setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }).
                                setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bankManagerDialog.dismiss();
                                        deleBank(bank);

                                    }
                                }).show();
                        break;
                    case R.id.bank_manager_cancle:
                        bankManagerDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Sends the card id to "User/card_default". On success, bankCaoZuo shows the message and
     * reloads the list without a progress indicator.
     */
    void setMoRen(Bank bank) {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("id",bank.getId());
        Type type = new TypeToken<HttpResult<MessageBean>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(bankCaoZuo,this,type), "User/card_default", jsonBudle);
    }
    /**
     * Same request shape as setMoRen but against "User/card_delete". The list is reloaded
     * afterwards instead of removing the row locally.
     */
    void deleBank(Bank bank) {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("id",bank.getId());
        Type type = new TypeToken<HttpResult<MessageBean>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(bankCaoZuo,this,type), "User/card_delete", jsonBudle);
    }

}
