/*
 * Unlike libGDX, initialize ignores the configuration and builds no GL view; it hosts the listener
 * in a GdxHost, which onDestroy shuts down.
 */
package stubs.android;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import stubs.gdx.GdxHost;

/**
 * Stand-in for libGDX's Android host under Robolectric, which has no GL surface: the activity's
 * listener runs in {@link GdxHost}; the activity's lifecycle is Android's own.
 */
@Implements(AndroidApplication.class)
public class ShadowAndroidApplication extends ShadowActivity {
    @RealObject
    private AndroidApplication real;

    @Implementation
    protected void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        new GdxHost(listener);
    }

    @Implementation
    protected void onResume() {
        Shadow.directlyOn(real, Activity.class, "onResume");
    }

    @Implementation
    protected void onPause() {
        Shadow.directlyOn(real, Activity.class, "onPause");
    }

    @Implementation
    protected void onDestroy() {
        Shadow.directlyOn(real, Activity.class, "onDestroy");
        if (GdxHost.current != null) {
            GdxHost.current.shutdown();
        }
    }
}
