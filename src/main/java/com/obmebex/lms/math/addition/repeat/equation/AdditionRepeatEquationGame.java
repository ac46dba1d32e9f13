/*
 * Singleton entry for the repeat-equation game, typed to its world and asset classes; getType ties
 * it to the key in AssetInfo.
 */
package com.obmebex.lms.math.addition.repeat.equation;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionRepeatEquationGame extends BaseMathGame<AdditionRepeatEquationWorld, AdditionRepeatEquationAsset> {

    static public AdditionRepeatEquationGame getInstance() {
        if (instance == null) {
            instance = new AdditionRepeatEquationGame();
        }

        return instance;
    }

    /**
     * Replaces any existing instance, so later getInstance calls return this new one.
     */
    static public AdditionRepeatEquationGame newInstance() {
        instance = new AdditionRepeatEquationGame();
        return instance;
    }

    private static AdditionRepeatEquationGame instance;

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
