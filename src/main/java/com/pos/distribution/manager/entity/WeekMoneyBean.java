package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 首页收益图的一栏 (HomeIndex.week_money / month_money)
 *
 * profit : 分润 (number)
 * commision : 奖励 (number)
 * date : 栏下方的日期文字
 */
public class WeekMoneyBean implements Serializable {
    /**
     * Amounts are JSON numbers; the chart compares and scales them.
     */
    private double profit;
    private double commision;
    private String date;

    public double getProfit() {
        return profit;
    }

    public double getCommision() {
        return commision;
    }

    public String getDate() {
        return date;
    }
}
