package com.pos.distribution.manager.util;

/**
 配置文件
 */

public class Config {
    // 定义验证码的长度
    public static int TEXT_LENGTH = 8;
    // 定义文字的大小
    public static int TEXT_SIZE = 40;
    // 定义线的条数
    public static final int LINE_NUM = 2;
    // 定义坐标的个数
    public static final int POINT_NUM = 100;
    // 定义颜色
    public static final int COLOR = 2131492937;


}
