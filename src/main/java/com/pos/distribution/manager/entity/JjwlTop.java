package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 机具物料分类 (Goods/category)
 *
 * id : 分类 id ("0" = 全部, added by the app)
 * name : 分类名称
 */
public class JjwlTop implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
