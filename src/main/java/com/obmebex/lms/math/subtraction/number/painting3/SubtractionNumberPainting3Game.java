/*
 * Singleton entry point for the painting3 game, typed to its world and asset classes, which
 * reports AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.subtraction.number.painting3;

import com.obmebex.lms.math.BaseMathGame;

public class SubtractionNumberPainting3Game extends BaseMathGame<SubtractionNumberPainting3World, SubtractionNumberPainting3Asset> {

    private static SubtractionNumberPainting3Game instance;

    public static SubtractionNumberPainting3Game getInstance() {
        if (instance == null) {
            instance = new SubtractionNumberPainting3Game();
        }

        return instance;
    }

    /**
     * Unlike getInstance, this always replaces the held instance, so later getInstance calls
     * return the new one.
     */
    public static SubtractionNumberPainting3Game newInstance() {
        instance = new SubtractionNumberPainting3Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
