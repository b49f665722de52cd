/*
 * Holds the result of an image upload: the server's message and the relative path of the stored
 * image, read-only after parsing.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 上传图片的结果 (Upload/image)
 *
 * message : 提示
 * url : 图片相对路径
 */
public class ImagePath implements Serializable {
    private String message;
    private String url;

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
