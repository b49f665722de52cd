/*
 * Collects a merchant name, phone, machine serial number and manufacturer, then posts them to the
 * "User/bind_machine" endpoint. onCreate binds the views, builds two response listeners, restores
 * the last saved name and phone from shared preferences, and loads the manufacturer list from
 * "Tools/brand". Tapping the manufacturer field opens a bottom dialog over that list, or refetches
 * the list when it is empty. The camera icon goes through a permission screen to a scanner whose
 * result fills the serial field. Save checks the four inputs; on success it stores the name and
 * phone for the next visit and finishes the activity.
 */
package com.pos.distribution.manager.activity;

import android.Manifest;
import android.app.Activity;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.dialog.CheckManufacturerListDialog;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.Manufacturer;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.common.AppManager;
import com.wfs.util.SharedPreferencesUtils;
import com.wfs.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增(拓展商户)
 */

public class TuoZhanShangHuActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to tell the permission screen's result apart from
     * the scanner's.
     */
    int PERMISSION_REQUEST_CODE = 1229;
    int SCANNING_CODE = 1;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_xuliehao)
    EditText tvXuliehao;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_zhizaoshang)
    TextView tvZhizaoshang;

    /**
     * Both listeners are assigned in onCreate, so getManufacturer and saveData must not run before
     * it.
     */
    SubscriberOnNextListener<List<Manufacturer>> getManufacturer;
    SubscriberOnNextListener<MessageBean> saveData;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    CheckManufacturerListDialog manufacturerDialog;
    /**
     * Filled only by the manufacturer response, and always the same list object; while it is
     * empty, tapping the field refetches instead of opening the dialog.
     */
    List<Manufacturer> manufacturerList = new ArrayList<>();
    /**
     * Set only when a dialog item is picked, so save keeps asking for a manufacturer until the
     * user makes a choice.
     */
    Manufacturer mManufacturer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuo_zhan_shang_hu);
        ButterKnife.bind(this);
        tvTopTittle.setText("拓展商户");
        getManufacturer = new SubscriberOnNextListener<List<Manufacturer>>() {
            @Override
            public void onNext(List<Manufacturer> list) {
                // A non-empty response replaces the cached list in place. The first entry's name
                // is only displayed and does not set mManufacturer. An empty response keeps the
                // old list and only shows a toast.
                if (list.size() > 0) {
                    manufacturerList.clear();
                    manufacturerList.addAll(list);
                    tvZhizaoshang.setText(list.get(0).getName());
                } else {
                    showCustomToast("暂无制造商");
                }
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);

            }
        };

        saveData = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                showCustomToast(bean.getMessage());
                // Stores the untrimmed field text, while saveData sends trimmed values.
                SharedPreferencesUtils.setParam(TuoZhanShangHuActivity.this, "tzname", tvName.getText().toString());
                SharedPreferencesUtils.setParam(TuoZhanShangHuActivity.this, "tzphone", tvPhone.getText().toString());
                AppManager.getAppManager(TuoZhanShangHuActivity.this).finishActivity(TuoZhanShangHuActivity.this);
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);

            }
        };
        // The empty-string default leaves both fields blank on a first visit; the stored value
        // comes back as an Object, so toString is needed.
        tvName.setText(SharedPreferencesUtils.getParam(this, "tzname", "").toString());
        tvPhone.setText(SharedPreferencesUtils.getParam(this, "tzphone", "").toString());
        getManufacturer();
    }

    @OnClick({R.id.iv_camera, R.id.bt_save, R.id.tv_zhizaoshang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                startPermissionsActivity();
                break;
            case R.id.tv_zhizaoshang:
                if (manufacturerList.size() > 0) {
                    showChooseDialog(manufacturerList);
                } else {
                    getManufacturer();
                }
                break;
            case R.id.bt_save:
                // The checks run in order and stop at the first empty input, so only one toast
                // appears per tap.
                if (StringUtils.isEmpty(tvName.getText().toString())) {
                    showCustomToast("请输入商户的姓名");
                } else if (StringUtils.isEmpty(tvPhone.getText().toString())) {
                    showCustomToast("请输入商户的联系方式");
                } else if (StringUtils.isEmpty(tvXuliehao.getText().toString())) {
                    showCustomToast("请输入机具的序列号");
                } else if (mManufacturer == null) {
                    showCustomToast("请选择制造厂商");
                } else {
                    saveData();
                }
                break;
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 0 from the permission screen means the permissions were granted
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            Intent intent = new Intent(this, TestScanActivity.class);
            startActivityForResult(intent, SCANNING_CODE);
        }
        // A scan is used only when it returns OK with data; its "code" extra replaces the serial
        // text.
        if (resultCode == RESULT_OK && requestCode == SCANNING_CODE && data != null) {
            String result = data.getStringExtra("code");
            tvXuliehao.setText(result);

        }
    }

    void getManufacturer() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        ProgressSubscriber<List<Manufacturer>> subscriber = new ProgressSubscriber<>(getManufacturer, this, false,
                new TypeToken<HttpResult<List<Manufacturer>>>() {
                }.getType());
        HttpMethods.getInstance().returnStringText(subscriber, "Tools/brand", jsonBudle);
    }

    void saveData() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("name", tvName.getText().toString().trim());
        jsonBudle.put("mobile", tvPhone.getText().toString().trim());
        jsonBudle.put("machine_sn", tvXuliehao.getText().toString().trim());
        // mManufacturer is non-null here because the save click checks it before calling this
        // method.
        jsonBudle.put("brand", mManufacturer.getId());
        ProgressSubscriber<MessageBean> subscriber = new ProgressSubscriber<>(saveData, this,
                new TypeToken<HttpResult<MessageBean>>() {
                }.getType());
        HttpMethods.getInstance().returnStringText(subscriber, "User/bind_machine", jsonBudle);
    }

    private void showChooseDialog(List<Manufacturer> manufacturerList) {
        // The dialog is built, styled and given data only on the first call. Later calls just show
        // it again without calling setDate.
        if (manufacturerDialog == null) {
            manufacturerDialog = new CheckManufacturerListDialog(this, R.style.popup_dialog_style);
            Window w = manufacturerDialog.getWindow();
            w.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager m = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
            w.setWindowManager(m, null, null);
            manufacturerDialog.setCanceledOnTouchOutside(true);
            w.setWindowAnimations(R.style.ContactAnimationPreview);// 添加动画
            manufacturerDialog.show();
            manufacturerDialog.setDate(manufacturerList);
        } else {
            manufacturerDialog.show();
        }
        // The listener is set on every call. A pick stores the dialog's entry at that position,
        // shows its name and closes the dialog.
        manufacturerDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mManufacturer = manufacturerDialog.getmManufacturer(position);
                tvZhizaoshang.setText(mManufacturer.getName());
                manufacturerDialog.dismiss();
            }
        });

    }

}
