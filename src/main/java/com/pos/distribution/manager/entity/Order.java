/*
 * Holds one order's values, a Goods list and a nested set of int action switches, shaped like the
 * JSON sample in the class comment. In that sample every switch is 0 or 1, and an absent one reads
 * 0.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */

public class Order implements Serializable {

    /**
     * order_id : 19
     * order_amount : 40.00
     * action : {"cancle":0,"pay":1,"receive":0,"delete":1,"service":1,"shipping":0}
     * goods : [{"num":1,"title":"商品名称12","image":"..."}]
     * status :
     * hasee : 2032480
     */

    private String order_id;
    /**
     * Amount as text, 40.00 in the sample, so the two decimal places survive. Parse it, for
     * example with BigDecimal, before any arithmetic.
     */
    private String order_amount;
    /**
     * The field name action, not the type name ButtonsBean, matches the action key in the sample,
     * so a field-name based mapper fills it only while this name stays.
     */
    private ButtonsBean action;
    private List<Goods> goods;
    private String status;
    private String hasee;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public ButtonsBean getAction() {
        return action;
    }

    public void setAction(ButtonsBean action) {
        this.action = action;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHasee() {
        return hasee;
    }

    public void setHasee(String hasee) {
        this.hasee = hasee;
    }

    /**
     * Static nested class, so instances exist and serialize without any enclosing Order.
     */
    public static class ButtonsBean implements Serializable{
        /**
         * cancle : 0
         * pay : 1
         * receive : 0
         * delete : 1
         * service : 1
         * shipping : 0
         */

        private int cancle;
        private int pay;
        private int receive;
        private int delete;
        private int shipping;
        private int service;

        public int getCancle() {
            return cancle;
        }

        public void setCancle(int cancle) {
            this.cancle = cancle;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public int getReceive() {
            return receive;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public int getDelete() {
            return delete;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public int getShipping() {
            return shipping;
        }

        public void setShipping(int shipping) {
            this.shipping = shipping;
        }

        public int getService() {
            return service;
        }

        public void setService(int service) {
            this.service = service;
        }
    }

}
