package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商户搜索结果 (Ally/search)
 *
 * name : 商户姓名
 * mobile : 手机号
 * money : 交易额
 * machines : 机具 SN 列表
 */
public class ShangHuManagerBean implements Serializable {
    private String name;
    private String mobile;
    private String money;
    private List<String> machines;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public List<String> getMachines() {
        return machines;
    }
}
