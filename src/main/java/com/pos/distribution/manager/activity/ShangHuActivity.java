/*
 * Shows the signed-in user's profile together with merchant statistics for one selected day or
 * month. A horizontal list holds day entries (from TimeUtils.getTitles) or month entries (from
 * TimeUtils.getmonty). The radio group switches between the two lists and selects the last entry.
 * Tapping an entry selects it, and each selection sends a request for that period's statistics.
 * The profile is requested once, in onCreate. The "type" extra sets which mode the screen opens
 * in.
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
import com.pos.distribution.manager.entity.ShangHuTongJiBean;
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

public class ShangHuActivity extends BaseActivity {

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
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    /**
     * Response callbacks: getData fills the statistics views for the selected period, and
     * getUserData fills the profile views.
     */
    SubscriberOnNextListener getData;
    SubscriberOnNextListener getUserData;
    /**
     * Both lists are filled once, in onCreate; the adapter is pointed at one of them depending on
     * the mode.
     */
    List<TimeBean> dayTimeList = new ArrayList<>();
    List<TimeBean> monthTimeList = new ArrayList<>();

    MyShouYiTimeAdapter adapter;
    /**
     * Index of the selected entry in the adapter's current list; getDayData and getMonthData read
     * that item's date fields, so it must be a valid index.
     */
    int mPosition = 0;
    /**
     * Mode flag: 0 means day statistics and 1 means month statistics; it decides which request an
     * item tap sends.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_hu);
        ButterKnife.bind(this);
        mImmersionBar.statusBarDarkFont(false).init();
        type = getIntent().getIntExtra("type", 0);
        dayTimeList.clear();
        monthTimeList.clear();
        dayTimeList.addAll(TimeUtils.getTitles());
        monthTimeList.addAll(TimeUtils.getmonty());
        adapter = new MyShouYiTimeAdapter(ShangHuActivity.this, dayTimeList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShangHuActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置滑动的最后位置
        recyclerView.smoothScrollToPosition(dayTimeList.size());
        // Switching mode swaps the adapter's list and type, selects the final entry (e.g. with 7
        // entries, index 6), and fetches that period.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        type = 0;
                        adapter.setList(dayTimeList);
                        adapter.setmType(0);
                        mPosition = dayTimeList.size() - 1;
                        adapter.setmPosition(mPosition);
                        getDayData();
                        break;
                    case R.id.rb2:
                        type = 1;
                        adapter.setList(monthTimeList);
                        adapter.setmType(1);
                        mPosition = monthTimeList.size() - 1;
                        adapter.setmPosition(mPosition);
                        getMonthData();
                        break;
                    default:
                        break;
                }
            }
        });
        getUserData = new SubscriberOnNextListener<ShangHuUserBean>() {
            @Override
            public void onNext(ShangHuUserBean userBean) {
                // Loads the avatar into the round image, using the default drawable both as the
                // placeholder and as the error image.
                ImageLodingUtil.getInstance(ShangHuActivity.this).setImageLoader(
                        userBean.getAvatar(),
                        userinfoTouxiang, R.drawable.image_userinfo_touxiang, R.drawable.image_userinfo_touxiang);
                tvUserName.setText(userBean.getName());
                tvPhone.setText(userBean.getMobile());
                // Counts are shown with unit suffixes: the ally count in people, and the other two
                // counts in merchants.
                tvGuimo.setText(userBean.getAlly_count() + "人");
                tvRegisterTime.setText(userBean.getMerchant_count() + "户");
                tvTuijiema.setText(userBean.getStand_merchant_count() + "户");
            }

            @Override
            public void onError(String res) {

            }
        };
        getData = new SubscriberOnNextListener<ShangHuTongJiBean>() {
            @Override
            public void onNext(ShangHuTongJiBean tongJiBean) {
                // The first two statistics values are shown as merchant counts, and mpos and total
                // as amounts of money.
                mengyouNumber.setText(tongJiBean.getAdd_count() + "户");
                tvJihuoShanghuNumber.setText(tongJiBean.getStand_count() + "户");
                shanghuNumber.setText(tongJiBean.getMpos() + "元");
                tvMoney.setText(tongJiBean.getTotal() + "元");
            }

            @Override
            public void onError(String res) {
                // Statistics request errors are shown as a toast.
                showCustomToast(res);
            }
        };
        adapter.setOnItemClickListener(new MyShouYiTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection is stored before the request is sent, because the request reads
                // its date from adapter.getItem(mPosition).
                mPosition = position;
                adapter.setmPosition(position);
                if (type == 0) {
                    getDayData();
                } else {
                    getMonthData();
                }
            }
        });
        getUserData();
        // The initial mode repeats the radio listener's setup, because that listener only fires on
        // a change of the checked button.
        if (type == 0) {
            adapter.setList(dayTimeList);
            adapter.setmType(0);
            mPosition = dayTimeList.size() - 1;
            adapter.setmPosition(mPosition);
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

    void getUserData() {
        JsonBuilder jssb = MyApplication.getInstance().getJsonBudle();
        // Sends no parameters beyond the common ones in the JsonBuilder from MyApplication; the
        // response is parsed as HttpResult<ShangHuUserBean>.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getUserData,
                        this, false, new TypeToken<HttpResult<ShangHuUserBean>>() {
                }.getType()),
                "Ally/user_info", jssb);

    }

    void getDayData() {
        JsonBuilder jssb = MyApplication.getInstance().getJsonBudle();
        // A day request carries the selected entry's year, month and day; a month request carries
        // only the year and month.
        jssb.put("year", adapter.getItem(mPosition).getYear());
        jssb.put("month", adapter.getItem(mPosition).getMonth());
        jssb.put("day", adapter.getItem(mPosition).getDay());
        // Day and month requests share the getData callback and both parse
        // HttpResult<ShangHuTongJiBean>, so the same four views show either period.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getData,
                        this, new TypeToken<HttpResult<ShangHuTongJiBean>>() {
                }.getType()),
                "Ally/merchant_day_count", jssb);

    }

    void getMonthData() {
        JsonBuilder jssb = MyApplication.getInstance().getJsonBudle();
        jssb.put("year", adapter.getItem(mPosition).getYear());
        jssb.put("month", adapter.getItem(mPosition).getMonth());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getData,
                        this, new TypeToken<HttpResult<ShangHuTongJiBean>>() {
                }.getType()),
                "Ally/merchant_month_count", jssb);

    }

    @OnClick(R.id.tv_userinfo)
    public void onViewClicked(View view) {
        // Sends the "main_guanggao" broadcast with type 4 for a receiver elsewhere in the app,
        // then closes this screen through AppManager.
        if (view.getId() == R.id.tv_userinfo) {
            Intent intent = new Intent();
            intent.putExtra("type", 4);
            intent.setAction("main_guanggao");
            sendBroadcast(intent);
            AppManager.getAppManager(ShangHuActivity.this).finishActivity(ShangHuActivity.this);
        }
    }
}
