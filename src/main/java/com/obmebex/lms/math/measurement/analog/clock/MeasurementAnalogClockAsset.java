/*
 * Asset holder for the clock game; it adds nothing to BaseMathAsset and only forwards the game to
 * it.
 */
package com.obmebex.lms.math.measurement.analog.clock;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class MeasurementAnalogClockAsset extends BaseMathAsset {

    public MeasurementAnalogClockAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
