/*
 * Holds the single addition number math game and reports its asset type key.
 */
package com.obmebex.lms.math.addition.number.math;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionNumberMathGame extends BaseMathGame<AdditionNumberMathWorld, AdditionNumberMathAsset> {

    private static AdditionNumberMathGame instance;

    /**
     * Creates the instance on first use; the check is not synchronized.
     */
    public static AdditionNumberMathGame getInstance() {
        if (instance == null) {
            instance = new AdditionNumberMathGame();
        }
        return instance;
    }

    /**
     * Always replaces the shared instance, discarding any earlier game.
     */
    public static AdditionNumberMathGame newInstance() {
        instance = new AdditionNumberMathGame();
        return instance;
    }

    @Override
    public String getType() {
        // Uses this package's AssetInfo, so the key is "addition.number.math".
        return AssetInfo.TYPE;
    }

}
