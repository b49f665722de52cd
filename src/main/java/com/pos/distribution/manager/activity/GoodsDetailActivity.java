/*
 * Shows one product's detail screen. onCreate reads the goods id from the intent, sizes the banner
 * and sets up the WebView, then either requests Goods/goods_info or signals the no-network state.
 * A successful fetch lands in mGoods through getGoodsDetail, and setGoodsDetail fills the banner,
 * name, price and HTML body before posting message 2 to reveal the content. mHandler switches
 * between the detail layout and the error layout for the three outcomes. The quantity buttons
 * change mGoods' goods_num and the tvNum label together, and the cart, buy and add-to-cart actions
 * read that label and require certification status 1.
 */
package com.pos.distribution.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.Goods;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.URLs;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.WebViewMod;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.register_xieyi_web_view)
    WebViewMod lmqWebView;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.goods_detail_layout)
    RelativeLayout goodsDetailLayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    /**
     * Image paths for the banner. It is cleared and refilled on each successful load, so a refresh
     * replaces the images rather than appending to them.
     */
    List<String> pptList = new ArrayList<>();

    /**
     * Read from the "goodsid" intent extra. It is sent as goods_id by both the detail and
     * add-to-cart requests and is passed on to the order screen. It is null if the extra is
     * absent.
     */
    String goodsid;
    /**
     * Null until the detail request succeeds. reduce and add read and write its goods_num, so the
     * quantity buttons rely on it having been set.
     */
    Goods mGoods;

    /**
     * Callbacks handed to ProgressSubscriber. They are created in onCreate before any request is
     * sent, because getData and joinShopCart pass them in directly.
     */
    SubscriberOnNextListener getGoodsDetail, joinShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        mImmersionBar.statusBarDarkFont(false).init();
        goodsid = getIntent().getStringExtra("goodsid");
        // Must run after ButterKnife.bind, because it reads the banner's layout params.
        setWidthAndHeight();
        // 获取WebSettings 配置 WebView支持的功能
        WebSettings settings = lmqWebView.getSettings();
        // 支持Javascript
        settings.setJavaScriptEnabled(true);
        // 设置支持Zoom 即图片根据手指缩放
        settings.setBuiltInZoomControls(true);
        // 设置自定义的WebViewClient
        lmqWebView.setWebViewClient(new MyWebViewClient());
        lmqWebView.setBackgroundColor(getResources().getColor(R.color.co_ebebeb));
        Util.setZoomControlGone(lmqWebView);
        // The minus button starts grey and disabled; add re-enables it.
        tvReduce.setTextColor(getResources().getColor(R.color.co_cccccc));
        tvReduce.setEnabled(false);
        getGoodsDetail = new SubscriberOnNextListener<Goods>() {
            @Override
            public void onNext(Goods goods) {
                mGoods = goods;
                setGoodsDetail();
            }

            @Override
            public void onError(String error) {
                // Message 1 shows the failure screen with its refresh button visible.
                mHandler.obtainMessage(1).sendToTarget();
            }
        };
        joinShop = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
               // Add-to-cart does not refresh the screen; its outcome is only shown as a toast.
               showCustomToast(messageBean.getMessage());
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);
            }
        };
        // Without a connection no request is made. Message 0 shows the no-network screen with the
        // refresh button hidden.
        if (Util.isNetworkConnected(this)) {
            getData();
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Called from the detail callback once mGoods is set. The banner is configured and started
     * only when the goods has at least one image; otherwise it keeps whatever it showed before.
     * The text fields and the HTML body are always filled, and then message 2 swaps the error
     * layout for the detail layout.
     */
    void setGoodsDetail(){
        if (mGoods.getImages()!=null&&mGoods.getImages().size()>0){
            pptList.clear();
            pptList.addAll(mGoods.getImages());
            banner.setBannerStyle(1);
            banner.setImages(pptList);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView) {
                    // Each banner item is a relative path string. It is prefixed with the share
                    // host and loaded with home_banner_icon passed for both of the last two
                    // arguments.
                    ImageLodingUtil.getInstance(GoodsDetailActivity.this).setImageLoader(URLs.getShareUrlsHost() + (String) o, imageView, R.drawable.home_banner_icon, R.drawable.home_banner_icon);
                }
            });
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setDelayTime(4000);
            banner.setIndicatorGravity(6);
            // Keeps every image page alive so that swiping back does not reload it; for example, 5
            // images give a limit of 5.
            banner.setOffscreenPageLimit(pptList.size());
            banner.start();
        }
        goodsName.setText(mGoods.getGoods_name());
        // Appends the yuan unit to the raw price, so 12.5 is shown as "12.5元".
        goodsPrice.setText(mGoods.getGoods_price()+"元");
        // The description is wrapped by getFormateHtml and loaded with no base URL.
        lmqWebView.loadDataWithBaseURL(null, getFormateHtml(mGoods.getGoods_content()), "text/html", "utf-8", null);
        mHandler.obtainMessage(2).sendToTarget();
    }

    /**
     * Requests Goods/goods_info. The response is parsed as HttpResult<Goods> and routed to
     * getGoodsDetail, whose onError posts message 1.
     */
    void getData(){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("goods_id", goodsid);
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getGoodsDetail, this, new TypeToken<HttpResult<Goods>>() {
        }.getType()), "Goods/goods_info", jsonBudle);
    }

    void joinShopCart(){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("goods_id", goodsid);
        // Sends the quantity as the text shown in tvNum, which add and reduce keep equal to
        // mGoods' goods_num.
        jsonBudle.put("goods_num", tvNum.getText().toString());
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber(joinShop, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "Cart/add_cart", jsonBudle);
    }

    /**
     * Sizes the banner to the full screen width at a 750:600 ratio. For a screen 1080 px wide the
     * height is 600 * 1080 / 750 = 864. Multiplying before dividing keeps integer precision.
     */
    void setWidthAndHeight(){
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int screenWidth = mDisplayMetrics.widthPixels;
        int bannerHeight = 600 * screenWidth / 750;
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = bannerHeight;
        params.width = screenWidth;
        banner.setLayoutParams(params);
    }

    @OnClick({R.id.btn_back_reght, R.id.tv_reduce, R.id.tv_add, R.id.goods_bay, R.id.goods_join_shopcart, R.id.error_tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_reght:
                // Cart, buy and add-to-cart all require the logged-in user's certification status
                // to be 1; otherwise a notice toast is shown instead.
                if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {
                    startActivity(new Intent(this, ShopCartActivity.class));
                }else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.tv_reduce:
                reduce();
                break;
            case R.id.tv_add:
                add();
                break;
            case R.id.goods_bay:
                if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {
                    // Opens order confirmation with type 1, passing the goods id and the quantity
                    // as strings taken from this screen.
                    Intent intent = new Intent(this, OrderSureActivity.class);
                    intent.putExtra("goods_id",goodsid);
                    intent.putExtra("type",1);
                    intent.putExtra("goods_num",tvNum.getText().toString());
                    startActivity(intent);
                }else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.goods_join_shopcart:
                if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {
                    joinShopCart();
                }else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            // Retry path from the failure screen. It repeats onCreate's network check before
            // fetching again.
            case R.id.error_tv_refresh:
                if (Util.isNetworkConnected(this)) {
                    getData();
                } else {
                    mHandler.obtainMessage(0).sendToTarget();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lowers the quantity by one while it is above 1. At 1 a click only shows the limit toast and
     * greys out the button. A step from 2 to 1 leaves the button enabled, so the next click is the
     * one that disables it.
     */
    void reduce() {
        int num = mGoods.getGoods_num();
        if (num==1){
            showCustomToast("购买数量不能小于1");
            tvReduce.setTextColor(getResources().getColor(R.color.co_cccccc));
            tvReduce.setEnabled(false);
        }else {
            num--;
            tvNum.setText(String.valueOf(num));
            mGoods.setGoods_num(num);
        }
    }

    /**
     * Raises the quantity by one with no upper bound and re-enables the minus button, so after
     * going from 1 to 2 the user can step back down.
     */
    void add() {
        tvReduce.setTextColor(getResources().getColor(R.color.co_333333));
        tvReduce.setEnabled(true);
        int num = mGoods.getGoods_num();
        num++;
        tvNum.setText(String.valueOf(num));
        mGoods.setGoods_num(num);
    }

    /**
     * Wraps an HTML fragment in a full document. Its style justifies paragraphs, removes their
     * borders and stretches every img to 100% of the page width so that images fit the WebView.
     * The fragment is inserted as is, without escaping.
     */
    private String getFormateHtml(String html) {
        StringBuilder builder = new StringBuilder();
        builder.append("<html><head><style type='text/css'>").append("p").
                append("{").append("text-align:justify;").
                append("border-style: none;").
                append("border-top-width: 2px;").
                append("border-right-width: 2px;").
                append("border-bottom-width: 2px;").
                append("border-left-width: 2px;").
                append("}").append("img").append("{").append("height:auto;width: auto;").
                append("width:100%;").append("}").append("</style></head><body>").append(html).append("</body></html>");
        return builder.toString();
    }

    /**
     * Handles three message codes. 0 means no network (refresh hidden), 1 means the detail request
     * failed (refresh shown), and 2 means data is loaded. Each case sets the error and detail
     * layouts to opposite visibilities, so only one of them shows.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    goodsDetailLayout.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    break;
                case 1:// 获取数据失败
                    errorTvNotice.setText("获取数据失败,请重试");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.VISIBLE);
                    goodsDetailLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    errorLayout.setVisibility(View.GONE);
                    goodsDetailLayout.setVisibility(View.VISIBLE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Every override defers to WebViewClient. Setting a client at all keeps navigation inside this
     * WebView instead of handing links to another app.
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * 设置 不用系统浏览器打开,直接显示在当前WebView
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * 开始载入页面调用的,我们可以设定一个loading的页面,告诉用户程序在等待网络响应
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 在页面加载结束时调用
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * 页面加载出错时调用
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Empty. The binding calls it right after onViewClicked(View) for each refresh tap, so the
     * refresh logic lives in the switch above.
     */
    @OnClick(R.id.error_tv_refresh)
    public void onViewClicked() {
    }
}
