/*
 * Holds the shared candle game instance and reports its asset type key.
 */
package com.obmebex.lms.math.pattern.shape.candle;

import com.obmebex.lms.math.BaseMathGame;

public class PatternShapeCandleGame extends BaseMathGame<PatternShapeCandleWorld, PatternShapeCandleAsset> {
    private static PatternShapeCandleGame instance = null;
    /**
     * Creates the instance lazily on first use.
     */
    public static PatternShapeCandleGame getInstance() {
        if (instance == null) {
            instance = new PatternShapeCandleGame();
        }
        return instance;
    }
    /**
     * Replaces the shared instance, so later getInstance calls return this new game.
     */
    public static PatternShapeCandleGame newInstance() {
        instance = new PatternShapeCandleGame();
        return instance;
    }
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
