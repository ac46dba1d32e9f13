package com.obmebex.lib.gdx.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The activity that runs the app's libGDX launcher.
 */
public abstract class GdxAndroidActivity extends AndroidApplication {
    protected GdxAndroidLauncher launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBuildConfigField();
        launcher = createGdxAndroidLauncher();
        initialize(launcher, new AndroidApplicationConfiguration());
    }

    public abstract GdxAndroidLauncher createGdxAndroidLauncher();

    /** Hands the app's build settings to the framework. */
    public abstract void setBuildConfigField();
}
