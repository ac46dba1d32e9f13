/*
 * Lazily created shared game object that pairs ShapeCountSkyWorld with ShapeCountSkyAsset and
 * reports AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.shape.count.sky;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeCountSkyGame extends BaseMathGame<ShapeCountSkyWorld, ShapeCountSkyAsset> {
    private static ShapeCountSkyGame instance;
    public static ShapeCountSkyGame getInstance() {
        if (instance == null) {
            instance = new ShapeCountSkyGame();
        }
        return instance;
    }

    /**
     * Replaces the shared instance unconditionally, so later getInstance calls return the new
     * game.
     */
    public static ShapeCountSkyGame newInstance() {
        instance = new ShapeCountSkyGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
