/*
 * Holds one order's detail as parsed from the response and reuses other models: Goods for the
 * items, Order_PayInfo for each progress entry and Order.ButtonsBean for the actions. Everything
 * is read-only after parsing. Receiver fields are flat strings rather than an address model.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情 (Order/order_info)
 *
 * order_id : 订单号
 * name / mobile / province_name / city_name / area_name / address : 收货信息
 * goods : 商品
 * order_amount : 金额
 * time_array : 订单进度 (name + time)
 * status : 订单状态 (2 已发货)
 * action : 可用按钮
 * hasee : 客服电话
 */
public class OrderDetailBean implements Serializable {
    private String order_id;
    private String name;
    private String mobile;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private List<Goods> goods;
    private String order_amount;
    private List<Order_PayInfo> time_array;
    /**
     * The only numeric field apart from the nested models; the others, ids and amounts included,
     * are text.
     */
    private int status;
    /**
     * Shares the button model of Order, so the detail and the list read the same action type.
     */
    private Order.ButtonsBean action;
    private String hasee;

    public String getOrder_id() {
        return order_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public List<Order_PayInfo> getTime_array() {
        return time_array;
    }

    public int getStatus() {
        return status;
    }

    public Order.ButtonsBean getAction() {
        return action;
    }

    public String getHasee() {
        return hasee;
    }
}
