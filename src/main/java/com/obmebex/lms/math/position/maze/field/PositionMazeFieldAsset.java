/*
 * Adds nothing to the base math asset and only passes the game to the superclass.
 */
package com.obmebex.lms.math.position.maze.field;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PositionMazeFieldAsset extends BaseMathAsset {
	

    public PositionMazeFieldAsset(JadeGame<?, ?> game) {
        super(game);
    }
    
}
