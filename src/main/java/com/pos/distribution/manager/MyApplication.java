/*
 * Process-wide application object that configures third-party SDKs, screen size and cache folders
 * at startup, then acts as a static access point for login state, stored user data and request
 * parameters. onCreate stores the instance in a static field, so getInstance returns it only after
 * the framework has created the application. User objects are written to and read from app-private
 * files with Java serialization through saveObject and readObject, while flags such as login state
 * and token live in shared preferences. getJsonBudle merges these stores into the common request
 * body that activities extend before they send a request.
 */
package com.pos.distribution.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.view.WindowManager;

import com.pos.distribution.manager.entity.User;
import com.pos.distribution.manager.util.Common;
import com.pos.distribution.manager.util.DynamicTimeFormat;
import com.pos.distribution.manager.util.FileUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.wfs.util.SharedPreferencesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MyApplication extends MultiDexApplication {

    public static final String TAG = "MyApplication";
    public int width;
    public int height;
    /**
     * Set in onCreate; until then getInstance returns null.
     */
    private static MyApplication myapp;
    /**
     * Starts true and changes only through setDownload; nothing in this class reads it.
     */
    private boolean isDownload = true;

    /**
     * Registered in the constructor, so the share platform keys are in place before onCreate runs.
     */
    public MyApplication() {
        // 微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        //QQ好友和QQ空间
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the SDK setup and callbacks below can already reach getInstance.
        myapp = this;
        // a token refresh never outlives the process that started it
        SharedPreferencesUtils.setParam(this, "isfreshtoken", false);

        // Read once at startup; rotation or later display changes do not update width and height
        // unless the setters are called.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

        FileUtil.creatSDDir(Common.CACHE_DIR);
        FileUtil.creatSDDir(Common.DOWNLOAD_DIR);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        //声明定制的HeaderCreater （头部创建器） 使用ClassicsHeader
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a SmartRefreshLayout needs a default header, so every layout
                // without its own header gets these colours and the timestamp format.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));//指定为经典Header
            }
        });

        // Both callbacks are empty, so the result of X5 kernel initialisation is not acted on
        // here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isSuccess) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        Debug.stopMethodTracing();

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE
                , "");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, so secondary dex files are loaded before onCreate or any
        // class inside them is used.
        MultiDex.install(this);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public static MyApplication getInstance() {
        return myapp;
    }


    /**
     * 判断用户是否登录
     */
    public boolean isLogin() {
        // The cast expects SharedPreferencesUtils to return a Boolean; a missing key yields false.
        return (boolean) SharedPreferencesUtils.getParam(this, "isLogin", false);
    }

    /**
     * Writes a blank User instead of deleting the file. After logout, getLoginUser returns an empty
     * object, not null.
     */
    public void clearLoginUser() {
        User u = new User();
        saveObject(u, "user");
    }

    /**
     * 用户登录成功后，将用户信息存起来
     */
    public void saveUser(User u) {
        saveObject(u, "user");
    }

    /**
     * 读取存储的用户信息
     */
    public User getLoginUser() {
        // Returns null when the file is missing or cannot be read, and the cast assumes the file
        // holds a User.
        return (User) readObject("user");
    }

    /**
     * MODE_PRIVATE replaces the file's contents. The method returns true only when both write and
     * flush succeed; any exception is printed and gives false. In finally, each close has its own
     * try, so a failure in the first close, or a stream that was never opened, does not stop the
     * second.
     */
    public boolean saveObject(Object ser, String file) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        boolean isSuccess = false;
        try {
            fos = openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return isSuccess;
    }

    /**
     * desc:读取本地文件中保存的对象
     */

    public Object readObject(String file) {
        // Checking first lets a launch with no saved file return null without going through the
        // exception path.
        if (!isExistDataCache(file)) {
            return null;
        }

        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = openFileInput(file);
            ois = new ObjectInputStream(fis);
            // The value is returned from inside try, and finally still closes both streams before
            // the caller receives it.
            return ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }


    /**
     * 判断缓存文件是否存在
     */
    private boolean isExistDataCache(String cachefile) {
        boolean exist = false;
        // getFileStreamPath resolves to the same private directory that openFileOutput and
        // openFileInput use, so the check matches the files those methods touch.
        File data = getFileStreamPath(cachefile);
        if (data.exists())
            exist = true;
        return exist;
    }

    public JsonBuilder getJsonBudle() {
        JsonBuilder json = new JsonBuilder();
        // The token is added only while logged in; a missing token is sent as an empty string.
        if (isLogin()) {
            json.put("token", (String) SharedPreferencesUtils.getParam(myapp, "token", ""));

        }
        // The concatenation with an empty string turns the returned version name into a String; a
        // null becomes "null".
        json.put("version_app", "" + Util.getAppVersionName(this));
        json.put("from_type", "3");
        json.put("channel_type", getInstance().getChannel());
        return json;
    }

    /**
     * Plain holders for a request body and its URL, shared across screens through the single
     * application instance; they change only through the setters below.
     */
    JsonBuilder httpBuilder;
    String httpUrl;

    public JsonBuilder getHttpBuilder() {
        return httpBuilder;
    }

    public void setHttpBuilder(JsonBuilder httpBuilder) {
        this.httpBuilder = httpBuilder;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }


    /**
     * 获取渠道
     */
    public String getChannel() {
        // "_pos" is kept only when the package lookup throws NameNotFoundException. Otherwise the
        // UMENG_CHANNEL meta-data value replaces it, even when that value is null.
        String channel = "_pos";
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channel;
    }

    //是否已绑定 hfbank
    public int getHave_hfbank() {
        // -1 means the key was never stored.
        return (int) SharedPreferencesUtils.getParam(this, "have_hfbank", -1);
    }

    public String getHave_hfbank_msg() {
        return (String) SharedPreferencesUtils.getParam(this, "have_hfbank_msg", "");
    }

    /**
     * Written under the same key that getKeyboardDissType reads; that getter defaults to true when
     * nothing is stored.
     */
    public void setKeyboardDiss(boolean isShow) {
        SharedPreferencesUtils.setParam(this, "setKeyboardDiss", isShow);
    }

    //获取键盘是显示还是隐藏键盘   true 隐藏  false显示
    public boolean getKeyboardDissType() {
        return (boolean) SharedPreferencesUtils.getParam(this, "setKeyboardDiss", true);
    }
}
