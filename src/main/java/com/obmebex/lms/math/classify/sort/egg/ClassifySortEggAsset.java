/*
 * Asset holder for the egg sorting game; it only passes the game on to BaseMathAsset.
 */
package com.obmebex.lms.math.classify.sort.egg;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ClassifySortEggAsset extends BaseMathAsset {

    public ClassifySortEggAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
