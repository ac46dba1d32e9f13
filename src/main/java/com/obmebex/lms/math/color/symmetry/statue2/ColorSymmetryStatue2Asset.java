/*
 * Holds the assets for the second statue puzzle, passing the game straight to BaseMathAsset with
 * no additions.
 */
package com.obmebex.lms.math.color.symmetry.statue2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ColorSymmetryStatue2Asset extends BaseMathAsset {

    public ColorSymmetryStatue2Asset(JadeGame<?, ?> game) {
        super(game);
    }
}
