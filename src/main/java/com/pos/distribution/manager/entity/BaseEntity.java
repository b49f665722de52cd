/*
 * Converts between JSON text and Java objects through static Gson helpers, each building its own
 * default Gson, so calls share no state. The parse helpers and javaToJson return null on failure,
 * while the two getJsonString methods let exceptions propagate.
 */
package com.pos.distribution.manager.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 功能描述:json格式转list集合
     *
     * @param json json格式的数据
     * @param type 要转换成list的泛型
     */
    public static <T> List<T> parseToList(String json, Type type) {
        List<T> list = null;
        try {
            Gson gson = new Gson();
            // type must carry the element type, e.g. new TypeToken<List<Ppt>>(){}.getType().
            // Malformed JSON, or a result that is not a List, throws inside the try and ends as
            // null.
            list = gson.fromJson(json, type);
        } catch (Exception iae) {
            iae.printStackTrace();
        }
        return list;
    }

    /**
     * 功能描述:将json字符串转换成java对象
     *
     * @param json  json字符串
     * @param clazz 要转换成的对象
     * @return java对象
     */
    public static <T> T parseToT(String json, Class<T> clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            // Only JsonSyntaxException is caught. For example, {"level":"x"} into ShouYiBean
            // returns null, while {"level":2} fills level and leaves the other fields null.
            t = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 功能描述:json转换成list
     */
    public static <T> List<T> jsonArrayToJava(String jsonStr, Type type) {
        try {
            Gson gson = new GsonBuilder().create();
            // Same as parseToList, but failures return null without printing anything.
            return gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 功能描述:java对象转json字符串
     */
    public static String javaToJson(Object object, Type type) {
        try {
            Gson gson = new GsonBuilder().create();
            return gson.toJson(object, type);
        } catch (Exception e) {
            return null;
        }
    }




    public static String getJsonStringByEntity(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);

    }

    public static <E extends Object> String getJsonStringByList(List<E> list) {

        // A comma follows each element except the last, so two items give [a,b] and an empty list
        // gives []. A null list throws NullPointerException.
        StringBuilder jsonStr = new StringBuilder("[");
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                jsonStr.append(gson.toJson(list.get(i)) + ",");
            } else {
                jsonStr.append(gson.toJson(list.get(i)));
            }

        }
        jsonStr.append("]");
        return jsonStr.toString();
    }

}
