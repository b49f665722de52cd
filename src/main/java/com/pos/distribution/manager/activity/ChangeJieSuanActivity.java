/*
 * Lets the user edit account details. On creation it fetches current data from
 * User/get_account_info and fills the views. Clicks then pick a bank card through
 * MyBankListActivity, pick province and city from Area/get_area lists, request an SMS code, and
 * save. Each request goes through HttpMethods with a ProgressSubscriber whose listener, built in
 * onCreate, handles success or shows the error as a toast. State shared between these steps lives
 * in bankId, provinceId, cityId and provinceType, and a Handler-driven countdown on the code
 * button starts after each successful code request.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.dialog.ChooseCityListDialog;
import com.pos.distribution.manager.entity.AddressIDModel;
import com.pos.distribution.manager.entity.Bank;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.JieSuanBean;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.common.AppManager;
import com.wfs.util.StringUtils;

import java.util.List;

//修改结算信息
public class ChangeJieSuanActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_province)
    TextView tvBankProvince;
    @BindView(R.id.tv_bank_city)
    TextView tvBankCity;
    @BindView(R.id.bank_address)
    EditText bankAddress;
    @BindView(R.id.phone_code)
    EditText phoneCode;
    @BindView(R.id.tv_send_yanzhengma)
    TextView tvSendYanzhengma;
    /**
     * The listeners are created in onCreate before getData(), so the first response already has a
     * handler. The other requests need a click, and by then all listeners are set.
     */
    SubscriberOnNextListener getCode, getData, getAreaList, save;


    /**
     * Request code for the bank picker, matched in onActivityResult.
     */
    final int checkbank = 0;

    Bank mBank;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_jie_suan);
        ButterKnife.bind(this);
        tvTopTittle.setText("修改结算信息");
        getCode=new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                // Starts the countdown. Setting maxMillion to 60 and removing any pending tick
                // first means a repeated successful request restarts from 60 rather than running
                // two ticks per second.
                mCodeBean=bean;
                showCustomToast(mCodeBean.getMessage());
                maxMillion=60;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable,1000);
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };
        getData=new SubscriberOnNextListener<JieSuanBean>() {
            @Override
            public void onNext(JieSuanBean bean) {
                // The ids are kept for save. Server names fill the labels, falling back to the
                // placeholder words when empty.
                bankId=bean.getCard_id();
                provinceId=bean.getProvince();
                cityId=bean.getCity();
                tvBankNum.setText(bean.getCard_no());
                tvBankName.setText(bean.getCard_bank_name());
                tvBankProvince.setText(StringUtils.isEmpty(bean.getProvince_name())?"省份":bean.getProvince_name());
                tvBankCity.setText(StringUtils.isEmpty(bean.getCity_name())?"城市":bean.getCity_name());
                bankAddress.setText(bean.getBank_name());
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };
        getAreaList = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> subjects) {
                // provinceType, set just before the request, decides which current id the list
                // preselects.
                if(provinceType==0)
                showChooseDialog(subjects,provinceId);
                else
                    showChooseDialog(subjects,cityId);
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };
        save=new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                showCustomToast(bean.getMessage());
                AppManager.getAppManager(ChangeJieSuanActivity.this).finishActivity(ChangeJieSuanActivity.this);
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };
        getData();
    }
    String bankId,cityId,provinceId;
    @OnClick({R.id.tv_bank_name, R.id.tv_bank_province, R.id.tv_bank_city, R.id.tv_save, R.id.tv_send_yanzhengma})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_bank_name://结算银行卡
                // The chosen card comes back as a serializable "bank" extra, handled in
                // onActivityResult.
                Intent intent=new Intent(this,MyBankListActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,checkbank);

                break;
            case R.id.tv_bank_province://省份
                provinceType=0;
                // Provinces are requested with parent id "0"; cities use the chosen provinceId as
                // parent.
                getAreaList("0");

                break;
            case R.id.tv_bank_city://城市
                // A city list needs a province id to use as its parent.
                if(StringUtils.isEmpty(provinceId)){
                    showCustomToast("请选择省份");
                    return;
                }
                provinceType=1;
                getAreaList(provinceId);

                break;
            case R.id.tv_save:
                // Checks run in this order: bank card, then province and city, then address, then
                // code. The first missing value shows a toast and stops, so only a complete form
                // reaches save().
                if(StringUtils.isEmpty(bankId)){
                    showCustomToast("请选择结算银行卡");
                    return;
                }
                if(StringUtils.isEmpty(provinceId)||StringUtils.isEmpty(cityId)){
                    showCustomToast("请选择省市区");
                    return;
                }
                if(StringUtils.isEmpty(bankAddress.getText().toString())){
                    showCustomToast("请输入开户行详细地址");
                    return;
                }
                if(StringUtils.isEmpty(phoneCode.getText().toString())){
                    showCustomToast("请输入短信验证码");
                    return;
                }
                    save();
                break;
            case R.id.tv_send_yanzhengma:
                getCode();
                break;
        }
    }

    //保存
    void save(){
        // Field values are read when the request is built. The province and city ids come either
        // from getData or from the picker.
        JsonBuilder jsonBuilder= MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("card_id",bankId);
        jsonBuilder.put("province",provinceId);
        jsonBuilder.put("city",cityId);
        jsonBuilder.put("bank_name",bankAddress.getText().toString());
        jsonBuilder.put("code",phoneCode.getText().toString());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(save,this,new TypeToken<HttpResult< MessageBean>>(){}.getType()), "User/edit_account_info",jsonBuilder);

    }
    MessageBean mCodeBean;

    //获取验证码
    void getCode() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("type", 5);
        // The mobile number is the logged-in user's, not one typed on this screen.
        jsonBuilder.put("mobile", MyApplication.getInstance().getLoginUser().getMobile());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getCode, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "Sms/get_code", jsonBuilder);
    }
    //获取账户信息
    void getData(){
        JsonBuilder jsonBuilder= MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getData,this,new TypeToken<HttpResult<JieSuanBean>>(){}.getType()), "User/get_account_info",jsonBuilder);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the current card unchanged.
        if(resultCode==RESULT_OK&&requestCode==checkbank&&data!=null){
            mBank= (Bank) data.getSerializableExtra("bank");
            bankId=mBank.getId();
            tvBankNum.setText(mBank.getCard_no());
            tvBankName.setText(mBank.getBank_name());
        }
    }

    ChooseCityListDialog chooseCityDialog;
    String provinceName, cityName;//省份、城市名字
    int provinceType=0;//0省份，1城市


    void getAreaList(String id) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("parent_id", id);
        // The reply goes to the getAreaList listener, which opens the picker.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getAreaList, this, new TypeToken<HttpResult<List<AddressIDModel>>>() {
        }.getType()), "Area/get_area", jsonBuilder);
    }
    /**
     * The dialog is built and styled once, then reused. Each call refills it with the list and the
     * preselected id and installs a fresh item listener.
     */
    private void showChooseDialog(List<AddressIDModel> list,String id) {
        if (chooseCityDialog == null) {
            chooseCityDialog = new ChooseCityListDialog(this, R.style.popup_dialog_style);
            Window window = chooseCityDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            window.setWindowManager(wm, null, null);
            chooseCityDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            chooseCityDialog.show();
        } else {
            chooseCityDialog.show();
        }
        chooseCityDialog.setdata(list,id);
        chooseCityDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // provinceType is read at click time, so it reflects the last list requested.
                if (provinceType == 0) {
                    // A new province asks for its city again.
                    if (!chooseCityDialog.getcity(position).getId().equals(provinceId)) {
                        cityId = null;
                        tvBankCity.setText("城市");
                    }
                    // Picking the same province again keeps the chosen city.
                    provinceId = chooseCityDialog.getcity(position).getId();
                    provinceName = chooseCityDialog.getcity(position).getName();
                    tvBankProvince.setText(provinceName);
                } else {
                    cityId = chooseCityDialog.getcity(position).getId();
                    cityName = chooseCityDialog.getcity(position).getName();
                    tvBankCity.setText(cityName);
                }
                chooseCityDialog.dismiss();
            }
        });
    }
    Handler handler = new Handler();

    /**
     * Seconds left on the code button. It is static, so one value is shared by every instance of
     * this activity.
     */
    static int maxMillion = 60;


    /**
     * Runs once a second via runnable. From 60, the first tick shows 59s and disables the button,
     * and ticks continue down to 1. The sixtieth tick reaches 0, restores the button text, enables
     * it and resets the count to 60 without reposting, which ends the loop.
     */
    void update() {

        maxMillion--;
        if (maxMillion == 0) {
            //重置
            tvSendYanzhengma.setText("获取验证码");
            tvSendYanzhengma.setEnabled(true);
            maxMillion = 60;
            try {
                handler.removeCallbacks(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        tvSendYanzhengma.setText(String.valueOf(maxMillion) + "s后重试");
        tvSendYanzhengma.setEnabled(false);
        handler.postDelayed(runnable, 1000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops update() from touching views after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
