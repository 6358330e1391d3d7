package com.talrabex.music.car;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /**
   * 编译类型
   */
  public static final String BUILD_TYPE = "release";

  /**
   * 产品ID
   */
  public static final int APP_ID = 0;

  public static final String APPLICATION_ID = "com.talrabex.music.car";

  public static final String APP_NAME = "byte_autoservice_lite";

  /**
   * Flavor
   */
  public static final String FLAVOR = "bydSong";

  /**
   * 版本名
   */
  public static final String VERSION_NAME = "1.1.27";

  /**
   * 主包版本号
   */
  public static final int VERSION_CODE = 101027;

  /**
   * 是否携带水印
   */
  public static final boolean hasWaterMarking = false;

  public static final String buildBranchName = "release/v1.1.0";

  /**
   * git commitId
   */
  public static final String lastCommitId = "5dda6765";

  /**
   * 发布时间 格式：yyyyMMdd
   */
  public static final String releaseTime = "20260608";

  /**
   * platform
   */
  public static final String FLAVOR_platform = "byd";

  /**
   * model
   */
  public static final String FLAVOR_model = "song";

  public static final boolean DEBUG = false;

  /**
   * 自定义车型类型
   */
  public static final String customVehicleType = "";
}
