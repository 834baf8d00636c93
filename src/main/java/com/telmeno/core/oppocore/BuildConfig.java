package com.telmeno.core.oppocore;

public final class BuildConfig {
    public static final int VERSION_CODE = 22552;
    public static final String VERSION_NAME = "2.25.5.2";
}
