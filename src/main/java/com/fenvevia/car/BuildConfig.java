package com.fenvevia.car;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.fenvevia.car";
    public static final String BUILD_TIME = "2026-03-13 16:02:48";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String DICAR_VERSION = "0.0.20";
}
