/*
 * Carries four count values as strings through plain accessors. Each stays text, so any sum,
 * difference or comparison needs parsing first.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

public class ShangHuTongJiBean implements Serializable {
    /**
     * Fixed at 1, so stored copies stay readable after compatible field changes. Fields absent
     * from the stream read back as null.
     */
    private static final long serialVersionUID = 1L;


    private String mpos;
    private String total;
    private String add_count;
    private String stand_count;

    public String getMpos() {
        return mpos;
    }

    public void setMpos(String mpos) {
        this.mpos = mpos;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAdd_count() {
        return add_count;
    }

    public void setAdd_count(String add_count) {
        this.add_count = add_count;
    }

    public String getStand_count() {
        return stand_count;
    }

    public void setStand_count(String stand_count) {
        this.stand_count = stand_count;
    }
}
