/*
 * Shows a three-column grid of categories above a paged list of entries; tapping an entry opens
 * UrlActivity with its url and title. Pull-to-refresh loads College/index, which supplies both the
 * categories and the first category's entries, and it is also fired once at start by autoRefresh.
 * Tapping a category, or pulling up to load more, calls College/lists with cat_id and pageNo. Both
 * reply listeners share pageNo: they replace the list on page 1 and append otherwise. They report
 * the outcome to mHandler, whose codes 0 to 4 switch between the list and the error panel.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ShangXueYuanAdapter;
import com.pos.distribution.manager.adapter.ShangXueYuanTitleAdapter;
import com.pos.distribution.manager.entity.CatListBean;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.ShangXueYuanIndex;
import com.pos.distribution.manager.entity.ShangXueYuanListsBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShangXueYuanActivity extends BaseActivity {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShangXueYuanAdapter adapter;
    ShangXueYuanTitleAdapter titleAdapter;
    /**
     * Next page to request, starting at 1. It rises by one only after a reply with at least one
     * entry, so a page that came back empty is asked for again on the next load-more.
     */
    int pageNo = 1;
    /**
     * Sent as cat_id by getData. It stays null until the first index reply arrives, and the retry
     * text uses that to choose between the two requests.
     */
    String cat_id;
    /**
     * Backs the category grid. The list object handed to titleAdapter is cleared and refilled in
     * place, never replaced, before notifyDataSetChanged.
     */
    List<CatListBean> catDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_xue_yuan);
        tvTopTittle.setText("商学院");
        titleAdapter = new ShangXueYuanTitleAdapter(this, catDataList);
        recyclerView.setAdapter(titleAdapter);
        // Three categories per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);//不指定指定方向，默认垂直方向
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ShangXueYuanAdapter(this);
        lvInvestList.setAdapter(adapter);
        titleAdapter.setOnItemClickListener(new ShangXueYuanTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Switching category restarts paging at 1 and shows the progress dialog, so the
                // reply replaces the list instead of appending to it.
                titleAdapter.setmPosition(position);
                cat_id = titleAdapter.getItem(position).getCat_id();
                pageNo = 1;
                //网络访问
                getData(true);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads the index without a progress dialog, since the refresh header is
                // already showing. Offline, message 0 shows the no-network panel and closes the
                // header.
                if (Util.isNetworkConnected(ShangXueYuanActivity.this)) {
                    pageNo = 1;
                    //网络访问
                    getIndexData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current cat_id and pageNo, so the reply is appended unless
                // pageNo is still 1.
                if (Util.isNetworkConnected(ShangXueYuanActivity.this)) {
                    //网络访问
                    getData(true);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // Index reply: refills the categories and treats its lists as page pageNo of the first
        // category. After a refresh pageNo is 1, so these entries replace whatever list was shown.
        getIndexData = new SubscriberOnNextListener<ShangXueYuanIndex>() {
            @Override
            public void onNext(ShangXueYuanIndex shangXueYuanIndex) {
                refreshLayout.finishRefresh();
                // A null reply, or a missing or empty category list, counts as no data (message 3)
                // and leaves the adapters holding their previous contents.
                if (shangXueYuanIndex != null && shangXueYuanIndex.getCat_list() != null && shangXueYuanIndex.getCat_list().size() > 0) {
                    catDataList.clear();
                    catDataList.addAll(shangXueYuanIndex.getCat_list());
                    titleAdapter.notifyDataSetChanged();
                    // Each index load resets cat_id to the first category, and the highlight
                    // with it, so the highlighted category is the one whose list is shown.
                    cat_id = shangXueYuanIndex.getCat_list().get(0).getCat_id();
                    titleAdapter.setmPosition(0);
                    if (pageNo == 1) {
                        adapter.setList(shangXueYuanIndex.getLists());
                    } else {
                        adapter.addList(shangXueYuanIndex.getLists());
                    }
                    // Entries present advance pageNo and show the list (2); none on page 1 shows
                    // the empty panel (3); none on a later page only toasts that everything is
                    // loaded (1). Example: a first reply of 10 entries moves pageNo from 1 to 2.
                    if (shangXueYuanIndex.getLists().size() > 0) {
                        pageNo++;
                        mHandler.obtainMessage(2).sendToTarget();
                    } else if (shangXueYuanIndex.getLists().size() == 0 && pageNo == 1) {
                        mHandler.obtainMessage(3).sendToTarget();
                    } else {
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                } else {
                    mHandler.obtainMessage(3).sendToTarget();
                }
            }

            @Override
            public void onError(String message) {
                // The header is closed here as well, before message 4 shows the error panel with
                // its retry text.
                refreshLayout.finishRefresh();
                mHandler.obtainMessage(4).sendToTarget();
            }
        };
        // List reply for cat_id at pageNo. It uses the same replace-or-append and outcome rules as
        // the index reply.
        getData = new SubscriberOnNextListener<List<ShangXueYuanListsBean>>() {
            @Override
            public void onNext(List<ShangXueYuanListsBean> listsBeans) {
                if (pageNo == 1) {
                    adapter.setList(listsBeans);
                } else {
                    adapter.addList(listsBeans);
                }
                // Example: page 1 returns 8 entries and pageNo becomes 2. A load-more then returns
                // 0 with pageNo 2, so the empty list is appended, message 1 toasts that loading is
                // complete, and pageNo stays 2.
                if (listsBeans.size() > 0) {
                    pageNo++;
                    mHandler.obtainMessage(2).sendToTarget();
                } else if (listsBeans.size() == 0 && pageNo == 1) {
                    mHandler.obtainMessage(3).sendToTarget();
                } else {
                    mHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String message) {
                mHandler.obtainMessage(4).sendToTarget();
            }
        };
        // Start-up load: autoRefresh shows the header and fires onRefresh, which requests the
        // index. Offline, the no-network panel is shown instead.
        if (Util.isNetworkConnected(this)) {
            refreshLayout.autoRefresh();
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }
        lvInvestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //webviewz页面
                Intent intent = new Intent(ShangXueYuanActivity.this, UrlActivity.class);
                // The url and title of the tapped entry are passed to UrlActivity.
                intent.putExtra("url", adapter.getItem(position).getUrl());
                intent.putExtra("title", adapter.getItem(position).getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * Turns listener outcomes into UI: 0 offline, 1 all loaded, 2 list shown, 3 no data, 4 request
     * failed. Every case closes both the refresh header and the load-more footer, so sending one
     * message is enough to end a load.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The offline and empty panels hide both the list and the retry text.
                case 0://无网络状态
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 1://加载完毕
                    showCustomToast("数据加载完毕");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 2://有数据状态
                    errorLayout.setVisibility(View.GONE);
                    lvInvestList.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 3://无数据状态
                    errorTvNotice.setText("抱歉哦,暂无商学院说句");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 4://加载错误
                    errorTvNotice.setText("获取数据失败,请重试");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    // Only the failure state shows the retry text. Retry calls getData with the
                    // current cat_id and pageNo, or reloads the index while no category is known.
                    errorTvRefresh.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Assigned in onCreate. getIndexData() must not run before then, because it hands this
     * listener to the request.
     */
    SubscriberOnNextListener getIndexData;

    /**
     * 获取首页数据
     */
    void getIndexData(boolean isShowProgress) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        // Posts the application's JsonBuilder to College/index with no fields added. The reply is
        // parsed as an HttpResult of ShangXueYuanIndex.
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber(getIndexData, this, isShowProgress, new TypeToken<HttpResult<ShangXueYuanIndex>>() {
                }.getType()), "College/index", jsonBuilder);

    }

    /**
     * 分页分类数据
     */
    SubscriberOnNextListener getData;
    /**
     * The list request in flight. The next list request drops it, so a reply for an earlier
     * category or page never lands under the category now shown.
     */
    ProgressSubscriber dataSubscriber;

    /**
     * Requests page pageNo of category cat_id from College/lists. Callers set both fields first; a
     * category tap resets pageNo to 1.
     */
    void getData(boolean isShowProgress) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("cat_id", cat_id);
        jsonBuilder.put("page", pageNo);
        if (dataSubscriber != null) {
            dataSubscriber.unsubscribe();
        }
        dataSubscriber = new ProgressSubscriber(getData, this, false, isShowProgress, new TypeToken<HttpResult<List<ShangXueYuanListsBean>>>() {
        }.getType());
        HttpMethods.getInstance().returnStringText(dataSubscriber, "College/lists", jsonBuilder);
    }

    @OnClick(R.id.error_tv_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_tv_refresh:
                // Until an index load has given the categories, retry loads the index again.
                if (cat_id == null) {
                    getIndexData(true);
                } else {
                    getData(true);
                }
                break;
        }
    }
}
