/*
 * Holds one locale's texts in a map keyed by integer id. Putting an existing id replaces its text,
 * and getting an id never put returns null.
 */
package com.obmebex.gdx.locale;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The messages of one locale, by id.
 */
public class MessageBundle {
    private final Locale locale;
    private final Map<Integer, String> messages = new HashMap<>();

    public MessageBundle(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public void put(int id, String text) {
        messages.put(id, text);
    }

    public String get(int id) {
        return messages.get(id);
    }
}
