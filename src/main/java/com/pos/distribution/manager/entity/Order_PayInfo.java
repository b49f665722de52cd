package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 订单详情里的一条进度 (OrderDetailBean.time_array)
 *
 * name : 名称 (e.g. 下单时间)
 * time : 时间
 */
public class Order_PayInfo implements Serializable {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
