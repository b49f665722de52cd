package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 机具制造商 (品牌, Tools/brand)
 *
 * id : 品牌 id (sent as "brand")
 * name : 品牌名称
 */
public class Manufacturer implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
