/*
 * Shows the current user's team profile and team counts for a chosen day or month. onCreate fills
 * two TimeBean lists from TimeUtils, shows the day list in a horizontal RecyclerView with its last
 * entry selected, then requests the user info and that day's counts. Switching the radio group
 * swaps the adapter to the other list and selects its last entry; tapping an entry selects that
 * one instead. Either way the matching count endpoint is queried again. The shared fields mType
 * and mPosition decide whether getDayData or getMonthData runs and which adapter item supplies the
 * date parameters.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.MyShouYiTimeAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.ShangHuUserBean;
import com.pos.distribution.manager.entity.TeamTongJiBean;
import com.pos.distribution.manager.entity.TimeBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.TimeUtils;
import com.wfs.common.AppManager;
import com.wfs.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity {


    @BindView(R.id.userinfo_touxiang)
    RoundImageView userinfoTouxiang;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.tv_guimo)
    TextView tvGuimo;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_tuijiema)
    TextView tvTuijiema;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mengyou_number)
    TextView mengyouNumber;
    @BindView(R.id.shanghu_number)
    TextView shanghuNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        // Turns off the dark status bar font on mImmersionBar, which this class does not declare.
        mImmersionBar.statusBarDarkFont(false).init();

        dayTimeList.clear();
        monthTimeList.clear();


        dayTimeList.addAll(TimeUtils.getTitles());
        monthTimeList.addAll(TimeUtils.getmonty());
        // Preselects the newest entry; for example, with 30 day entries mPosition becomes 29.
        // dayTimeList must not be empty, because getDayData reads adapter.getItem(mPosition).
        mPosition = dayTimeList.size()-1;
        // The adapter starts on dayTimeList. setList later swaps in the other list, so getItem
        // always reads from whichever list is on screen.
        adapter = new MyShouYiTimeAdapter(this,dayTimeList);
        recyclerView.setAdapter(adapter);
        adapter.setmPosition(mPosition);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Scrolls toward the end so the preselected last entry is in view.
        recyclerView.smoothScrollToPosition(dayTimeList.size());
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch resets mPosition to the last index of the new list before querying.
                // The old index may not exist in the other list, or may point to a different date
                // there.
                switch (checkedId){
                    case R.id.rb1:
                        mType = 0;
                        adapter.setList(dayTimeList);
                        adapter.setmType(0);
                        mPosition = dayTimeList.size()-1;
                        adapter.setmPosition(mPosition);
                        getDayData();
                        break;
                    case R.id.rb2:
                        mType = 1;
                        adapter.setList(monthTimeList);
                        adapter.setmType(1);
                        mPosition = monthTimeList.size()-1;
                        adapter.setmPosition(mPosition);
                        getMonthData();
                        break;
                }
            }
        });
        // Both listeners are assigned before the first requests at the end of onCreate.
        // ProgressSubscriber receives these fields, so a request sent before this point would get
        // null.
        getUserData = new SubscriberOnNextListener<ShangHuUserBean>() {
            @Override
            public void onNext(ShangHuUserBean bean) {
                ImageLodingUtil.getInstance(MyTeamActivity.this)
                        .setImageLoader(bean.getAvatar(),userinfoTouxiang,R.drawable.image_userinfo_touxiang,R.drawable.image_userinfo_touxiang);
                tvUserName.setText(bean.getName());
                tvPhone.setText(bean.getMobile());
                tvGuimo.setText(bean.getAlly_count()+"人");
                tvRegisterTime.setText(bean.getMerchant_count()+"户");
                tvTuijiema.setText(bean.getStand_merchant_count()+"户");

            }

            // Failures of the user-info request are ignored, so the header keeps whatever the
            // layout shows.
            @Override
            public void onError(String message) {

            }
        };
        // Shared by the day and month requests, since both endpoints are parsed as TeamTongJiBean.
        getData = new SubscriberOnNextListener<TeamTongJiBean>() {
            @Override
            public void onNext(TeamTongJiBean bean) {
                mengyouNumber.setText(bean.getNew_direct()+"人");
                shanghuNumber.setText(bean.getNew_indirect()+"人");
                tvMoney.setText(bean.getNew_stand()+"户");
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };

        adapter.setOnItemClickListener(new MyShouYiTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Stores the tapped index so the next request reads its date from that adapter
                // item. mType picks which request runs.
                mPosition = position;
                adapter.setmPosition(position);
                if (mType==0){
                    getDayData();
                }else {
                    getMonthData();
                }

            }
        });
        getUserData();
        getDayData();
    }
    List<TimeBean> dayTimeList = new ArrayList<>();
    List<TimeBean> monthTimeList = new ArrayList<>();
    MyShouYiTimeAdapter adapter;

    /**
     * mType is 0 in day mode and 1 in month mode. mPosition indexes the list the adapter currently
     * holds.
     */
    int mType=0;
    int mPosition= 0;
    SubscriberOnNextListener getUserData;
    /**
     * Posts the base request body from MyApplication to Ally/team_user_info. The reply is parsed
     * as HttpResult<ShangHuUserBean> and handed to the getUserData listener.
     */
    void getUserData(){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        ProgressSubscriber subscriber = new ProgressSubscriber(getUserData, this, false, new TypeToken<HttpResult<ShangHuUserBean>>() {
        }.getType());
        HttpMethods.getInstance().returnStringText(subscriber,"Ally/team_user_info",jsonBudle);
    }
    SubscriberOnNextListener getData;
    /**
     * Adds the year, month and day of the selected item to the body. mPosition must therefore be a
     * valid index into the list the adapter holds.
     */
    void getDayData(){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("year",adapter.getItem(mPosition).getYear());
        jsonBudle.put("month",adapter.getItem(mPosition).getMonth());
        jsonBudle.put("day",adapter.getItem(mPosition).getDay());
        ProgressSubscriber subscriber = new ProgressSubscriber(getData, this, new TypeToken<HttpResult<TeamTongJiBean>>() {
        }.getType());
        HttpMethods.getInstance().returnStringText(subscriber,"Ally/team_day_count",jsonBudle);
    }
    /**
     * Like getDayData but sends only year and month, to the monthly endpoint. It expects the
     * adapter to hold monthTimeList.
     */
    void getMonthData(){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("year",adapter.getItem(mPosition).getYear());
        jsonBudle.put("month",adapter.getItem(mPosition).getMonth());
        ProgressSubscriber subscriber = new ProgressSubscriber(getData, this, new TypeToken<HttpResult<TeamTongJiBean>>() {
        }.getType());
        HttpMethods.getInstance().returnStringText(subscriber,"Ally/team_month_count",jsonBudle);
    }
    /**
     * Handles only tv_userinfo: it broadcasts the action main_guanggao with type 4, then closes
     * this activity through AppManager.
     */
    @OnClick(R.id.tv_userinfo)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userinfo:
                Intent intent = new Intent();
                intent.putExtra("type",4);
                intent.setAction("main_guanggao");
                sendBroadcast(intent);
                AppManager.getAppManager(this).finishActivity(this);
                break;
        }
    }
}
