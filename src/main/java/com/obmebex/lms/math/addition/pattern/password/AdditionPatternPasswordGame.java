/*
 * Singleton game for the password puzzle, binding its world and asset types to the base math game
 * and reporting the AssetInfo type key.
 */
package com.obmebex.lms.math.addition.pattern.password;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionPatternPasswordGame extends BaseMathGame<AdditionPatternPasswordWorld, AdditionPatternPasswordAsset> {

    private static AdditionPatternPasswordGame instance;

    public static AdditionPatternPasswordGame getInstance() {
        if (instance == null) {
            instance = new AdditionPatternPasswordGame();
        }
        return instance;
    }

    /**
     * Replaces any held instance, unlike getInstance, which creates one only when none exists.
     */
    public static AdditionPatternPasswordGame newInstance() {
        instance = new AdditionPatternPasswordGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
