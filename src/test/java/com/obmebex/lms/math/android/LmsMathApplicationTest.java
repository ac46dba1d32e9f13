/*
 * Checks under Robolectric that the application created for the test is LmsMathApplication and
 * that each of the four SDK keys in SdkKeys equals its value in AppConfig.
 */
package com.obmebex.lms.math.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmebex.lib.gdx.core.SdkKeys;
import com.obmebex.lms.math.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LmsMathApplicationTest {

    @Test
    public void theManifestsApplicationCopiesTheKeysOfAppConfig() {
        // Robolectric builds the application named in the manifest, so this check fails if another
        // class is declared.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LmsMathApplication);
        assertEquals(AppConfig.analyticsId, SdkKeys.analyticsId);
        assertEquals(AppConfig.pushAppKeyPrimary, SdkKeys.pushAppKeyPrimary);
        assertEquals(AppConfig.pushAppKeySecondary, SdkKeys.pushAppKeySecondary);
        assertEquals(AppConfig.adsAppKey, SdkKeys.adsAppKey);
    }
}
