/*
 * Runs the withdrawal screen. On creation it asks the server at "User/get_withdraw_info" for the
 * user's card and withdrawable balance, then fills the views from the reply. When the save button
 * is tapped, it checks the entered amount and posts it to "User/withdraw". Two listener fields
 * receive the asynchronous replies. getMoney stores the returned bean and card id, which the save
 * check later reads; save shows the server message and closes the screen. Both listeners are
 * assigned before getData() runs, because each request takes the listener field's value at the
 * moment it is built.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.TiXianBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.URLs;
import com.wfs.common.AppManager;
import com.wfs.util.StringUtils;
import com.wfs.widget.CircularImage;
import com.wfs.widget.RoundImageView;

import java.lang.reflect.Type;

public class TiXianActivity extends BaseActivity{

    @BindView(R.id.tv_top_tittle) TextView tvTopTittle;
    @BindView(R.id.tv_bank_num) TextView tvBankNum;
    @BindView(R.id.tv_bank_name) TextView tvBankName;
    @BindView(R.id.input_money) EditText inputMoney;
    @BindView(R.id.iv_bank_logo) CircularImage ivBankLogo;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.tv_bank_code) TextView tvBankCode;
    @BindView(R.id.tv_tixian_money) TextView tvTixianMoney;
    @BindView(R.id.tv_tixian_shouxufei) TextView tvTixianShouxufei;
    @BindView(R.id.layout_ceng) RoundImageView layoutCeng;

    /**
     * Holds the latest withdrawal info. It is set only by getMoney's onNext, so it stays null
     * until that request succeeds.
     */
    TiXianBean mTiXianBean;
    /**
     * Card id from the same reply. The save click refuses while it is empty. Because it is set in
     * the same callback as mTiXianBean, a non-empty bankId means the bean is present when its
     * balance is read.
     */
    String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);

        tvTopTittle.setText("提现");

        // Handles the info reply by copying card, bank, balance, holder name and fee into the
        // views.
        getMoney = new SubscriberOnNextListener<TiXianBean>() {
            @Override
            public void onNext(TiXianBean info) {
                mTiXianBean = info;
                bankId = info.getCard_id();
                tvBankNum.setText(info.getCard_no());

                tvBankName.setText(info.getBank_name());
                // The balance is shown twice: as a label and as the input's hint, so an empty
                // field still shows the limit.
                tvTixianMoney.setText("可提现金额"+info.getMoney());
                inputMoney.setHint("可提现金额"+info.getMoney());


                // The logo is loaded only for a non-null, non-empty path, with bank_icon1 as both
                // placeholder and error image. The thumb below is loaded without that check, by
                // prefixing the share host.
                if(info.getLogo()!=null && !info.getLogo().equals("") ){
                    ImageLodingUtil.getInstance(TiXianActivity.this).setImageLoader(URLs.getShareUrlsHost()+info.getLogo(),
                            ivBankLogo,R.drawable.bank_icon1
                            ,R.drawable.bank_icon1);
                }
                ImageLodingUtil.getInstance(TiXianActivity.this).setImageLoader(URLs.getShareUrlsHost()+info.getThumb(),
                layoutCeng,R.drawable.image_bank_loding_bg
                        ,R.drawable.image_bank_loding_bg);
                tvUserName.setText(info.getName());
                tvBankCode.setText(info.getCard_no());
                // The fee rate is shown exactly as the server string, with no formatting.
                tvTixianShouxufei.setText(info.getWithdraw_rate());

            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
            }
        };

       // On success this shows the server message and closes this activity through AppManager. On
       // error the screen stays open, so the user can correct the amount and retry.
       save = new SubscriberOnNextListener<MessageBean>() {
           @Override
           public void onNext(MessageBean messageBean) {
               showCustomToast(messageBean.getMessage());
               AppManager.getAppManager(TiXianActivity.this).finishActivity(TiXianActivity.this);
           }

           @Override
           public void onError(String message) {
               showCustomToast(message);
           }
       };

        // Runs last, after both listeners exist.
        getData();

    }

    SubscriberOnNextListener getMoney;
    SubscriberOnNextListener save;


    @OnClick({R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_save:
                // The checks run in order: a card is present, then the amount is non-empty, then
                // the amount does not exceed the balance. The first failure shows its prompt and
                // stops.
                if(StringUtils.isEmpty(bankId)){
                    showCustomToast("请选择结算银行卡");
                    return;
                }

                if(StringUtils.isEmpty(inputMoney.getText().toString())){
                    showCustomToast("请输入提现金额");
                    return;
                }
                // Both sides are compared as doubles. For example, an input of "100.5" against a
                // balance of "100" is rejected; an input that is no number (".") counts as none.
                try {
                    if(Double.parseDouble(inputMoney.getText().toString())>Double.parseDouble(mTiXianBean.getMoney())){
                        showCustomToast("超过可提现金额");
                        return;
                    }
                } catch (NumberFormatException e) {
                    // A parse failure on either side, whether the typed amount or the server
                    // balance string, shows the same "enter amount" prompt.
                    showCustomToast("请输入提现金额");
                    return;
                }

                save();
                break;
        }
    }




    /**
     * Sends the input's raw text as "money", not the parsed double, so "100.50" goes to the server
     * exactly as typed.
     */
    void save(){
        JsonBuilder jsonBuilder =  MyApplication.getInstance().getJsonBudle();
        jsonBuilder.put("money",inputMoney.getText().toString());
        // The TypeToken tells the subscriber to parse the reply as HttpResult<MessageBean> before
        // handing it to the save listener.
        Type type = new TypeToken<HttpResult<MessageBean>>() {}.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(save,TiXianActivity.this,type), "User/withdraw",jsonBuilder);
    }


    /**
     * Requests the withdrawal info with no extra parameters beyond those in the shared
     * JsonBuilder.
     */
    void getData(){
        JsonBuilder jsonBuilder =  MyApplication.getInstance().getJsonBudle();
        Type type = new TypeToken<HttpResult<TiXianBean>>() {}.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getMoney,TiXianActivity.this,type), "User/get_withdraw_info",jsonBuilder);
    }
}
