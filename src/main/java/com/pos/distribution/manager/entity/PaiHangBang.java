/*
 * Holds a rank, a list of PaiHangBangListBean entries and an int status. my_rank is text, so the
 * -1 case its comment names must be tested as a string or after parsing.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

public class PaiHangBang implements Serializable {
    private String my_rank ;//(当前用户排名，为-1数时表示没有进入排行）
    private List<PaiHangBangListBean> lists;
    private int status;

    public String getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(String my_rank) {
        this.my_rank = my_rank;
    }

    public List<PaiHangBangListBean> getLists() {
        return lists;
    }

    public void setLists(List<PaiHangBangListBean> lists) {
        this.lists = lists;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
