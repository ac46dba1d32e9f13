/*
 * Entry point of the bottle-4 game, kept as a lazily created singleton whose type string comes
 * from AssetInfo.
 */
package com.obmebex.lms.math.shape.classify.bottle4;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 游戏入口.
 */
public class ShapeClassifyBottle4Game extends BaseMathGame<ShapeClassifyBottle4World, ShapeClassifyBottle4Asset> {

    public static ShapeClassifyBottle4Game getInstance() {
        if (instance == null) {
            instance = new ShapeClassifyBottle4Game();
        }
        return instance;
    }

    private static ShapeClassifyBottle4Game instance = null;

    /**
     * Unlike getInstance, always replaces the shared instance with a fresh game.
     */
    public static ShapeClassifyBottle4Game newInstance() {
        instance = new ShapeClassifyBottle4Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
