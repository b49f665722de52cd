package com.pos.distribution.manager.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 创建目录（含上级目录），已存在则直接返回。
     * Returns the directory; when it cannot be created (e.g. no external storage) the returned
     * File does not exist.
     */
    public static File creatSDDir(String dirName) {
        File dir = new File(dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
