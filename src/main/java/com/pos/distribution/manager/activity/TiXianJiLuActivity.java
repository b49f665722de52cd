/*
 * Shows account and withdrawal record lists with pull-to-refresh and paging. Two radio tabs choose
 * the source: the account-log endpoint, filtered by the category mSelect picked from a popup under
 * the title, or the withdraw-log endpoint. checkType records which tab is active. pageNo is shared
 * state: it is reset to 1 before a fresh load and advanced only when a page returns rows, and the
 * reply handler uses it to choose between replacing and appending. Each outcome is sent through
 * mHandler as a code from 0 to 4, which switches the list and error views and stops both refresh
 * animations. The balance is fetched once at creation.
 */
package com.pos.distribution.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.CommodityDisplatXinpinPopViewAdapter;
import com.pos.distribution.manager.adapter.TiXianJiLuAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.TiXianJiLu;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.FixedPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TiXianJiLuActivity extends BaseActivity {

    @BindView(R.id.title_name) TextView titleName;
    @BindView(R.id.rg1) RadioGroup rg1;
    @BindView(R.id.lv_invest_list) ListView lvInvestList;
    @BindView(R.id.error_image) ImageView errorImage;
    @BindView(R.id.error_tv_notice) TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh) TextView errorTvRefresh;
    @BindView(R.id.error_layout) LinearLayout errorLayout;
    @BindView(R.id.home_refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Holds every loaded page. It is replaced on page 1 and appended to on later pages.
     */
    TiXianJiLuAdapter adapter;

    /**
     * The next page to request. Example: page 1 returns 10 rows, so setList runs and pageNo
     * becomes 2. A load-more then returns 0 rows with pageNo 2, which sends code 1, "all loaded",
     * and keeps the list.
     */
    int pageNo = 1;
    CommodityDisplatXinpinPopViewAdapter adapterShaiXuan;

    /**
     * Codes: 0 no network, 1 no more rows, 2 show list, 3 empty first page, 4 request failed. Code
     * 4 is the only one that shows the retry button. Every case calls both finishRefresh and
     * finishLoadmore, so whichever gesture started the load stops spinning.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://网络未连接
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;

                case 1://数据加载完毕
                    showCustomToast("数据加载完毕");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;

                case 2://显示列表
                    errorLayout.setVisibility(View.GONE);
                    lvInvestList.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;

            case 3://暂无数据
                        errorTvNotice.setText("抱歉哦,暂无记录");
                        errorImage.setImageResource(R.drawable.image_no_data);
                        errorLayout.setVisibility(View.VISIBLE);
                        lvInvestList.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        break;

                    case 4://加载失败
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
        setContentView(R.layout.activity_ti_xian_ji_lu);
        ButterKnife.bind(this);

        mImmersionBar.statusBarDarkFont(false).init();

        adapter = new TiXianJiLuAdapter(this);
        lvInvestList.setAdapter(adapter);

        // The index of the chosen category. It also indexes the five-entry contentList below, so
        // the intent extra must be 0–4. It is sent as the "type" parameter.
        mSelect = getIntent().getIntExtra("mSelect",0);
        contentList.add("全部记录");
        contentList.add("分润奖励");
        contentList.add("推荐奖励");
        contentList.add("机具达标奖励");
        contentList.add("团队奖励");

        titleName.setText(contentList.get(mSelect));




        // Bounds are set here because setCompoundDrawables draws a drawable only when it has
        // bounds.
        arrowDown = getResources().getDrawable(R.drawable.hei_arrow_down);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if(Util.isNetworkConnected(TiXianJiLuActivity.this)){
                    // Refresh restarts at page 1. Load-more below leaves pageNo alone, so it asks
                    // for the next page.
                    pageNo =1;
                    getData(false);
                }else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if(Util.isNetworkConnected(TiXianJiLuActivity.this)){
                    getData(false);
                }else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });


        getData = new SubscriberOnNextListener<List<TiXianJiLu>>() {
            @Override
            public void onNext(List<TiXianJiLu> info) {
                // pageNo is still the number of the page that was just requested, because it is
                // only incremented below.
                if (pageNo == 1) {
                    adapter.setList(info);
                } else {
                    adapter.addList(info);
                }
                // Passes the active tab so the adapter can format rows for account records or
                // withdrawal records.
                adapter.setCheckType(checkType);
                // Any non-empty page advances pageNo. An empty reply on page 1 means there are no
                // records at all. An empty reply on a later page means the end was reached.
                if (info.size() > 0) {
                    pageNo++;
                    mHandler.obtainMessage(2).sendToTarget();
                }  else if (info.size() == 0 && pageNo == 1) {
                    mHandler.obtainMessage(3).sendToTarget();
                }  else {
                    mHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String message) {
                // Every failure shows the error layout with retry, even on load-more, which hides
                // rows already loaded.
                mHandler.obtainMessage(4).sendToTarget();
            }
        };

        tixianData = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean info) {
                showCustomToast(info.getMessage());
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };

        // Writes the balance into tvMoney. Errors are ignored, so the text keeps its layout value.
        getUserMoney = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean info) {
               tvMoney.setText(info.getUser_money());
            }

            @Override
            public void onError(String message) {
            }
        };
        // getUserMoney is assigned just above. The balance request runs whatever the network
        // state.
        getUserMoney();

        if(Util.isNetworkConnected(this)){
            getData(false);
        }else {
            mHandler.obtainMessage(0).sendToTarget();
        }

        // Switching tabs resets paging and reloads. checkType is set before getData because it
        // picks the endpoint.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        checkType=0;
                        pageNo = 1;
                        // Switching tabs resets to page 1 and passes true for isShowProgress.
                        getData(true);
                        // The dropdown arrow appears only on the first tab, since only there does
                        // tapping the title open the category popup.
                        titleName.setCompoundDrawables(null,null,arrowDown,null);
                        titleName.setText(contentList.get(mSelect));
                        break;
                    case R.id.rb2:
                        checkType=1;
                        pageNo = 1;
                        getData(true);
                        titleName.setCompoundDrawables(null,null,null,null);
                        titleName.setText("提现记录");
                        break;
                }
            }
        });

        titleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(checkType==0){
                   initRightPop();
               }
            }
        });
        // Retry restarts from page 1 with a progress indicator.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                getData(true);
            }
        });


    }


    SubscriberOnNextListener getData;
    //用户余额
    SubscriberOnNextListener getUserMoney;
    SubscriberOnNextListener tixianData;



    void getUserMoney(){
        JsonBuilder jsonBuilder =  MyApplication.getInstance().getJsonBudle();
        Type type = new TypeToken<HttpResult<MessageBean>>() {}.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getUserMoney,TiXianJiLuActivity.this,type),"User/get_user_money",jsonBuilder);
    }



    /**
     * Both endpoints receive the same "page" and "type" fields. checkType picks only the path: 0
     * uses "User/account_log" and anything else uses "User/withdraw_log".
     */
    void getData(boolean isShowProgress) {
        JsonBuilder jsonBuilder =  MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("page",pageNo);
        jsonBuilder.put("type",mSelect);
        if(checkType==0) {
            Type type = new TypeToken<HttpResult<List<TiXianJiLu>>>() {
            }.getType();
            // isShowProgress is passed to the subscriber, so pull gestures (false) rely on the
            // refresh layout's own animation instead.
            HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getData, TiXianJiLuActivity.this,isShowProgress, type), "User/account_log", jsonBuilder);
        }else {
            Type type = new TypeToken<HttpResult<List<TiXianJiLu>>>() {
            }.getType();
            HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getData, TiXianJiLuActivity.this,isShowProgress, type), "User/withdraw_log", jsonBuilder);
        }

    }





    View popView;
    private FixedPopupWindow popwindow;
    /**
     * 0 means the account-record tab and 1 means the withdrawal-record tab. It is read by getData,
     * the reply handler and the title click.
     */
    int checkType = 0;
    Drawable arrowDown = null;


    /**
     * Category labels, whose positions match the server's "type" values. The entries are added in
     * onCreate.
     */
    List<String> contentList = new ArrayList<>();


    int mSelect = 0;
    /**
     * Builds a new full-screen popup each time the title is tapped, listing contentList below the
     * title. Picking an item sets mSelect, updates the title and reloads from page 1.
     */
    private void initRightPop() {
        popView = LayoutInflater.from(this).inflate(R.layout.xinpin_top_popview, null);
        ListView listView = (ListView) popView.findViewById(R.id.xinpin_top_popview_listview);
        adapterShaiXuan = new CommodityDisplatXinpinPopViewAdapter(this);
        listView.setAdapter(adapterShaiXuan);
        adapterShaiXuan.setList(contentList);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped item and dismisses the popup before the reload starts.
                adapterShaiXuan.setSelect(position);
                popwindow.dismiss();
                mSelect = position;
                titleName.setText(contentList.get(mSelect));
                pageNo = 1;
                getData(true);
            }
        });
        popwindow = new FixedPopupWindow(popView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popwindow.setFocusable(true);
        // A background drawable, here fully transparent, lets the focusable popup dismiss on back
        // presses and outside touches.
        popwindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置popupwindow显示的动画
        popwindow.setAnimationStyle(R.style.PopupAnimation);
        popwindow.showAsDropDown(titleName);

        // Marks the current category when the popup opens.
        adapterShaiXuan.setSelect(mSelect);
        // Touches that reach the content view outside the list close the popup. Returning true
        // consumes them.
        popwindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popwindow.dismiss();
                return true;
            }
        });
        //添加pop窗口关闭事件
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
