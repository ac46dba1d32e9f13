/*
 * Asset class for the train time-matching game; it only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.time.match.train;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class TimeMatchTrainAsset extends BaseMathAsset {

    public TimeMatchTrainAsset(JadeGame<?, ?> game) {
        super(game);

    }


}
