package com.dallevex.mtp.logger.wrapper.impl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dallevex.mtp.logger.wrapper.impl";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION = "1.2.101";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
@Deprecated
public static final String APPLICATION_ID = "com.dallevex.mtp.logger.wrapper.impl";
public static final String FLAVOR = "";
}
