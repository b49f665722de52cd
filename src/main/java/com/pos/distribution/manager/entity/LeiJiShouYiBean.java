package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 累计收益 (Ally/money_count)
 *
 * total : 累计收益总额
 * log : 分组记录, one group per period; each group lists its items
 */
public class LeiJiShouYiBean implements Serializable {
    private String total;
    private List<LogBean> log;

    public String getTotal() {
        return total;
    }

    public List<LogBean> getLog() {
        return log;
    }

    /**
     * A group: date : 分组标题 (e.g. "2018-05"), money : 该组合计, list : 该组明细.
     */
    public static class LogBean implements Serializable {
        private String date;
        private String money;
        private List<ItemBean> list;

        public String getDate() {
            return date;
        }

        public String getMoney() {
            return money;
        }

        public List<ItemBean> getList() {
            return list;
        }
    }

    /**
     * A row of a group: type : 收益类型 (e.g. "我的分润"), money : 金额, time : 时间.
     */
    public static class ItemBean implements Serializable {
        private String type;
        private String money;
        private String time;

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
