package com.calbedor.casttochromecast.screenshare;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calbedor.casttochromecast.screenshare";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 46;
  public static final String VERSION_NAME = "2.0.46";
  // Fields from default config.
  public static final boolean FIREBASETESTMOB = false;
}
