/*
 * Holds the new login token returned by Tools/refresh_token, readable only through its getter.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * Tools/refresh_token 的结果
 *
 * token : 新的登录令牌
 */
public class Token implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
