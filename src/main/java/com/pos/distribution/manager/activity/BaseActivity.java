/*
 * Shared base for the app's activities. onCreate registers the activity with AppManager, prepares
 * a handler-driven progress dialog and, unless a subclass turns it off, an immersive status bar.
 * setContentView binds ButterKnife views, so subclasses should call it after super.onCreate. The
 * class offers two separate loading indicators: one posted as messages to ProgressDialogHandler
 * and one Dialog shown directly. It also keeps one reused custom Toast. Every touch-down passes
 * through dispatchTouchEvent, which hides the soft keyboard when the focused EditText is touched
 * outside its bounds, and resume and pause are reported to MobclickAgent.
 */
package com.pos.distribution.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.progress.ProgressCancelListener;
import com.pos.distribution.manager.progress.ProgressDialogHandler;
import com.pos.distribution.manager.view.MyDialogView;
import com.umeng.analytics.MobclickAgent;
import com.wfs.common.AppManager;
import com.wfs.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity implements View.OnClickListener, ProgressCancelListener {

    public static final String TAG = "BaseActivity";
    /**
     * Loading dialog used by the String overloads. It is built once, with the first message and
     * cancel flag, so later calls reuse it and ignore any new arguments.
     */
    Dialog mProgressDialog;
    /**
     * One Toast shared by both showCustomToast overloads; each call swaps a newly inflated view
     * into it.
     */
    Toast toast;
    private ProgressDialogHandler mProgressDialogHandler;
    private InputMethodManager imm;
    protected ImmersionBar mImmersionBar;
    private FingerprintManagerCompat fingerprintManager = null;
    List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //恢复状态时重新从启动页进入
        if (savedInstanceState != null) {
            // The rest of onCreate still runs on this instance after finish(), since finish only
            // schedules the end of the activity.
            Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        AppManager.getAppManager(this).addActivity(this);
        MyApplication.getInstance().setKeyboardDiss(true);
        fingerprintManager = FingerprintManagerCompat.from(this);
        // This activity is passed both as the context and as the ProgressCancelListener, whose
        // onCancelProgress subclasses may override.
        mProgressDialogHandler = new ProgressDialogHandler(this, this, true);
        // Subclasses return false from isImmersionBarEnabled to skip this step; mImmersionBar then
        // stays null.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    protected void initImmersionBar() {
        //状态栏使用深色字体
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
    }

    /**
     * Hides the keyboard for whichever view has focus. The InputMethodManager is looked up once
     * and cached in imm, and nothing happens when no view is focused.
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (this.imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if ((localView != null) && (imm != null)) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here means every subclass gets its @BindView fields filled as soon as it sets
        // its layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Handler-based indicator. The request is queued as a message, so the handler acts on it after
     * this call returns, not inside it. The handler is rebuilt if it is missing.
     */
    public void showProgressDialog() {
        if (mProgressDialogHandler == null) {
            mProgressDialogHandler = new ProgressDialogHandler(this, this, true);
        }
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    public void dismissProgressDialog() {
        // Only posts the dismiss message. It does not touch mProgressDialog, which only
        // cancelProgressDialog closes.
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 显示加载状态的窗口
     */
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = MyDialogView.createLoadingDialog(this, msg);
            mProgressDialog.setCancelable(true);
        }
        try {
            if (!mProgressDialog.isShowing()) {
                // The isFinishing check keeps show() off an activity on its way out. Any exception
                // from show is printed and ignored.
                if (!isFinishing())
                    mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showProgressDialog(String), except the flag is passed to setCancelable, and only
     * when this call creates the dialog.
     */
    public void showProgressDialog(String msg, boolean isCanceledOnTouchOutside) {
        if (mProgressDialog == null) {
            mProgressDialog = MyDialogView.createLoadingDialog(this, msg);
            mProgressDialog.setCancelable(isCanceledOnTouchOutside);
        }
        try {
            if (!mProgressDialog.isShowing()) {
                if (!isFinishing())
                    mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消加载状态的窗口
     */
    public void cancelProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }




    @Override
    protected void onResume() {
        // This call pairs with MobclickAgent.onPause in onPause. A subclass overriding either
        // method must call super to keep the two paired.
        MobclickAgent.onResume(this);

        super.onResume();
    }

    /**
     * Takes a View so it can serve as a click handler; it behaves like the back key.
     */
    public void actionBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //不保存持久化状态
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the directly shown dialog; a handler-driven dialog is not dismissed here.
        cancelProgressDialog();
        stringList.clear();
    }

    @Override
    public void onCancelProgress() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Inflates a fresh layout on each call and installs it on the shared Toast, centred and short.
     * An empty message still replaces the view but is not shown.
     */
    public void showCustomToast(String message) {
        View toastRoot = View.inflate(this, R.layout.common_toast, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.toast_text);
        tv.setText(message);
        if (toast == null) {
            toast = new Toast(this);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        if (!StringUtils.isEmpty(message)) {
            toast.show();
        }
    }

    public void showCustomToast(int resId) {
        View toastRoot = View.inflate(this, R.layout.common_toast, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.toast_text);
        // Unlike the String overload, this one shows the toast even when the resource text is
        // empty.
        tv.setText(getResources().getString(resId));
        if (toast == null) {
            toast = new Toast(this);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    //隐藏带软键盘的布局
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. super is always called, so the touch still reaches views
        // even when the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // getCurrentFocus may return null. isShouldHideInput returns false in that case, so v
            // is not dereferenced when null.
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        // Focus on anything other than an EditText never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive. For an EditText at left 100 with width 200, a touch at x 150
            // keeps the keyboard, while x 100 or x 300 counts as outside and hides it.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideSoftInput(IBinder token) {
        // Also gated on the application's keyboard flag: when getKeyboardDissType returns false,
        // touches outside the field leave the keyboard up.
        if (token != null && MyApplication.getInstance().getKeyboardDissType()) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }


}
