package com.pos.distribution.manager;

/**
 * 自动生成的类，不要修改！
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pos.distribution.manager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_yingyongbao";
  public static final int VERSION_CODE = 104;
  public static final String VERSION_NAME = "1.0.4";
}
