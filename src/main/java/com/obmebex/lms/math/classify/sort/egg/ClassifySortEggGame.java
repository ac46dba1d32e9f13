/*
 * Singleton game for the egg sorting activity, typed to its world and asset classes, whose type
 * string is AssetInfo.TYPE.
 */
package com.obmebex.lms.math.classify.sort.egg;

import com.obmebex.lms.math.BaseMathGame;

public class ClassifySortEggGame extends BaseMathGame<ClassifySortEggWorld, ClassifySortEggAsset> {

    private static ClassifySortEggGame instance;

    public static ClassifySortEggGame getInstance() {
        if (instance == null) {
            instance = new ClassifySortEggGame();
        }

        return instance;
    }

    /**
     * Unlike getInstance, this always replaces the shared instance, so earlier references still
     * point at the old game.
     */
    public static ClassifySortEggGame newInstance() {
        instance = new ClassifySortEggGame();

        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
