/*
 * Asset loader for this activity; all loading is inherited from BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.color.christmas;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 资源加载类.
 */
public class PatternColorChristmasAsset extends BaseMathAsset {

    public PatternColorChristmasAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
