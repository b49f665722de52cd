/*
 * Loads one order from the server by the id passed in the "orderId" extra and shows its receiver,
 * goods, amounts, time list, status badge and the action buttons the server enables. The Cancel,
 * Delete and Receipt buttons each open a confirm dialog and then post to an order endpoint; on
 * success they broadcast "order_statechange", and Cancel reloads the page while Delete and Receipt
 * close it. Paying first goes through a permission screen, then asks the server for payment data
 * and hands it to PaymaxSDK, whose callback shows the outcome. Every request reports through a
 * listener field, so initSubs must run before any request is sent.
 */
package com.pos.distribution.manager.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lkl.pay.app.application.ApplicationController;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.OrderDetailGoodsAdapter;
import com.pos.distribution.manager.adapter.OrderDetailPayInfoListAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.Order;
import com.pos.distribution.manager.entity.OrderDetailBean;
import com.pos.distribution.manager.entity.OrderPay2;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;
import com.swwx.paymax.PaymaxSDK;
import com.wfs.common.AppManager;
import com.wfs.util.IntentUtil;
import com.wfs.util.StringUtils;
import com.wfs.widget.MyListView;
import com.zf.iosdialog.widget.AlertDialog;

/**
 * Implementing PaymaxCallback lets this activity be passed as the callback to PaymaxSDK.pay, so
 * the payment outcome comes back to onPayFinished.
 */
public class OrderDetailActivity extends BaseActivity implements PaymaxCallback {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;

