/*
 * Asset holder for the schedule game; it adds nothing to the base math asset.
 */
package com.obmebex.lms.math.pattern.sequence.schedule;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternSequenceScheduleAsset extends BaseMathAsset {

    public PatternSequenceScheduleAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
