package com.wellanix.quickdevframework;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brasalia.moyuchat";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10105;
  public static final String VERSION_NAME = "1.1.5";
  public static final int env_type = 2;
}
