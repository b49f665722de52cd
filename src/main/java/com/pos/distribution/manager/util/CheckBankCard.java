/*
 * Validates a bank card number by recomputing its last digit with the Luhn checksum.
 */
package com.pos.distribution.manager.util;

/***
 * 1.有效的银行卡号码有16位数字，也有着更长的文本，但这里对其否通过进行简单的检验：
 * 卡号最后一位是校验位，其余数字用”Luhn算法“来计算一个校验和；
 * 2.”Luhn算法“计算卡号是否有效的算法：
 * ，从最后一位数字开始，偶数位乘以2（25,算成2+5=7）
 * ，求出所有数字的和，包括未乘2的数字
 * ，如果计算结果末位是0，那么卡号有效；否则就无效
 */

public class CheckBankCard {


    public static boolean checkBankCard(String bankCard) {

        // Only 15 to 19 characters pass, and a null argument throws.
        if (bankCard.length() < 15 || bankCard.length() > 19) {
            return false;
        }
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }


    /**
     * * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */

    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        if (nonCheckCodeBankCard == null|| nonCheckCodeBankCard.trim ().length ()==0
                || !nonCheckCodeBankCard.matches ("\\d+")) {//如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim ().toCharArray ();
        int luhmSum = 0;
        // j counts from the rightmost digit of the number without its check digit. Even j is
        // doubled, because those digits become every second digit once the check digit is
        // appended.
        for (int i = chs.length-1,j = 0; i >= 0; i--,j++) {
            int k = chs[i] - 0x30;
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Example: for 7992739871, the sum is 67, and 10 - 7 gives '3'.
        return ( luhmSum % 10 == 0 ) ? '0' : (char)((10 - luhmSum % 10) + 0x30);
    }
}
