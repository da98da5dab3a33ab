package com.pribenia.IdleRocket;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tapgame.idlerocket";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "TapTap";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.4";
  public static final String params = "{\"isShowReview\":0,\"reviewUrl\":\"\",\"isUseUmeng\":1,\"umengAppkey\":\"YOUR_UMENG_APPKEY\",\"umengChannel\":\"Android\",\"isUseGameAnalytics\":0,\"gameAnalyticsGamekey\":\"\",\"gameAnalyticsSecretkey\":\"\",\"isVerifySign\":0,\"isCommonLog\":0}";
  public static final String assetsConfigName = "FZCBb7NqeUkiCytsfOx9fQjcrvq8Yk2O";
}
