/*
 * Holds one ranking row in which every value, rank included, is text. PaiHangBangListAdapter shows
 * rank, name and amount as given and prefixes the avatar path with the share host.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 排行榜的一行 (PaiHangBang.lists)
 *
 * rank : 名次
 * name : 姓名
 * avatar : 头像相对路径
 * money : 业绩
 */
public class PaiHangBangListBean implements Serializable {
    private String rank;
    private String name;
    private String avatar;
    private String money;

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMoney() {
        return money;
    }
}
