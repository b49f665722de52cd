/*
 * Holds one message-center entry as parsed from the response: the title, summary and time for the
 * list, and the address of the page that shows the message in full. Getters only.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 消息中心的一条消息 (User/message)
 *
 * title : 标题
 * desc : 摘要
 * time : 时间
 * url : 详情网页
 */
public class MessageCenter implements Serializable {
    private String title;
    private String desc;
    private String time;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
