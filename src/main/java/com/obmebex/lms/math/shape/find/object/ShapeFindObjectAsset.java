/*
 * Asset holder for the shape-finding scene; it adds nothing to the base math asset.
 */
package com.obmebex.lms.math.shape.find.object;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeFindObjectAsset extends BaseMathAsset {

    public ShapeFindObjectAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
