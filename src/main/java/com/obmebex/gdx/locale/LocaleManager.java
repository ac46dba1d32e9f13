package com.obmebex.gdx.locale;

import java.util.Locale;

/**
 * The locale of the program's texts and voices: Chinese on a Chinese device, else English.
 */
public final class LocaleManager {

    private LocaleManager() {
    }

    public static Locale getLocale() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? Locale.CHINESE : Locale.ENGLISH;
    }

    /** The language code of the locale: "zh" or "en". */
    public static String getLanguage() {
        return getLocale().getLanguage();
    }

    public static Locale getVoiceLocale() {
        return getLocale();
    }
}
