/*
 * Provides a search screen. A radio group picks the search kind, the text field takes the keyword,
 * and the search button posts both to the "Ally/search" endpoint. The chosen kind lives in type:
 * the radio listener writes it and searchShangHu reads it when a search fires. Results come back
 * through shanghuData, which replaces the adapter's list on success or shows the message as a
 * toast on failure. Each search therefore replaces the earlier results rather than adding to them.
 */
package com.pos.distribution.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ShangHuManagerAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.ShangHuManagerBean;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.util.StringUtils;

import java.util.List;

public class ShangHuManagerActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.tv_input_content)
    EditText tvInputContent;
    @BindView(R.id.listview)
    ListView listview;

    SubscriberOnNextListener shanghuData;
    ShangHuManagerAdapter adapter;
    /**
     * Search kind sent as "type". It starts at 1, the value the rb1 branch sets, so a search made
     * before any radio change uses that kind.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_hu_manager);
        ButterKnife.bind(this);
        tvTopTittle.setText("商户管理");

        adapter = new ShangHuManagerAdapter(this);
        listview.setAdapter(adapter);

        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The mapping is not in button order: rb2 sends 3 and rb3 sends 2, so keep each
                // case's value and hint together when editing. Any other id leaves both type and
                // the hint unchanged.
                switch (checkedId){
                    case R.id.rb1:
                        type = 1;
                        tvInputContent.setHint("请输入商户姓名");
                        break;
                    case R.id.rb2:
                        type = 3;
                        tvInputContent.setHint("请输入SN条形码");
                        break;
                    case R.id.rb3:
                        type = 2;
                        tvInputContent.setHint("请输入商户手机号");
                        break;
                }
            }
        });


        // Assigned in onCreate, before any search can be clicked. searchShangHu passes this
        // reference into each new ProgressSubscriber.
        shanghuData = new SubscriberOnNextListener<List<ShangHuManagerBean>>() {
            @Override
            public void onNext(List<ShangHuManagerBean> beans) {
                adapter.setList(beans);
            }

            @Override
            public void onError(String msg) {
                showCustomToast(msg);
            }
        };

    }



    @OnClick(R.id.bt_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // An empty keyword stops here with a toast, so no request is sent.
                if (StringUtils.isEmpty(tvInputContent.getText().toString())) {
                    showCustomToast("请输入搜索条件");
                    return;
                }
                searchShangHu();
                break;
        }
    }

    void searchShangHu() {
        JsonBuilder jb = MyApplication.getInstance().getJsonBudle();
        jb.put("type", type);
        jb.put("keyword", tvInputContent.getText().toString());
        // The TypeToken tells the subscriber to parse the reply as an HttpResult wrapping a list,
        // and that list reaches shanghuData.onNext.
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(shanghuData, this, new TypeToken<HttpResult<List<ShangHuManagerBean>>>() {}.getType()), "Ally/search", jb);
    }
}
