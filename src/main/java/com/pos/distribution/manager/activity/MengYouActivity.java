/*
 * Shows one account's profile and its statistics for a chosen day or month. onCreate fills a day
 * list and a month list of TimeBean entries, shows one of them in a horizontal RecyclerView, and
 * builds two response listeners. It then requests the profile and, using the "type" extra (0 or
 * missing means day, any other value means month), requests statistics for the last entry. The
 * fields mType and mPosition are shared state: tapping a list item or switching the radio group
 * updates them, and getDayData or getMonthData reads the entry at mPosition from whichever list
 * the adapter holds.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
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
import com.pos.distribution.manager.entity.MengYouTongJiBean;
import com.pos.distribution.manager.entity.ShangHuUserBean;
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

/**
 * 萌友界面
 */
public class MengYouActivity extends BaseActivity {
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
    @BindView(R.id.tv_jihuo_shanghu_number)
    TextView tvJihuoShanghuNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_xiaji_money)
    TextView tvXiajiMoney;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;

    /**
     * Both lists are filled once in onCreate and then swapped into the same adapter, so indexes in
     * mPosition always refer to the list the adapter currently holds.
     */
    List<TimeBean> dayTimeList = new ArrayList<>();
    List<TimeBean> monthTimeList = new ArrayList<>();
    MyShouYiTimeAdapter adapter;
    SubscriberOnNextListener getData;
    SubscriberOnNextListener getUserData;
    // 0标示按天,1标示按月
    int mType = 0;
    /**
     * Index of the selected entry in the adapter's current list; the request methods read its
     * year, month and day from here.
     */
    int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meng_you);
        ButterKnife.bind(this);
        mImmersionBar.statusBarDarkFont(false).init();
        // Only 0 selects day mode; for example, a value of 1 or 4 falls into the month branch at
        // the end of onCreate.
        mType = getIntent().getIntExtra("type", 0);
        dayTimeList.clear();
        monthTimeList.clear();
        dayTimeList.addAll(TimeUtils.getTitles());
        monthTimeList.addAll(TimeUtils.getmonty());
        adapter = new MyShouYiTimeAdapter(this, dayTimeList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Scrolls toward the end of the day list, which is also where the initial selection is
        // placed.
        recyclerView.smoothScrollToPosition(dayTimeList.size());
        // Profile response: fills the avatar, name, phone and three counts, with the "人" or "户"
        // suffix appended to each count.
        getUserData = new SubscriberOnNextListener<ShangHuUserBean>() {
            @Override
            public void onNext(ShangHuUserBean bean) {
                ImageLodingUtil.getInstance(MengYouActivity.this).setImageLoader(bean.getAvatar(), userinfoTouxiang, R.drawable
                        .image_userinfo_touxiang, R.drawable.image_userinfo_touxiang);
                tvUserName.setText(bean.getName());
                tvPhone.setText(bean.getMobile());
                tvGuimo.setText(bean.getAlly_count() + "人");
                tvRegisterTime.setText(bean.getMerchant_count()+"户");
                tvTuijiema.setText(bean.getStand_merchant_count()+"户");

            }

            // Profile failures are dropped without any message, unlike statistics failures, which
            // show a toast.
            @Override
            public void onError(String error) {

            }
        };
        // Shared by both the day and the month request, since both return MengYouTongJiBean, so
        // whichever response arrives fills the same five fields.
        getData = new SubscriberOnNextListener<MengYouTongJiBean>() {
            @Override
            public void onNext(MengYouTongJiBean bean) {
                mengyouNumber.setText(bean.getNew_ally() + "人");
                shanghuNumber.setText(bean.getNew_merchant() + "户");
                tvJihuoShanghuNumber.setText(bean.getAll_merchant() + "户");
                tvMoney.setText(bean.getMoney() + "元");
                tvXiajiMoney.setText(bean.getAlly_money() + "元");
            }

            @Override
            public void onError(String msg) {
                showCustomToast(msg);
            }
        };
        adapter.setOnItemClickListener(new MyShouYiTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The mode is not changed here, so the tapped position is read from the list
                // already in the adapter and sent with the request that matches mType.
                mPosition = position;
                adapter.setmPosition(position);
                if (mType == 0) {
                    getDayData();
                } else {
                    getMonthData();
                }
            }
        });
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        mType = 0;
                        adapter.setList(dayTimeList);
                        adapter.setmType(0);
                        // Selects the last entry; for example, a list of 30 entries gives
                        // mPosition 29. This assumes the list is non-empty, because an empty list
                        // would give -1.
                        mPosition = dayTimeList.size() - 1;
                        adapter.setmPosition(mPosition);
                        getDayData();
                        break;
                    case R.id.rb2:
                        mType = 1;
                        adapter.setList(monthTimeList);
                        adapter.setmType(1);
                        mPosition = monthTimeList.size() - 1;
                        adapter.setmPosition(mPosition);
                        getMonthData();
                        break;

                }
            }
        });
        // The profile request is independent of mode, so it is issued once before the day or month
        // statistics.
        getUserData();
        if (mType == 0) {
            adapter.setList(dayTimeList);
            adapter.setmType(0);
            mPosition = dayTimeList.size() - 1;
            adapter.setmPosition(mPosition);
            // If checking rb1 changes the group's selection, the group listener above also runs
            // and issues the same day request.
            rb1.setChecked(true);
            rb2.setChecked(false);
            getDayData();
        } else {
            adapter.setList(monthTimeList);
            adapter.setmType(1);
            mPosition = monthTimeList.size() - 1;
            rb2.setChecked(true);
            rb1.setChecked(false);
            adapter.setmPosition(mPosition);
            getMonthData();
        }
    }

    /**
     * Sends the builder from MyApplication with no extra keys to "Ally/user_info"; the response is
     * parsed as HttpResult<ShangHuUserBean> and handed to getUserData.
     */
    void getUserData(){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getUserData, this, false, new
                TypeToken<HttpResult<ShangHuUserBean>>() {
                }.getType()), "Ally/user_info", jsonBudle);
    }

    /**
     * Day request: adds the year, month and day of the selected entry and posts them to
     * "Ally/ally_day_count"; the result arrives in getData.
     */
    void getDayData() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("year",adapter.getItem(mPosition).getYear());
        jsonBudle.put("month",adapter.getItem(mPosition).getMonth());
        jsonBudle.put("day",adapter.getItem(mPosition).getDay());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getData, this, new
                TypeToken<HttpResult<MengYouTongJiBean>>() {
                }.getType()), "Ally/ally_day_count", jsonBudle);
    }

    /**
     * Month request: adds only the year and month of the selected entry; for a day-level
     * breakdown, use getDayData.
     */
    void getMonthData() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("year",adapter.getItem(mPosition).getYear());
        jsonBudle.put("month",adapter.getItem(mPosition).getMonth());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getData, this, new
                TypeToken<HttpResult<MengYouTongJiBean>>() {
                }.getType()), "Ally/ally_month_count", jsonBudle);
    }

    /**
     * Tapping tv_userinfo broadcasts the "main_guanggao" action with type 4 and then closes this
     * screen through AppManager, so whatever receives that broadcast decides what appears next.
     */
    @OnClick(R.id.tv_userinfo)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userinfo:
                Intent intent=new Intent();
                intent.putExtra("type",4);
                intent.setAction("main_guanggao");
                sendBroadcast(intent);
                AppManager.getAppManager(this).finishActivity(this);
                break;
        }
    }
}
