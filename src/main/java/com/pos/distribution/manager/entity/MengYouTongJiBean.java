/*
 * Carries five count and money figures as strings through plain accessors. The commented sample
 * shows them as quoted numbers like 6 or 9, so callers parse them before comparing or adding.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

public class MengYouTongJiBean implements Serializable{
    /**
     * Fixed at 1, so Java deserialization still accepts older streams after compatible field
     * changes. Fields missing from a stream stay null.
     */
    private static final long serialVersionUID = 1L;


//    "new_ally": "6", //本月新增盟友数量
//            "new_merchant": "4", //本月新增商户数量
//            "all_merchant": "3", //所有的盟友发展的商户数
//            "money": "9", //本月收益
//            "ally_money": "0" //累计收益
    private String new_ally;
    /**
     * As strings, 10 orders before 9, so sort or compare these counts only after parsing.
     */
    private String new_merchant;
    private String all_merchant;
    private String money;
    private String ally_money;

    public String getNew_ally() {
        return new_ally;
    }

    public void setNew_ally(String new_ally) {
        this.new_ally = new_ally;
    }

    public String getNew_merchant() {
        return new_merchant;
    }

    public void setNew_merchant(String new_merchant) {
        this.new_merchant = new_merchant;
    }

    public String getAll_merchant() {
        return all_merchant;
    }

    public void setAll_merchant(String all_merchant) {
        this.all_merchant = all_merchant;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAlly_money() {
        return ally_money;
    }

    public void setAlly_money(String ally_money) {
        this.ally_money = ally_money;
    }
}
