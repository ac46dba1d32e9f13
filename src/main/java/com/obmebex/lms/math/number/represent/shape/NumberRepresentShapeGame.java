/*
 * Keeps one shared shape game: getInstance creates it on first use, newInstance always replaces
 * it, and getType links it to the shape asset list.
 */
package com.obmebex.lms.math.number.represent.shape;

import com.obmebex.lms.math.BaseMathGame;

public class NumberRepresentShapeGame extends BaseMathGame<NumberRepresentShapeWorld, NumberRepresentShapeAsset> {

    private static NumberRepresentShapeGame instance;

    public static NumberRepresentShapeGame getInstance() {
        if (instance == null) {
            instance = new NumberRepresentShapeGame();
        }

        return instance;
    }

    /**
     * References taken earlier from getInstance keep pointing to the replaced game.
     */
    public static NumberRepresentShapeGame newInstance() {
        instance = new NumberRepresentShapeGame();

        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
