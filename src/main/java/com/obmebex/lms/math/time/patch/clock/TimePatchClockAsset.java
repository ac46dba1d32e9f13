package com.obmebex.lms.math.time.patch.clock;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * Asset class for time patch clock
 * 
 */
public class TimePatchClockAsset extends BaseMathAsset {

    /**
     * Adds nothing beyond the BaseMathAsset setup for the given game.
     */
    public TimePatchClockAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
