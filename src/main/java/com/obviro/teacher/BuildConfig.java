package com.obviro.teacher;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bridelin.teacher";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31885003;
  public static final String VERSION_NAME = "3.18.85";
}
