/*
 * Holds application-wide settings as public static fields that are not final, so any code can read
 * or reassign them while the app runs.
 */
package com.obmebex.lms.math;

/**
 * Application-wide configuration
 */
public class AppConfig {

    public static String appName = "math";

    public static String packageName = "com.obmebex.lms.math";

    /**
     * Both flags start true, and assigning to either changes the value for every later reader.
     */
    public static boolean debugEnabled = true;

    public static boolean analyticsEnabled = true;

    public static String pushAppKeyPrimary = "YOUR_PUSH_APP_KEY";

    public static String pushAppKeySecondary = "YOUR_PUSH_APP_SECRET";

    public static String analyticsId = "YOUR_ANALYTICS_ID";

    public static String adsAppKey = "YOUR_ADS_APP_KEY";

    public static String statsAppKey = "YOUR_STATS_APP_KEY";

    public static String billingPublicKey = "YOUR_BILLING_PUBLIC_KEY";

    public static String androidPackageName = "com.obmebex.lms.math.android";

    public static String wechatAppId = "YOUR_WECHAT_APP_ID";

    public static String apiVersion = "v1";

    public static int maxCount = 6;

}
