package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 盟友通讯录的一行 (User/ally_list)
 *
 * name : 姓名
 * money : 本月业绩
 * mobile : 手机号
 * buy_status : 0 未购买机具 / 1 已购买
 */
public class MengYou implements Serializable {
    private String name;
    private String money;
    private String mobile;
    private int buy_status;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getMobile() {
        return mobile;
    }

    public int getBuy_status() {
        return buy_status;
    }
}
