package com.cyridor.yun.major.adunit.meteorcore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyridor.yun.major.adunit.meteorcore";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30103;
  public static final String VERSION_NAME = "3.1.0.3";
}
