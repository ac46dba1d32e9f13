/*
 * Asset access for pattern.match.animal, passing the game unchanged to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.match.animal;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * pattern.match.animal 的资源接口
 * 
 */
public class PatternMatchAnimalAsset extends BaseMathAsset {

    public PatternMatchAnimalAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
