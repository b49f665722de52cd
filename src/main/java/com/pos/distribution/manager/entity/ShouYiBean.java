/*
 * Holds a total amount and a defeat value as strings plus an int level. level reads 0 when absent
 * while the two strings stay null, so the text fields need null checks.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

public class ShouYiBean implements Serializable {


    /**
     * "money_total":"",
     * "level":"",
     * "defeat":""
     *
     */
    private String money_total;
    private int level;
    private String defeat;

    public String getMoney_total() {
        return money_total;
    }

    public void setMoney_total(String money_total) {
        this.money_total = money_total;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDefeat() {
        return defeat;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }
}
