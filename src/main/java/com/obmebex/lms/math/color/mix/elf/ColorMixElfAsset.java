/*
 * Asset holder for the color-mix game; all behavior comes from BaseMathAsset, bound to the given
 * game.
 */
package com.obmebex.lms.math.color.mix.elf;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ColorMixElfAsset extends BaseMathAsset {

    public ColorMixElfAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
