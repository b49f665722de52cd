/*
 * Holds one person's profile and counts as eight strings behind plain accessors, matching the key
 * list in the comment above the fields. Even counts such as ally_count are text, so they need
 * parsing before arithmetic or sorting.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

public class ShangHuUserBean implements Serializable {


//    name: 用户姓名
//    mobile: 手机号
//    avatar: 头像
//    rec_code: 盟友邀请码
//    ally_count: 下级盟友数量
//    reg_time: 注册时间
//    merchant_count: 注册商户数
//    stand_merchant_count: 成功立项机数
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Kept as a String, which preserves leading zeros or a plus sign that a numeric type would
     * drop.
     */
    private String mobile;
    private String avatar;
    private String rec_code;
    private String ally_count;
    /**
     * Raw text; no date parsing happens here, so its format is whatever the source sent.
     */
    private String reg_time;
    private String merchant_count;
    /**
     * As text, 10 sorts before 9, so compare counts like this one only after parsing.
     */
    private String stand_merchant_count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRec_code() {
        return rec_code;
    }

    public void setRec_code(String rec_code) {
        this.rec_code = rec_code;
    }

    public String getAlly_count() {
        return ally_count;
    }

    public void setAlly_count(String ally_count) {
        this.ally_count = ally_count;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getMerchant_count() {
        return merchant_count;
    }

    public void setMerchant_count(String merchant_count) {
        this.merchant_count = merchant_count;
    }

    public String getStand_merchant_count() {
        return stand_merchant_count;
    }

    public void setStand_merchant_count(String stand_merchant_count) {
        this.stand_merchant_count = stand_merchant_count;
    }
}
