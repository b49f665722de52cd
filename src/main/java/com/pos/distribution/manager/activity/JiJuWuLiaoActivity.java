/*
 * Shows a grid of Goods filtered by a category tab strip and by the keyword typed in the title
 * bar, with pull refresh, load-more, a detail page on tap and a cart button. Categories load first
 * from Goods/category. Whether that call succeeds, comes back empty or fails, its listener then
 * calls getGoodsData. getGoodsData posts cat_id, pageNo and the keyword to Goods/goods_list and
 * cancels any earlier goods request. The goods listener fills the adapter and advances pageNo, and
 * mHandler turns its outcome code into list, toast or error-panel state. Both listeners must be
 * assigned before onCreate makes its first getData call.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.GoodsListAdapter;
import com.pos.distribution.manager.adapter.Goods_TitleAdapter;
import com.pos.distribution.manager.entity.Goods;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.JjwlTop;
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

public class JiJuWuLiaoActivity extends BaseActivity {
    @BindView(R.id.btn_back_reght)
    ImageButton btnBackReght;
    @BindView(R.id.tv_top_tittle)
    EditText tvTopTittle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Category tabs for the strip. The list stays empty until a non-empty category reply arrives,
     * and after that it is headed by an added entry with id "0". The refresh listener checks
     * whether it is empty to decide if categories still need loading.
     */
    List<JjwlTop> jjwlTopList = new ArrayList<>();
    Goods_TitleAdapter titleAdapter;
    @BindView(R.id.lv_invest_list)
    GridView lvInvestList;


    GoodsListAdapter adapter;
    LinearLayoutManager layoutManager;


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
     * Category id sent with every goods request; it stays null until a tab is tapped.
     */
    String cat_id;
    /**
     * Next goods page to request. A tab tap, a pull refresh or a keyword change resets it to 1,
     * and only a non-empty page advances it.
     */
    int pageNo = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_ju_wu_liao);
        mImmersionBar
                .statusBarDarkFont(false)
                .init();
        titleAdapter = new Goods_TitleAdapter(this, jjwlTopList);
        recyclerView.setAdapter(titleAdapter);
        // The horizontal orientation makes the category list scroll sideways as a tab strip.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsListAdapter(this);
        lvInvestList.setAdapter(adapter);

        getTopData = new SubscriberOnNextListener<List<JjwlTop>>() {
            @Override
            public void onNext(List<JjwlTop> list) {
                // A non-empty reply clears and rebuilds the tab list, putting the added first
                // entry ahead of the server's categories, so repeated loads do not stack
                // duplicates. An empty reply hides the strip.
                if (list.size() > 0) {
                    jjwlTopList.clear();
                    JjwlTop jjwlTop = new JjwlTop();
                    jjwlTop.setName("全部");
                    jjwlTop.setId("0");
                    jjwlTopList.add(jjwlTop);
                    jjwlTopList.addAll(list);
                    recyclerView.setVisibility(View.VISIBLE);
                    titleAdapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                // Goods are requested here and in onError, so the first screen asks for goods
                // however the category call ends.
                getGoodsData(false);
            }

            @Override
            public void onError(String e) {
                // A failed category call still loads goods, with cat_id left as it was.
                getGoodsData(false);
            }
        };

        getDataList = new SubscriberOnNextListener<List<Goods>>() {
            @Override
            public void onNext(List<Goods> list) {
                // Page 1 replaces the grid and later pages are appended.
                if (pageNo == 1)
                    adapter.setList(list);
                else
                    adapter.addList(list);

                // Codes as mapped by mHandler: 2 means rows arrived, 3 means the first page is
                // empty, and 1 means a later page is empty.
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
                mHandler.obtainMessage(4).sendToTarget();
            }
        };

        // Starts with the category request; without network the no-network panel is shown instead.
        if (Util.isNetworkConnected(this)) {
            getData(true);
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }



        titleAdapter.setOnItemClickListener(new Goods_TitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped tab's id becomes the filter and paging restarts, so the reply
                // replaces the grid rather than being appended.
                titleAdapter.setmPosition(position);
                cat_id = titleAdapter.getItem(position).getId();
                pageNo = 1;
                getGoodsData(true);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (Util.isNetworkConnected(JiJuWuLiaoActivity.this)) {
                    pageNo = 1;
                    // With no tabs yet, a pull refresh retries the category call, whose listener
                    // then loads goods; otherwise only goods reload. Example: the first category
                    // call failed, the list is still empty, so this refresh asks for categories
                    // again.
                    if(jjwlTopList.size()==0)
                        getData(false);
                    else
                        getGoodsData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(JiJuWuLiaoActivity.this)) {
                    // Load-more asks for the current pageNo, but getGoodsData resets it to 1 if
                    // the keyword text has changed.
                    getGoodsData(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        lvInvestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(JiJuWuLiaoActivity.this,GoodsDetailActivity.class);
                // Passes the goods id of the tapped cell under the key goodsid.
                intent.putExtra("goodsid",adapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });

    }


    SubscriberOnNextListener getTopData;
    /**
     * Sends the application's JsonBuilder to Goods/category without adding fields, and parses the
     * reply as an HttpResult wrapping a list of JjwlTop.
     */
    void getData(boolean show) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber<List<JjwlTop>>(getTopData, this, show, new TypeToken<HttpResult<List<JjwlTop>>>() {}.getType()),
                "Goods/category", jsonBuilder);
    }

    SubscriberOnNextListener getDataList;
    /**
     * The goods request in flight. The next goods request drops it, so a reply for an earlier tab
     * or page never lands under the tab now shown.
     */
    ProgressSubscriber<List<Goods>> goodsSubscriber;
    /**
     * The keyword of the last goods request; an edited one starts its search again from page 1.
     */
    String keyword;

    /**
     * Worked example: on the first call keyword is null, so the text differs from it whatever it
     * holds; keyword takes the text and pageNo becomes 1. Later, with pageNo at 3 and the text
     * unchanged, page 3 is requested. After the user edits the text, the next call drops pageNo to
     * 1.
     */
    void getGoodsData(boolean show) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBudle();
        if (!tvTopTittle.getText().toString().equals(keyword)) {
            keyword = tvTopTittle.getText().toString();
            pageNo = 1;
        }
        jsonBuilder.put("cat_id", cat_id);
        jsonBuilder.put("page", pageNo);
        // The keyword is read when the request is built, so edited text takes effect on the next
        // load, including load-more (from page 1).
        jsonBuilder.put("keyword", tvTopTittle.getText().toString());
        // The earlier subscriber is detached before the new one is created, so getDataList and
        // pageNo react only to the reply for the request built just above.
        if (goodsSubscriber != null) {
            goodsSubscriber.unsubscribe();
        }
        goodsSubscriber = new ProgressSubscriber<List<Goods>>(getDataList, this, show, new TypeToken<HttpResult<List<Goods>>>() {}.getType());
        HttpMethods.getInstance().returnStringText(goodsSubscriber, "Goods/goods_list", jsonBuilder);
    }

    /**
     * Handles the codes sent by getDataList and the no-network paths: 0 no network, 1 no more
     * pages, 2 rows shown, 3 empty first page, 4 failure with the retry button shown. Every case
     * stops both the refresh and the load-more animations.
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
                    errorTvNotice.setText("抱歉哦,暂无产品");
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
    @OnClick({ R.id.error_tv_refresh, R.id.btn_back_reght})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_tv_refresh:
                // Retry reloads categories, and their listener then reloads goods, rather than
                // retrying only the goods call.
                getData(true);
                break;
            case R.id.btn_back_reght:
                // The cart opens only when the logged-in user's certificat_status equals 1; any
                // other value shows a notice instead.
                if(MyApplication.getInstance().getLoginUser().getCertificat_status()==1){
                    startActivity(new Intent(this, ShopCartActivity.class));
                }else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
        }
    }
}
