/*
 * Bundles several lists and a nested count object into one Serializable holder with plain
 * accessors. week_money and month_money share the WeekMoneyBean element type, so only the field
 * they sit in tells them apart.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, adding or removing fields changes the computed one and
 * breaks reading earlier serialized copies.
 */
public class HomeIndex implements Serializable {
    private List<Ppt> ad;
    private List<NoticeBean> notice;
    private List<WeekMoneyBean> week_money;
    private List<WeekMoneyBean> month_money;
    private TuozhanCount count;

    /**
     * Non-static inner class, so each instance holds a hidden reference to its enclosing
     * HomeIndex, which Java serialization writes too. Its counts are strings, not numbers.
     */
    public class TuozhanCount implements Serializable {
        private String merchant_count;
        private String ally_count;

        public String getAlly_count() {
            return ally_count;
        }

        public void setAlly_count(String ally_count) {
            this.ally_count = ally_count;
        }


        public String getMerchant_count() {
            return merchant_count;
        }

        public void setMerchant_count(String merchant_count) {
            this.merchant_count = merchant_count;
        }
    }


    public List<Ppt> getAd() {
        return ad;
    }

    public void setAd(List<Ppt> ad) {
        this.ad = ad;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public List<WeekMoneyBean> getWeek_money() {
        return week_money;
    }

    public void setWeek_money(List<WeekMoneyBean> week_money) {
        this.week_money = week_money;
    }

    public List<WeekMoneyBean> getMonth_money() {
        return month_money;
    }

    public void setMonth_money(List<WeekMoneyBean> month_money) {
        this.month_money = month_money;
    }

    public TuozhanCount getCount() {
        return count;
    }

    public void setCount(TuozhanCount count) {
        this.count = count;
    }
}
