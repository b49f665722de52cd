/*
 * Settings screen: sets the page title and routes six entries through onViewClicked. Most entries
 * open a screen directly. The settlement screen opens only for a user whose certificat_status is
 * 1. The check-update entry asks the server for an update via System/check_update, and the reply
 * arrives at appUpData. appUpData is built in onCreate, so that entry relies on onCreate having
 * run first.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.dialog.AppCodeUpActicityDialog;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.Version;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.URLs;
import com.pos.distribution.manager.util.Util;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTopTittle.setText("设置");
        // Result of System/check_update. A reply carrying a version (the server answers only a newer
        // one) opens the update dialog; a reply without one is reported as already up to date.
        appUpData=new SubscriberOnNextListener<Version>() {
            @Override
            public void onNext(Version  mobileVersion) {
                if (mobileVersion != null) {
                    Intent intent = new Intent(SettingActivity.this,
                            AppCodeUpActicityDialog.class);
                    intent.putExtra("version", mobileVersion);
                    // Names the download after the reply's version; for example, version "1.2"
                    // gives "syb1.2.apk".
                    intent.putExtra("fileName", "syb" + mobileVersion.getVersion() + ".apk");
                    // NEW_TASK starts the dialog in its own task, and EXCLUDE_FROM_RECENTS keeps
                    // that task out of the recent-apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    showCustomToast("已是最新版本");
                }
            }

            @Override
            public void onError(String e) {
                showCustomToast(e);
            }
        };
    }

    /**
     * Created in onCreate and used only by the check-update branch.
     */
    SubscriberOnNextListener  appUpData;


    @OnClick({R.id.setting_change_phone, R.id.setting_change_jiesuan, R.id.setting_change_pass, R.id.setting_address_manager, R.id.setting_check_up, R.id.setting_about_us})
    public void onViewClicked(View view) {
        // Declared once for the branches that need extras; only the about-us case uses it.
        Intent intent;
        switch (view.getId()) {
            case R.id.setting_change_phone:
                startActivity(new Intent(this, ChangeLoginPhoneActivity.class));
                break;
            case R.id.setting_change_jiesuan:
                // Any certificat_status other than 1 blocks the settlement screen and shows the
                // shiming_notice string instead.
                if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                    startActivity(new Intent(SettingActivity.this, ChangeJieSuanActivity.class));

                } else {
                    showCustomToast(R.string.shiming_notice);
                }
                break;
            case R.id.setting_change_pass:
                startActivity(new Intent(this, ChangePassActivity.class));
                break;
            case R.id.setting_address_manager:
                startActivity(new Intent(this, MyAdressListActivity.class));
                break;
            //检测更新
            case R.id.setting_check_up:
                // The request sends only what the application's JSON builder already holds; no
                // version field is added here.
                JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
                // Prints the local version name to standard output; the value is not sent.
                System.out.println(Util.getAppVersionName(this));
                TypeToken<HttpResult<Version>> typeToken = new TypeToken<HttpResult<Version>>() {
                };
                // The reply is read as HttpResult<Version> via the TypeToken and handed to
                // appUpData.
                HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(appUpData, this, typeToken.getType()), "System/check_update", jsonBudle);
                break;
            case R.id.setting_about_us:
                // Opens UrlActivity with the about-us address from URLs and a fixed title.
                intent = new Intent(this, UrlActivity.class);
                intent.putExtra("url", URLs.about_us);
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
        }
    }
}
