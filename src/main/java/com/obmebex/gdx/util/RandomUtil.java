package com.obmebex.gdx.util;

import com.badlogic.gdx.math.MathUtils;

/**
 * Random numbers and picks.
 */
public final class RandomUtil {

    private RandomUtil() {
    }

    /** A whole number from 0 up to, not including, the bound. */
    public static int nextInt(int bound) {
        return MathUtils.random(bound - 1);
    }

    /** One of the items, each as likely. */
    public static <T> T randomItem(T[] items) {
        return items[nextInt(items.length)];
    }
}
