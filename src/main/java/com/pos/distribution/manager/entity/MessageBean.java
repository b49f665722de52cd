/*
 * Carries a message string alongside two ints and two string values through plain accessors. The
 * ints read 0 when absent while the strings read null, so callers must null-check the text values
 * but not the numeric ones.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the computed one.
 */
public class MessageBean implements Serializable {
    private String message;
    private int is_needverify;
    private String merchant_num;
    private String user_money;
    private int level;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIs_needverify() {
        return is_needverify;
    }

    public void setIs_needverify(int is_needverify) {
        this.is_needverify = is_needverify;
    }

    public String getMerchant_num() {
        return merchant_num;
    }

    public void setMerchant_num(String merchant_num) {
        this.merchant_num = merchant_num;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
