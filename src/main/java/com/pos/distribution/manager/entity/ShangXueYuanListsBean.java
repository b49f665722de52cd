/*
 * Holds one business-school article: thumbnail path, title, summary and the page it opens, all as
 * text and read-only after parsing.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 商学院文章 (College/lists)
 *
 * thumb : 图片相对路径
 * title : 标题
 * desc : 摘要
 * url : 文章网页
 */
public class ShangXueYuanListsBean implements Serializable {
    private String thumb;
    private String title;
    private String desc;
    private String url;

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
