/*
 * Keeps one shared instance of the statue symmetry game and ties it to its asset set through
 * AssetInfo.TYPE.
 */
package com.obmebex.lms.math.color.symmetry.statue;

import com.obmebex.lms.math.BaseMathGame;

public class ColorSymmetryStatueGame extends BaseMathGame<ColorSymmetryStatueWorld, ColorSymmetryStatueAsset> {

    private static ColorSymmetryStatueGame engine;

    public static ColorSymmetryStatueGame getInstance() {
        if (engine == null) {
            engine = new ColorSymmetryStatueGame();
        }
        return engine;
    }

    /**
     * Unlike getInstance, this replaces the shared instance every time, so later getInstance calls
     * return the new one.
     */
    public static ColorSymmetryStatueGame newInstance() {
        engine = new ColorSymmetryStatueGame();
        return engine;
    }

    @Override public String getType() {
        return AssetInfo.TYPE;
    }
}
