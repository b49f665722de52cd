package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 月收益 (Ally/profit_detail)
 *
 * total : 本月预计收益
 * profit : 分润明细
 * commision : 奖励明细 (same row type)
 */
public class MyShouYiBean implements Serializable {
    private String total;
    private List<ProfitBean> profit;
    private List<ProfitBean> commision;

    public String getTotal() {
        return total;
    }

    public List<ProfitBean> getProfit() {
        return profit;
    }

    public List<ProfitBean> getCommision() {
        return commision;
    }

    /**
     * A row: type : 收益类型 ("我的分润", "拓展奖", "激活奖励", "团队奖励"...), money : 金额.
     */
    public static class ProfitBean implements Serializable {
        private String type;
        private String money;

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }
    }
}
