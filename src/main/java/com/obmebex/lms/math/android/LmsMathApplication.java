/*
 * Application subclass that gives the framework its identity. SDK keys are copied from AppConfig
 * into SdkKeys. The name, version and channel come from AppConfig and BuildConfig, with App as the
 * launch type and LmsMathActivity as the activity class.
 */
package com.obmebex.lms.math.android;

import com.obmebex.lib.gdx.android.GdxAndroidApplication;
import com.obmebex.lib.gdx.core.LaunchType;
import com.obmebex.lib.gdx.core.SdkKeys;
import com.obmebex.lms.math.AppConfig;

public class LmsMathApplication extends GdxAndroidApplication {

    @Override
    public void initKeys() {
        SdkKeys.analyticsId = AppConfig.analyticsId;
        SdkKeys.pushAppKeyPrimary = AppConfig.pushAppKeyPrimary;
        SdkKeys.pushAppKeySecondary = AppConfig.pushAppKeySecondary;

        SdkKeys.adsAppKey = AppConfig.adsAppKey;
    }

    @Override
    public String getAppName() {
        return AppConfig.appName;
    }

    @Override
    public String getVersionName() {
        // Version and channel are read from BuildConfig rather than AppConfig, so they follow the
        // build configuration.
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public LaunchType getLaunchType() {
        return LaunchType.App;
    }

    @Override
    public String getChannel() {
        return BuildConfig.CHANNEL;
    }

    @Override
    public Class getActivityClass() {
        return LmsMathActivity.class;
    }

}
