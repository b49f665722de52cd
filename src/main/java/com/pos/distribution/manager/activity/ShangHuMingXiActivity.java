/*
 * Shows a paged list that a radio group splits into three kinds, with a count shown above it.
 * getData posts the current pageNo and checkType to "Ally/flow". The getData listener then fills
 * or extends the adapter, advances pageNo and posts a status code to mHandler. The handler
 * switches between the list and an error panel and stops the pull-to-refresh and load-more
 * animations. Pull-to-refresh resets pageNo to 1, load-more reuses the pageNo the last reply
 * already advanced, and a tab change sets checkType and resets pageNo. The count comes from
 * "Ally/merchant_num" once, when the activity is created.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ShangHuMingXiAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.ShangHuFlow;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ShangHuMingXiActivity extends BaseActivity {


    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.shanghu_number)
    TextView shanghuNumber;
    @BindView(R.id.lv_invest_list)
    ListView lvInvestList;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout refreshLayout;

    ShangHuMingXiAdapter adapter;
    SubscriberOnNextListener getData;
    SubscriberOnNextListener getShangHuNumber;
    /**
     * Page to request next. It starts at 1, and onNext raises it only after a non-empty page, so
     * after a load it names the next page to fetch.
     */
    int pageNo = 1;
    /**
     * Built as a field initializer on the thread creating the activity, so its messages run on
     * that thread's looper. The codes are 0 for no network, 1 for no further page, 2 for the list
     * shown, 3 for an empty first page and 4 for a failed request. Each code ends both the refresh
     * and the load-more animation.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //没网络
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 1:
                    showCustomToast("数据加载完毕");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;

                case 2:
                    errorLayout.setVisibility(View.GONE);
                    lvInvestList.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 3:
                    //无数据
                    errorTvNotice.setText("抱歉哦,暂无商户明细数据");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 4:
                    //获取数据失败
                    errorTvNotice.setText("获取数据失败,请重试");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    // Only the failure panel shows the retry text; the no-network and empty panels
                    // hide it.
                    errorTvRefresh.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);

        }
    };
    /**
     * Kind sent as "type", set by the radio listener; its starting value of 1 matches the rb1
     * branch.
     */
    int checkType = 1;
    /**
     * The list request in flight. The next list request drops it, so a reply for an earlier tab or
     * page never lands under the tab now shown.
     */
    ProgressSubscriber dataSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_hu_ming_xi);
        ButterKnife.bind(this);

        mImmersionBar.statusBarDarkFont(false).init();

        adapter = new ShangHuMingXiAdapter(this);
        lvInvestList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a connection no request is sent. Code 0 shows the no-network panel and
                // stops the refresh animation.
                if (Util.isNetworkConnected(ShangHuMingXiActivity.this)) {
                    // Reset before getData so the request asks for page 1 and onNext replaces the
                    // list rather than appending to it.
                    pageNo = 1;
                    getData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(ShangHuMingXiActivity.this)) {
                    // pageNo is left as it is, because after a non-empty reply it already points
                    // to the next page.
                    getData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        getData = new SubscriberOnNextListener<List<ShangHuFlow>>() {
            @Override
            public void onNext(List<ShangHuFlow> shangHuFlows) {
                // pageNo still holds the requested page at this point, since it is raised only
                // below.
                if (pageNo == 1) {
                    adapter.setList(shangHuFlows);
                } else {
                    adapter.addList(shangHuFlows);
                }
                // Example: page 1 returns 10 rows, so pageNo becomes 2 and code 2 shows the list.
                // A later load-more of page 2 that returns 0 rows leaves pageNo at 2 and sends
                // code 1. Had page 1 returned 0 rows, code 3 would show the empty panel.
                if (shangHuFlows.size() > 0) {
                    pageNo++;
                    mHandler.obtainMessage(2).sendToTarget();
                } else if (shangHuFlows.size() == 0 && pageNo == 1) {
                    mHandler.obtainMessage(3).sendToTarget();
                } else {
                    mHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String message) {
                // Any failure, on any page, swaps the list for the failure panel with its retry
                // text.
                mHandler.obtainMessage(4).sendToTarget();
            }
        };

        getShangHuNumber = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                shanghuNumber.setText(messageBean.getMerchant_num());
            }

            @Override
            public void onError(String msg) {

            }
        };


        // Both listeners are assigned above before these calls, because each ProgressSubscriber is
        // built with whatever listener reference exists at that moment.
        getShanghuNumber();
        if (Util.isNetworkConnected(this)) {
            getData(false);
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }


        // Tab changes pass true, so these requests show the progress indicator. There is no
        // network check here, unlike in the refresh and load-more listeners.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        checkType = 1;
                        pageNo = 1;
                        getData(true);
                        break;
                    case R.id.rb2:
                        checkType = 2;
                        pageNo = 1;
                        getData(true);
                        break;
                    case R.id.rb3:
                        checkType = 3;
                        pageNo = 1;
                        getData(true);
                        break;
                }
            }
        });
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries with the current pageNo and checkType, which the failed request left
                // unchanged.
                getData(true);
            }
        });

    }


    /**
     * Sends the builder without extra keys; the reply's merchant_num text goes into shanghuNumber.
     */
    void getShanghuNumber() {
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getShangHuNumber, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "Ally/merchant_num", jb);
    }

    void getData(boolean isShowProgress) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        // Page and type are read at call time, so callers set pageNo and checkType before calling.
        jb.put("page", pageNo);
        jb.put("type", checkType);
        if (dataSubscriber != null) {
            dataSubscriber.unsubscribe();
        }
        // isShowProgress is handed to ProgressSubscriber unchanged.
        dataSubscriber = new ProgressSubscriber<>(getData, this, isShowProgress, new TypeToken<HttpResult<List<ShangHuFlow>>>() {
        }.getType());
        HttpMethods.getInstance().returnStringText(dataSubscriber, "Ally/flow", jb);
    }


}
