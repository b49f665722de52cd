/*
 * Holds the account's settlement card as parsed from the response. It has getters only and no
 * setters, so nothing in the app changes it after parsing. Card data, the opening region and the
 * branch are all plain text, ids included.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 结算信息 (User/get_account_info)
 *
 * card_id : 结算卡 id
 * card_no : 卡号
 * card_bank_name : 卡所属银行
 * province / city : 开户省市 id
 * province_name / city_name : 开户省市名称
 * bank_name : 开户支行
 */
public class JieSuanBean implements Serializable {
    /**
     * card_id identifies the card record, unlike card_no, which is the card number itself.
     */
    private String card_id;
    private String province;
    private String city;
    private String card_no;
    private String card_bank_name;
    private String province_name;
    private String city_name;
    private String bank_name;

    public String getCard_id() {
        return card_id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCard_bank_name() {
        return card_bank_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getBank_name() {
        return bank_name;
    }
}
