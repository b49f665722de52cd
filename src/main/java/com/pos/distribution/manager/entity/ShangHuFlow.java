package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 商户明细的一行 (Ally/flow)
 *
 * name : 商户姓名
 * psam : 机具 SN
 * money : 金额
 * time : 时间
 */
public class ShangHuFlow implements Serializable {
    private String name;
    private String psam;
    private String money;
    private String time;

    public String getName() {
        return name;
    }

    public String getPsam() {
        return psam;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
