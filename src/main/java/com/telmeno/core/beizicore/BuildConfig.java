package com.telmeno.core.beizicore;

public final class BuildConfig {
  public static final String VERSION_NAME = "1.0.1";
  public static final int VERSION_CODE = 101;
}