    @BindView(R.id.in_order_type)
    ImageView inOrderType;
    @BindView(R.id.order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;

    @BindView(R.id.order_detail_receipt_name)
    TextView orderDetailReceiptName;
    @BindView(R.id.order_detail_receipt_phone)
    TextView orderDetailReceiptPhone;
    @BindView(R.id.order_detail_receipt_address)
    TextView orderDetailReceiptAddress;
    @BindView(R.id.order_detail_service_layout)
    LinearLayout orderDetailServiceLayout;

    @BindView(R.id.order_detail_goods_listview)
    MyListView orderDetailGoodsListview;


    @BindView(R.id.goods_all_money)
    TextView goodsAllMoney;
    @BindView(R.id.yunfei_money)
    TextView yunfeiMoney;
    @BindView(R.id.order_all_money)
    TextView orderAllMoney;
    @BindView(R.id.shiji_money)
    TextView shijiMoney;
    @BindView(R.id.order_detail_time_listview)
    MyListView orderDetailTimeListview;
    @BindView(R.id.order_detail_bt_pay)
    Button orderDetailBtPay;
    @BindView(R.id.order_detail_bt_cancle)
    Button orderDetailBtCancle;
    @BindView(R.id.order_detail_bt_delete)
    Button orderDetailBtDelete;
    @BindView(R.id.order_detail_receipt)
    Button orderDetailReceipt;
    @BindView(R.id.top_Scrollview)
    ScrollView topScrollview;

    /**
     * Both adapters are created in onCreate and refilled from the loaded order on every call to
     * setOrderMsg.
     */
    OrderDetailGoodsAdapter goodsAdapter;
    OrderDetailPayInfoListAdapter orderInfoListAdapter;
    /**
     * 订单详情
     */
    OrderDetailBean mOrderDetailBean;


    /**
     * Each listener is handed to a ProgressSubscriber, which calls onNext with the parsed body or
     * onError with a message; all are null until initSubs assigns them.
     */
    SubscriberOnNextListener getOrderInfo;
    SubscriberOnNextListener cancleOrder;
    SubscriberOnNextListener deleteOrder;
    SubscriberOnNextListener receiptOrder;

    /**
     * 订单id
     */
    String orderId;

    /**
     * Message 0 is posted at the end of setOrderMsg, so the scroll to the top runs on a later turn
     * of the main looper, after both lists have been refilled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                topScrollview.fullScroll(ScrollView.FOCUS_UP); //滚动到顶部
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        tvTopTittle.setText("订单详情");

        goodsAdapter = new OrderDetailGoodsAdapter(this);
        orderInfoListAdapter = new OrderDetailPayInfoListAdapter(this);

        orderDetailGoodsListview.setAdapter(goodsAdapter);
        orderDetailTimeListview.setAdapter(orderInfoListAdapter);

        orderId = getIntent().getStringExtra("orderId");
        // This must run before getOrderDetail, because the request's ProgressSubscriber is built
        // with getOrderInfo, which is assigned here.
        initSubs();

        getOrderDetail();
        // Position i indexes goodsAdapter directly, and the goods_id of that row goes to
        // GoodsDetailActivity as the "goodsid" extra.
        orderDetailGoodsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsid", goodsAdapter.getItem(i).getGoods_id());
                startActivity(intent);
            }
        });
        // Neither list can take focus, so the ScrollView can hold its position when the lists are
        // refilled.
        orderDetailGoodsListview.setFocusable(false);
        orderDetailTimeListview.setFocusable(false);

    }

    /**
     * 获取订单详情
     */
    void getOrderDetail() {

        // The reply is parsed as HttpResult<OrderDetailBean>, and the OrderDetailBean inside is
        // passed to getOrderInfo.onNext.
        JsonBuilder map = MyApplication.getInstance().getJsonBudle();
        map.put("order_id", orderId);
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getOrderInfo, this, new TypeToken<HttpResult<OrderDetailBean>>() {
        }.getType()), "Order/order_info", map);

    }

    /**
     * 显示订单详情
     */
    void setOrderMsg() {

        // Precondition: mOrderDetailBean has been set by getOrderInfo.onNext; this method reads it
        // and its action object without null checks.
        orderDetailReceiptName.setText(mOrderDetailBean.getName());
        orderDetailReceiptPhone.setText("电话: " + mOrderDetailBean.getMobile());
        // Province, city, area and street are joined with no separator.
        orderDetailReceiptAddress.setText("收货地址: " + mOrderDetailBean.getProvince_name() + mOrderDetailBean.getCity_name() + mOrderDetailBean.getArea_name() + mOrderDetailBean.getAddress());


        goodsAdapter.setList(mOrderDetailBean.getGoods());

        // Goods total, order total and amount paid all show order_amount, and freight is a fixed
        // "0", so all three figures are always equal.
        goodsAllMoney.setText("￥：" + mOrderDetailBean.getOrder_amount());
        yunfeiMoney.setText("￥：" + "0" + "元");
        orderAllMoney.setText("￥：" + mOrderDetailBean.getOrder_amount());
        shijiMoney.setText("￥：" + mOrderDetailBean.getOrder_amount());
        orderInfoListAdapter.setList(mOrderDetailBean.getTime_array());
        // Status 2 shows the badge image with its text, status 3 shows another image with the text
        // hidden, and any other status hides the whole badge layout.
        if (mOrderDetailBean.getStatus() == 2) {//已发货
            tvOrderType.setVisibility(View.VISIBLE);
            inOrderType.setImageResource(R.drawable.image_yifahuo);
            typeLayout.setVisibility(View.VISIBLE);
        } else if (mOrderDetailBean.getStatus() == 3) {//已收货，完成
            tvOrderType.setVisibility(View.GONE);
            inOrderType.setImageResource(R.drawable.image_jiaoyiwancheng);
            typeLayout.setVisibility(View.VISIBLE);
        } else {
            typeLayout.setVisibility(View.GONE);
        }
        // The server decides which buttons appear: a flag equal to 1 shows its button and any
        // other value hides it. For example, cancle=1, pay=1, receive=0 and delete=0 leaves only
        // Cancel and Pay visible.
        Order.ButtonsBean action = mOrderDetailBean.getAction();
        if (action.getCancle() == 1) {
            orderDetailBtCancle.setVisibility(View.VISIBLE);
        } else {
            orderDetailBtCancle.setVisibility(View.GONE);
        }
        if (action.getPay() == 1) {
            orderDetailBtPay.setVisibility(View.VISIBLE);
        } else {
            orderDetailBtPay.setVisibility(View.GONE);
        }
        if (action.getReceive() == 1) {
            orderDetailReceipt.setVisibility(View.VISIBLE);
        } else {
            orderDetailReceipt.setVisibility(View.GONE);
        }
        if (action.getDelete() == 1) {
            orderDetailBtDelete.setVisibility(View.VISIBLE);
        } else {
            orderDetailBtDelete.setVisibility(View.GONE);
        }
        // The service row needs both the flag and a non-empty hasee value, because the service
        // dialog shows and dials that value.
        if (action.getService() == 1 && !StringUtils.isEmpty(mOrderDetailBean.getHasee())) {
            orderDetailServiceLayout.setVisibility(View.VISIBLE);
        } else {
            orderDetailServiceLayout.setVisibility(View.GONE);
        }
        mHandler.obtainMessage(0).sendToTarget();

    }

    /**
     * 取消订单
     */
    void cancleOrder() {

        JsonBuilder map = MyApplication.getInstance().getJsonBudle();
        // Uses the id from the loaded order, so this needs mOrderDetailBean to be set first.
        map.put("order_id", mOrderDetailBean.getOrder_id());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(cancleOrder, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "Order/order_cancle", map);
    }

    @Override
    @OnClick({R.id.order_detail_bt_pay, R.id.order_detail_bt_cancle,
            R.id.order_detail_bt_delete, R.id.order_detail_receipt, R.id.order_detail_service})
    public void onClick(View view) {
        // Cancel, Delete and Receipt only send their request from a dialog's positive button; the
        // negative buttons have empty handlers.
        switch (view.getId()) {
            case R.id.order_detail_bt_cancle:
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("你确定要取消订单?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                cancleOrder();

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.order_detail_bt_pay:
                // Pay opens no dialog here; the request is only sent once the permission screen
                // reports success in onActivityResult.
                toPayOrder();
                break;
            case R.id.order_detail_bt_delete:
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("你确定要删除订单?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JsonBuilder map = MyApplication.getInstance().getJsonBudle();
                                // Delete sends the intent's orderId rather than the id inside the
                                // loaded order.
                                map.put("order_id", orderId);
                                HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(deleteOrder, OrderDetailActivity.this, new TypeToken<HttpResult<MessageBean>>() {
                                }.getType()), "Order/order_delete", map);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.order_detail_receipt:
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("你确定要收货?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderReceipt();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.order_detail_service:
                new AlertDialog(this).builder()
                        .setMsg(mOrderDetailBean.getHasee())
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtil.callPhone(OrderDetailActivity.this,mOrderDetailBean.getHasee());
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }

    }

    private void initSubs() {
        getOrderInfo = new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean detail) {
                // The bean is stored before rendering because setOrderMsg reads it from the field.
                // On error only a toast is shown, and any earlier view stays on screen.
                mOrderDetailBean = detail;
                setOrderMsg();
            }

            @Override
            public void onError(String des) {

                showCustomToast("获取订单信息失败,请重试");
            }
        };
        cancleOrder = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                // Reloading the detail refreshes the status and buttons after the cancel. The
                // broadcast tells other receivers that an order changed, and RESULT_OK goes to the
                // caller, while this screen stays open.
                getOrderDetail();
                Intent intent = new Intent();
                intent.setAction("order_statechange");
                sendBroadcast(intent);
                Intent resultIntent = new Intent();
                setResult(RESULT_OK, resultIntent);
            }

            @Override
            public void onError(String des) {
                showCustomToast(des);
            }
        };
        deleteOrder = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                Intent intent = new Intent();
                intent.setAction("order_statechange");
                sendBroadcast(intent);
                Intent resultIntent = new Intent();
                setResult(RESULT_OK, resultIntent);
                // setResult is called before the activity is finished through AppManager, so the
                // caller receives RESULT_OK.
                AppManager.getAppManager(OrderDetailActivity.this).finishActivity(OrderDetailActivity.this);
            }

            @Override
            public void onError(String des) {
                showCustomToast(des);
            }
        };
        receiptOrder = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                Intent intent = new Intent();
                intent.setAction("order_statechange");
                sendBroadcast(intent);
                // Unlike cancel and delete, this path sets no result; it only broadcasts and then
                // closes the screen.
                AppManager.getAppManager(OrderDetailActivity.this).finishActivity(OrderDetailActivity.this);
            }

            @Override
            public void onError(String des) {
                showCustomToast(des);
            }
        };
        toPay = new SubscriberOnNextListener<OrderPay2>() {
            @Override
            public void onNext(OrderPay2 response) {
                // The SDK is only started when a response exists and has a non-empty channel;
                // otherwise nothing happens and no message is shown. The whole OrderPay2 is
                // converted back to JSON with Gson to form the SDK's pay string.
                if(response!=null&&! StringUtils.isEmpty(response.getChannel())){
                    pay(new Gson().toJson(response));
                }
            }

            @Override
            public void onError(String des) {
                showCustomToast(des);
            }
        };
    }

    /**
     * 订单收货
     */
    public void OrderReceipt() {

        JsonBuilder map = MyApplication.getInstance().getJsonBudle();
        map.put("order_id", mOrderDetailBean.getOrder_id());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(receiptOrder, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "Order/order_confirm", map);
    }

    /**
     * Assigned in initSubs and used only by the pay request in onActivityResult.
     */
    SubscriberOnNextListener toPay;

    /*
    * 动态权限申请
    * */
    int PERMISSION_REQUEST_CODE = 1229;
    /**
     * READ_PHONE_STATE is the only permission requested before paying.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 订单支付，先申请权限
     */
    public void toPayOrder() {
        // No network call is made here; the pay request waits for the permission result.
        startPermissionsActivity();
    }

    private void startPermissionsActivity() {
        // PermissionsActivity replies through onActivityResult, using PERMISSION_REQUEST_CODE as
        // the request code and PERMISSIONS_GRANTED or PERMISSIONS_DENIED as the result code.
        PermissionsActivity.startActivityForResult(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
    }



    public void pay(String payInfo) {
        // The activity is passed both as the context and as the PaymaxCallback that receives
        // onPayFinished.
        PaymaxSDK.pay(this, payInfo,
                this);
    }

    @Override
    public void onPayFinished(PayResult result) {
        // The default text stays for any code not listed below. The nine grouped codes share one
        // message, and 4004 and 2000 each have their own. Only a toast follows; the order is not
        // reloaded, even after a success.
        String msg = "Unknow";
        switch (result.getCode()) {
            case 4001:
            case 4002:
            case 4003:
            case 4101:
            case 4102:
            case 4103:
            case 4201:
            case 4202:
            case 4301:
                msg = "支付参数错误";
                break;
            case 4004:
                msg = "支付取消";
                break;
            case 2000:
                msg = "支付成功";
                break;
        }

        showCustomToast(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A denial does nothing, and other request codes are ignored. On a grant, initData runs on
        // the application before the pay data is requested from Order/order_test_pay with orderId,
        // and the reply goes to toPay, which may start PaymaxSDK.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {

        } else if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            ApplicationController.initData(MyApplication.getInstance());

            JsonBuilder map = MyApplication.getInstance().getJsonBudle();
            map.put("order_id", orderId);
            HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(toPay, this, new TypeToken<HttpResult<OrderPay2>>() {
            }.getType()), "Order/order_test_pay", map);

        }

    }
}
