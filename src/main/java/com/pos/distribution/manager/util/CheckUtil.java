/*
 * Produces random digits, line and point coordinates and positions for a numeric captcha, and
 * compares typed input against the digits.
 */
package com.pos.distribution.manager.util;

/**
 数字验证码生成制作 获取验证码
 */
public class CheckUtil {
    /**
     * 获取验证码数字
     */
    public static int[] getCheckNum() {
        int[] CheckNums = new int[Config.TEXT_LENGTH];
        for (int i = 0; i < Config.TEXT_LENGTH; i++) {
            CheckNums[i] = (int) (Math.random() * 10);
        }
        return CheckNums;
    }

    // 随机生成干扰线的坐标
    public static int[] getLine(int a, int b) {
        int[] result = new int[Config.LINE_NUM * 2];
        for (int i = 0; i < Config.LINE_NUM * 2; i += 2) {
            // Pairs are stored as (x below b, y below a), once for each of the LINE_NUM lines.
            result[i] = (int) (Math.random() * b);
            result[i + 1] = (int) (Math.random() * a);
        }
        return result;
    }

    public static int[] getPoint(int a, int b) {
        // Only slots 0 and 1 are filled, and slots 2 and 3 stay 0.
        int[] result = new int[4];
        result[0] = (int) (Math.random() * b);
        result[1] = (int) (Math.random() * a);
        return result;
    }

    /**
     * 对验证码 检验
     */
    public static boolean checkNum(String input, String[] check) {
        // This assumes each check entry is one character, so a length mismatch fails before the
        // strings are joined.
        if (input.length() != check.length) {
            return false;
        } else {
            String code = "";
            for (int i = 0; i < check.length; i++) {
                code += check[i];
            }
            if (input.equals(code)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static int getPositon(int num) {
        int a = (int) (Math.random() * num);
        // Values below 20 are lifted by 20, giving 20 to 39 for low draws. For example, num 100
        // and a 7 gives 27.
        if (a < 20) {
            a += 20;
        }
        return a;
    }
}
