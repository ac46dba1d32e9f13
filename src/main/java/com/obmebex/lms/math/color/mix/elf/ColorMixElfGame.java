/*
 * Ties ColorMixElfWorld to ColorMixElfAsset behind one shared instance. getInstance creates it
 * lazily; newInstance replaces it, so later getInstance calls return the new one.
 */
package com.obmebex.lms.math.color.mix.elf;

import com.obmebex.lms.math.BaseMathGame;

public class ColorMixElfGame extends BaseMathGame<ColorMixElfWorld, ColorMixElfAsset> {

    private static ColorMixElfGame instance;

    public static ColorMixElfGame getInstance() {
        if (instance == null) {
            instance = new ColorMixElfGame();
        }
        return instance;
    }

    public static ColorMixElfGame newInstance() {
        instance = new ColorMixElfGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }


}
