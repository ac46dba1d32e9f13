/*
 * Singleton game for the glass-matching activity, typed to its world and asset classes. getType
 * returns AssetInfo.TYPE, which names the table to load.
 */
package com.obmebex.lms.math.shape.match.glass;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeMatchGlassGame extends BaseMathGame<ShapeMatchGlassWorld, ShapeMatchGlassAsset> {

    private static ShapeMatchGlassGame instance = null;

    /**
     * Creates the game lazily on the first call. ShapeMatchGlassEntity's constructor reads its
     * world through this method.
     */
    public static ShapeMatchGlassGame getInstance() {
        if (instance == null) {
            instance = new ShapeMatchGlassGame();
        }
        return instance;
    }

    /**
     * Replaces the held game even when one already exists.
     */
    public static ShapeMatchGlassGame newInstance() {
        instance = new ShapeMatchGlassGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
