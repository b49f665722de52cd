package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 下单/支付的支付参数 (Cart/order_test_submit, Order/order_test_pay).
 * The app reads only channel and hands the whole bean, as JSON, to the payment SDK.
 *
 * channel : 支付渠道 (empty = nothing to pay)
 * order_id : 订单号
 * amount : 金额
 * subject : 商品说明
 */
public class OrderPay2 implements Serializable {
    private String channel;
    private String order_id;
    private String amount;
    private String subject;

    public String getChannel() {
        return channel;
    }
}
