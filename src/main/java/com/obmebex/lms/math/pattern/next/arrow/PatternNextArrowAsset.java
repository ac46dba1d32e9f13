/*
 * Asset holder for the arrow pattern game; it adds nothing to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.next.arrow;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternNextArrowAsset extends BaseMathAsset {

    public PatternNextArrowAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
