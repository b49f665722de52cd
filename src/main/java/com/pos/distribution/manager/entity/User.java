/*
 * Holds one account's profile fields, two int status codes, links, a token and a contact number as
 * a Serializable object, with plain accessors and no logic of its own.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Fixed at 1, so a stored copy stays readable after compatible field changes. Fields absent
     * from the stream come back null or 0.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String mobile;
    private String avatar;
    private String message;
    /**
     * The explicit 0 equals the default an int gets anyway, so an unset value and a real 0 look
     * alike, as with account_status below.
     */
    private int certificat_status = 0;
    private int account_status;
    /**
     * Links are kept as plain strings, and nothing here checks their form, so callers must cope
     * with null or malformed values.
     */
    private String invite_url;
    private String token;
    private String rec_code;
    private String show_order_url;
    /**
     * Kept as text like mobile, so leading zeros or a plus sign survive where a number type would
     * drop them.
     */
    private String service_mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCertificat_status() {
        return certificat_status;
    }

    public void setCertificat_status(int certificat_status) {
        this.certificat_status = certificat_status;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRec_code() {
        return rec_code;
    }

    public void setRec_code(String rec_code) {
        this.rec_code = rec_code;
    }

    public String getShow_order_url() {
        return show_order_url;
    }

    public void setShow_order_url(String show_order_url) {
        this.show_order_url = show_order_url;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public int getAccount_status() {
        return account_status;
    }

    public void setAccount_status(int account_status) {
        this.account_status = account_status;
    }
}
