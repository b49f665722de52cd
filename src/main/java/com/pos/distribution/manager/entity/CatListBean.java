/*
 * Holds one business-school category as parsed from the response; it has only getters, so its id
 * and name stay fixed once filled.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 商学院分类 (ShangXueYuanIndex.cat_list)
 *
 * cat_id : 分类 id
 * cat_name : 分类名称
 */
public class CatListBean implements Serializable {
    private String cat_id;
    private String cat_name;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }
}
