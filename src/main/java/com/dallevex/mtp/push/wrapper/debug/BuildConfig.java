package com.dallevex.mtp.push.wrapper.debug;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.dallevex.mtp.push.wrapper.debug";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.dallevex.mtp.push.wrapper.debug";
    public static final String VERSION = "1.5.523";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
