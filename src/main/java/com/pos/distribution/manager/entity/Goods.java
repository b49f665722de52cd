package com.pos.distribution.manager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品 (Goods/goods_list, Goods/goods_info, order and confirm goods lists)
 *
 * goods_id : 商品 id
 * goods_name : 名称
 * goods_price : 价格, text such as "40.00"
 * goods_num : 数量 (detail: starting count, order: bought count)
 * original_img : 图片相对路径
 * images : 详情轮播图相对路径
 * goods_content : 详情 HTML
 * goods_remark : 简介
 * model : 型号
 */
public class Goods implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_price;
    private int goods_num;
    private String original_img;
    private List<String> images;
    private String goods_content;
    private String goods_remark;
    private String model;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public List<String> getImages() {
        return images;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public String getModel() {
        return model;
    }
}
