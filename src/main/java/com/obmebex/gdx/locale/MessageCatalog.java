package com.obmebex.gdx.locale;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Message bundles by locale; a message is looked up in the bundle of the current locale's
 * language, else in English, else in the first bundle.
 */
public class MessageCatalog {
    private final Map<String, MessageBundle> bundles = new LinkedHashMap<>();

    public void addBundle(Locale locale, MessageBundle bundle) {
        bundles.put(locale.getLanguage(), bundle);
    }

    public String getMessage(int id) {
        MessageBundle bundle = bundles.get(LocaleManager.getLocale().getLanguage());
        if (bundle == null) {
            bundle = bundles.get(Locale.ENGLISH.getLanguage());
        }
        if (bundle == null && !bundles.isEmpty()) {
            bundle = bundles.values().iterator().next();
        }
        return bundle == null ? null : bundle.get(id);
    }
}
