/*
 * Holds the bottle-three game as a singleton and names its asset type. getInstance creates the
 * game on first use. newInstance always replaces it, so later getInstance calls return the fresh
 * game.
 */
package com.obmebex.lms.math.shape.classify.bottle3;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeClassifyBottle3Game extends BaseMathGame<ShapeClassifyBottle3World, ShapeClassifyBottle3Asset> {

    private static ShapeClassifyBottle3Game instance;

    public static ShapeClassifyBottle3Game getInstance() {
        if (instance == null) {
            instance = new ShapeClassifyBottle3Game();
        }

        return instance;
    }

    public static ShapeClassifyBottle3Game newInstance() {
        instance = new ShapeClassifyBottle3Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
    
    
}
