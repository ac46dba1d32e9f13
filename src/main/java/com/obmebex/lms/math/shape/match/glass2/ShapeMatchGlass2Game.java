/*
 * Singleton game for the thirteen-piece glass activity, bound to its world and asset types.
 * getType returns this package's AssetInfo.TYPE, so the glass2 table is used.
 */
package com.obmebex.lms.math.shape.match.glass2;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeMatchGlass2Game extends BaseMathGame<ShapeMatchGlass2World, ShapeMatchGlass2Asset> {

    private static ShapeMatchGlass2Game instance = null;

    /**
     * Creates the game lazily on the first call and returns the same one afterwards.
     */
    public static ShapeMatchGlass2Game getInstance() {
        if (instance == null) {
            instance = new ShapeMatchGlass2Game();
        }
        return instance;
    }

    /**
     * Always swaps in a fresh game and drops the old one.
     */
    public static ShapeMatchGlass2Game newInstance() {
        instance = new ShapeMatchGlass2Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
