/*
 * Shows a contact list page: a header filled from the "Ally/list_count" reply and a paged list
 * from "User/ally_list", filtered and sorted by order_type and relate_type. Pull-to-refresh,
 * load-more, the retry text and the two popup choosers all go through getDataList, which sends the
 * current pageNo. Replies arrive in the getTopData and getTongXun listeners. The list listener
 * either replaces or appends rows, then posts a message code to mHandler. mHandler switches
 * between the list and the error layout and stops both refresh animations.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.CommodityDisplatXinpinPopViewAdapter;
import com.pos.distribution.manager.adapter.MengYouListAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MengYou;
import com.pos.distribution.manager.entity.MengYouTongXunLuTop;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.URLs;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.FixedPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wfs.util.IntentUtil;
import com.wfs.util.StringUtils;
import com.wfs.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */

public class MengYouPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;//标题

    @BindView(R.id.tuijian_photo)
    RoundImageView tuijianPhoto;
    @BindView(R.id.tuijian_name)
    TextView tuijianName;
    @BindView(R.id.mengyou_moren)
    CheckBox mengyouMoren;
    @BindView(R.id.mengyou_all)
    CheckBox mengyouAll;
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
    @BindView(R.id.tv_tongji)
    TextView tvTongji;

    /**
     * Receives the header reply; getTopData() hands this listener to each request it starts.
     */
    SubscriberOnNextListener getTopData;
    SubscriberOnNextListener getTongXun;
    /**
     * On the first page its rows are replaced with setList; on later pages they are appended with
     * addList.
     */
    MengYouListAdapter mengYouListAdapter;
    private FixedPopupWindow popwindow;

    /**
     * Both are rebuilt each time a popup opens, so they always belong to the popup now showing.
     */
    View popView;
    CommodityDisplatXinpinPopViewAdapter adapter;
    /**
     * Bounds are set in onCreate because setCompoundDrawables draws a drawable at the bounds it
     * already has; without them the arrow would not appear.
     */
    Drawable arrowUp = null;
    Drawable arrowDown = null;

    List<String> contentList = new ArrayList<>();
    List<String> relateContentList = new ArrayList<>();

    /**
     * The server codes match the list positions: the tapped position in contentList (sort) or
     * relateContentList (filter) is stored here unchanged. Reordering those lists changes what is sent.
     */
    int order_type = 0; //排序方式(0 = 默认 ，1 = 收益降序 ，2 = 收益升序)
    int relate_type = 0; //筛选机具(0 = 全部 ，1 = 以购机具 ，2 = 未买机具)
    /**
     * The page the next list request asks for. It starts at 1 and advances only after a non-empty
     * page, so after an empty page the next load-more asks for the same page again.
     */
    int pageNo = 1;
    /**
     * Stays null until the header reply arrives; the phone tap checks it before reading the mobile
     * number.
     */
    MengYouTongXunLuTop mMengYouTongXunLuTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meng_you_phone);
        ButterKnife.bind(this);
        tvTopTittle.setText("通讯录");
        // The list order is the order_type code: default = 0, descending = 1, ascending = 2.
        contentList.add("默认排序");
        contentList.add("收益降序");
        contentList.add("收益升序");

        relateContentList.add("全部        ");
        relateContentList.add("以购机具");
        relateContentList.add("未买机具");

        arrowUp = getResources().getDrawable(R.drawable.hei_arrow_up);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        arrowDown = getResources().getDrawable(R.drawable.hei_arrow_down);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        mengYouListAdapter = new MengYouListAdapter(this);
        lvInvestList.setAdapter(mengYouListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting pageNo to 1 makes the reply replace the list instead of appending to
                // it. Offline, message 0 shows the no-network layout and ends the pull animation.
                if (Util.isNetworkConnected(MengYouPhoneActivity.this)) {
                    pageNo = 1;
                    getDataList(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(MengYouPhoneActivity.this)) {
                    // pageNo is left as the last non-empty page set it, so this asks for the page
                    // after the last rows shown.
                    getDataList(false);
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        });


        getTopData = new SubscriberOnNextListener<MengYouTongXunLuTop>() {
            @Override
            public void onNext(MengYouTongXunLuTop o) {
                mMengYouTongXunLuTop = o;
                // The avatar path in the reply is relative, so the share host is put in front; the
                // same drawable serves as placeholder and error image.
                ImageLodingUtil.getInstance(MengYouPhoneActivity.this).setImageLoader(URLs.getShareUrlsHost() + o.getAvatar(), tuijianPhoto, R.drawable.image_mengyou_photo, R.drawable.image_mengyou_photo);
                tuijianName.setText(o.getName());
                tvTongji.setText("盟友人数共" + o.getAlly_count() + "人  累计达标商户" + o.getMerchant_count() + "户");
            }

            @Override
            public void onError(String msg) {

            }
        };

        getTongXun = new SubscriberOnNextListener<List<MengYou>>() {
            @Override
            public void onNext(List<MengYou> o) {
                // Example: the first reply holds 10 rows, so setList runs, pageNo becomes 2 and
                // message 2 shows the list. If load-more then gets 0 rows, addList adds nothing,
                // pageNo stays 2 and message 1 shows the "all loaded" toast.
                if (pageNo == 1) {
                    mengYouListAdapter.setList(o);
                } else {
                    mengYouListAdapter.addList(o);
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

            @Override
            public void onError(String msg) {
                // Message 4 is the only case that shows the retry text.
                mHandler.obtainMessage(4).sendToTarget();
            }
        };

        // The header and list requests do not depend on each other, so both start at once.
        getTopData();
        getDataList(false);
    }


    void getTopData() {
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        TypeToken typeToken = new TypeToken<HttpResult<MengYouTongXunLuTop>>() {
        };
        // The anonymous TypeToken subclass captures the generic HttpResult<MengYouTongXunLuTop>
        // type, which a class literal cannot express. Its Type goes to ProgressSubscriber together
        // with the listener.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<MengYouTongXunLuTop>(getTopData, this, typeToken.getType()), "Ally/list_count", jb);
    }


    /**
     * The list request in flight. The next list request drops it, so a reply for an earlier sort,
     * filter or page never lands under the one now chosen.
     */
    ProgressSubscriber<List<MengYou>> listSubscriber;

    void getDataList(boolean showProgressDialog) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        jb.put("order_type", order_type);
        jb.put("relate_type", relate_type);
        // The page is read when the request is built, so changing pageNo later does not affect a
        // request already sent.
        jb.put("page", pageNo);
        TypeToken typeToken = new TypeToken<HttpResult<List<MengYou>>>() {
        };
        if (listSubscriber != null) {
            listSubscriber.unsubscribe();
        }
        // Every call in this class passes false, so no progress dialog is asked for.
        listSubscriber = new ProgressSubscriber<List<MengYou>>(getTongXun, this, showProgressDialog, typeToken.getType());
        HttpMethods.getInstance().returnStringText(listSubscriber, "User/ally_list", jb);
    }


    @OnClick({R.id.tuijian_phone, R.id.error_tv_refresh, R.id.mengyou_moren, R.id.mengyou_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuijian_phone:
                if (mMengYouTongXunLuTop != null && !StringUtils.isEmpty(mMengYouTongXunLuTop.getMobile())) {
                    IntentUtil.callPhone(MengYouPhoneActivity.this, mMengYouTongXunLuTop.getMobile());
                } else {
                    showCustomToast("暂未获取到电话");
                }
                break;
            case R.id.error_tv_refresh:
                // Retry reuses the current pageNo, order_type and relate_type. After a failed
                // first page pageNo is still 1, so a good reply replaces the list.
                getDataList(false);
                break;
            case R.id.mengyou_moren:
                // Opening one chooser puts the down arrow back on the other chooser's checkbox.
                mengyouAll.setCompoundDrawables(null, null, arrowDown, null);
                initRightPop(0);
                break;
            case R.id.mengyou_all:
                mengyouMoren.setCompoundDrawables(null, null, arrowDown, null);
                initRightPop(1);
                break;
        }
    }


    /**
     * 初始化popwindow
     */
    private void initRightPop(final int type) {
        // The popup is inflated anew on every tap. type 0 fills it with the sort entries and any
        // other value with the filter entries.
        popView = LayoutInflater.from(this).inflate(
                R.layout.xinpin_top_popview, null);
        ListView popListView = (ListView) popView
                .findViewById(R.id.xinpin_top_popview_listview);
        adapter = new CommodityDisplatXinpinPopViewAdapter(MengYouPhoneActivity.this);
        popListView.setAdapter(adapter);
        if (type == 0) {
            adapter.setList(contentList);
        } else {
            adapter.setList(relateContentList);
        }
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent, View view,
                    int position, long id
            ) {
                adapter.setSelect(position);
                popwindow.dismiss();
                if (type == 0) {
                    // pageNo is reset to 1 below, so the first page of the new query replaces the
                    // old rows rather than being appended to them.
                    order_type = position;
                    mengyouMoren.setText(contentList.get(position));
                } else {
                    relate_type = position;
                    mengyouAll.setText(relateContentList.get(position));
                }
                pageNo = 1;
                getDataList(false);

            }
        });
        // Both choosers drop down under mengyouMoren, whichever one was tapped.
        popwindow = new FixedPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popwindow.setFocusable(true);
        popwindow.setBackgroundDrawable(new ColorDrawable(0));
        popwindow.setAnimationStyle(R.style.PopupAnimation);
        popwindow.showAsDropDown(mengyouMoren);
        // Highlights the current choice so that reopening the popup shows what is already applied.
        if (type == 0) {
            adapter.setSelect(order_type);
        } else {
            adapter.setSelect(relate_type);
        }

        // A touch that reaches the popup's content view closes it, and returning true consumes the
        // event.
        popwindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popwindow.dismiss();
                if (type == 0) {
                    mengyouMoren.setChecked(true);
                } else {
                    mengyouAll.setChecked(true);
                }
                return true;
            }
        });

        // Dismissal by any route, whether an item tap, a touch or the back key, re-checks the
        // chooser and restores its down arrow.
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (type == 0) {
                    mengyouMoren.setChecked(true);
                    mengyouMoren.setCompoundDrawables(null, null, arrowDown, null);
                } else {
                    mengyouAll.setChecked(true);
                    mengyouAll.setCompoundDrawables(null, null, arrowDown, null);
                }
            }
        });
    }


    /**
     * Message codes: 0 no network, 1 no more rows, 2 rows shown, 3 first page empty, 4 request
     * failed. Every case ends both the refresh and the load-more animations, because either one
     * may have started the request.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    errorTvNotice.setText("抱歉哦,暂无盟友");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    lvInvestList.setVisibility(View.GONE);
                    // With no rows at all, retrying would give the same result, so the refresh
                    // text stays hidden.
                    errorTvRefresh.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 2:
                    errorLayout.setVisibility(View.GONE);
                    lvInvestList.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 0:
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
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
                case 1:
                    // The rows already shown stay visible; only a toast reports that there is no
                    // further page.
                    showCustomToast("数据加载完毕");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
