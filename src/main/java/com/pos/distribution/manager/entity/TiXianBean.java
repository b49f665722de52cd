package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 提现信息 (User/get_withdraw_info)
 *
 * card_id : 结算卡 id
 * card_no : 卡号
 * bank_name : 银行
 * money : 可提现金额 text (parsed as double)
 * logo : 银行 logo 相对路径
 * thumb : 卡片背景相对路径
 * name : 持卡人
 * withdraw_rate : 手续费说明
 */
public class TiXianBean implements Serializable {
    private String card_id;
    private String card_no;
    private String bank_name;
    private String money;
    private String logo;
    private String thumb;
    private String name;
    private String withdraw_rate;

    public String getCard_id() {
        return card_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getMoney() {
        return money;
    }

    public String getLogo() {
        return logo;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public String getWithdraw_rate() {
        return withdraw_rate;
    }
}
