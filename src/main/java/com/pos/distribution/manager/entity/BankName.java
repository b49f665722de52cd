package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 可选银行 (Tools/bank_list)
 *
 * id : 银行 id
 * bank_name : 银行名称
 * thumb : logo 相对路径
 */
public class BankName implements Serializable {
    private String id;
    private String bank_name;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getThumb() {
        return thumb;
    }
}
