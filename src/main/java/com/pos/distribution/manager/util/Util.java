/*
 * Collects static helpers used across the app: network checks, version and apk handling, hiding
 * the keyboard, saving bitmaps, opening settings, and small text and unit conversions. The apk
 * helpers pair up: getUninatllApkInfo checks that a downloaded file parses as a package, and
 * installApk hands it to the system installer. The class keeps no state. saveBitmap falls back to
 * the application's cache directory through MyApplication.
 */
package com.pos.distribution.manager.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.pos.distribution.manager.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具方法
 */
public class Util {

    /**
     * 7.0 以上安装包通过 FileProvider 共享，须与清单里 provider 的 authorities 一致
     */
    private static final String FILE_PROVIDER = "com.pos.distribution.manager.fileprovider";

    /**
     * 判断是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // Without a context no network can be queried, so the answer is false.
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; a network that is still
        // connecting also counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 判断当前网络是否为 WIFI
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Mobile and other non-WIFI connections return false even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 获取应用版本名，如 "1.0.4"；取不到时返回 null
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public static void installApk(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required when the passed context is not an Activity, for example the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 判断 apk 文件是否完整可解析（未安装的安装包信息能否读出）
     */
    public static boolean getUninatllApkInfo(Context context, String filePath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            // null means the file is missing, truncated or not a valid apk; an exception from an
            // unusual path is treated the same way.
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            // Uses the field's window token, so the field must be attached to a window for the
            // keyboard to be hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 将图片以 JPEG 保存到缓存目录，返回文件路径；保存失败返回 null。
     * Uses Common.CACHE_DIR, or the app's own cache dir when external storage is not writable.
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = FileUtil.creatSDDir(Common.CACHE_DIR);
        // Falls back when the external directory could not be created or is not writable, and only
        // if the application instance exists. Otherwise opening the file below throws and null is
        // returned.
        if ((!dir.isDirectory() || !dir.canWrite()) && MyApplication.getInstance() != null) {
            dir = MyApplication.getInstance().getCacheDir();
        }
        // A millisecond timestamp in the name, as clip_<millis>.jpg, keeps successive saves from
        // overwriting each other.
        File file = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 out of 100; JPEG output drops any transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 打开本应用的系统设置页（权限管理）
     */
    public static void goQuanXian(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme URI selects this app's details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 隐藏 WebView 的缩放按钮（仍可手势缩放）
     */
    public static void setZoomControlGone(WebView view) {
        if (view != null) {
            view.getSettings().setDisplayZoomControls(false);
        }
    }

    /**
     * 判断是否为手机号：1 开头的 11 位数字，第二位 3-9
     */
    public static boolean isPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // The text is trimmed first, so " 13812345678 " passes, while 12812345678 fails because
        // its second digit is 2.
        return phone.trim().matches("^1[3-9]\\d{9}$");
    }

    /**
     * 将文本中的 \\uXXXX 转义还原为字符，例如 "\\u6210\\u529f" → "成功"
     */
    public static String unicode2Str(String str) {
        if (str == null) {
            return null;
        }
        // Matches a backslash, a u and exactly four hex digits; shorter sequences are left
        // unchanged.
        Pattern pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(1), 16);
            // quoteReplacement stops a decoded backslash or dollar sign from being read as
            // replacement syntax.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(ch)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 is 4.5, plus 0.5 is 5.0, giving 5 px instead of the truncated 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
