/*
 * Asset holder for this game; it only passes the game on to BaseMathAsset.
 */
package com.obmebex.lms.math.comparing.symbol.object;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ComparingSymbolObjectAsset extends BaseMathAsset {
    public ComparingSymbolObjectAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
