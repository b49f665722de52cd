/*
 * Holds an int status, with psam and money as strings, through plain accessors. money stays text,
 * so callers parse it before any arithmetic.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

public class JiJuBean implements Serializable {
    /**
     * Reads 0 when never set.
     */
    private int stand_status;

    public int getStand_status() {
        return stand_status;
    }

    public void setStand_status(int stand_status) {
        this.stand_status = stand_status;
    }

    private String psam;
    private String money;

    public String getPsam() {
        return psam;
    }

    public void setPsam(String psam) {
        this.psam = psam;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
