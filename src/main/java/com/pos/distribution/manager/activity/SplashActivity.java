package com.pos.distribution.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.util.URLs;
import com.wfs.util.SharedPreferencesUtils;

/**
 * Launcher. Sends a first run to the guide, a signed-in user to the main tabs and anyone else to
 * login, then closes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GuideActivity sets this pref to true when its last page is left.
        boolean guideSeen = (boolean) SharedPreferencesUtils.getParam(this, URLs.ifNewGuide, false);
        Intent intent;
        if (!guideSeen) {
            intent = new Intent(this, GuideActivity.class);
        } else if (MyApplication.getInstance().isLogin()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
