package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 账户记录 (User/account_log) / 提现记录 (User/withdraw_log)
 *
 * account_log: desc : 说明, change_time : 时间, user_money : 变动金额
 * withdraw_log: bank_card : 卡号, date : 时间, user_money : 余额, money : 提现金额
 */
public class TiXianJiLu implements Serializable {
    private String desc;
    private String change_time;
    private String user_money;
    private String bank_card;
    private String date;
    private String money;

    public String getDesc() {
        return desc;
    }

    public String getChange_time() {
        return change_time;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }
}
