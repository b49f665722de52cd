/*
 * Shows a ranking screen from one server call. On create it checks the network and either requests
 * "Ally/rank" or posts code 0. The reply fills the rank text, the in-rank label and the list
 * adapter, then posts a code to mHandler. mHandler switches between the list and the shared error
 * layout: 0 means no network, 2 shows the list, 3 means an empty list and 4 means a failed request
 * with a retry button. The retry text repeats the same network check and request, and tv_up opens
 * another screen.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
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
import com.pos.distribution.manager.adapter.PaiHangBangListAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.PaiHangBang;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;

public class PaiHangBangActivity extends BaseActivity {

    @BindView(R.id.tv_top_num)
    TextView tvTopNum;
    @BindView(R.id.if_shangbang)
    TextView ifShangbang;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    PaiHangBangListAdapter adapter;
    SubscriberOnNextListener getData;
    /**
     * Message codes: 0, 2, 3 and 4 each pick whether the error layout or the list is visible, and
     * only code 4 shows the retry text; any other code is ignored.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    break;
                case 2:
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.GONE);
                    break;
                case 3:
                    errorTvNotice.setText("抱歉哦,暂无排行榜记录");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    break;
                case 4:
                    errorTvNotice.setText("获取数据失败,请重试");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.VISIBLE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_hang_bang);
        ButterKnife.bind(this);
        mImmersionBar.statusBarDarkFont(false).init();
        adapter=new PaiHangBangListAdapter(this);
        listview.setAdapter(adapter);
        // Must be assigned before the first getData() call below, because getData hands this
        // listener to the ProgressSubscriber it builds.
        getData=new SubscriberOnNextListener<PaiHangBang>() {
            @Override
            public void onNext(PaiHangBang bang) {
                // The rank number is appended to a fixed prefix, so a my_rank of 5 shows "TOP5".
                tvTopNum.setText("TOP"+bang.getMy_rank());
                adapter.setList(bang.getLists());
                // Only a status of 1 counts as being in the ranking; every other value shows the
                // not-ranked text.
                if (bang.getStatus()==1){
                    ifShangbang.setText("您已入榜");
                }else {
                    ifShangbang.setText(" 您暂时未能上榜");
                }
                // The adapter already holds the new list at this point, so this only decides
                // whether the list or the empty notice is visible.
                if (bang.getLists().size()>0){
                    mHandler.obtainMessage(2).sendToTarget();
                }else {
                    mHandler.obtainMessage(3).sendToTarget();
                }
            }

            @Override
            public void onError(String msg) {
                mHandler.obtainMessage(4).sendToTarget();
            }
        };
        // The initial load runs only with a network; offline it goes straight to the no-network
        // layout.
        if(Util.isNetworkConnected(this)){
            getData();
        }else {
            mHandler.obtainMessage(0).sendToTarget();
        }
        // Retry path shown by code 4; it repeats the initial check rather than assuming the
        // network came back.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isNetworkConnected(PaiHangBangActivity.this)){
                    getData();
                }else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
    }
    //获取数据
    void getData(){
        // The request body is the builder the application supplies, with no parameters added here.
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getData,
                this,new TypeToken<HttpResult<PaiHangBang>>() {
        }.getType()), "Ally/rank", jsonBudle);
    }

    /**
     * Wired by the generated binding with a debouncing listener; only tv_up is bound, so the
     * switch has one case.
     */
    @OnClick(R.id.tv_up)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_up:
                startActivity(new Intent(this,TiShengJiQiaoActivity.class));
                break;
        }
    }
}
