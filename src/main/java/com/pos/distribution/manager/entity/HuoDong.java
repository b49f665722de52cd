package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 热门活动 (Activity/lists)
 *
 * thumb : 图片地址 (full URL; HuoDongAdapter loads it as is)
 * title : 标题
 * url : 活动网页
 */
public class HuoDong implements Serializable {
    private String thumb;
    private String title;
    private String url;

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
