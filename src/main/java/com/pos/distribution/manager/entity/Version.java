package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 版本更新信息 (System/check_update), carried to AppCodeUpActicityDialog as the "version" extra.
 *
 * version : 2.1
 * context : 更新说明, 多条用 | 分隔
 * force_update : 1 强制更新 / 0 否
 * path : apk 下载地址
 */
public class Version implements Serializable {
    private String version;
    /**
     * 更新说明, lines joined by "|".
     */
    private String context;
    private int force_update;
    /**
     * Full URL of the apk.
     */
    private String path;

    public String getVersion() {
        return version;
    }

    public String getContext() {
        return context;
    }

    public int getForce_update() {
        return force_update;
    }

    public String getPath() {
        return path;
    }
}
