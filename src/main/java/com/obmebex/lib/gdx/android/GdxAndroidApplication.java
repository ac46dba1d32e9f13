package com.obmebex.lib.gdx.android;

import android.app.Application;

import com.obmebex.lib.gdx.core.LaunchType;

/**
 * The Android application of a libGDX app; the app names itself and hands in its SDK keys.
 */
public abstract class GdxAndroidApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initKeys();
    }

    public abstract void initKeys();

    public abstract String getAppName();

    public abstract String getVersionName();

    public abstract LaunchType getLaunchType();

    public abstract String getChannel();

    public abstract Class getActivityClass();
}
