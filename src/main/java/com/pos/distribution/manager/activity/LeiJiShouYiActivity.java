/*
 * Requests a summary from "Ally/money_count" when the screen is created. The total goes into a
 * text view, and the log entries go into an expandable list with every group expanded. The request
 * body is the application's JsonBuilder with nothing added. The getData listener must be created
 * before getData() runs, because the request's subscriber is built around it. Group clicks are
 * consumed, so the groups cannot be collapsed.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.FindHomeListAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.LeiJiShouYiBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;

public class LeiJiShouYiActivity extends BaseActivity {

    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.expand_listview)
    ExpandableListView expandListview;
    FindHomeListAdapter adapter;
    /**
     * Raw-typed callback; assigned in onCreate before getData() is called, because getData()
     * passes it to the subscriber.
     */
    SubscriberOnNextListener getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lei_ji_shou_yi);
        ButterKnife.bind(this);
        // Switches off dark status-bar text through the immersion bar inherited from BaseActivity.
        mImmersionBar.statusBarDarkFont(false).init();
        getData = new SubscriberOnNextListener<LeiJiShouYiBean>() {
            @Override
            public void onNext(LeiJiShouYiBean bean) {
                // Each response builds a new adapter from the log entries and replaces any earlier
                // one.
                adapter = new FindHomeListAdapter(bean.getLog(),LeiJiShouYiActivity.this);
                expandListview.setAdapter(adapter);
                moneyAll.setText(bean.getTotal());
                // Expands one group per log entry; this must run after setAdapter so the groups
                // exist.
                for(int i=0;i<bean.getLog().size();i++)
                {
                    expandListview.expandGroup(i);
                }
            }

            // Failures change nothing on screen, and no error is shown.
            @Override
            public void onError(String error) {

            }
        };
        getData();
        //返回 true 拦截一级列表的点击事件，分组保持展开
        expandListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    void getData() {
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        // Nothing is added to the JsonBuilder, so the request carries only what the application's
        // builder already holds.
        HttpMethods.getInstance().returnStringText(
                new ProgressSubscriber<LeiJiShouYiBean>(getData, this,
                        new TypeToken<HttpResult<LeiJiShouYiBean>>() {
                        }.getType()), "Ally/money_count",
                jsonBudle);


    }

}
