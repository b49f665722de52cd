package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 盟友通讯录头部 (Ally/list_count): 我的推荐人 + 合计
 *
 * avatar : 推荐人头像相对路径
 * name : 推荐人姓名
 * mobile : 推荐人电话
 * ally_count : 盟友人数
 * merchant_count : 累计达标商户数
 */
public class MengYouTongXunLuTop implements Serializable {
    private String avatar;
    private String name;
    private String mobile;
    private String ally_count;
    private String merchant_count;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlly_count() {
        return ally_count;
    }

    public String getMerchant_count() {
        return merchant_count;
    }
}
