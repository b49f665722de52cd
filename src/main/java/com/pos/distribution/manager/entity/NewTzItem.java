/*
 * Stores one list entry as a flat Serializable record of labels, values, status codes, ids and tag
 * settings, with nothing but plain accessors. Most values are strings even when numeric, as in the
 * commented sample where borrow_money_value is 1000, while id, borrow_uid, type, suo and
 * tags_toujiusong_show are ints. String fields read null when never set and int fields read 0, so
 * callers check each kind differently. No serialVersionUID is declared, so adding or removing any
 * field changes the computed one and prevents reading copies serialized before the change.
 */
package com.pos.distribution.manager.entity;

import android.annotation.SuppressLint;

import java.io.Serializable;

/**
 * 首页投资产品 借款列表(分账户类型)
 */
@SuppressLint("SimpleDateFormat")
public class NewTzItem implements Serializable {

    /**
     * Label and value are split into title/value pairs, as with borrow_money_title and
     * borrow_money_value, so the caller joins them. In the commented sample the label ends in a
     * colon and the value is 1000.
     */
    private String borrow_money_title;
    /**
     * Kept as a String, so any test on it compares text rather than numbers, and a value never set
     * is null instead of 0.
     */
    private String is_tuijian;
    private String borrow_money_value;
    private String is_xinshou;
    /**
     * borrow_money_title : 金额：
     * borrow_money_value : 1000
     * interest_rate_title : 投资收益
     * borrow_status : 0
     * interest_rate_value : 年化 <span>14</span>%
     * repayment_type_title : 借款期限：
     * repayment_type_value : 1个月
     * borrow_status_name : 融资中
     * suggest : 靠前        更多
     * borrow_type : 6
     * borrow_type_name :
     * huankuan_type : 分期还款
     * id : 577
     * borrow_uid : 331453
     */

    private String addtime;
    private String interest_rate_title;
    /**
     * Status code as text, 0 in the commented sample, with borrow_status_name carrying the words
     * to show. Compare it with string equality after a null check.
     */
    private String borrow_status;
    /**
     * Can hold HTML markup, since the commented sample wraps the rate in a span element, so
     * displaying it as plain text would show the tags.
     */
    private String interest_rate_value;
    private String repayment_type_title;
    private String repayment_type_value;
    private String borrow_status_name;
    private String suggest;
    /**
     * A String, while type further down is an int. The two are separate fields, and neither is
     * derived from the other in this class.
     */
    private String borrow_type;
    private String borrow_type_name;
    private String huankuan_type;
    private String user_name;
    /**
     * Defaults to 0 when never set, so an id of 0 cannot be told apart from a missing one. The
     * commented sample has 577.
     */
    private int id;
    private int borrow_uid;

    private String borrow_name;
    private String borrow_money;

    /**
     * Progress value as text; nothing here checks its range or converts it to a number.
     */
    private String progress;//进度
    private String per_transfer;
    private String leave_money;
    private String credits;
    private String danbao;

    /**
     * type and suo are ints that read 0 when absent, so 0 also means no value was set.
     */
    private int type;
    private int suo;

    public String getBorrow_type_name() {
        return borrow_type_name;
    }

    public void setBorrow_type_name(String borrow_type_name) {
        this.borrow_type_name = borrow_type_name;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getBorrow_money_title() {
        return borrow_money_title;
    }

    public void setBorrow_money_title(String borrow_money_title) {
        this.borrow_money_title = borrow_money_title;
    }

    public String getLeave_money() {
        return leave_money;
    }

    public void setLeave_money(String leave_money) {
        this.leave_money = leave_money;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getDanbao() {
        return danbao;
    }

    public void setDanbao(String danbao) {
        this.danbao = danbao;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSuo() {
        return suo;
    }

    public void setSuo(int suo) {
        this.suo = suo;
    }

    public String getBorrow_money() {
        return borrow_money;
    }

    public void setBorrow_money(String borrow_money) {
        this.borrow_money = borrow_money;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    /**
     * Declared after its accessors. Java lets methods use fields declared anywhere in the class,
     * so its position does not affect them.
     */
    private String online_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getBorrow_money_value() {
        return borrow_money_value;
    }

    public void setBorrow_money_value(String borrow_money_value) {
        this.borrow_money_value = borrow_money_value;
    }

    public String getInterest_rate_title() {
        return interest_rate_title;
    }

    public void setInterest_rate_title(String interest_rate_title) {
        this.interest_rate_title = interest_rate_title;
    }

    public String getBorrow_status() {
        return borrow_status;
    }

    public void setBorrow_status(String borrow_status) {
        this.borrow_status = borrow_status;
    }

    public String getBorrow_status_name() {
        return borrow_status_name;
    }

    public void setBorrow_status_name(String borrow_status_name) {
        this.borrow_status_name = borrow_status_name;
    }

    public String getInterest_rate_value() {
        return interest_rate_value;
    }

    public void setInterest_rate_value(String interest_rate_value) {
        this.interest_rate_value = interest_rate_value;
    }

    public String getRepayment_type_value() {
        return repayment_type_value;
    }

    public void setRepayment_type_value(String repayment_type_value) {
        this.repayment_type_value = repayment_type_value;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getBorrow_type() {
        return borrow_type;
    }

    public void setBorrow_type(String borrow_type) {
        this.borrow_type = borrow_type;
    }

    public String getHuankuan_type() {
        return huankuan_type;
    }

    public void setHuankuan_type(String huankuan_type) {
        this.huankuan_type = huankuan_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIs_xinshou() {
        return is_xinshou;
    }

    public void setIs_xinshou(String is_xinshou) {
        this.is_xinshou = is_xinshou;
    }

    public int getBorrow_uid() {
        return borrow_uid;
    }

    public void setBorrow_uid(int borrow_uid) {
        this.borrow_uid = borrow_uid;
    }

    public String getIs_tuijian() {
        return is_tuijian;
    }

    public void setIs_tuijian(String is_tuijian) {
        this.is_tuijian = is_tuijian;
    }

    public String getRepayment_type_title() {
        return repayment_type_title;
    }

    public void setRepayment_type_title(String repayment_type_title) {
        this.repayment_type_title = repayment_type_title;
    }

    public String getBorrow_name() {
        return borrow_name;
    }

    public void setBorrow_name(String borrow_name) {
        this.borrow_name = borrow_name;
    }

    public String getPer_transfer() {
        return per_transfer;
    }

    public void setPer_transfer(String per_transfer) {
        this.per_transfer = per_transfer;
    }

    public int getTags_toujiusong_show() {
        return tags_toujiusong_show;
    }

    public void setTags_toujiusong_show(int tags_toujiusong_show) {
        this.tags_toujiusong_show = tags_toujiusong_show;
    }

    public String getTags_gulijin() {
        return tags_gulijin;
    }

    public void setTags_gulijin(String tags_gulijin) {
        this.tags_gulijin = tags_gulijin;
    }

    /**
     * As an int this reads 0 when never set, whereas tags_gulijin beside it reads null.
     */
    private int tags_toujiusong_show;
    private String tags_gulijin;
}
