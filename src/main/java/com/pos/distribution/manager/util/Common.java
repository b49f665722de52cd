/*
 * Holds app-wide constants: verification-code countdowns, external storage paths, handler message
 * codes, keys for refresh broadcasts and stored data, and mutable chat session fields. uuidToStr
 * builds unique file names that keep the source extension.
 */
package com.pos.distribution.manager.util;

import android.net.Uri;
import android.os.Environment;

import java.util.UUID;

/**
 * 常量
 */

public class Common {

    public static Uri SMS_INBOX = Uri.parse("content://sms/");
    /**
     * The countdown is in seconds, as is the 60 below.
     */
    public final static int GET_CODE_TIME = 120;// 获取验证码倒计时的时间

    public final static int GET_CODE_TIME_CHONGZHI = 60;// 重置登录密码 获取验证码倒计时的时间

    /**
     * The external storage path is read once, when the class loads.
     */
    public final static String CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/posmanager/cache";
    public final static String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + "/posmanager/download";

    public final static String RETURN_USERID_ACCESS = "game@app@@@example@@com";// 返回给h5userid

    /**
     * The expiry is set one hour after class load, not after each use.
     */
    public static long time_expire = System.currentTimeMillis() + 3600000L;

    //定义权限接口
    public final static int MSG_AUTH_SUCCESS = 10000;//获取打印sn 成功
    public final static int MSG_AUTH_FAILED = 10001;//获取打印sn失败
    public final static int MSG_AUTH_ERROR = 10002;//获取sn权限不足
    public final static int MSG_AUTH_HELP = 10003;//获取sn权限不足更换打印机
    public final static int MSG_AUTH_CLASE = 10004;//获取sn权限不足更换打印机

    public final static String SETTING_TYPE = "setting_type";//1 绑定就变成 2 修改
    public final static String NEW_MY_ZHAIQUAN_GOUMAI = "new_my_zhaiquan_goumai";//我的 债券购买成功 刷新列表
    public final static String NEW_MY_ZHAIQUAN = "new_my_zhaiquan";//我的 新帮助中心债券列表 刷新列表
    public final static String HOME_FRAMENT = "home_frament";// 更新home列表
    public final static String MY_ZHAIQUAN = "my_zhaiquan";// 更新我的债券列表
    public final static String MY_ZHAIQUAN_DETAILS = "project_details";// 更新项目详情
    public final static String ZHAIQUAN_LIST = "zhaiquan_list";// 更新债券页面列表
    public final static String SECOND_ZHAIQUAN = "second_zhaiquan_refresh";// 二级市场债券页面刷新列表
    public final static String SECOND_ZHITOU = "second_zhitou_refresh";// 二级市场质投页面刷新列表
    public final static String MAIN_GUANGGAO = "main_guanggao";// 主页底部固定广告
    public final static String MESSAGE_LIST = "message_list";// 消息中心

    public final static String USER_INFO_DATA = "user_info_data";// 用户信息
    public final static String USER_INFO_DATA_SHOW = "user_info_data_show";// 用户信息 昵称,手机号
    public final static String APP_UP_NUM = "app_up_num";
    public final static String MAIN_WEIDU = "main_weidu";// 未读消息
    public final static String BANK_LIST_REFRESH = "bank_list";// 立即提现 刷新银行卡列表


    /**
     * This is mutable static state, shared by every reader until it is reassigned.
     */
    public static String CHAT_ID;// 会话id
    public static String CHAT_TYPE;// 会话type

    public final static String ORDER_STATECHANGE = "order_statechange";// 更改订单状态
    public final static String ORDER_QUANXIAN = "order_quanxian";// 订单权限

    public final static String CANCEL_BROADCAST = "CANCEL_BROADCAST";//取消

    public final static String NAR_RIGHT_SHARE = "nar_right_share";//分享
    public static String uuidToStr(String srcStr) {
        String resultStr = null;
        if (srcStr != null && srcStr.length() > 0) {
            int pos = srcStr.lastIndexOf(".");
            int len = srcStr.length();
            // lastIndexOf keeps only the last extension, so "a.tar.gz" gives 32 hex characters
            // followed by ".gz". A name without a dot gets the hex alone, and null or empty input
            // returns null.
            resultStr = UUID.randomUUID().toString().replaceAll("-", "") + srcStr.substring(pos < 0 ? len : pos, len);
        }
        return resultStr;
    }
}
