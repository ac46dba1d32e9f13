/*
 * Holds a single letter string persisted as the session record, defaulting to "0".
 */
package com.obmebex.lms.math.data;

import com.obmebex.gdx.proguard.Keep;

/**
 * 当前学习进度
 */
public class SessionData implements Keep {

    public static final String ID = "data.session";

    private String mLetter;

    public SessionData() {
        mLetter = "0";
    }

    /**
     * Any value that does not parse as an int, including null, is reset to "0" before it is
     * returned.
     */
    public String getLetter() {
        try {
            Integer.parseInt(mLetter);
        } catch (NumberFormatException e) {
            mLetter = "0";
        }
        return mLetter;
    }

    public void setLetter(String digit) {
        this.mLetter = digit;
    }

}
