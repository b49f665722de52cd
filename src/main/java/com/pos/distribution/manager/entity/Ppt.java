package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 首页轮播图 (HomeIndex.ad)
 *
 * thumb : 图片相对路径 (prefixed with URLs.getShareUrlsHost())
 * url : 点击打开的网页
 * title : 网页标题
 */
public class Ppt implements Serializable {
    private String thumb;
    private String url;
    private String title;

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
