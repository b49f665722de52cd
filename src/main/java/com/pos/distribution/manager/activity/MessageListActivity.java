/*
 * Shows a paged list of messages fetched from the "User/message" endpoint, filtered by a type
 * picked in a radio group, with pull-to-refresh and load-more. Refresh, load-more, the radio group
 * and the retry text all call getData, which posts the current pageNo and messageType. The getData
 * listener either replaces or appends the adapter's rows, then posts a code to mHandler. The
 * handler switches between the list and the error layout and stops both refresh animations.
 * Tapping a row opens UrlActivity with that row's url.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.MessageCenterAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageCenter;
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

public class MessageListActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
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
    @BindView(R.id.home_rg)
    RadioGroup homeRg;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout refreshLayout;
    MessageCenterAdapter adapter;

    /**
     * Next page to request. A refresh resets it to 1, and it only grows after a non-empty page, so
     * an empty page is asked for again on the next load-more.
     */
    int pageNo = 1;
    /**
     * Sent as "type". The first radio button sets 0 and the second sets 1.
     */
    int messageType = 0;
    SubscriberOnNextListener getData;
    /**
     * Codes: 0 no network, 1 no more data, 2 data shown, 3 first page empty, 4 request failed.
     * Every case ends both refresh and load-more so the spinner never stays up, and only case 4
     * shows the retry text.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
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
                    errorTvNotice.setText("抱歉哦,暂无消息");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 4:
                    errorTvNotice.setText("获取数据失败,请重试");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);

        tvTopTittle.setText("消息中心");

        adapter = new MessageCenterAdapter(this);
        lvInvestList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(MessageListActivity.this)) {
                    // Going back to page 1 makes onNext replace the list instead of appending to
                    // it.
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
                if (Util.isNetworkConnected(MessageListActivity.this)) {
                    getData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // Assigned before the first autoRefresh below, so the first getData call has a listener to
        // pass.
        getData = new SubscriberOnNextListener<List<MessageCenter>>() {

            @Override
            public void onNext(final List<MessageCenter> o) {

                // Example: at pageNo 1 a reply with 10 items replaces the list, pageNo becomes 2
                // and code 2 shows the list. A later load-more that returns 0 items appends
                // nothing, pageNo stays 2 and code 1 shows the "loaded" toast.
                if (pageNo == 1) {
                    adapter.setList(o);
                } else {
                    adapter.addList(o);
                }

                if (o.size() > 0) {
                    pageNo++;
                    mHandler.obtainMessage(2).sendToTarget();
                } else if (o.size() == 0 && pageNo == 1) {
                    mHandler.obtainMessage(3).sendToTarget();
                } else {
                    mHandler.obtainMessage(1).sendToTarget();
                }
            }

            // On failure pageNo is unchanged, so the retry text asks for the same page again.
            @Override
            public void onError(String msg) {
                mHandler.obtainMessage(4).sendToTarget();
            }

        };

        if (Util.isNetworkConnected(this)) {
            refreshLayout.autoRefresh();
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }

        // The position indexes the adapter directly, so the ListView is assumed to have no header
        // rows.
        lvInvestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageListActivity.this, UrlActivity.class);
                intent.putExtra("url", adapter.getItem(position).getUrl());
                intent.putExtra("title", "消息中心");
                startActivity(intent);
            }
        });

        // A tab change only updates messageType and triggers autoRefresh. The refresh listener
        // then resets pageNo, so the old tab's rows stay until the reply replaces them.
        homeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.home_rb1:
                        messageType = 0;
                        if (Util.isNetworkConnected(MessageListActivity.this)) {
                            refreshLayout.autoRefresh();
                        } else {
                            mHandler.obtainMessage(0).sendToTarget();
                        }
                        break;
                    case R.id.home_rb2:
                        messageType = 1;
                        if (Util.isNetworkConnected(MessageListActivity.this)) {
                            refreshLayout.autoRefresh();
                        } else {
                            mHandler.obtainMessage(0).sendToTarget();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Writes page and type into the JsonBuilder shared through MyApplication, then sends it. The
     * TypeToken gives the subscriber the HttpResult<List<MessageCenter>> type to parse, and
     * results reach the getData listener. isShowProgress is true only for the retry text.
     */
    void getData(boolean isShowProgress) {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("page", pageNo);
        jsonBudle.put("type", messageType);
        HttpMethods.getInstance().
                returnStringText(new ProgressSubscriber<List<MessageCenter>>(getData, this, isShowProgress, new TypeToken<HttpResult<List<MessageCenter>>>() {
                }.getType()), "User/message", jsonBudle);
    }

    /**
     * Retries with the current pageNo and messageType and shows progress. No network check is made
     * here, unlike the other callers.
     */
    @OnClick(R.id.error_tv_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_tv_refresh:
                getData(true);
                break;
        }
    }
}
