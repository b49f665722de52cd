/*
 * Hosts the main screen: a FragmentTabHost with four tabs tagged first, second, third and forth,
 * each backed by its own fragment. onCreate sets the status bar, registers guanggaoReceiver for
 * the main_guanggao broadcast, builds the tabs, then launches PermissionsActivity for
 * READ_PHONE_STATE; onActivityResult handles the outcome. onTabChanged refuses the third tab
 * unless the logged-in user's certification status is 1, falling back to tabOld, and sets the
 * status bar font per tab. Two back presses within two seconds exit the app.
 */
package com.pos.distribution.manager.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.lkl.pay.app.application.ApplicationController;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.frament.HomeFragment;
import com.pos.distribution.manager.frament.SecondFragment;
import com.pos.distribution.manager.frament.ThirdFragment;
import com.pos.distribution.manager.frament.UserInfoFragment;
import com.pos.distribution.manager.util.Util;
import com.pos.distribution.manager.view.FragmentTabHost;
import com.wfs.common.AppManager;
import com.wfs.util.ToastUtil;
import com.zf.iosdialog.widget.AlertDialog;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {
    /**
     * Tab labels in tab order; initTab reads indices 0 through 3.
     */
    public static String[] tabNames = {"首页", "联盟", "收益", "我的"};
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    private View indicator = null;//指向

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 从 fragment 发起请求时，接收 onActivityResult 回调的 fragment
     */
    private Fragment mFragmentForResult;
    /**
     * PermissionsActivity reports through this code. In onActivityResult, PERMISSIONS_DENIED opens
     * the settings prompt and PERMISSIONS_GRANTED calls ApplicationController.initData.
     */
    int PERMISSION_REQUEST_CODE = 1229;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Light status bar text matches the first tab, which onTabChanged treats like every tab
        // except second.
        mImmersionBar
                .statusBarDarkFont(false)
                .init();
        IntentFilter intentFilter = new IntentFilter("main_guanggao");
        // Unregistered in onDestroy. The receiver switches tabs, so it is registered before
        // initTab and lives as long as mTabHost.
        registerReceiver(guanggaoReceiver, intentFilter);
        initTab();
        startPermissionsActivity();
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private void initTab() {
        // setup has to run before any addTab; fragments are placed in the standard tabcontent
        // container.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        indicator = getIndicatorView(tabNames[0], R.layout.tab_item_first);
        mTabHost.addTab(mTabHost.newTabSpec("first").setIndicator(indicator),
                HomeFragment.class, null);

        indicator = getIndicatorView(tabNames[1], R.layout.tab_item_second);
        mTabHost.addTab(mTabHost.newTabSpec("second").setIndicator(indicator),
                SecondFragment.class, null);

        indicator = getIndicatorView(tabNames[2], R.layout.tab_item_third);
        mTabHost.addTab(mTabHost.newTabSpec("third").setIndicator(indicator),
                ThirdFragment.class, null);

        indicator = getIndicatorViewSetting(tabNames[3], R.layout.tab_item_forth);
        mTabHost.addTab(mTabHost.newTabSpec("forth").setIndicator(indicator),
                UserInfoFragment.class, null);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
    }

    /**
     * 设置指示器
     */
    private View getIndicatorView(String title, int layout) {
        View view = getLayoutInflater().inflate(layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tabText);
        textView.setText(title);
        return view;
    }

    /**
     * 设置指示器
     */
    private View getIndicatorViewSetting(String title, int layout) {
        View view = getLayoutInflater().inflate(layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tabText);
        textView.setText(title);
        return view;
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t, then another at t+1500 ms, exits the app. A second press at
            // t+2500 ms only shows the hint again and restarts the two-second window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showToast(MainActivity.this, R.string.two_click_exit);
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager(this).AppExit(MainActivity.this);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A code with nonzero bits above the low 16 is treated as a fragment's request, and only
        // the low 16 bits go to the fragment recorded by startActivityFromFragment. Example:
        // 0x10005 reaches the fragment as 5.
        if (requestCode >> 16 != 0 && mFragmentForResult != null) {
            mFragmentForResult.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
        // This check runs regardless of the fragment forwarding above. Any other result code for
        // this request is ignored.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            new AlertDialog(this).builder()
                    .setTitle("温馨提示")
                    .setMsg("缺少必要的权限，将影响您的支付等操作,请前往权限中心设置")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setPositiveButton("设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Util.goQuanXian(MainActivity.this);
                        }
                    }).show();
        }else if (requestCode == PERMISSION_REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_GRANTED){
            ApplicationController.initData(MyApplication.getInstance());
        }
    }

    /**
     * Only one fragment is remembered at a time; each call replaces the previous one.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        mFragmentForResult = fragment;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * tabOld is the last tab the user was allowed to stay on; tabNow is the tab most recently
     * selected.
     */
    String tabOld = "first";
    String tabNow = "first";

    @Override
    public void onTabChanged(String tabId) {
        tabNow = tabId;
        // The third tab needs getCertificat_status() to be 1. Otherwise a toast is shown and the
        // selection goes back to tabOld. The early return skips the status bar update for the
        // refused tab.
        if (tabId.equals("third")) {
            if (MyApplication.getInstance().getLoginUser().getCertificat_status() == 1) {
                tabOld = tabNow;
            } else {
                showCustomToast(R.string.shiming_notice);
                mTabHost.setCurrentTabByTag(tabOld);
                return;
            }
        } else {
            tabOld = tabNow;
        }
        // Only the second tab uses dark status bar text; every other accepted tab resets it to
        // light.
        if (tabId.equals("second")){
            mImmersionBar
                    .statusBarDarkFont(true)
                    .init();
        }else {
            mImmersionBar
                    .statusBarDarkFont(false)
                    .init();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the not-registered case is swallowed, so destroying without a live registration
        // does not crash. Any other IllegalArgumentException is rethrown.
        try {
            unregisterReceiver(guanggaoReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }
    }


    /**
     * Switches tabs on a main_guanggao broadcast. Extra type 4 selects forth and 2 selects second.
     * Any other value is ignored, including a missing extra, which reads as 0.
     */
    BroadcastReceiver guanggaoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intente) {
            if (intente != null) {
                int type = intente.getIntExtra("type", 0);
                if (type == 4) {
                    mTabHost.setCurrentTabByTag("forth");
                }else if (type == 2){
                    mTabHost.setCurrentTabByTag("second");
                }
            }
        }
    };
}
