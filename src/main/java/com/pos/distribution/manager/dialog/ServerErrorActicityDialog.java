/*
 * An activity laid out as a full-width dialog with a message view and a done button. Done sets the
 * isLogin preference to false, starts LoginActivity, and passes LoginActivity.class to
 * AppManager's finishAllActivity. Back is handled before the default: it calls finishAllActivity
 * with no argument and consumes the key.
 */
package com.pos.distribution.manager.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.BaseActivity;
import com.pos.distribution.manager.activity.LoginActivity;
import com.wfs.common.AppManager;
import com.wfs.util.SharedPreferencesUtils;

public class ServerErrorActicityDialog extends BaseActivity implements View.OnClickListener {

    TextView tvMessage;
    private Button doneBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_error_dialog);
        // Resized after setContentView so the activity window spans the screen width and wraps its
        // content height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initViews();

        doneBtn.setOnClickListener(this);

    }

    private void initViews() {
        tvMessage = (TextView)findViewById(R.id.dialog_webview);
        doneBtn = (Button)findViewById(R.id.dialog_product_done);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.dialog_product_done){
            // The login flag is cleared before LoginActivity starts, so the stored state already
            // reads as logged out when that screen opens.
            SharedPreferencesUtils.setParam(this,"isLogin",false);
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
            AppManager.getAppManager(this).finishAllActivity(LoginActivity.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the default handling in super.onKeyDown does not also
        // run; other keys fall through to it.
        if(event.getKeyCode()== KeyEvent.KEYCODE_BACK){
            AppManager.getAppManager(this).finishAllActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
