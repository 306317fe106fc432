package com.sydarel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sydarel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from build type: release
  public static final Boolean IS_HUYA_ACCOUNT = true;
  public static final String SDKVersion = "1.0.80004.9";
  public static final String SDKBuildTime = "2020-07-28 18:14:23";
}
