package com.obmebex.lms.math.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obmebex.lms.math.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomisdkMipayApp";
  public static final String FLAVOR_channel = "xiaomisdk";
  public static final String FLAVOR_payment = "mipay";
  public static final String FLAVOR_mode = "app";
  public static final String CHANNEL = "XIK";
  public static final String EXTERNAL_ASSET_PATH = "/sdcard/lmsmath";
  public static final boolean USE_EXTERNAL_ASSET = false;
  public static final int VERSION_CODE = 280;
  public static final String VERSION_NAME = "2.8.2.280";
}
