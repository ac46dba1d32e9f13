/*
 * Provides the singleton game object for the second statue puzzle, tying its world and asset types
 * together.
 */
package com.obmebex.lms.math.color.symmetry.statue2;

import com.obmebex.lms.math.BaseMathGame;

public class ColorSymmetryStatue2Game extends BaseMathGame<ColorSymmetryStatue2World, ColorSymmetryStatue2Asset> {

    private static ColorSymmetryStatue2Game instance;

    /**
     * Creates the instance lazily on first call; entities read the world through this method when
     * they are built.
     */
    public static ColorSymmetryStatue2Game getInstance() {
        if (instance == null) {
            instance = new ColorSymmetryStatue2Game();
        }
        return instance;
    }

    /**
     * Replaces the shared instance, so every later getInstance call returns the new game.
     */
    public static ColorSymmetryStatue2Game newInstance() {
        instance = new ColorSymmetryStatue2Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
