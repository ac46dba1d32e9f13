/*
 * Asset holder for the chessboard scene; it only forwards the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.remember.chessboard;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternRememberChessboardAsset extends BaseMathAsset {

    public PatternRememberChessboardAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
