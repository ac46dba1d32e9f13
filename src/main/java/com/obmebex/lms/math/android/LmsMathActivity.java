/*
 * Activity that supplies the math launcher, built with a zero timeout and a null parameter map;
 * its build-config hook is left empty.
 */
package com.obmebex.lms.math.android;

import com.obmebex.lib.gdx.android.GdxAndroidActivity;
import com.obmebex.lib.gdx.android.GdxAndroidLauncher;

public class LmsMathActivity extends GdxAndroidActivity {

    @Override
    public GdxAndroidLauncher createGdxAndroidLauncher() {
        return new LmsMathAndroidLauncher(this, 0, null);
    }

    @Override
    public void setBuildConfigField() {

    }
}
