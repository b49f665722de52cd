package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 购物车的一行 (Cart/index); a list of them goes in the "buyShopCartList" extra.
 *
 * id : 购物车记录 id (sent as cart_id)
 * goods_id : 商品 id (the product a row opens)
 * goods_name : 名称
 * goods_price : 单价 text (parsed as double)
 * goods_num : 数量
 * original_img : 图片相对路径
 * choosed : 是否勾选, kept by the app only
 */
public class Shopcart implements Serializable {
    private String id;
    private String goods_id;
    private String goods_name;
    private String goods_price;
    private int goods_num;
    private String original_img;
    private boolean choosed;

    public String getId() {
        return id;
    }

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

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
