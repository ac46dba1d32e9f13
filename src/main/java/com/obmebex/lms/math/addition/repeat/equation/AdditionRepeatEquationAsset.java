/*
 * Asset holder for the repeat-equation game, handing the game straight to BaseMathAsset.
 */
package com.obmebex.lms.math.addition.repeat.equation;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class AdditionRepeatEquationAsset extends BaseMathAsset {

    public AdditionRepeatEquationAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
