/*
 * Collects a merchant's phone, name and machine serial number and posts them to User/bind_machine
 * with brand fixed at "1". The serial can be typed or scanned. For a scan, the camera icon first
 * asks PermissionsActivity for storage and camera access; only a granted result starts
 * TestScanActivity, whose "code" extra fills the serial field. A successful save stores the name
 * and phone under tzname and tzphone, which onCreate reads back to prefill the next form, and then
 * closes the screen. A failure only shows the returned message.
 */
package com.pos.distribution.manager.activity;

import android.Manifest;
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
 * 拓展商户：提交商户信息与机具序列号
 */

public class Shanghu_tuoZanActivity extends BaseActivity {


  @BindView(R.id.tv_top_tittle) TextView tvTopTittle;
  @BindView(R.id.tv_phone) EditText tvPhone;
  @BindView(R.id.tv_name) EditText tvName;
  @BindView(R.id.tv_xuliehao) EditText tvXuliehao;
  @BindView(R.id.bt_save) Button btSave;
  /**
   * Requested together before scanning; PermissionsActivity reports back under
   * PERMISSION_REQUEST_CODE.
   */
  static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
  /**
   * Request codes that tell the two results apart in onActivityResult: 1229 for the permission
   * screen and 1 for the scanner.
   */
  int PERMISSION_REQUEST_CODE = 1229;
  int SCANNING_CODE = 1;
  List<Manufacturer> manufacturerList = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shanghu_tuozan);
    ButterKnife.bind(this);
    tvTopTittle.setText("拓展商户");
    // Assigned before any click can reach saveData, which hands this listener to the request.
    saveData = new SubscriberOnNextListener<MessageBean>() {
      @Override public void onNext(MessageBean messageBean) {
        showCustomToast(messageBean.getMessage());
        // Only the name and phone are remembered; the serial field is left empty for the next
        // machine.
        SharedPreferencesUtils.setParam(Shanghu_tuoZanActivity.this, "tzname", tvName.getText().toString());
        SharedPreferencesUtils.setParam(Shanghu_tuoZanActivity.this, "tzphone", tvPhone.getText().toString());
        AppManager.getAppManager(Shanghu_tuoZanActivity.this).finishActivity(Shanghu_tuoZanActivity.this);
      }

      @Override public void onError(String s) {
        showCustomToast(s);
      }
    };

    // Prefills the form from the last successful save; the empty default covers first use.
    tvName.setText(SharedPreferencesUtils.getParam(this, "tzname", "").toString());
    tvPhone.setText(SharedPreferencesUtils.getParam(this, "tzphone", "").toString());
  }

  @OnClick({ R.id.iv_camera, R.id.bt_save }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_camera://扫一扫
        startPermissionsActivity();
        break;
      case R.id.bt_save://保存
        // Checks run in field order and stop at the first empty field, so only one prompt shows at
        // a time.
        if (StringUtils.isEmpty(tvPhone.getText().toString())) {
          showCustomToast("请输入商户的联系方式");
          return;
        }
        if (StringUtils.isEmpty(tvName.getText().toString())) {
          showCustomToast("请输入商户的姓名");
          return;
        }
        if (StringUtils.isEmpty(tvXuliehao.getText().toString())) {
          showCustomToast("请输入机具的序列号");
          return;
        }
        saveData();
        break;
    }
  }

  private void startPermissionsActivity() {
    PermissionsActivity.startActivityForResult(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The two checks are independent. The distinct request codes keep a permission result from
    // being read as a scan result.
    if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
      startActivityForResult(new Intent(Shanghu_tuoZanActivity.this, TestScanActivity.class), SCANNING_CODE);
    }
    if (resultCode == RESULT_OK) {
      // A cancelled scan, or one that returns no data, leaves the serial field unchanged.
      if (requestCode == SCANNING_CODE&&data!=null) {
        String code = data.getStringExtra("code");
        tvXuliehao.setText(code);
      }
    }
  }

  //确定按钮
  SubscriberOnNextListener saveData;

  void saveData() {
    JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
    // Values are trimmed before they are sent.
    jsonBuilder.put("name", tvName.getText().toString().trim());
    jsonBuilder.put("mobile", tvPhone.getText().toString().trim());
    jsonBuilder.put("machine_sn", tvXuliehao.getText().toString().trim());
    jsonBuilder.put("brand", "1");
    HttpMethods.getInstance().returnStringText(
        new ProgressSubscriber(saveData, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "User/bind_machine", jsonBuilder);
  }

  CheckManufacturerListDialog manufacturerDialog;
  Manufacturer mManufacturer;

  /**
   * 制造商
   */
  private void showChooseDialog(List<Manufacturer> manufacturerList) {
    // The dialog is built and given its list only on the first call. Later calls just show it
    // again, so the list passed in then is not applied.
    if (manufacturerDialog == null) {
      manufacturerDialog = new CheckManufacturerListDialog(this, R.style.popup_dialog_style);
      Window window = manufacturerDialog.getWindow();
      window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
      window.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
      manufacturerDialog.setCanceledOnTouchOutside(true);
      window.setWindowAnimations(R.style.ContactAnimationPreview); // 添加动画
      manufacturerDialog.show();
      manufacturerDialog.setDate(manufacturerList);
    } else {
      manufacturerDialog.show();
    }

    // The listener is set again on every call. A tap stores the chosen manufacturer in
    // mManufacturer and closes the dialog.
    manufacturerDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mManufacturer = manufacturerDialog.getmManufacturer(position);
        manufacturerDialog.dismiss();
      }
    });
  }
}
