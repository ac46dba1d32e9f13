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

    /** A whole number from start up to, not including, end. */
    public static int randomInt(int start, int end) {
        return MathUtils.random(start, end - 1);
    }

    public static boolean nextBoolean() {
        return MathUtils.randomBoolean();
    }

    public static float randomFloat(float start, float end) {
        return MathUtils.random(start, end);
    }

    /** One of the items, each as likely. */
    public static <T> T randomItem(T[] items) {
        return items[nextInt(items.length)];
    }

    public static <T> T randomItem(java.util.List<T> items) {
        return items.get(nextInt(items.size()));
    }
}
