package com.telrovex.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telrovex.pandaprint";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "puty";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String BaseUrl = "https://app.labelservice.example:8088/";
  public static final int App = 1;
}
