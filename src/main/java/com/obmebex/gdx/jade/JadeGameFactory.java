/*
 * Maps a dotted game type key to a game class by naming convention. Fetches that class's instance
 * through its static getInstance, and wraps any reflective failure in IllegalArgumentException.
 */
package com.obmebex.gdx.jade;

import java.lang.reflect.InvocationTargetException;

/**
 * Finds a game by its type key: "count.up.trace3" in package "p" is the shared instance of
 * p.count.up.trace3.CountUpTrace3Game.
 */
public final class JadeGameFactory {

    private JadeGameFactory() {
    }

    public static String getClassName(String type, String packageName) {
        StringBuilder name = new StringBuilder();
        for (String part : type.split("\\.")) {
            // Each dot-separated part is capitalised and appended, so "count.up.trace3" becomes
            // CountUpTrace3. An empty part, as in "a..b", makes charAt throw.
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return packageName + "." + type + "." + name + "Game";
    }

    public static JadeGame<?, ?> create(String type, String packageName) {
        try {
            return (JadeGame<?, ?>) Class.forName(getClassName(type, packageName)).getMethod("getInstance").invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("no game of type " + type, e);
        }
    }
}
