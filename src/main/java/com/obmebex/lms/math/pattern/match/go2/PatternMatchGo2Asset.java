/*
 * Asset holder for this activity that adds nothing to BaseMathAsset beyond passing the game on.
 */
package com.obmebex.lms.math.pattern.match.go2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternMatchGo2Asset extends BaseMathAsset {
    public PatternMatchGo2Asset(JadeGame<?, ?> game) {
        super(game);
    }

}
