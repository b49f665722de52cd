/*
 * Lists popular events from "Activity/lists" in pages inside a pull-to-refresh layout. A refresh
 * resets pageNo to 1, and load-more requests the current pageNo. The response listener replaces
 * the list for page 1 or appends to it otherwise. It advances pageNo after a non-empty page and
 * posts a code to mHandler. mHandler shows the list or an error layout and ends both loading
 * indicators. A tapped item opens UrlActivity with that item's url and title.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.HuoDongAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.HuoDong;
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

public class ReMenHuoDongActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.lv_invest_list)
    ListView lvInvestList;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    HuoDongAdapter adapter;
    SubscriberOnNextListener getData;
    /**
     * The next page to request; it only grows after a non-empty page arrives, so a failed or empty
     * load retries the same page.
     */
    int pageNo=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_men_huo_dong);
        ButterKnife.bind(this);
        tvTopTittle.setText("热门活动");
        adapter=new HuoDongAdapter(this);
        lvInvestList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (Util.isNetworkConnected(ReMenHuoDongActivity.this)) {
                    // Resetting before the request makes onNext replace the list instead of
                    // appending to it.
                    pageNo=1;
                    getData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(ReMenHuoDongActivity.this)) {
                    // No increment here: pageNo already points one past the last page that loaded.
                    getData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
       // Assigned before autoRefresh below, whose refresh callback calls getData with this
       // listener.
       getData=new SubscriberOnNextListener<List<HuoDong>>() {
            @Override
            public void onNext(List<HuoDong> huoDongs) {
                // Example: page 1 returns 10 items, so setList runs and pageNo becomes 2.
                // Load-more then requests page 2, and if that is empty, addList adds nothing,
                // pageNo stays 2 and code 1 shows the end notice.
                if (pageNo==1){
                    adapter.setList(huoDongs);
                }else {
                    adapter.addList(huoDongs);
                }
                if(huoDongs.size()>0){
                    pageNo++;
                    mHandler.obtainMessage(2).sendToTarget();
                }else if (huoDongs.size()==0&&pageNo==1){
                    mHandler.obtainMessage(3).sendToTarget();
                }
                else {
                    mHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String msg) {
                mHandler.obtainMessage(4).sendToTarget();
            }
        };
        if (Util.isNetworkConnected(this)) {
            // autoRefresh fires the refresh listener, which makes the first load use the same path
            // as a pull-down.
            refreshLayout.autoRefresh();
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }
        lvInvestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent=new Intent(ReMenHuoDongActivity.this,UrlActivity.class);
                intent.putExtra("url",adapter.getItem(position).getUrl());
                intent.putExtra("title",adapter.getItem(position).getTitle());
                startActivity(intent);
            }
        });
    }


    /**
     * Every case ends both the refresh and the load-more animation, so whichever gesture started
     * the request stops spinning. Code 1 leaves the current list visible and only shows a toast.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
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
                    errorTvNotice.setText("抱歉哦,暂无热门活动");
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


    void getData(boolean isShowProgress){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        // Adds the page number to the application's builder before each request.
        jsonBudle.put("page",pageNo);
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getData,
                this,isShowProgress,new TypeToken<HttpResult<List<HuoDong>>>() {
        }.getType()), "Activity/lists", jsonBudle);
    }

    /**
     * Retry requests the current pageNo without a network check. After a failed first load, pageNo
     * is still 1, so it fetches page 1 again.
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
