package com.pos.distribution.manager.entity;

/**
 * 接口返回的统一外层: {"status":1,"expire":0,"message":"","data":{...}}
 * status 1 成功 / 0 失败(message 为提示); expire 0 正常, 1 token 过期需刷新, -1 服务端错误。
 * data is parsed into T through the TypeToken the caller passes.
 */
public class HttpResult<T> {
    private int status;
    private int expire;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public int getExpire() {
        return expire;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
