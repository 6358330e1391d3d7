package com.talrabex.music.common.idl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.talrabex.music.common.idl";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_APP_ID = "YOUR_SDK_APP_ID";
  public static final int SDK_APP_ID_INT = 0;
  public static final String VOLCENGINE_APP_ID = "YOUR_VOLCENGINE_APP_ID";
  public static final String LUNA_SDK_VERSION_NAME = "1.1.28";
  public static final String LUNA_SDK_VERSION_CODE = "101028";

  public static final String VT = "YOUR_VT";

  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "0.0.1";
}
