/*
 * Adds nothing to BaseMathAsset; it only hands the given game to the base constructor.
 */
package com.obmebex.lms.math.count.up.trace3;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class CountUpTrace3Asset extends BaseMathAsset {

    public CountUpTrace3Asset(final JadeGame<?, ?> game) {
        super(game);
    }

}
