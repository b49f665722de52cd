package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 地区 (Area/get_area: 省/市/区)
 *
 * id : 地区 id, numeric text (parsed with Integer.valueOf)
 * name : 名称
 */
public class AddressIDModel implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
