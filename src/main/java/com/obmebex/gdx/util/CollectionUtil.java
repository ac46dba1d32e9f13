package com.obmebex.gdx.util;

import com.badlogic.gdx.math.MathUtils;

import java.util.Collections;
import java.util.List;

/**
 * Operations on collections.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /** Puts the items of the list in a random order, in place. */
    public static <T> void shuffle(List<T> list) {
        Collections.shuffle(list, MathUtils.random);
    }
}
