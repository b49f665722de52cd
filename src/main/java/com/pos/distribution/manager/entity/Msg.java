package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 客服对话的一条消息 (Service/reply); the list is kept with saveObject.
 *
 * content : 消息内容
 * type : 0 客服回复 / 1 自己发送 (set by the app)
 */
public class Msg implements Serializable {
    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
