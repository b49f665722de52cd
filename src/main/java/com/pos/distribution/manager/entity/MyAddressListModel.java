package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 收货地址 (User/address_list, Cart/order_confirm address); carried in the "model"/"address" extras.
 *
 * id : 地址 id
 * name : 收货人
 * mobile : 电话
 * province / city / area : 地区 id (numeric text)
 * province_name / city_name / area_name : 地区名称
 * address : 详细地址
 * is_default : 1 默认地址
 */
public class MyAddressListModel implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private int is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }
}
