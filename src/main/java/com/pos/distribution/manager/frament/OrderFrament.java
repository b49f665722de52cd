/*
 * Shows one order category as a paged list inside MyOrderActivity, with pull-to-refresh and
 * load-more. Each list request posts "type" (the state argument) and "page" to Order/list. Its
 * result listener replaces or appends adapter data and advances the shared pages counter. Every
 * outcome is funnelled through mHandler message codes 0–4, which switch between the list and the
 * error layout and stop the refresh and load-more indicators. Adapter callbacks send cancel,
 * confirm and delete requests, and success triggers autoRefresh. An "order_statechange" broadcast,
 * registered on the host activity in onCreateView and unregistered in onDestroyView, also triggers
 * a reload.
 */
package com.pos.distribution.manager.frament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.MyOrderActivity;
import com.pos.distribution.manager.activity.OrderDetailActivity;
import com.pos.distribution.manager.adapter.OrderListViewAdapterNew;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.Order;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Acts as the adapter's per-row action handler and as the payment result callback.
 */
public class OrderFrament extends BaseFragment implements OrderListViewAdapterNew.OrderOperating, PaymaxCallback {
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.order_listview)
    ListView orderListview;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    /**
     * Set in onCreate by casting getActivity(), so this fragment may only be hosted by
     * MyOrderActivity. It serves as the Context for requests, dialogs and receiver registration.
     */
    MyOrderActivity mContext;
    int state;
    String title;


    /**
     * Builds the argument Bundle that onCreateView reads. The title is stored with putSerializable
     * but read back with getString, which works because a String is Serializable.
     */
    public static OrderFrament newInstance(int state, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putSerializable("title", title);
        OrderFrament orderFrament = new OrderFrament();
        orderFrament.setArguments(bundle);
        return orderFrament;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (MyOrderActivity) getActivity();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(this, R.layout.frament_order_list);

        // getArguments() has values only when the fragment was built through newInstance.
        state = getArguments().getInt("state");
        title = getArguments().getString("title");

        // Retry from the error layout restarts at page 1 with the progress dialog. When offline,
        // it shows a toast and then message 0.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNetworkConnected(mContext)) {
                    pages = 1;
                    getMyOrderList(true);
                } else {
                    showCustomToast(R.string.no_intent);
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        pages = 1;
        // Pull-to-refresh always restarts at page 1 without a dialog, so the next result replaces
        // the adapter data.
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (Util.isNetworkConnected(mContext)) {
                    pages = 1;
                    getMyOrderList(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // Load-more leaves pages untouched, so it requests whatever page the last non-empty result
        // advanced the counter to.
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (Util.isNetworkConnected(mContext)) {
                    getMyOrderList(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // The adapter must exist before any load or handler message, because message 0 reads
        // adapter.getCount().
        adapter = new OrderListViewAdapterNew(mContext);


        orderListview.setAdapter(adapter);
        adapter.setOrderOperating(this);
        // Page 1 replaces the adapter list, and later pages append. A non-empty result increments
        // pages. Example: 10 orders at pages=1 trigger setList, pages becomes 2 and message 2
        // shows the list. An empty load-more at pages=2 appends nothing and sends message 1. An
        // empty result at pages=1 sends message 3, the no-orders screen.
        getOrderListOnNext = new SubscriberOnNextListener<List<Order>>() {
            @Override
            public void onNext(List<Order> list) {
                if (pages == 1) {
                    pages = 1;
                    adapter.setList(list);

                } else {
                    adapter.addList(list);

                }
                if (list.size() > 0) {
                    pages++;
                    mHandler.obtainMessage(2).sendToTarget();
                } else {
                    if (list.size() == 0 && pages == 1) {
                        mHandler.obtainMessage(3).sendToTarget();
                    } else {
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                }

            }

            // A failure on the first page replaces the list with the error layout showing the
            // server message. On later pages the current list stays and only a toast appears.
            // Message 4 then stops both indicators.
            @Override
            public void onError(String errorMsg) {

                if (pages == 1) {

                    errorTvNotice.setText(errorMsg);
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                } else {
                    showCustomToast(errorMsg);
                }
                mHandler.obtainMessage(4).sendToTarget();
            }
        };
        // Shared by cancel and delete. On success it toasts the server message and calls
        // autoRefresh, which runs onRefresh and so reloads from page 1.
        cancleOrder = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                showCustomToast(bean.getMessage());
                smartRefreshlayout.autoRefresh();
            }

            @Override
            public void onError(String errorMsg) {
                showCustomToast(errorMsg);
            }
        };
        receiptOrder = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                showCustomToast(bean.getMessage());
                smartRefreshlayout.autoRefresh();
            }

            @Override
            public void onError(String errorMsg) {
                showCustomToast(errorMsg);
            }
        };

        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                toOrderDetail(position);
            }
        });
        // The initial load shows the progress dialog. When offline it goes straight to message 0,
        // which shows the offline screen because the adapter is still empty.
        if (Util.isNetworkConnected(mContext)) {
            getMyOrderList(true);
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }
        // Registered on the host activity each time the view is created, paired with the
        // unregister in onDestroyView.
        IntentFilter order_state = new IntentFilter("order_statechange");
        mContext.registerReceiver(order_StateChange, order_state);

    }

    OrderListViewAdapterNew adapter;
    int pages = 1;

    /**
     * Takes the application's JsonBuilder and adds type and page. The TypeToken tells
     * ProgressSubscriber to parse the reply as HttpResult<List<Order>> before handing the list to
     * getOrderListOnNext. This method never changes pages; only a non-empty result advances it.
     */
    public void getMyOrderList(boolean isShowDialog) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        jb.put("type", state);
        jb.put("page", pages);
        Type type = new TypeToken<HttpResult<List<Order>>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getOrderListOnNext, mContext, isShowDialog, type) , "Order/list", jb);
    }

    private SubscriberOnNextListener getOrderListOnNext;


    private SubscriberOnNextListener cancleOrder;
    private SubscriberOnNextListener receiptOrder;
    int mPosition = -1;

    /**
     * position indexes the adapter's current rows, and the order id is read from that row.
     */
    @Override
    public void cancleOrder(int position) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        jb.put("order_id", adapter.getItem(position).getOrder_id());
        Type type = new TypeToken<HttpResult<MessageBean>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText(  new ProgressSubscriber(cancleOrder,mContext, type), "Order/order_cancle", jb);
    }

    /**
     * Payment is not started from the list; it routes to the detail screen like a row tap.
     */
    @Override
    public void toPayOrder(int position) {
        toOrderDetail(position);
    }

    @Override
    public void OrderReceipt(int position) {
        mPosition = position;
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        jb.put("order_id", adapter.getItem(position).getOrder_id());
        Type type = new TypeToken<HttpResult<MessageBean>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText( new ProgressSubscriber(receiptOrder,mContext, type),    "Order/order_confirm", jb);
    }


    /**
     * Reuses the cancleOrder listener, so a delete gets the same toast and refresh as a cancel.
     */
    @Override
    public void deleteOrder(int position) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        jb.put("order_id", adapter.getItem(position).getOrder_id());
        Type type = new TypeToken<HttpResult<MessageBean>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText( new ProgressSubscriber(cancleOrder, mContext, type), "Order/order_delete", jb);
    }

    final int ORDERDETAIL = 0;

    /**
     * Opens the detail screen for the tapped row's order id, using request code ORDERDETAIL (0).
     */
    @Override
    public void toOrderDetail(int posi) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("orderId", adapter.getItem(posi).getOrder_id());
        startActivityForResult(intent, ORDERDETAIL);

    }

    final static String[] PERMISSIONS = new String[]{
            android.Manifest.permission.READ_PHONE_STATE
    };

    public static int PERMISSION_REQUEST_CODE = 1229;

    /**
     * Created without an explicit Looper, so it handles messages on the thread that built the
     * fragment. Codes: 0 offline, 1 no more data, 2 data shown, 3 empty first page, 4 request
     * failed. Every code except the default stops both the refresh and load-more indicators.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With no rows loaded, the whole list is replaced by the offline screen and
                    // the retry button is hidden. Otherwise the loaded rows stay visible and only
                    // a toast is shown.
                    if (adapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.image_no_intent);
                        errorLayout.setVisibility(View.VISIBLE);
                        orderListview.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.GONE);
                    } else {
                        showCustomToast("暂无网络，请稍候再试");
                    }
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();

                    break;

                case 1:
                    showCustomToast("数据加载完毕");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();

                    break;
                case 2:
                    errorLayout.setVisibility(View.GONE);
                    orderListview.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();

                    break;
                case 3:
                    errorTvNotice.setText("抱歉哦,您还没有相关订单");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 4:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Any "order_statechange" broadcast reloads the list from page 1 through autoRefresh.
     */
    BroadcastReceiver order_StateChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            smartRefreshlayout.autoRefresh();

        }
    };

    /**
     * Unregistering swallows only the "Receiver not registered" IllegalArgumentException. Any
     * other IllegalArgumentException is rethrown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            mContext.unregisterReceiver(order_StateChange);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
            } else {
                throw e;
            }
        }
    }

    /**
     * Maps the payment result code to a toast message. Codes not listed keep the default "Unknow"
     * text.
     */
    @Override
    public void onPayFinished(PayResult payResult) {
        String msg = "Unknow";
        switch (payResult.getCode()) {
            case 2000:
                msg = "支付成功";
                break;
            case 4001:
                msg = "支付参数错误";
                break;
            case 4002:
                msg = "支付参数错误";
                break;
            case 4003:
                msg = "支付参数错误";
                break;
            case 4004:
                msg = "支付取消";
                break;
            case 4101:
                msg = "支付参数错误";
                break;
            case 4102:
                msg = "支付参数错误";
                break;
            case 4103:
                msg = "支付参数错误";
                break;
            case 4201:
                msg = "支付参数错误";
                break;
            case 4202:
                msg = "支付参数错误";
                break;
            case 4301:
                msg = "支付参数错误";
                break;
        }
        showCustomToast(msg);

    }
}
