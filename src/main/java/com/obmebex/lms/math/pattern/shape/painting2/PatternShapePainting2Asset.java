/*
 * Asset holder for the second painting game that adds nothing to BaseMathAsset beyond passing the
 * game to its constructor.
 */
package com.obmebex.lms.math.pattern.shape.painting2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternShapePainting2Asset extends BaseMathAsset {
    public PatternShapePainting2Asset(JadeGame<?, ?> game) {
        super(game);
    }
}
