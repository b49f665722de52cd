package com.pos.distribution.manager.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数构造器：按键保存参数，toJsonString 生成 JSON 对象作为请求体。
 * Putting an existing key replaces its value (the token refresh re-puts "token"). Keys keep the
 * order they were first put in. Null values are left out of the JSON.
 */
public class JsonBuilder {

    private Map<String, Object> params = new LinkedHashMap<>();

    public JsonBuilder() {
    }

    /**
     * 添加或覆盖一个参数，值可为字符串、数字等
     */
    public JsonBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * 生成 JSON 字符串，例如 {"token":"abc","page":1}
     */
    public String toJsonString() {
        return new Gson().toJson(params);
    }
}
