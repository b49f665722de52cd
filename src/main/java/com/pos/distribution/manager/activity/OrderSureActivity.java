/*
 * Runs the order-confirmation screen and payment. onCreate reads the cart list or a single goods
 * id and quantity from the intent, prepares two response listeners, and asks the server for an
 * order preview that setData shows. The address row opens an address picker, whose result replaces
 * the shown address and addressId. The pay button first asks for the phone-state permission, and
 * once it is granted, saveOrder submits the order. The returned parameters go as JSON to
 * PaymaxSDK, whose callback shows a result toast and closes the screen. addressId, type and
 * cart_id are shared across these steps.
 */
package com.pos.distribution.manager.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lkl.pay.app.application.ApplicationController;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.OrderSureGoodsAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MyAddressListModel;
import com.pos.distribution.manager.entity.OrderConfirm;
import com.pos.distribution.manager.entity.OrderPay2;
import com.pos.distribution.manager.entity.Shopcart;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;
import com.swwx.paymax.PaymaxSDK;
import com.wfs.common.AppManager;
import com.wfs.util.StringUtils;
import com.wfs.widget.MyListView;

import java.util.ArrayList;

public class OrderSureActivity extends BaseActivity implements PaymaxCallback {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.goods_listview)
    MyListView goodsListview;
    @BindView(R.id.order_sure_all_money)
    TextView orderSureAllMoney;
    @BindView(R.id.tv_go_to_pay)
    Button tvGoToPay;
    @BindView(R.id.no_address)
    TextView noAddress;
    @BindView(R.id.order_sure_address_layout)
    LinearLayout orderSureAddressLayout;
    /**
     * Replaced in onCreate by the "buyShopCartList" extra, so the empty list only exists before
     * that.
     */
    ArrayList<Shopcart> shopcartList = new ArrayList<>();
    /**
     * 0 means checkout of cart entries by their ids, and any other value means buying goodsid with
     * quantity goods_num directly. Both requests follow this split.
     */
    int type;
    String goodsid;
    String goods_num;
    OrderSureGoodsAdapter adapter;
    OrderConfirm mOrderConfirm;
    /**
     * Filled by setData from the server's address or by the address picker, and sent as address_id
     * in saveOrder. It stays null until one of these sets it.
     */
    String addressId;
    SubscriberOnNextListener orderConfirm;
    SubscriberOnNextListener saveOrder;
    /**
     * Request code for the address picker, kept apart from the permission request code so
     * onActivityResult can tell the two results apart.
     */
    final int CHECKADDRESS = 1001;
    double totalPrice;
    int PERMISSION_REQUEST_CODE = 1229;
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sure);
        tvTopTittle.setText("订单确认");
        shopcartList = (ArrayList<Shopcart>) getIntent().getSerializableExtra("buyShopCartList");
        type = getIntent().getIntExtra("type", 0);
        goodsid = getIntent().getStringExtra("goods_id");
        goods_num = getIntent().getStringExtra("goods_num");
        adapter = new OrderSureGoodsAdapter(this);
        goodsListview.setAdapter(adapter);
        // Both listeners are created before orderConfirm() runs, because that call hands the
        // orderConfirm field to its subscriber.
        orderConfirm = new SubscriberOnNextListener<OrderConfirm>() {
            @Override
            public void onNext(OrderConfirm orderConfirm) {
                mOrderConfirm = orderConfirm;
                setData();
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);
            }
        };
        saveOrder = new SubscriberOnNextListener<OrderPay2>() {
            @Override
            public void onNext(OrderPay2 payPrams) {
                // Payment starts only when the response names a channel; otherwise nothing happens
                // and no message is shown.
                if (payPrams != null && !StringUtils.isEmpty(payPrams.getChannel())) {
                    // The response object is serialized back to a JSON string because
                    // PaymaxSDK.pay takes the payment info as a string.
                    pay(new Gson().toJson(payPrams));
                }
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);
            }
        };
        orderConfirm();
    }


    void setData() {
        // The address is shown only when it exists and has a province name; otherwise the
        // no-address hint appears and addressId keeps whatever value it had.
        if (mOrderConfirm.getAddress()!=null&&!StringUtils.isEmpty(mOrderConfirm.getAddress().getProvince_name())) {
            addressName.setText(mOrderConfirm.getAddress().getName());
            addressPhone.setText(mOrderConfirm.getAddress().getMobile());
            // The parts are joined with no separator, for example province, city, area and street
            // run together into one line.
            addressDetail.setText(mOrderConfirm.getAddress().getProvince_name() + mOrderConfirm.getAddress().getCity_name() + mOrderConfirm.getAddress().getArea_name() + mOrderConfirm.getAddress().getAddress());
            orderSureAddressLayout.setVisibility(View.VISIBLE);
            noAddress.setVisibility(View.GONE);
            addressId=mOrderConfirm.getAddress().getId();
        } else {
            orderSureAddressLayout.setVisibility(View.GONE);
            noAddress.setVisibility(View.VISIBLE);
        }
        adapter.setList(mOrderConfirm.getGoods_list());
        orderSureAllMoney.setText(mOrderConfirm.getTotal_amount());
    }

    /**
     * Shared by orderConfirm and saveOrder. Each loop rebuilds it from index 0, so ids "12", "15"
     * and "20" give "12,15,20". With an empty list the loop does not run and the previous value
     * stays.
     */
    String cart_id = "";

    void orderConfirm() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("type", type);
        if (type == 0) {
            for (int i = 0; i < shopcartList.size(); i++) {
                if (i == 0) {
                    cart_id = shopcartList.get(i).getId();
                } else {
                    cart_id = cart_id + "," + shopcartList.get(i).getId();
                }
            }
            jsonBudle.put("cart_id", cart_id);
            // In cart mode the goods fields still go out, as "0" and 0, next to cart_id.
            jsonBudle.put("goods_id", "0");
            jsonBudle.put("goods_num", 0);
        } else {
            jsonBudle.put("goods_id", goodsid);
            jsonBudle.put("goods_num", goods_num);
        }
        // The type token tells the subscriber to parse the reply as HttpResult<OrderConfirm>, and
        // the orderConfirm listener receives the result.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(orderConfirm, this, new TypeToken<HttpResult<OrderConfirm>>() {
                }.getType()),
                "Cart/order_confirm", jsonBudle);
    }


    @OnClick({R.id.address_layout, R.id.tv_go_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
                Intent intent = new Intent(this, MyAdressListActivity.class);
                // The picked address comes back in onActivityResult under CHECKADDRESS.
                startActivityForResult(intent, CHECKADDRESS);
                break;
            case R.id.tv_go_to_pay:
                // Paying never submits directly; the order is saved only after the permission
                // screen reports a grant.
                startPermissionsActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reduces to requestCode == 1229 && resultCode == PERMISSIONS_GRANTED, because the first
        // clause is then always true. Payment data is initialized before saveOrder runs.
        if ((requestCode != PERMISSION_REQUEST_CODE || resultCode != PermissionsActivity.PERMISSIONS_DENIED) && requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            ApplicationController.initData(MyApplication.getInstance());
            saveOrder();
        }
        // Cancelling the picker gives a result other than RESULT_OK and changes nothing, but an OK
        // result with no data hides the address even though addressId keeps its old value.
        if (resultCode == RESULT_OK && requestCode == CHECKADDRESS) {
            if (data != null) {
                MyAddressListModel model = (MyAddressListModel) data.getSerializableExtra("address");
                addressName.setText(model.getName());
                addressPhone.setText(model.getMobile());
                addressDetail.setText(model.getProvince_name() + model.getCity_name() + model.getArea_name() + model.getAddress());
                orderSureAddressLayout.setVisibility(View.VISIBLE);
                addressId = model.getId();
                noAddress.setVisibility(View.GONE);
            } else {
                orderSureAddressLayout.setVisibility(View.GONE);
                noAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    void saveOrder() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("type", type);
        jsonBudle.put("address_id", addressId);
        // Same payload as orderConfirm, plus the chosen address and a fixed payment name.
        jsonBudle.put("pay_name", "lakala_app");
        if (type == 0) {
            for (int i = 0; i < shopcartList.size(); i++) {
                if (i == 0) {
                    cart_id = shopcartList.get(i).getId();
                } else {
                    cart_id = cart_id + "," + shopcartList.get(i).getId();
                }
            }
            jsonBudle.put("cart_id", cart_id);
            jsonBudle.put("goods_id", "0");
            jsonBudle.put("goods_num", 0);
        } else {
            jsonBudle.put("goods_id", goodsid);
            jsonBudle.put("goods_num", goods_num);
        }
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(saveOrder, this, new TypeToken<HttpResult<OrderPay2>>() {
                }.getType()),
                "Cart/order_test_submit", jsonBudle);
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
    }

    public void pay(String payInfo) {
        // Passing this activity as the callback routes the SDK's result to onPayFinished.
        PaymaxSDK.pay(this, payInfo, this);
    }

    @Override
    public void onPayFinished(PayResult payResult) {
        String resultInfo = "";
        // Code 2000 shows "payment succeeded", 4004 shows "payment cancelled", the listed 4xxx
        // codes show "payment parameter error", and any other code shows "Unknow".
        switch (payResult.getCode()) {
            case 2000:
                resultInfo = "支付成功";
                break;
            case 4004:
                resultInfo = "支付取消";
                break;
            case 4001:
            case 4002:
            case 4003:
            case 4101:
            case 4102:
            case 4103:
            case 4201:
            case 4202:
            case 4301:
                resultInfo = "支付参数错误";
                break;
            default:
                resultInfo = "Unknow";
                break;
        }
        showCustomToast(resultInfo);
        // The screen closes after every result, including a cancel or an error, so a retry needs a
        // new visit.
        AppManager.getAppManager(this).finishActivity(this);
    }
}
