/*
 * Earnings screen: a horizontal strip of months, a total, and a list that switches between profit
 * entries and commission entries through a radio group. onCreate selects the last month in the
 * strip and, if a network is connected, requests that month. The response stores the bean, shows
 * the total, fills the list for the current tab and posts a state code to mHandler, which toggles
 * between the list and the error layout. A month tap clears the stored bean and requests again,
 * while a tab switch reuses the stored bean. timeBean, changeType and mMyShouYiBeal are the state
 * these paths share.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.pos.distribution.manager.adapter.MyShouYiAdapter;
import com.pos.distribution.manager.adapter.MyShouYiTimeAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MyShouYiBean;
import com.pos.distribution.manager.entity.TimeBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.TimeUtils;
import com.pos.distribution.manager.util.Util;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShouYiActivity extends BaseActivity {

    @BindView(R.id.moneh_title)
    TextView monehTitle;
    @BindView(R.id.shanghu_number)
    TextView shanghuNumber;
    @BindView(R.id.lv_invest_list)
    ListView lvInvestList;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.rg)
    RadioGroup rg;

    MyShouYiAdapter adapter;
    MyShouYiBean mMyShouYiBeal;
    SubscriberOnNextListener getData;
    TimeBean timeBean;
    MyShouYiTimeAdapter timeAdapter;
    /**
     * State codes: 0 no network, 2 list shown, 3 no records, 4 request failed. Only 4 shows the
     * refresh button, which leads to the retry case in onViewClicked. Created during activity
     * construction, it handles messages on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://网络无连接
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    break;
                case 2://数据正常显示
                    errorLayout.setVisibility(View.GONE);
                    lvInvestList.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.GONE);
                    break;
                case 3://数据为空显示
                    errorTvNotice.setText("抱歉哦,暂无收益记录");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    break;
                case 4://网络获取错误
                    errorTvNotice.setText("获取数据失败,请重试");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.VISIBLE);
                    break;

            }
            super.handleMessage(msg);
        }
    };
    List<TimeBean> monthList = new ArrayList<TimeBean>();
    /**
     * Also decides whether tv_yiwang opens ShangHuActivity or MengYouActivity.
     */
    int changeType = 0;//分润和奖励切换 0 代表分润；1代表奖励

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shou_yi);
        ButterKnife.bind(this);
        mImmersionBar.statusBarDarkFont(false).init();
        adapter = new MyShouYiAdapter(this);
        lvInvestList.setAdapter(adapter);
        monthList.clear();
        // The list must not be empty, because the last index is read at once to pick the starting
        // month.
        monthList.addAll(TimeUtils.getmonty());
        timeAdapter = new MyShouYiTimeAdapter(this, monthList);
        recyclerView.setAdapter(timeAdapter);
        timeBean = timeAdapter.getItem(monthList.size() - 1);
        tvYear.setText(timeBean.getYear());
        monehTitle.setText(timeBean.getMonth() + "月预计收益(元)");
        timeAdapter.setmPosition(monthList.size() - 1);
        timeAdapter.setmType(1);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.smoothScrollToPosition(monthList.size());
        // One listener serves every request; it is assigned before the first getData call below,
        // which passes it to the subscriber.
        getData = new SubscriberOnNextListener<MyShouYiBean>() {
            @Override
            public void onNext(MyShouYiBean myShouYiBeal) {
                mMyShouYiBeal = myShouYiBeal;
                shanghuNumber.setText(myShouYiBeal.getTotal());
                // changeType is read when the response arrives, so a tab switched while the
                // request is loading is still honoured.
                if (changeType == 0) {
                    adapter.setList(mMyShouYiBeal.getProfit());
                } else if (changeType == 1) {
                    adapter.setList(mMyShouYiBeal.getCommision());
                }


                // The empty state follows the list of the tab shown.
                if (adapter.getCount() > 0) {
                    mHandler.obtainMessage(2).sendToTarget();
                } else {
                    mHandler.obtainMessage(3).sendToTarget();
                }
            }

            @Override
            public void onError(String message) {
                mHandler.obtainMessage(4).sendToTarget();
            }
        };
        timeAdapter.setOnItemClickListener(new MyShouYiTimeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                timeBean = timeAdapter.getItem(position);
                tvYear.setText(timeBean.getYear());
                monehTitle.setText(timeBean.getMonth() + "月预计收益(元)");
                timeAdapter.setmPosition(position);
                // The last month's data no longer belongs to a tab, until this month's arrives.
                mMyShouYiBeal = null;
                if (Util.isNetworkConnected(MyShouYiActivity.this)) {
                    // Month taps show a progress indicator, while the first load and the retry do
                    // not.
                    getData(true);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        if (Util.isNetworkConnected(this)) {
            getData(false);
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }


        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb1:
                        changeType = 0;
                        // data may not be loaded yet
                        if (mMyShouYiBeal != null) {
                            adapter.setList(mMyShouYiBeal.getProfit());
                            // The same rule as in the response: rows mean state 2, an empty list
                            // state 3.
                            mHandler.obtainMessage(adapter.getCount() > 0 ? 2 : 3).sendToTarget();
                        }
                        break;
                    case R.id.rb2:
                        changeType = 1;
                        if (mMyShouYiBeal != null) {
                            adapter.setList(mMyShouYiBeal.getCommision());
                            mHandler.obtainMessage(adapter.getCount() > 0 ? 2 : 3).sendToTarget();
                        }
                        break;
                }
            }
        });


        lvInvestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The first label found in the type string picks the record tab 1 to 4; a type
                // that matches none starts the screen without an mSelect extra.
                String type = adapter.getItem(position).getType();
                Intent intent = new Intent(MyShouYiActivity.this, TiXianJiLuActivity.class);
                if (type.contains("我的分润")) {
                    intent.putExtra("mSelect", 1);
                } else if (type.contains("拓展奖")) {
                    intent.putExtra("mSelect", 2);
                } else if (type.contains("激活奖励")) {
                    intent.putExtra("mSelect", 3);
                } else if (type.contains("团队奖励")) {
                    intent.putExtra("mSelect", 4);
                }
                startActivity(intent);
            }
        });
    }


    /**
     * Sends timeBean's year and month in the builder the application hands out; the
     * ProgressSubscriber parses an HttpResult of MyShouYiBean and reports to the getData listener.
     * Callers must set timeBean first.
     */
    void getData(boolean isShowProgress) {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("year", timeBean.getYear());
        jsonBudle.put("month", timeBean.getMonth());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<MyShouYiBean>(getData, this, isShowProgress, new TypeToken<HttpResult<MyShouYiBean>>() {
        }.getType()), "Ally/profit_detail", jsonBudle);

    }


    @OnClick({R.id.bottom_layout, R.id.tv_yiwang, R.id.error_tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_layout://提现按钮
                // The same gate as the wallet screen: status 1 opens withdrawal, and any other
                // value shows the dialog pointing to ChangeJieSuanActivity.
                if (MyApplication.getInstance().getLoginUser().getAccount_status() == 1) {
                    startActivity(new Intent(this, TiXianActivity.class));
                } else {
                    new AlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("请前往个人中心完善结算信息")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MyShouYiActivity.this, ChangeJieSuanActivity.class);
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
            case R.id.tv_yiwang:
                // Tab 0 opens the merchant screen and any other tab the ally screen, both with
                // type 1.
                if (changeType == 0) {
                    Intent intent = new Intent(this, ShangHuActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MengYouActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

                break;
            case R.id.error_tv_refresh://重试
                // The retry requests the month still held in timeBean and shows no progress.
                if (Util.isNetworkConnected(MyShouYiActivity.this)) {
                    getData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
                break;
        }
    }
}
