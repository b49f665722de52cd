/*
 * Holds the business-school index response: the category list and the opening page of articles,
 * each row its own bean. Getters only.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商学院首页 (College/index)
 *
 * cat_list : 分类
 * lists : 第一个分类的第一页文章
 */
public class ShangXueYuanIndex implements Serializable {
    private List<CatListBean> cat_list;
    private List<ShangXueYuanListsBean> lists;

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    public List<ShangXueYuanListsBean> getLists() {
        return lists;
    }
}
