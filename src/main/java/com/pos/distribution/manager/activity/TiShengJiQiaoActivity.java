/*
 * Shows the user's level as a number and as a row of five checkboxes, and opens three related
 * screens. onCreate binds the views, builds the getData listener and then calls getData().
 * getData() posts the app's shared JsonBuilder to "Ally/user_level" through a ProgressSubscriber,
 * which parses the reply as HttpResult<MessageBean> and passes the result to that listener. onNext
 * fills in the label and the checkboxes, while onError shows the error text as a toast.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.util.StringUtils;

//提升小技巧
public class TiShengJiQiaoActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.wujiao_cb1)
    CheckBox wujiaoCb1;
    @BindView(R.id.wujiao_cb2)
    CheckBox wujiaoCb2;
    @BindView(R.id.wujiao_cb3)
    CheckBox wujiaoCb3;
    @BindView(R.id.wujiao_cb4)
    CheckBox wujiaoCb4;
    @BindView(R.id.wujiao_cb5)
    CheckBox wujiaoCb5;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Created in onCreate before getData() runs, because the request's ProgressSubscriber is given
     * this listener and would otherwise receive null.
     */
    SubscriberOnNextListener getData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_sheng_ji_qiao);
        ButterKnife.bind(this);
        tvTopTittle.setText("提升小技巧");
        getData=new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                tvLevel.setText(messageBean.getLevel()+"级");
                // Level n checks the first n boxes and clears the rest; for example, level 3
                // checks cb1 to cb3 and clears cb4 and cb5. A level outside 0 to 5 leaves the
                // boxes unchanged while the label still shows the number.
                switch (messageBean.getLevel()){
                    case 0:
                        wujiaoCb1.setChecked(false);
                        wujiaoCb2.setChecked(false);
                        wujiaoCb3.setChecked(false);
                        wujiaoCb4.setChecked(false);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 1:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(false);
                        wujiaoCb3.setChecked(false);
                        wujiaoCb4.setChecked(false);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 2:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(true);
                        wujiaoCb3.setChecked(false);
                        wujiaoCb4.setChecked(false);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 3:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(true);
                        wujiaoCb3.setChecked(true);
                        wujiaoCb4.setChecked(false);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 4:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(true);
                        wujiaoCb3.setChecked(true);
                        wujiaoCb4.setChecked(true);
                        wujiaoCb5.setChecked(false);
                        break;
                    case 5:
                        wujiaoCb1.setChecked(true);
                        wujiaoCb2.setChecked(true);
                        wujiaoCb3.setChecked(true);
                        wujiaoCb4.setChecked(true);
                        wujiaoCb5.setChecked(true);
                        break;

                }
            }

            @Override
            public void onError(String error) {
                showCustomToast(error);
            }
        };
        getData();
    }

    void getData(){
        String api="Ally/user_level";
        // The request body comes from the application-wide JsonBuilder, and this screen adds no
        // parameters of its own.
        JsonBuilder jsonBuilder=MyApplication.getInstance().getJsonBudle();
        // The anonymous TypeToken subclass keeps the generic type HttpResult<MessageBean>, so the
        // parsed reply can be delivered to onNext as a MessageBean.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<MessageBean>(getData,
                        this, new TypeToken<HttpResult<MessageBean>>(){}.getType()),
                api,jsonBuilder);
    }

    /**
     * Each of the three ids opens a different screen; only the invite entry depends on data from
     * the logged-in user.
     */
    @OnClick({R.id.tv_tuozhan_shanghu, R.id.tv_yaoqing_mengyou, R.id.tv_shenqing_jiju})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuozhan_shanghu:
                startActivity(new Intent(this,JiJuManageActivity.class));
                break;
            case R.id.tv_yaoqing_mengyou:
                // When the logged-in user's invite URL is empty, a toast asks the user to log in
                // again instead of opening the invite page.
                if(!StringUtils.isEmpty(MyApplication.getInstance().getLoginUser().getInvite_url())) {
                    Intent intent = new Intent(this, YaoQingMengYouActivity.class);
                    intent.putExtra("url",MyApplication.getInstance().getLoginUser().getInvite_url());
                    startActivity(intent);
                }else{
                    showCustomToast("获取数据失败，请登录重试");
                }
                break;
            case R.id.tv_shenqing_jiju:
                startActivity(new Intent(this,JiJuWuLiaoActivity.class));
                break;
        }
    }
}
