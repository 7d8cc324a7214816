package com.apps.srashtasoft.browserapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.allsocialbrowser";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oxo1010";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "13";
  public static final String APP_NAME = "Social Browser";
}
