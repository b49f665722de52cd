/*
 * Holds one home-page notice, its title and the page it opens, read-only after parsing.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 首页公告 (HomeIndex.notice)
 *
 * title : 公告标题
 * url : 公告网页
 */
public class NoticeBean implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
