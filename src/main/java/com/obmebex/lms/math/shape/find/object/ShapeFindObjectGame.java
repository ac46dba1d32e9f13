/*
 * Keeps one shared game for the shape-finding scene. getInstance creates it lazily, while
 * newInstance always replaces it, so entities that already saved the old world keep that one.
 * getType reports the AssetInfo type key.
 */
package com.obmebex.lms.math.shape.find.object;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeFindObjectGame extends BaseMathGame<ShapeFindObjectWorld, ShapeFindObjectAsset> {

    private static ShapeFindObjectGame instance;

    public static ShapeFindObjectGame getInstance() {
        if (instance == null) {
            instance = new ShapeFindObjectGame();
        }

        return instance;
    }

    public static ShapeFindObjectGame newInstance() {
        instance = new ShapeFindObjectGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
