/*
 * Screen for adding or editing one delivery address. It fills the form from a serialized
 * MyAddressListModel extra when one is present. The user picks province, city and district in a
 * bottom dialog that steps down three levels, and the form is posted to a save or delete endpoint.
 * Area lists come from getAreaList and are cached in mapList by parent id; the shared selectNum
 * tells the response handler which level a list belongs to. The s_id_* fields hold the picker's
 * choices in progress, and only picking a district copies them into the n_id_* fields that
 * validation and saving read.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.dialog.CheckAddressTypesDialog;
import com.pos.distribution.manager.entity.AddressIDModel;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.MyAddressListModel;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.wfs.common.AppManager;
import com.wfs.widget.ClearEditText;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAdressAddActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;

    @BindView(R.id.et_People)
    ClearEditText etPeople;
    @BindView(R.id.et_Phone)
    ClearEditText etPhone;
    @BindView(R.id.et_Address)
    TextView etAddress;
    @BindView(R.id.et_detailAddress)
    ClearEditText etDetailAddress;
    @BindView(R.id.iv_Select)
    CheckBox ivSelect;
    @BindView(R.id.l_Select)
    LinearLayout lSelect;
    @BindView(R.id.save_Address)
    Button saveAddress;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Ids chosen so far in the picker, updated on each tap; closing the dialog early leaves them
     * changed but does not touch the committed n_id_* values.
     */
    private String s_id_province = "";
    private String s_id_city = "";
    private String s_id_area = "";

    private String s_id_province_name = "";
    private String s_id_city_name = "";
    private String s_id_area_name = "";

    /**
     * Committed area ids sent by getMyAddressSave; save validation rejects the form while any of
     * them is empty.
     */
    private String n_id_province = "";
    private String n_id_city = "";
    private String n_id_area = "";

    private String n_id_province_name = "";
    private String n_id_city_name = "";
    private String n_id_area_name = "";
    /**
     * Sent in the result intent by back(); both callers of back() set it to false first.
     */
    private boolean is_success = false;
    /**
     * Area lists keyed by parent id, with -1 for the top-level provinces. Reopening a level reuses
     * the cached list instead of requesting it again.
     */
    Map<Integer, List<AddressIDModel>> mapList = new HashMap<>();
    /**
     * Row positions last picked at each level, used to re-highlight the earlier choice when the
     * user taps back to that level's tab.
     */
    int selectId0;
    int selectId1;
    int selectId2;
    /**
     * Index passed in by the caller in edit mode, returned unchanged in the delete result intent.
     */
    int position = 0;
    String type = "";
    /**
     * Picker level on screen: 0 province, 1 city, 2 district. The area response handler reads it
     * to pick the cache key, so it must already point at the new level when getAreaList is called.
     */
    int selectNum = 0;


    /**
     * Created lazily by the first area response, so it is non-null whenever mapList holds the
     * province list.
     */
    CheckAddressTypesDialog checkAddressTypesDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_addresslist_add_address);
        ButterKnife.bind(this);

        tvTopTittle.setText("收货地址");

        // Null when adding, so init_data is skipped and every field keeps its empty default.
        model = (MyAddressListModel) getIntent().getSerializableExtra("model");
        // Only "edit" shows the delete button and reads the position extra; a missing or empty
        // type leaves the layout's own delete visibility.
        if (getIntent().getStringExtra("type") != null && !getIntent().getStringExtra("type").equals("")) {
            type = getIntent().getStringExtra("type");
            if (type.equals("add")) {
                //添加
                tvDelete.setVisibility(View.GONE);
                tvDelete.setClickable(false);
            } else if (type.equals("edit")) {
                //编辑
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setClickable(true);
                position = getIntent().getIntExtra("position", 0);
            }
        }
        if (model != null) {
            init_data();//初始化数据
        }
        // Caches each fetched list under the id it was requested for, then shows it. Example:
        // after tapping province id "11", selectNum is already 1 and s_id_province is "11", so the
        // cities are stored under key 11.
        getAreaOnNext = new SubscriberOnNextListener<List<AddressIDModel>>() {

            @Override
            public void onNext(List<AddressIDModel> idList) {

                switch (selectNum) {
                    case 0:
                        mapList.put(-1, idList);
                        break;
                    case 1:
                        mapList.put(Integer.valueOf(s_id_province), idList);
                        break;
                    case 2:
                        mapList.put(Integer.valueOf(s_id_city), idList);
                        break;
                    case 3:
                        mapList.put(Integer.valueOf(s_id_area), idList);
                        break;
                }

                showChooseDialog(idList);

            }

            @Override
            public void onError(String errorMsg) {
                showCustomToast(errorMsg);
            }
        };
        // A successful save shows the server message and closes the screen without setting a
        // result.
        getSaveOnNext = new SubscriberOnNextListener<MessageBean>() {

            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());

                AppManager.getAppManager(MyAdressAddActivity.this).finishActivity(MyAdressAddActivity.this);
            }

            @Override
            public void onError(String errorMsg) {
                showCustomToast(errorMsg);
            }
        };

        // A successful delete returns result code 10 with the caller's position so the list screen
        // gets the removed index.
        getDeleteOnNext = new SubscriberOnNextListener<MessageBean>() {

            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                Intent intent = new Intent(MyAdressAddActivity.this, MyAdressListActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("fromtype", "ziti");
                MyAdressAddActivity.this.setResult(10, intent);

                AppManager.getAppManager(MyAdressAddActivity.this).finishActivity(MyAdressAddActivity.this);

            }

            @Override
            public void onError(String errorMsg) {
                showCustomToast(errorMsg);
            }
        };

    }

    /**
     * Copies the model into both the in-progress and committed fields, so an edit saved without
     * reopening the picker resends the original area.
     */
    private void init_data() {

        etPeople.setText(model.getName());
        // Moves the cursor to the end of the prefilled name.
        etPeople.setSelection(model.getName().length());
        etPhone.setText(model.getMobile());
        etDetailAddress.setText(model.getAddress());

        s_id_province_name = model.getProvince_name();
        s_id_city_name = model.getCity_name();
        s_id_area_name = model.getArea_name();
        s_id_province = model.getProvince();
        s_id_city = model.getCity();
        s_id_area = model.getArea();
        n_id_province = s_id_province;
        n_id_city = s_id_city;
        n_id_area = s_id_area;
        n_id_province_name = s_id_province_name;
        n_id_city_name = s_id_city_name;
        n_id_area_name = s_id_area_name;
        etAddress.setText(n_id_province_name + "/" + n_id_city_name + "/" + n_id_area_name);

        // A default address gets a checked, disabled box, so it cannot be unset here.
        if (model.getIs_default() == 1) {
            //1默认 0非默认
            ivSelect.setChecked(true);
            ivSelect.setEnabled(false);
        } else {
            ivSelect.setChecked(false);
            ivSelect.setEnabled(true);
        }

    }

    private SubscriberOnNextListener getAreaOnNext;
    private SubscriberOnNextListener getSaveOnNext;
    private MyAddressListModel model;
    private SubscriberOnNextListener getDeleteOnNext;

    /**
     * Requests the children of area parentId. Pass -1 for the top level, which is sent as parent_id
     * "0".
     */
    void getAreaList(int parentId) {

        // A shared request builder from the application; -1 is sent as parent id "0" to fetch the
        // provinces.
        JsonBuilder m = MyApplication.getInstance().getJsonBudle();
        if (parentId == -1) {
            m.put("parent_id", "0");
        } else {
            m.put("parent_id", String.valueOf(parentId));
        }


        // The response is parsed as HttpResult<List<AddressIDModel>> and handed to getAreaOnNext.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<List<AddressIDModel>>
                (getAreaOnNext, this, new TypeToken<HttpResult<List<AddressIDModel>>>() {
                }.getType()), "Area/get_area", m);
    }

    /**
     * Add and edit post to the same endpoint and differ only by the id field, which is empty when
     * no model was passed.
     */
    void getMyAddressSave() {
        JsonBuilder m = MyApplication.getInstance().getJsonBudle();

        m.put("name", etPeople.getText().toString());
        if (model != null) {
            m.put("id", model.getId());
        } else {
            m.put("id", "");
        }
        m.put("is_default", ivSelect.isChecked() ? "1" : "0");
        m.put("mobile", etPhone.getText().toString());
        // Reads the committed n_id_* values, so a pick left unfinished in the dialog is not sent.
        m.put("province", n_id_province);
        m.put("city", n_id_city);
        m.put("area", n_id_area);
        m.put("address", etDetailAddress.getText().toString());

        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<MessageBean>
                (getSaveOnNext, this, true, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), "User/add_address", m);
    }

    @Override
    @OnClick({R.id.et_Address, R.id.save_Address, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Asks for confirmation first; the negative button only closes the dialog.
                new AlertDialog(this).builder().setTitle("温馨提示")
                        .setMsg("确定要删除收货地址吗?")
                        .setNegativeButton("取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                        .setPositiveButton("确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDeleteAddress();
                                    }
                                })
                        .show();
                break;
            case R.id.et_Address:
                // The first tap fetches the provinces. Later taps reopen the existing dialog as it
                // was last left.
                if (mapList.get(-1) != null) {
                    checkAddressTypesDialog.show();
                } else {
                    getAreaList(-1);
                }
                break;
            case R.id.save_Address:
                // Checks run in order and the first failure shows its message and stops, so at
                // most one message appears per tap.
                if(etPeople.getText().toString().equals("")){
                    showCustomToast("请输入收货人姓名");
                }else if(etPhone.getText().toString().equals("")){
                    showCustomToast("请输入手机号码");
                }else if(!Util.isPhone(etPhone.getText().toString())) {
                    showCustomToast("手机号格式错误");
                }else if (n_id_province.equals("") || n_id_city.equals("") || n_id_area.equals("")) {
                    showCustomToast("请选择所在区域");
                } else if (etDetailAddress.getText().toString().equals("")) {
                    showCustomToast("请输入详细地址");
                } else {
                    getMyAddressSave();
                }
                break;
        }
    }

    /**
     * Uses the edit model's id; delete is only made visible in edit mode.
     */
    private void getDeleteAddress() {
        JsonBuilder m = MyApplication.getInstance().getJsonBudle();
        m.put("id", model.getId());

        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<MessageBean>
                (getDeleteOnNext, this, true, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), "User/address_delete", m);
    }

    /**
     * Builds and styles the dialog once, then on every call loads the given list with no row
     * selected (-1) and re-registers both listeners.
     */
    private void showChooseDialog(final List<AddressIDModel> areaList) {

        if (checkAddressTypesDialog == null) {
            checkAddressTypesDialog = new CheckAddressTypesDialog(this, R.style.popup_dialog_style);
            Window window = checkAddressTypesDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            window.setWindowManager(windowManager, null, null);
            checkAddressTypesDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            checkAddressTypesDialog.show();
        } else {
            checkAddressTypesDialog.show();
        }

        checkAddressTypesDialog.setData(areaList, -1);
        checkAddressTypesDialog.setTop();
        // The level tabs step back to an earlier level, reloading its cached list and its last
        // picked row. tv2 and tv3 rely on a province or city having been picked, because they
        // convert s_id_province or s_id_city to an integer key.
        checkAddressTypesDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:
                        checkAddressTypesDialog.dismiss();
                        break;
                    case R.id.tv1:
                        selectNum = 0;
                        checkAddressTypesDialog.setViewVisibility(selectNum);
                        checkAddressTypesDialog.setData(mapList.get(-1), selectId0);

                        break;
                    case R.id.tv2:
                        selectNum = 1;
                        checkAddressTypesDialog.setViewVisibility(selectNum);
                        checkAddressTypesDialog.setData(mapList.get(Integer.valueOf(s_id_province)), selectId1);

                        break;
                    case R.id.tv3:
                        selectNum = 2;
                        checkAddressTypesDialog.setViewVisibility(selectNum);
                        checkAddressTypesDialog.setData(mapList.get(Integer.valueOf(s_id_city)), selectId2);

                        break;
                }

            }
        });
        // Records the tapped row for the current level. For province or city it moves one level
        // down, and for district it commits the whole selection.
        checkAddressTypesDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkAddressTypesDialog.setselect(position);

                if (selectNum == 0) {
                    checkAddressTypesDialog.setTextSt(selectNum, position);

                    selectId0 = position;
                    s_id_province = checkAddressTypesDialog.getSelectIds(position);
                    s_id_province_name = checkAddressTypesDialog.getSelectName(position);
                } else if (selectNum == 1) {

                    checkAddressTypesDialog.setTextSt(selectNum, position);
                    selectId1 = position;
                    s_id_city = checkAddressTypesDialog.getSelectIds(position);
                    s_id_city_name = checkAddressTypesDialog.getSelectName(position);
                } else if (selectNum == 2) {

                    checkAddressTypesDialog.setTextSt(selectNum, position);
                    selectId2 = position;
                    s_id_area = checkAddressTypesDialog.getSelectIds(position);
                    s_id_area_name = checkAddressTypesDialog.getSelectName(position);
                    n_id_province = s_id_province;
                    n_id_city = s_id_city;
                    n_id_area = s_id_area;
                    n_id_province_name = s_id_province_name;
                    n_id_city_name = s_id_city_name;
                    n_id_area_name = s_id_area_name;
                    etAddress.setText(n_id_province_name + "/" + n_id_city_name + "/" + n_id_area_name);
                    checkAddressTypesDialog.dismiss();
                    return;
                }
                // Advances before fetching so the response handler caches under this row's id.
                // Example: at level 0, tapping row 3 sets s_id_province to that row's id and
                // selectNum to 1, then its cities are loaded.
                selectNum++;
                checkAddressTypesDialog.setViewVisibility(selectNum);

                // Area ids must parse as integers; Integer.valueOf throws NumberFormatException
                // otherwise.
                if (mapList.get(Integer.valueOf(checkAddressTypesDialog.getSelectIds(position))) == null) {
                    getAreaList(Integer.valueOf(checkAddressTypesDialog.getSelectIds(position)));

                } else {

                    int parent_id = Integer.valueOf(checkAddressTypesDialog.getSelectIds(position));

                    checkAddressTypesDialog.setData(mapList.get(parent_id), -1);
                }
            }
        });
    }

    /**
     * Finishes with result code 10 and the is_success flag for MyAdressListActivity.
     */
    private void back() {

        Intent intent = new Intent(MyAdressAddActivity.this,
                MyAdressListActivity.class);
        intent.putExtra("is_success", is_success);
        this.setResult(10, intent);
        finish();

    }

    @Override
    public void actionBack(View v) {
        is_success = false;
        back();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed. Only the first ACTION_DOWN calls back(), so
        // auto-repeat and the key-up event do not finish twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                is_success = false;
                back();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
