package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 我的银行卡 (User/card_list, User/card_info); carried in the "bank" extra.
 *
 * id : 银行卡记录 id
 * name : 持卡人
 * card_no : 卡号
 * bank_name : 银行名称
 * bank_id : 所属银行 id
 * is_default : 1 默认卡
 * logo : 银行 logo 相对路径
 * thumb : 卡片背景相对路径
 */
public class Bank implements Serializable {
    private String id;
    private String name;
    private String card_no;
    private String bank_name;
    private String bank_id;
    private int is_default;
    private String logo;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_id() {
        return bank_id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getLogo() {
        return logo;
    }

    public String getThumb() {
        return thumb;
    }
}
