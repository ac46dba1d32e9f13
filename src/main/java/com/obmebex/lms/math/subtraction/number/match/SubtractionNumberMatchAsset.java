/*
 * Asset holder for this level; all loading comes from BaseMathAsset.
 */
package com.obmebex.lms.math.subtraction.number.match;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class SubtractionNumberMatchAsset extends BaseMathAsset {

    public SubtractionNumberMatchAsset (JadeGame<?, ?> game) {
        super(game);
    }
}
