/*
 * Holds the shape colouring game as a static singleton. getInstance creates one on first use,
 * newInstance always replaces it, and getType reports AssetInfo.TYPE.
 */
package com.obmebex.lms.math.pattern.color.shape;

import com.obmebex.lms.math.BaseMathGame;

public class PatternColorShapeGame extends BaseMathGame<PatternColorShapeWorld, PatternColorShapeAsset> {

    private static PatternColorShapeGame sInstance;

    public static PatternColorShapeGame getInstance() {
        if (sInstance == null) {
            sInstance = new PatternColorShapeGame();
        }
        return sInstance;
    }

    public static PatternColorShapeGame newInstance() {
        sInstance = new PatternColorShapeGame();
        return sInstance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
