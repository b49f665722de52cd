/*
 * Runs as a full-width dialog-style activity that offers an app update, shows its release notes,
 * downloads the package and installs it. Confirming deletes any earlier file at the download path,
 * may ask before using mobile data, and opens PermissionsActivity for storage access. Only a
 * granted result in onActivityResult hands the URL and file name to UpdateManager. Progress
 * arrives as "app_up_num" broadcasts whose "num" value drives the button text, and 100 starts
 * installation, going through the unknown-sources settings first on Android O and later when
 * needed. The MyApplication download flag blocks a second download, and a force_update of 1 hides
 * cancel and blocks the back key.
 */
package com.pos.distribution.manager.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.PermissionsActivity;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.Version;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.service.UpdateManager;
import com.pos.distribution.manager.util.Common;
import com.pos.distribution.manager.util.FileUtil;
import com.pos.distribution.manager.util.Util;
import com.wfs.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppCodeUpActicityDialog extends Activity implements View.OnClickListener {
    private Button cancelBtn;
    private Button doneBtn;
    private TextView webview;
    SubscriberOnNextListener versionlog;
    Version version;
    MyApplication app;
    String fileName;
    TextView tvDownlod;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_up_dialog);
        // The receiver is registered before any download can start, so no progress broadcast is
        // missed; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter(
                "app_up_num");
        registerReceiver(progressReceiver, filter);
        app = MyApplication.getInstance();
        // true means a new download may start. The click paths set it false once a download is
        // requested, and a denied permission sets it true again.
        app.setDownload(true);
        getWindow().setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        initViews();
        // Both extras come from the launching intent. version may be absent, so every use of it is
        // null-checked, while fileName names the package file under Common.DOWNLOAD_DIR.
        version = (Version) getIntent().getSerializableExtra("version");
        fileName = getIntent().getStringExtra("fileName");
        if (version != null && !StringUtils.isEmpty(version.getContext())) {
            // The pipe sits in a character class because a bare "|" regex matches the empty string
            // and would split between every character. The loop then joins the parts with
            // newlines, so "Fix login|Faster list" becomes two lines.
            String context[] = version.getContext().split("[|]");
            String contextStr = "";
            for (int i = 0; i < context.length; i++) {
                if (i == 0) {
                    contextStr = context[0];
                } else {
                    contextStr = contextStr + "\n" + context[i];
                }
            }
            webview.setText(contextStr);
        } else {
            webview.setText("修改部分BUG");
        }
        doneBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        versionlog = new SubscriberOnNextListener<MessageBean>() {

            @Override
            public void onNext(MessageBean t) {
            }

            @Override
            public void onError(String message) {
            }

        };
    }
    /**
     * Request code that marks the PermissionsActivity result in onActivityResult.
     */
    public final int REQUEST_CODE=1229;

    private void initViews() {
        tvDownlod = (TextView) findViewById(R.id.downlow_text);
        webview = (TextView) findViewById(R.id.dialog_webview);
        webview.setMovementMethod(ScrollingMovementMethod.getInstance()); //解决不可以滚动的问题
        doneBtn = (Button) findViewById(R.id.dialog_product_done);
        cancelBtn = (Button) findViewById(R.id.dialog_product_cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_product_done:
                // With external storage not mounted the click does nothing at all, leaving the
                // button enabled.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // Any file already at the target path is deleted before each attempt, so
                    // installation later reads only the file the new download writes.
                    File apkFile = new File(Common.DOWNLOAD_DIR + "/"
                            + fileName);
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    // A false flag means a download was already requested, so the button is only
                    // disabled again instead of starting another one.
                    if (app.isDownload()) {
                        if (!Util.isWifi(this)) {
                            new AlertDialog(this)
                                    .builder()
                                    .setTitle("温馨提示")
                                    .setMsg("当前不是WIFI在线，下载会产生数据流量，是否下载？")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // On a forced update, cancelling the mobile-data
                                            // prompt leaves the update dialog open.
                                            if (version == null || version.getForce_update() != 1) {
                                                finish();
                                            }
                                        }
                                    })
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Starting here only asks for storage permission; the
                                            // download itself begins when the granted result
                                            // reaches onActivityResult.
                                            startPermissionsActivity();
                                            doneBtn.setEnabled(false);
                                            app.setDownload(false);
                                            doneBtn.setText("正在下载中");
                                        }
                                    }).show();
                        } else {
                            startPermissionsActivity();
                            doneBtn.setEnabled(false);
                            app.setDownload(false);
                            doneBtn.setText("正在下载中");
                        }
                    } else {
                        doneBtn.setEnabled(false);
                        app.setDownload(false);
                        doneBtn.setText("正在下载中");
                    }
                }
                break;
            case R.id.dialog_product_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after every return to the screen, including from the permission and settings
        // screens. The text is reset to the ready label until the next progress broadcast replaces
        // it.
        if (app.isDownload()) {
            doneBtn.setEnabled(true);
        }
        if (version != null && version.getForce_update() == 1) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
        }
        doneBtn.setText("立即更新");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // Returning false for a forced update skips both finish and the default back handling,
            // so the key is ignored. Otherwise finish runs and the key still goes to the default
            // handling.
            if (version != null && version.getForce_update() == 1) {
                return false;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    BroadcastReceiver progressReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 更新下载进度
            if (intent != null) {
                // A missing "num" reads as 0. Exactly 100 is taken as download complete, and any
                // other value is shown as a percentage, for example 42 gives 正在下载(42%).
                int progress = intent.getIntExtra("num", 0);
                if (progress == 100) {
                    // 下载完毕后安装
                    doneBtn.setText("安装");
                    checkIsAndroidO();
                } else {
                    doneBtn.setText("正在下载(" + progress + "%)");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(progressReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }
    }

    static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * Request code for the unknown-sources settings screen; on its return the package is installed
     * whatever the result code.
     */
    public final int INSTALL_PACKAGES_REQUESTCODE = 10086;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PERMISSIONS_DENIED re-allows starting a download, and PERMISSIONS_GRANTED starts it.
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            app.setDownload(true);
        } else if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            // When the download directory is missing, the cache directory is created before it.
            File destDir = new File(Common.DOWNLOAD_DIR);
            if (!destDir.exists()) {
                FileUtil.creatSDDir(Common.CACHE_DIR);
                FileUtil.creatSDDir(Common.DOWNLOAD_DIR);
            }
            Map<String, String> maps = new HashMap<String, String>();
            // UpdateManager receives the download URL, a display name and the file name in this
            // map; the URL is null when no version was passed.
            maps.put("url", version == null ? null : version.getPath());
            maps.put("name", "三益宝");
            maps.put("filename", fileName);
            UpdateManager managerThread = new UpdateManager(this,
                    maps, app);
            managerThread.showNotifiction();
        }else  if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            Util.installApk(AppCodeUpActicityDialog.this,
                    new File(Common.DOWNLOAD_DIR + "/"
                            + fileName));
        }
    }

    /**
     * On Android O and later the package installer needs the unknown-sources permission. Without
     * it the settings screen is opened, and installation is retried from onActivityResult with
     * INSTALL_PACKAGES_REQUESTCODE. Earlier versions install directly.
     */
    private void checkIsAndroidO() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                Util.installApk(AppCodeUpActicityDialog.this,
                        new File(Common.DOWNLOAD_DIR + "/"
                                + fileName));
            } else {
                //请求安装未知应用来源的权限
                startInstallPermissionSettingActivity();
            }
        } else {
            Util.installApk(AppCodeUpActicityDialog.this,
                    new File(Common.DOWNLOAD_DIR + "/"
                            + fileName));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }
}
