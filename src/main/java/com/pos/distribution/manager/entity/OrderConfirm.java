/*
 * Holds what the order confirmation shows: the default address, which reuses the address-list
 * model, the goods with their counts, and the total as text. Getters only.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单确认 (Cart/order_confirm)
 *
 * address : 默认收货地址 (no province_name = none)
 * goods_list : 商品
 * total_amount : 合计
 */
public class OrderConfirm implements Serializable {
    private MyAddressListModel address;
    private List<Goods> goods_list;
    private String total_amount;

    public MyAddressListModel getAddress() {
        return address;
    }

    public List<Goods> getGoods_list() {
        return goods_list;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
