/*
 * Asset holder for the trace game that adds nothing to BaseMathAsset.
 */
package com.obmebex.lms.math.count.up.trace;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class CountUpTraceAsset extends BaseMathAsset {

    public CountUpTraceAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
