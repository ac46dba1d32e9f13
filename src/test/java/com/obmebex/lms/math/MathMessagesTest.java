/*
 * Checks that MathMessages picks its text by the default locale at call time: simplified Chinese,
 * US English, and French falling back to English.
 */
package com.obmebex.lms.math;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class MathMessagesTest {
    /**
     * Captured when the test instance is built, so restore can put back the JVM-wide default that
     * the test changes.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(before);
    }

    @Test
    public void messagesFollowTheDevicesLanguageAndFallBackToEnglish() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("还未购买,请回到主界面购买", MathMessages.getInstance().getMessage(MathMessages.NOT_PURCHASED_ID));
        Locale.setDefault(Locale.US);
        assertEquals("Content not downloaded, please download it first.",
                MathMessages.getInstance().getMessage(MathMessages.NOT_DOWNLOADED_ID));
        Locale.setDefault(Locale.FRENCH);
        assertEquals("OK", MathMessages.getInstance().getMessage(MathMessages.DIALOG_OK_ID));
    }
}
