/*
 * Asset holder for the lion game; all loading behaviour is inherited from BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.number.lion;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternNumberLionAsset extends BaseMathAsset {

    public PatternNumberLionAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
