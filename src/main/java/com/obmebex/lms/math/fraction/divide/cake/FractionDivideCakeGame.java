/*
 * Game entry for the cake-division activity; it keeps one shared instance and reports this scene's
 * asset type.
 */
package com.obmebex.lms.math.fraction.divide.cake;

import com.obmebex.lms.math.BaseMathGame;

public class FractionDivideCakeGame extends BaseMathGame<FractionDivideCakeWorld, FractionDivideCakeAsset> {

    private static FractionDivideCakeGame instance;

    public static FractionDivideCakeGame getInstance() {
        if (instance == null) {
            instance = new FractionDivideCakeGame();
        }
        return instance;
    }

    /**
     * Replaces the shared instance, so every later getInstance call returns the fresh game.
     */
    public static FractionDivideCakeGame newInstance() {
        instance = new FractionDivideCakeGame();
        return getInstance();
    }

    @Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
