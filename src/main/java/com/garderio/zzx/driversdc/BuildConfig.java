package com.garderio.zzx.driversdc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.garderio.zzx.driversdc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "2.2.6";
  public static final boolean isProduct = false;
  public static final String hostUrl = "https://ida.webank.com/";
}
