package com.obmebex.gdx.locale;

import java.util.Locale;

/**
 * Turns an English text into the name of its voice file: "Hello, world" is "hello_world".
 */
public final class LocaleText {

    private LocaleText() {
    }

    public static String toFileName(String text) {
        return text.trim().toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
    }
}
