package com.telretec.javaelevatormaintenance;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telretec.javaelevatormaintenance";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zjg";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "4.1.26";
}
