/*
 * Holds the lateral colour pattern game as a static singleton and reports its type from
 * AssetInfo.TYPE.
 */
package com.obmebex.lms.math.pattern.color.lateral;

import com.obmebex.lms.math.BaseMathGame;

public class PatternColorLateralGame extends BaseMathGame<PatternColorLateralWorld, PatternColorLateralAsset> {

    private static PatternColorLateralGame sInstance;

    public static PatternColorLateralGame getInstance() {
        if (sInstance == null) {
            sInstance = new PatternColorLateralGame();
        }
        return sInstance;
    }

    /**
     * Replaces the held instance; entities built afterwards fetch their world through getInstance,
     * so they see this one.
     */
    public static PatternColorLateralGame newInstance() {
        sInstance = new PatternColorLateralGame();
        return sInstance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
