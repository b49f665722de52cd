/*
 * Holds four policy values as strings with plain accessors and a fixed serialVersionUID. The
 * commented sample mixes formats, with cal_type as the ratio 1:1 and cal_rate as 300.00, so each
 * value needs its own parsing.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

public class ZhengCe implements Serializable {
    /**
     * profit_rate : 2.90
     * cal_type : 1:1
     * cal_rate : 300.00
     * money_type : 3
     */

    private static final long serialVersionUID = 1L;
    private String cal_type;//如果返回1， 代表是分代，如果返回2，代表是伞下, 分代又有两种，一种 是1:1 表示正常+伞下奖励的财务政策，另一种叫 1:2 ，表示30% 100，70% 200
    private String cal_rate;//立项机器的伞下，本月也需要预估
    /**
     * Decimal text, 2.90 in the sample, so parse it before any arithmetic.
     */
    private String profit_rate;//动态奖励，预估政策
    private String money_type;//盟友奖金，预估政策

    public String getCal_type() {
        return cal_type;
    }

    public void setCal_type(String cal_type) {
        this.cal_type = cal_type;
    }

    public String getCal_rate() {
        return cal_rate;
    }

    public void setCal_rate(String cal_rate) {
        this.cal_rate = cal_rate;
    }

    public String getProfit_rate() {
        return profit_rate;
    }

    public void setProfit_rate(String profit_rate) {
        this.profit_rate = profit_rate;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }
}
