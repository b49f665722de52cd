/*
 * Shows the user's shopping cart as a list loaded from the server, and lets the user select items,
 * change quantities, delete items and go to checkout. Every server call goes through HttpMethods
 * with one of two listeners: getShopCartOnNext replaces goodsList with the fetched items, and
 * editSubscriberOnNextListener applies an edit locally according to the action code stored just
 * before the request was sent. The edit callbacks also read mPosition, changeTv and changeTvShow,
 * so these must be set before the request goes out. After any change to selection or quantity,
 * calculate rebuilds the footer totals. A Handler switches between the error, empty and loaded
 * layouts and ends the pull-to-refresh.
 */
package com.pos.distribution.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ShopCartAdapter;
import com.pos.distribution.manager.dialog.EditShopGoodsNumDialog;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.Shopcart;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ComputeUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wfs.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter gets this activity as both its check callback and its modify-count callback in
 * onCreate, so taps on a row's checkbox, quantity buttons or delete button are handled here and
 * not in the adapter.
 */
public class ShopCartActivity extends BaseActivity implements ShopCartAdapter.CheckInterface, ShopCartAdapter.ModifyCountInterface{

    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.order_listview)     ListView orderListview;
    @BindView(R.id.all_chekbox)        CheckBox allChekbox;
    @BindView(R.id.tv_total_price)     TextView tvTotalPrice;
    @BindView(R.id.tv_go_to_pay)       TextView tvGoToPay;
    @BindView(R.id.tv_delete)          TextView tvDelete;
    /**
     * Keeps its own list, filled through setList; single and batch deletes remove rows from the
     * adapter and from goodsList separately, so the two must stay in the same order.
     */
    ShopCartAdapter adapter;
    @BindView(R.id.ll_info)            LinearLayout llInfo;
    @BindView(R.id.ll_shar)            LinearLayout llShar;
    @BindView(R.id.tv_top_right)       TextView subtitle;
    @BindView(R.id.tv_top_tittle)       TextView tvTopRittle;
    @BindView(R.id.layout_cart_empty)   LinearLayout cart_empty;

    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;

    private double totalPrice = 0.00;// 购买的商品总价
    /**
     * Counts chosen rows, not units: one chosen row with quantity 3 adds 1 here but adds three
     * times its price to totalPrice.
     */
    private int totalCount = 0;// 购买的商品总数量

    /**
     * Positions reported by the adapter are used directly as indexes into this list, for example
     * goodsList.get(mPosition).
     */
    List<Shopcart> goodsList = new ArrayList<Shopcart>();


    /**
     * Toggled by the top-right button through (flag + 1) % 2 and passed to the adapter, so 0 is
     * the normal view and 1 is edit mode.
     */
    private int flag = 0;//区分编辑按钮的两种状态


    private SubscriberOnNextListener getShopCartOnNext;//获取购物车列表
    private SubscriberOnNextListener editSubscriberOnNextListener;//购物车编辑操作
    /**
     * Must be assigned before each edit request is sent, because the one shared edit listener
     * reads it only when the response arrives.
     */
    private int action=0;//0 删除  1 更改商品数量+1 2更改商品数量-1 3批量删除,4 手动更动商品数量
    /**
     * Row index of the item being edited or deleted, read later by the edit listener against both
     * the adapter and goodsList.
     */
    int mPosition=0;

    boolean showManJian=true;//是否论寸包邮
    boolean isShopping = true;//是否有库存


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        tvTopRittle.setText("购物车");
        initView();
        adapter = new ShopCartAdapter(this);
        adapter.setCheckInterface(this);//设置checkbox接口
        adapter.setModifyCountInterface(this);//设置增加或删减按钮接口
        orderListview.setAdapter(adapter);
        // Tapping a row opens that item's detail screen, keyed by its goods_id.
        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShopCartActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsid",adapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });
        // Clearing and refilling goodsList keeps the same list object, which the adapter and the
        // click handlers already reference, and the footer is reset to its non-edit layout.
        getShopCartOnNext=new SubscriberOnNextListener<List<Shopcart>>() {
            @Override
            public void onNext(List<Shopcart> data) {
                goodsList.clear();
                goodsList.addAll(data);
                llInfo.setVisibility(View.VISIBLE);
                tvGoToPay.setVisibility(View.VISIBLE);
                llShar.setVisibility(View.GONE);
                subtitle.setVisibility(View.GONE);
                llCart.setVisibility(View.VISIBLE);
                subtitle.setText("编辑");
                // Totals are computed from each item's chosen flag exactly as the server delivered
                // it, before the adapter is refreshed.
                calculate();
                adapter.setList(goodsList);
                if (isAllCheck()) {
                    allChekbox.setChecked(true);
                } else {
                    allChekbox.setChecked(false);
                }
                // Message 2 hides the empty and error views, shows the edit button and stops the
                // pull-to-refresh. Message 3 shows the empty cart and clears the adapter.
                if (data.size()>0){
                    mHandler.obtainMessage(2).sendToTarget();
                }else {
                    mHandler.obtainMessage(3).sendToTarget();
                }
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
                // On a failed load, message 2 stops the refresh spinner and hides the error and
                // empty views, so any previously shown list stays on screen.
                mHandler.obtainMessage(2).sendToTarget();
            }
        };
        editSubscriberOnNextListener=new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean data) {
                // Single delete: the row is removed from the adapter and goodsList is then rebuilt
                // from the adapter's list, so both keep the same order.
                if (action==0){
                    adapter.removeOne(mPosition);
                    goodsList.clear();
                    goodsList.addAll(adapter.getList());
                    calculate();
                    if (adapter.getList().size()==0){
                        clearCart();
                    }
                    showCustomToast(data.getMessage());
                }else if (action==1){
                    // The local count changes only after the server confirms; for example, 3
                    // becomes 4, the row shows "4" and its summary shows "x4".
                    int goods_num = goodsList.get(mPosition).getGoods_num()+1;
                    goodsList.get(mPosition).setGoods_num(goods_num);
                    changeTv.setText(""+goods_num);
                    changeTvShow.setText("x"+goods_num);
                    adapter.notifyDataSetChanged();
                    calculate();
                }else if (action==2){
                    // Mirror of the increase branch; doDecrease has already refused a count of 1,
                    // so this cannot go below 1.
                    int goods_num = goodsList.get(mPosition).getGoods_num()-1;
                    goodsList.get(mPosition).setGoods_num(goods_num);
                    changeTv.setText(""+goods_num);
                    changeTvShow.setText("x"+goods_num);
                    adapter.notifyDataSetChanged();
                    calculate();
                }else if (action==3){
                    // Runs backwards so that removing index i does not shift rows not yet checked;
                    // with rows 0 and 2 chosen out of 3, row 2 goes first and index 0 is still
                    // valid.
                    for (int i=adapter.getList().size()-1;i>=0;i--){
                        if (adapter.getItem(i).isChoosed()){
                            adapter.removeOne(i);
                            goodsList.remove(i);
                        }
                    }
                    calculate();
                    if (adapter.getList().size()==0){
                       clearCart();
                    }
                    showCustomToast(data.getMessage());
                }else if (action==4){
                    //手动修改数量
                    goodsList.get(mPosition).setGoods_num(goodsShopNum);
                    changeTv.setText(""+goodsShopNum);
                    changeTvShow.setText("x"+goodsShopNum);
                    adapter.notifyDataSetChanged();
                    calculate();
                    if (editNumDialog!=null&&editNumDialog.isShowing()){
                        editNumDialog.hideKeyboard();
                        editNumDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(String message) {
               // Local data is untouched on error because every branch above runs only in onNext.
               showCustomToast(message);
            }
        };

        // The first load passes true to the subscriber while a pull-to-refresh passes false;
        // without a network, message 1 shows the no-network error layout instead.
        if (Util.isNetworkConnected(this)) {
                //请求购物车列表
                getShopCart(true);
            } else {
                mHandler.obtainMessage(1).sendToTarget();
            }
    }


    /**
     * Runs before the adapter is created, which works because the listener only fetches data and
     * reads the adapter once the response arrives.
     */
    protected void initView() {
        //给SmartRefreshLayout设置监听
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(ShopCartActivity.this)) {
                    getShopCart(false);
                } else {
                    mHandler.obtainMessage(1).sendToTarget();
                }
            }
        });
    }

    //获取购物车列表
    void getShopCart(boolean isProghress){
        // Each request starts from a builder supplied by the application object; the TypeToken
        // carries the full generic type HttpResult<List<Shopcart>>, which a plain class literal
        // cannot express under Java erasure.
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        Type type = new TypeToken<HttpResult<List<Shopcart>>>() {}.getType();
        ProgressSubscriber<List<Shopcart>> subscriber =
                new ProgressSubscriber<List<Shopcart>>(getShopCartOnNext, this,isProghress, type);
        HttpMethods.getInstance().returnStringText(subscriber,"Cart/index", jsonBudle);
    }

    //删除购物车车选中的商品
    protected void doDeleteHttp(String cartId) {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        // cartId is either one id from childDelete or a comma-joined list such as "7,9" from the
        // batch delete.
        jsonBudle.put("id",cartId);
        Type type = new TypeToken<HttpResult<MessageBean>>() {}.getType();
        ProgressSubscriber<MessageBean> subscriber =
                new ProgressSubscriber<MessageBean>(editSubscriberOnNextListener, this,false, type);
        HttpMethods.getInstance().returnStringText(subscriber,"Cart/delete", jsonBudle);
    }

    //修改购物车的数量
    protected void doChangeNumHttp(Shopcart shopcart, int quantity) {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("type",quantity);//类型  1减少，2增加
        jsonBudle.put("id",shopcart.getId());
        Type type = new TypeToken<HttpResult<MessageBean>>() {}.getType();
        ProgressSubscriber<MessageBean> subscriber =
                new ProgressSubscriber<MessageBean>(editSubscriberOnNextListener, this, type);
        HttpMethods.getInstance().returnStringText(subscriber,"Cart/change_num", jsonBudle);
    }
    //手动设置购物车数量
    protected void setChangeNumHttp(Shopcart shopcart, int quantity) {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("num",quantity);//商品数量
        jsonBudle.put("id",shopcart.getId());
        Type type = new TypeToken<HttpResult<MessageBean>>() {}.getType();
        ProgressSubscriber<MessageBean> subscriber =
                new ProgressSubscriber<MessageBean>(editSubscriberOnNextListener, this, type);
        HttpMethods.getInstance().returnStringText(subscriber,"Cart/set_num", jsonBudle);
    }


    //checkbox 全选框选中
    private void doCheckAll() {
        // When the click handler runs the checkbox has already toggled, so its new state is copied
        // onto every item.
        for (int i = 0; i< goodsList.size(); i++) {
            if (flag==0){
                goodsList.get(i).setChoosed(allChekbox.isChecked());
            }else {
                goodsList.get(i).setChoosed(allChekbox.isChecked());
            }

        }
        adapter.setList(goodsList);//全选成功
        calculate();//重新计算
    }


    // 脚布局显示
    private void calculate() {
        // Totals always start from zero and are rebuilt from the chosen items alone, so unchecking
        // a row removes its amount.
        totalCount = 0;
        totalPrice = 0.00;
        showManJian =true;
        isShopping = true;
        for (int i = 0; i< goodsList.size(); i++) {
            Shopcart good = goodsList.get(i);
            if (good.isChoosed()) {
                totalCount++;
                // Adds price times quantity for each chosen row, so a price of "12.50" with
                // quantity 2 adds 25.0; a price string that is not numeric throws
                // NumberFormatException.
                totalPrice = ComputeUtil.add(totalPrice,ComputeUtil.mul(Double.parseDouble(good.getGoods_price()),good.getGoods_num()));
            }
        }
        // The double is turned into text by plain concatenation, so 25.0 displays as "￥25.0".
        tvTotalPrice.setText("￥" +totalPrice );
        tvGoToPay.setText("去结算(" + totalCount + ")");
        //重新计算库存状态
      if (totalCount==0){
            setCartNum();
        }

    }

    private void setCartNum() {
        for (Shopcart  good : goodsList) {
            if (good.isChoosed()) {
                if (!isShopping){
                    continue;
                }

            }

        }

    }


    /**
     * Called only after deletes have emptied the adapter, so unlike Handler message 3 it does not
     * clear the adapter list.
     */
    private void clearCart(){
        subtitle.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        cart_empty.setVisibility(View.VISIBLE);
    }
    //单个商品选中状态改变接口
    @Override
    public void checkChild(int position, boolean isChecked) {
        // 判断是否全选
        goodsList.get(position).setChoosed(isChecked);
        // position comes from the adapter row and is applied directly to goodsList; the select-all
        // box is then synced before the adapter refresh and the recalculation.
        if (isAllCheck()) {
            allChekbox.setChecked(true);//全选
        } else {
            allChekbox.setChecked(false);//反选
        }
        adapter.setList(goodsList);//刷新
        calculate();//重新计算
    }

    /**
     * 遍历产品，判断是否全部选中
     */
    private boolean isAllCheck() {
        // An empty list returns true, so loading an empty cart leaves the select-all box checked.
        for (Shopcart prod : goodsList) {
            if (!prod.isChoosed())
                return false;
        }
        return true;
    }


    //编辑按钮“ + ”接口
    @Override
    public void doIncrease(int postion, View showCountView, View tvGoodsAmount) {
        Shopcart goods = adapter.getItem(postion);

        // 999 is the client-side ceiling; at or above it no request is sent.
        if (goods.getGoods_num() >= 999) {
            showCustomToast("购买数量最大为999");
        }else {
            // The action, row and row views are stored first because the edit listener uses them
            // to apply the confirmed change.
            action = 1;
            mPosition = postion;
            changeTv = (TextView) showCountView;
            changeTvShow = (TextView) tvGoodsAmount;
            doChangeNumHttp(goods,2);
        }

    }

    //编辑按钮“ = ”接口
    @Override
    public void doEditNum(int postion, View showCountView, View tvGoodsAmount) {
        // Only opens the dialog with the current count; the request is sent from the dialog's
        // confirm button with action 4.
        mPosition = postion;
        showChooseDialog(adapter.getItem(mPosition).getGoods_num());
        changeTv = (TextView) showCountView;
        changeTvShow = (TextView) tvGoodsAmount;
    }

    //编辑按钮“ - ”接口
    @Override
    public void doDecrease(int postion, View showCountView, View tvGoodsAmount) {
       Shopcart goods = adapter.getItem(postion);
        // 1 is the floor, so a count of 2 sends the request and becomes 1 once the server
        // confirms.
        if (goods.getGoods_num()==1){
            showCustomToast("购买数量不能小于1");
            return;
        }
        mPosition = postion;
        action=2;
        changeTv = (TextView) showCountView;
        changeTvShow = (TextView) tvGoodsAmount;
        doChangeNumHttp(goods,1);
    }

     //点击编辑之后 点击左上角X按钮 回调方法
    @Override
    public void childDelete(final int position) {
        // The position is stored now, but the delete request is sent only if the user confirms in
        // the dialog.
        mPosition= position;
        AlertDialog alertDialog = new AlertDialog(this).builder();
        alertDialog.setTitle("操作提示");
        alertDialog.setMsg("您确定要将这些商品从购物车中移除吗？");
        alertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        alertDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action =0;//单个删除
                doDeleteHttp(adapter.getItem(position).getId());
            }
        });
        alertDialog.show();


    }

    @OnClick({R.id.tv_top_right,R.id.all_chekbox,R.id.bt_guangguang,R.id.error_tv_refresh, R.id.tv_delete, R.id.tv_go_to_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //删除
            case R.id.tv_delete:
                // totalCount is kept current by calculate, so it tells whether any row is chosen.
                if (totalCount==0){
                    showCustomToast("请选择要移除的商品");
                    return;
                }
                AlertDialog alertDialog = new AlertDialog(this).builder();
                alertDialog.setTitle("操作提示");
                alertDialog.setMsg("您确定要将这些商品从购物车中移除吗？");
                alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action =3;//批量删除
                        // Joins the ids of chosen rows with commas and no trailing separator, so
                        // ids 7 and 9 give "7,9".
                        String ids="";
                        for (int i = 0; i < goodsList.size(); i++) {
                            if (goodsList.get(i).isChoosed()){
                                if (StringUtils.isEmpty(ids)){
                                    ids=goodsList.get(i).getId();
                                }else {
                                    ids=ids+","+goodsList.get(i).getId();
                                }
                            }
                        }
                        doDeleteHttp(ids);
                    }
                });
                alertDialog.show();

                break;
            case R.id.tv_go_to_pay://去结算按钮
                if (totalCount==0){
                    showCustomToast("请选择要支付的商品");
                    return;
                }
                // Only the chosen items are passed on to the order confirmation screen.
                List<Shopcart> buyGoods = new ArrayList<>();
                for (Shopcart item:goodsList){
                    if (item.isChoosed()){
                        buyGoods.add(item);
                    }
                }
                Intent intent = new Intent(this, OrderSureActivity.class);
                intent.putExtra("buyShopCartList", (Serializable) buyGoods);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.all_chekbox:
                doCheckAll();//checkbox 全选框选中
                break;
            case R.id.bt_guangguang:
                startActivity(new Intent(this,JiJuWuLiaoActivity.class));
                break;
            case R.id.error_tv_refresh:
                // The error layout is hidden first; if the device is still offline, it is shown
                // again with the no-network notice and a toast.
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkConnected(this)) {
                    //请求购物车列表
                    getShopCart(false);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    cart_empty.setVisibility(View.GONE);
                    subtitle.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorTvNotice.setText(R.string.no_intent);
                    showCustomToast(R.string.no_intent);
                }
                break;
            case R.id.tv_top_right:
                // Entering edit mode hides the totals footer and shows the delete footer; leaving
                // it recalculates the totals, because selections may have changed while editing.
                if (flag ==0)
                {
                    // 如果点击了编辑之后
                    llInfo.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                    llShar.setVisibility(View.VISIBLE);
                    subtitle.setText("完成");
                    //设置编辑中全选按钮
                    if (isAllCheck()) {
                        allChekbox.setChecked(true);//全选
                    } else {
                        allChekbox.setChecked(false);//反选
                    }
                } else if (flag ==1){
                    //完成
                    llInfo.setVisibility(View.VISIBLE);
                    tvGoToPay.setVisibility(View.VISIBLE);
                    llShar.setVisibility(View.GONE);
                    subtitle.setText("编辑");
                    adapter.setList(goodsList);//刷新
                    //刷新UI
                    calculate();
                    //设置全选按钮
                    if (isAllCheck()) {
                        allChekbox.setChecked(true);//全选
                    } else {
                        allChekbox.setChecked(false);//反选
                    }
                }
                // Flips 0 to 1 and 1 back to 0 after the UI has been switched, then tells the
                // adapter the new mode.
                flag = (flag +1)%2;
                adapter.setFlag(flag);
                break;
        }
    }


    /**
     * Views of the row last tapped, captured in doIncrease, doDecrease and doEditNum and rewritten
     * by the edit listener when the server confirms.
     */
    TextView changeTv;
    TextView changeTvShow;


    /**
     * 修改商品数量的对话框
     */
    EditShopGoodsNumDialog editNumDialog;
    /**
     * One dialog instance is created once and reused; its window settings and click listener are
     * set again on every open.
     */
    private void showChooseDialog(int goodsNum) {
        if (editNumDialog == null)
            editNumDialog = new EditShopGoodsNumDialog(this, R.style.popup_dialog_style);


        Window dialogWindow = editNumDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
        editNumDialog.setCanceledOnTouchOutside(false);
        dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview); // 添加动画

        editNumDialog.show();
        editNumDialog.setDateNum(goodsNum);
        editNumDialog.showkeyboard();
        editNumDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_sure:
                        //确认
                       goodsShopNum = editNumDialog.getShopNum();
                      // A negative value from the dialog is treated as an empty entry and leaves
                      // the dialog open.
                      if (goodsShopNum<0){
                          showCustomToast("商品数量输入不能为空");
                          return;
                      }
                        Shopcart goods = adapter.getItem(mPosition);

                        // Above 999 is refused before any request; otherwise action 4 is stored
                        // before the request so the edit listener applies goodsShopNum.
                        if (goodsShopNum > 999) {
                            showCustomToast("购买数量最大为999");
                        }else {
                            action = 4;
                        setChangeNumHttp(goods,goodsShopNum);
                        }
                        break;
                    case R.id.tv_add:
                        // 添加
                        editNumDialog.chanceNumAdd();
                        break;

                    case R.id.tv_reduce:
                        // 移除
                        editNumDialog.chanceNumReduce();
                        break;

                    case R.id.tv_cancle:
                        // 取消
                        editNumDialog.hideKeyboard();
                        editNumDialog.dismiss();
                        break;
                }

            }

        });

    }
    int goodsShopNum=0;
    

    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity;
     * message 1 means no network, 2 means loaded, 3 means empty, and each ends the
     * pull-to-refresh.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Shows the no-network image and notice while hiding the empty view and the
                    // edit button.
                    errorLayout.setVisibility(View.VISIBLE);
                    cart_empty.setVisibility(View.GONE);
                    subtitle.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorTvNotice.setText(R.string.no_intent);
                    smartRefreshlayout.finishRefresh();
                    break;
                case 2:
                    cart_empty.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    subtitle.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    break;
                case 3:
                    subtitle.setVisibility(View.GONE);
                    cart_empty.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    llCart.setVisibility(View.GONE);
                    // Checked because this message can arrive from the load listener, which is set
                    // up after the adapter in onCreate.
                    if (adapter!=null){
                        adapter.clearList();
                    }
                    smartRefreshlayout.finishRefresh();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
