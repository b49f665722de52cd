/*
 * Shows a paged list of JiJuBean records fetched from Ally/machine_search, with pull refresh,
 * load-more and an error panel. The refresh and load-more listeners, the first automatic refresh
 * and the retry button all go through getData, which posts the current pageNo. The getData
 * listener fills the adapter, advances pageNo and sends an outcome code to mHandler. mHandler
 * alone switches between the list and the error panel and ends the refresh or load-more animation.
 * The listener has to be assigned before the first request is sent.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.JiJuListAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.JiJuBean;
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

public class JiJuManageActivity extends BaseActivity {


    JiJuListAdapter adapter;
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
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Next page to request, starting at 1. Only a pull refresh resets it to 1, and only a
     * non-empty page advances it, so a failed or empty load-more asks for the same page again.
     */
    int pageNo = 1;
    /**
     * Reply handler shared by every machine_search request. It is assigned in onCreate after the
     * listeners that call getData are installed but before autoRefresh sends the first request.
     */
    SubscriberOnNextListener getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_ju_manage);
        ButterKnife.bind(this);

        tvTopTittle.setText("机具管理");
        adapter = new JiJuListAdapter(this);
        lvInvestList.setAdapter(adapter);
        // A pull refresh restarts from page 1, so its reply replaces the adapter contents instead
        // of being appended. Without network it sends message 0, which shows the no-network panel
        // and also ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (Util.isNetworkConnected(JiJuManageActivity.this)) {
                    pageNo = 1;
                    getData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // Load-more keeps pageNo where the last successful page left it, so its reply is appended.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(JiJuManageActivity.this)) {
                    getData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        getData = new SubscriberOnNextListener<List<JiJuBean>>() {
            @Override
            public void onNext(List<JiJuBean> list) {
                // Page 1 replaces the list and later pages are appended, so a refresh never
                // duplicates rows already shown.
                if (pageNo == 1)
                    adapter.setList(list);
                else
                    adapter.addList(list);

                // Outcome codes for mHandler: 2 when rows came back (pageNo then moves on), 3 when
                // the first page is empty, and 1 when a later page is empty. Example: pages 1 and
                // 2 return ten rows each, leaving pageNo at 3. Page 3 returns none, so code 1
                // shows the end-of-data toast while the list stays visible.
                if (list.size() > 0) {
                    pageNo++;
                    mHandler.obtainMessage(2).sendToTarget();
                } else if (list.size() == 0 && pageNo == 1) {
                    mHandler.obtainMessage(3).sendToTarget();
                } else {
                    mHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String e) {
                // Any failure shows the error panel with its retry button visible (code 4).
                mHandler.obtainMessage(4).sendToTarget();
            }
        };

        // autoRefresh fires the refresh listener, so the first page takes the same path as a
        // manual pull.
        if (Util.isNetworkConnected(this)) {
            refreshLayout.autoRefresh();
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }


    }


    /**
     * Takes the application's JsonBuilder, adds the current page and sends it to
     * Ally/machine_search. show is passed to ProgressSubscriber unchanged, and the TypeToken makes
     * the reply parse as an HttpResult wrapping a list of JiJuBean.
     */
    void getData(boolean show) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("page", pageNo);

        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber<List<JiJuBean>>(getData, this, show, new TypeToken<HttpResult<List<JiJuBean>>>() {}.getType()),
                "Ally/machine_search", jsonBuilder);
    }

    /**
     * Created without an explicit looper, so it runs on the looper of the thread that builds the
     * activity, the main thread, and the reply callbacks can touch views through it. Every case
     * ends both the refresh and the load-more animation, which stops whichever one started the
     * request.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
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
                    errorTvNotice.setText("抱歉哦,暂无机具信息");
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
            super.handleMessage(message);
        }
    };


    @OnClick(R.id.error_tv_refresh)
    public void onViewClicked(View view) {
        // Retry sends the current pageNo with show set to true.
        if (view.getId() == R.id.error_tv_refresh) {
            getData(true);
        }
    }


}
