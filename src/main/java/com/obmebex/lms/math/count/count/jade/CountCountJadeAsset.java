/*
 * Binds this game's asset type to the shared math asset base by handing it the game.
 */
package com.obmebex.lms.math.count.count.jade;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class CountCountJadeAsset extends BaseMathAsset {

    public CountCountJadeAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
