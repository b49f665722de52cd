/*
 * Builds the home screen: an ad banner, a rotating notice strip, two count labels, an earnings bar
 * chart for a week or a month, and a grid of entries that open other screens. onCreateView wires
 * the views and listeners, then starts an update check. onResume requests "Index/index". The reply
 * reaches getDataSub, is kept in mhHomeIndex and is spread across the views by setHomeData and
 * setTu. Pull-to-refresh and the retry button send the same request, while the radio group only
 * changes type and redraws from the stored reply. The notice strip starts and pauses with the
 * fragment's resume, pause and hide events.
 */
package com.pos.distribution.manager.frament;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.JiJuManageActivity;
import com.pos.distribution.manager.activity.JiJuWuLiaoActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.MyShouYiActivity;
import com.pos.distribution.manager.activity.ReMenHuoDongActivity;
import com.pos.distribution.manager.activity.ShangXueYuanActivity;
import com.pos.distribution.manager.activity.TuoZhanShangHuActivity;
import com.pos.distribution.manager.activity.ShiMingRenZhenActivity;
import com.pos.distribution.manager.activity.ShiMingRenZhengResultActivity;
import com.pos.distribution.manager.activity.UrlActivity;
import com.pos.distribution.manager.activity.YaoQingMengYouActivity;
import com.pos.distribution.manager.adapter.HomeShouYiTuAdapter;
import com.pos.distribution.manager.dialog.AppCodeUpActicityDialog;
import com.pos.distribution.manager.entity.HomeIndex;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.NoticeBean;
import com.pos.distribution.manager.entity.Ppt;
import com.pos.distribution.manager.entity.Version;
import com.pos.distribution.manager.entity.WeekMoneyBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.URLs;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.NoticeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wfs.util.SharedPreferencesUtils;
import com.wfs.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.layout_top_bar)
    RelativeLayout layoutTopBar;
    @BindView(R.id.notice)
    NoticeView notice;
    @BindView(R.id.home_rg)
    RadioGroup homeRg;
    @BindView(R.id.shouyi_tubiao_1)
    TextView shouyiTubiao1;
    @BindView(R.id.shouyi_tubiao_2)
    TextView shouyiTubiao2;
    @BindView(R.id.shouyi_tubiao_3)
    TextView shouyiTubiao3;
    @BindView(R.id.tuozhan_shanghu_number)
    TextView tuozhanShanghuNumber;
    @BindView(R.id.tuozhan_mengyou_number)
    TextView tuozhanMengyouNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout homeRefreshLayout;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.iv_no_data_img)
    ImageView ivNoDataImg;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_refresh_btn)
    TextView tvRefreshBtn;

    /**
     * Set in onCreate by casting the host activity, so this fragment can only be hosted by
     * MainActivity; any other host throws ClassCastException there.
     */
    MainActivity mContext;
    /**
     * Ads from the last reply, in the same order as imageurls, so a banner position indexes both
     * lists alike.
     */
    List<Ppt> pptList = new ArrayList<>();
    List<String> imageurls=new ArrayList<>();
    /**
     * Notices copied from the last reply; onResume and onHiddenChanged restart the strip only when
     * this list is non-empty.
     */
    List<NoticeBean> indexGGList=new ArrayList<>();
    HomeShouYiTuAdapter shouyiAdapter;
    LinearLayoutManager mgr;
    /**
     * The one list instance handed to the adapter; setTu clears and refills it in place, so it
     * must not be reassigned or the adapter would keep drawing the old list.
     */
    private List<WeekMoneyBean>moneyList;
    SubscriberOnNextListener getDataSub;
    /**
     * Last successful home reply, or null until the first one arrives; onResume uses null to
     * decide whether to show a progress indicator.
     */
    HomeIndex mhHomeIndex;
    int type=0;//0,周，1月
    /**
     * Largest profit or commission in the chosen period, also handed to the adapter so bars can be
     * scaled against it.
     */
    double maxMoney;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast once here so every later use of mContext can call MainActivity methods such as
        // getWindowManager and sendBroadcast.
        mContext= (MainActivity) getActivity();
    }


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The layout must be set before any bound view below is touched, since the recycler view,
        // banner and radio group come from it.
        setContentView(this,R.layout.layout_home);
        mImmersionBar
                .statusBarDarkFont(false) //状态栏字体不使用深色
                .init();
        moneyList=new ArrayList<>();
        shouyiAdapter=new HomeShouYiTuAdapter(mContext,moneyList);
        recyclerView.setAdapter(shouyiAdapter);
        mgr=new LinearLayoutManager(mContext);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mgr);
        // Runs after setContentView because it resizes the bound banner.
        setWidthAndHeight();
        // Shared by the initial load, pull-to-refresh and the retry button, all of which go
        // through getData.
        getDataSub=new SubscriberOnNextListener<HomeIndex>() {
            @Override
            public void onNext(HomeIndex homeIndex) {
                // finishRefresh stops the pull-to-refresh spinner whether or not the request was
                // started by a pull.
                homeRefreshLayout.finishRefresh();
                homeRefreshLayout.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);
                // Stored before setHomeData, because setHomeData and setTu read the reply from
                // this field rather than from the argument.
                mhHomeIndex=homeIndex;
                setHomeData();
            }

            @Override
            public void onError(String msg) {
                homeRefreshLayout.finishRefresh();
                // On failure the content is hidden and the error layout shows the message from the
                // subscriber. mhHomeIndex keeps the previous reply, so switching periods still
                // redraws old data.
                homeRefreshLayout.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);
                tvNoData.setText(msg);
                ivNoDataImg.setImageResource(R.drawable.image_intent_error);
            }
        };
        // Assigned before getUpData is called at the end of onCreateView; the ProgressSubscriber
        // built there wraps this listener.
        appUpData=new SubscriberOnNextListener<Version>() {
            @Override
            public void onNext(Version version) {//版本更新
                // The file name is built from the reported version, for example "1.2" gives
                // "pos1.2.apk", and is passed to the dialog activity with the Version object.
                String apkFileName = "pos" + version.getVersion() + ".apk";//apk存储的名称
                Intent it = new Intent(mContext, AppCodeUpActicityDialog.class);
                it.putExtra("version",version);
                it.putExtra("fileName",apkFileName);
                //设置Activity的启动模式
                it.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            }

            @Override
            public void onError(String msg) {

            }
        };
        notice.setOnItemClickListener(new NoticeView.OnItemClickListener() {
            @Override
            public void onItemClick(TextView textView, int position) {//公告
                // The position is looked up in the list the notice view returns, not in
                // indexGGList, so both checks guard against that list being null or empty.
                if (notice.returnNewList() !=null){
                    if (notice.returnNewList().size()>0){
                        Intent intent=new Intent(mContext, UrlActivity.class);
                        intent.putExtra("url",notice.returnNewList().get(position).getUrl());
                        intent.putExtra("title",notice.returnNewList().get(position).getTitle());
                        startActivity(intent);
                    }
                }
            }
        });
        homeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network it shows the error layout and calls finishRefresh so the
                // spinner does not keep running; the content layout stays visible in that case.
                if (Util.isNetworkConnected(mContext)){
                    layoutError.setVisibility(View.GONE);
                    // false means no progress indicator, since the pull-to-refresh spinner already
                    // shows activity.
                    getData(false);
                }else {
                    layoutError.setVisibility(View.VISIBLE);
                    homeRefreshLayout.finishRefresh();
                }
            }
        });
        homeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // type is set before setTu, because setTu chooses the week or month series from
                // this field. No request is made; the stored reply is redrawn.
                switch (i){
                    case R.id.home_rb1://周
                        type=0;
                        setTu();
                        break;
                    case R.id.home_rb2:
                        type=1;
                        setTu();
                        break;
                }
            }
        });
        // Tapping any bar sends the same broadcast as the frame_layout and recyclerView cases in
        // onViewClicked.
        shouyiAdapter.setOnItemClickListener(new HomeShouYiTuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent=new Intent();
                intent.putExtra("type",2);
                intent.setAction("main_guanggao");
                mContext.sendBroadcast(intent);
            }
        });
        // The update check runs once per view creation, not on every resume.
        getUpData();
    }

    /**
     * Draws the earnings chart for the period in type; before the data has arrived it draws
     * nothing, and setHomeData draws the chosen period later. The three labels show the maximum,
     * two thirds of it and one third of it.
     */
    void setTu(){
        if (mhHomeIndex == null)
            return;
        if (type==0){
            maxMoney = 0;
            // The loop condition also checks for a null list, so a missing series leaves maxMoney
            // at 0 and the labels read "0.0元", "0元" and "0元".
            for (int i = 0; mhHomeIndex.getWeek_money() != null && i < mhHomeIndex.getWeek_money().size(); i++) {
                if (maxMoney < mhHomeIndex.getWeek_money().get(i).getProfit()) {
                    maxMoney = mhHomeIndex.getWeek_money().get(i).getProfit();
                }
                if (maxMoney < mhHomeIndex.getWeek_money().get(i).getCommision()) {
                    maxMoney = mhHomeIndex.getWeek_money().get(i).getCommision();
                }
            }
            // Up to 1000 the labels are in yuan. 750.5 gives "750.5元", "500元" and "250元", because
            // the lower two are truncated to int. Above 1000 they are in thousands, also
            // truncated: 4500 gives "4k", "3k" and "1k".
            if (maxMoney<=1000) {//单位设置
                shouyiTubiao1.setText(String.valueOf(maxMoney) + "元");
                shouyiTubiao2.setText(String.valueOf(((int)maxMoney) * 2 / 3) + "元");
                shouyiTubiao3.setText(String.valueOf((int)maxMoney / 3) + "元");
            } else if (maxMoney>1000){
                shouyiTubiao1.setText(String.valueOf(((int)maxMoney) / 1000) + "k");
                shouyiTubiao2.setText(String.valueOf(((int)maxMoney) * 2 / 3000) + "k");
                shouyiTubiao3.setText(String.valueOf(((int)maxMoney) / 3000) + "k");
            }
            // A null or empty series skips the refill, so moneyList and the adapter keep the bars
            // from the previous draw.
            if (mhHomeIndex.getWeek_money()!=null) {
                if (mhHomeIndex.getWeek_money().size() > 0) {
                    moneyList.clear();
                    moneyList.addAll(mhHomeIndex.getWeek_money());
                    shouyiAdapter.setMaxMoney(maxMoney);
                    shouyiAdapter.notifyDataSetChanged();
                }
            }
            // Scrolls the horizontal chart toward its last entry after the data has changed.
            recyclerView.smoothScrollToPosition(moneyList.size());
        }else if (type==1){//月
            // Same steps as the week branch, applied to the month series with the same label rule.
            maxMoney = 0;
            for (int i = 0; mhHomeIndex.getMonth_money() != null && i < mhHomeIndex.getMonth_money().size(); i++) {
                if (maxMoney < mhHomeIndex.getMonth_money().get(i).getProfit()) {
                    maxMoney = mhHomeIndex.getMonth_money().get(i).getProfit();
                }
                if (maxMoney < mhHomeIndex.getMonth_money().get(i).getCommision()) {
                    maxMoney = mhHomeIndex.getMonth_money().get(i).getCommision();
                }
            }
            // Same label rule as the week branch: up to 1000 in yuan, above 1000 in truncated
            // thousands.
            if (maxMoney<=1000) {//单位设置
                shouyiTubiao1.setText(String.valueOf(maxMoney) + "元");
                shouyiTubiao2.setText(String.valueOf(((int)maxMoney) * 2 / 3) + "元");
                shouyiTubiao3.setText(String.valueOf((int)maxMoney / 3) + "元");
            } else if (maxMoney>1000){
                shouyiTubiao1.setText(String.valueOf(((int)maxMoney) / 1000) + "k");
                shouyiTubiao2.setText(String.valueOf(((int)maxMoney) * 2 / 3000) + "k");
                shouyiTubiao3.setText(String.valueOf(((int)maxMoney) / 3000) + "k");
            }
            if (mhHomeIndex.getMonth_money()!=null) {
                if (mhHomeIndex.getMonth_money().size() > 0) {
                    moneyList.clear();
                    moneyList.addAll(mhHomeIndex.getMonth_money());
                    shouyiAdapter.setMaxMoney(maxMoney);
                    shouyiAdapter.notifyDataSetChanged();
                }
            }
            recyclerView.smoothScrollToPosition(moneyList.size());
        }
    }

    void setHomeData(){
        // The banner is rebuilt only when the reply has at least one ad; otherwise it keeps
        // whatever it showed before.
        if (mhHomeIndex.getAd()!=null) {
            if (mhHomeIndex.getAd().size() > 0) {
                pptList.clear();
                pptList.addAll(mhHomeIndex.getAd());
                imageurls.clear();
                for (int i = 0; i < pptList.size(); i++) {
                    // Only the thumbnail paths go to the banner; the click listener below reads
                    // the URL and title from pptList at the same position.
                    imageurls.add(pptList.get(i).getThumb());
                }
                //设置图片加载器
                banner.setBannerStyle(1);
                banner.setImages(imageurls);
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Banner paths are relative, so the shared host from URLs is prefixed
                        // before loading, with the same placeholder for loading and for failure.
                        ImageLodingUtil.getInstance(mContext).setImageLoader(URLs.getShareUrlsHost() + (String) path,
                                imageView, R.drawable.home_banner_icon, R.drawable.home_banner_icon);
                    }
                });
                //设置banner样式
                banner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                banner.isAutoPlay(true);
                //设置轮播时间
                banner.setDelayTime(4000);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);
                // The offscreen limit equals the image count, so every banner page stays created
                // while it rotates.
                banner.setOffscreenPageLimit(imageurls.size());
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {//轮播图
                        Intent intent=new Intent(mContext, UrlActivity.class);
                        intent.putExtra("url",pptList.get(position).getUrl());
                        intent.putExtra("title",pptList.get(position).getTitle());
                        startActivity(intent);
                    }
                });
                // start applies all the settings above; it is called after the images, loader and
                // listener are set.
                banner.start();
            }
        }

        // Notices are copied into indexGGList before the strip starts, because onResume and
        // onHiddenChanged test that list to decide on restarting.
        if (mhHomeIndex.getNotice()!=null) {
            if (mhHomeIndex.getNotice().size() > 0) {//公告
                indexGGList.clear();
                indexGGList.addAll(mhHomeIndex.getNotice());
                setNoticeView();
            }
        }
        // Both counts come from getCount(), which is read without a null check, so a reply without
        // it fails here.
        tuozhanMengyouNumber.setText(mhHomeIndex.getCount().getAlly_count());
        tuozhanShanghuNumber.setText(mhHomeIndex.getCount().getMerchant_count());
        // Last step, so the chart is drawn for the currently chosen period once the reply is
        // stored.
        setTu();
    }

    void setNoticeView(){
        // Hands the list to the notice view and starts rotating; it is called only with a
        // non-empty indexGGList.
        notice.setNoticeList(indexGGList);//添加
        notice.start();//开始轮播
    }

    /**
     * isShow is passed to ProgressSubscriber and decides whether it shows its progress indicator
     * for this request.
     */
    void getData(boolean isShow){
        JsonBuilder jsonBudle= MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber<>(getDataSub, mContext, isShow,
                        new TypeToken<HttpResult<HomeIndex>>() {}.getType()), "Index/index", jsonBudle);
    }

    SubscriberOnNextListener appUpData;
    /**
     * Uses the ProgressSubscriber constructor without isShow and posts to "System/check_update"
     * with the same request body builder as getData.
     */
    void getUpData(){
         JsonBuilder jsonBudle=MyApplication.getInstance().getJsonBudle();
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber<>(appUpData,mContext,
                        new TypeToken<HttpResult<Version>>(){}.getType()),"System/check_update",jsonBudle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the notice strip paused in onPause, but only when notices have already been
        // loaded.
        if (notice!=null&&indexGGList!=null&&indexGGList.size()>0){//公告
            notice.start();
        }
        if (Util.isNetworkConnected(mContext)) {
            // The first load shows a progress indicator; later resumes refresh quietly over the
            // data already on screen.
            if (mhHomeIndex==null){
                getData(true);
            }else {
                getData(false);
            }

        }else {
            // Offline, the content is hidden and the error layout shows the network message and
            // image, the same as the retry button does.
            homeRefreshLayout.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.network_error);
            ivNoDataImg.setImageResource(R.drawable.image_no_intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment hidden or shown with hide or show does not get onPause or onResume, so the
        // notice strip is paused and restarted here.
        if (hidden){//pause
            if (notice != null) {
                notice.pause();
            }
        }else {//resumed
            if (notice!=null&&indexGGList!=null&&indexGGList.size()>0){//公告
                notice.start();
            }
        }
    }

    void setWidthAndHeight(){
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int width = mDisplayMetrics.widthPixels;
        // The banner keeps a 750:400 aspect ratio at full screen width; a 1080-pixel-wide screen
        // gives a height of 1080*400/750 = 576.
        int height=width*400/750;
        ViewGroup.LayoutParams layoutParams=banner.getLayoutParams();
        layoutParams.height=height;
        layoutParams.width=width;
        banner.setLayoutParams(layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (notice != null) {
            // Pauses the notice rotation while the fragment is not resumed; onResume starts it
            // again.
            notice.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @OnClick({R.id.frame_layout,R.id.layout_shiming_renzheng, R.id.layout_wode_shouyi, R.id.layout_tuozha_shanghu,
            R.id.layout_jiju_wuliao, R.id.layout_shangxueyuan, R.id.layout_remen_huodong,
            R.id.layout_shanghu_tuozan, R.id.layout_yaoqing_mengyou, R.id.tv_refresh_btn,R.id.recyclerView})
    public void onViewClicked(View view) {
        // frame_layout and recyclerView send the same broadcast with action "main_guanggao" and
        // type 2 for MainActivity.
        switch (view.getId()) {
            case R.id.frame_layout://广告
                Intent intent=new Intent();
                intent.putExtra("type",2);
                intent.setAction("main_guanggao");
                mContext.sendBroadcast(intent);
                break;
            case R.id.recyclerView://广告
                Intent intent2=new Intent();
                intent2.putExtra("type",2);
                intent2.setAction("main_guanggao");
                mContext.sendBroadcast(intent2);
                break;
            case R.id.tv_refresh_btn:
                // The retry button always asks for the progress indicator, unlike pull-to-refresh.
                if (Util.isNetworkConnected(mContext)) {
                    getData(true);
                }else {
                    homeRefreshLayout.setVisibility(View.GONE);
                    layoutError.setVisibility(View.VISIBLE);
                    tvNoData.setText(R.string.network_error);
                    ivNoDataImg.setImageResource(R.drawable.image_no_intent);
                }
                break;
            case R.id.layout_shiming_renzheng:
                // The status is read from saved preferences with -1 as the default. -1 and 2 open
                // the submission screen, 2 after a toast; 0 only shows a toast; 1 opens the result
                // screen; any other value does nothing.
                int shimingType=(int)SharedPreferencesUtils.getParam(mContext,"shimingtype",-1);//0审核中，
                if (shimingType==-1) {//从未认证
                    Intent intentSmrz = new Intent(mContext, ShiMingRenZhenActivity.class);
                    mContext.startActivity(intentSmrz);
                }else {
                    if (shimingType==0){
                        showCustomToast("实名认证审核中");
                    }else if (shimingType==1){
                        Intent intentSmrz1=new Intent(mContext, ShiMingRenZhengResultActivity.class);
                        mContext.startActivity(intentSmrz1);
                    }else if (shimingType==2){
                        showCustomToast("认证失败，请重新提交");
                        Intent intentSmrz1 = new Intent(mContext, ShiMingRenZhenActivity.class);
                        mContext.startActivity(intentSmrz1);
                    }
                }
                break;
            case R.id.layout_wode_shouyi:
                // Several entries require getCertificat_status() to equal 1 and otherwise show the
                // shiming_notice string; this status comes from the logged-in user, not from the
                // preference read above.
                if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {
                    startActivity(new Intent(mContext, MyShouYiActivity.class));
                }else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.layout_tuozha_shanghu://业务拓展
                if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {
                    Intent intentYwtz = new Intent(mContext, JiJuManageActivity.class);
                    startActivity(intentYwtz);
                }else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.layout_jiju_wuliao://基具物料
                // Opened without any status check, like the two entries that follow.
                startActivity(new Intent(mContext, JiJuWuLiaoActivity.class));
                break;
            case R.id.layout_shangxueyuan://商学院
                Intent intentSxy = new Intent(mContext, ShangXueYuanActivity.class);
                startActivity(intentSxy);
                break;
            case R.id.layout_remen_huodong://热门活动
                Intent intentRmhd = new Intent(mContext, ReMenHuoDongActivity.class);
                startActivity(intentRmhd);
                break;
            case R.id.layout_shanghu_tuozan://商户大拓展
                if (MyApplication.getInstance().getLoginUser().getCertificat_status()== 1) {
                    Intent intentShopTuozhan = new Intent(mContext, TuoZhanShangHuActivity.class);
                    mContext.startActivity(intentShopTuozhan);
                }else{
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.layout_yaoqing_mengyou:
                if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {
                    // The invite URL must be non-empty, since it is passed on as the page to load;
                    // an empty one shows a toast asking the user to log in again.
                    if (!StringUtils.isEmpty(MyApplication.getInstance().getLoginUser().getInvite_url())) {
                        Intent intentYqmy = new Intent(mContext, YaoQingMengYouActivity.class);
                        intentYqmy.putExtra("url", MyApplication.getInstance().getLoginUser().getInvite_url());
                        startActivity(intentYqmy);
                    }else {
                        showCustomToast("获取数据失败，请登录重试");
                    }
                }else {
                    showCustomToast("实名认证通过后,才可以邀请好友");
                }
                break;
        }
    }
}
