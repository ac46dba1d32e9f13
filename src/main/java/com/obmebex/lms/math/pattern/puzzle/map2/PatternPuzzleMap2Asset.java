/*
 * Asset holder for the map2 puzzle that adds nothing to BaseMathAsset and only passes the game to
 * its constructor.
 */
package com.obmebex.lms.math.pattern.puzzle.map2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternPuzzleMap2Asset extends BaseMathAsset {

    /**
     * 创建一个 PatternPuzzleMap2Asset
     */
    public PatternPuzzleMap2Asset(JadeGame<?, ?> game) {
        super(game);

    }

}
