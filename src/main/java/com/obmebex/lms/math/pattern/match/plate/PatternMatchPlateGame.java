/*
 * Ties the plate world and asset types to the math game base and reports the plate asset type.
 */
package com.obmebex.lms.math.pattern.match.plate;

import com.obmebex.lms.math.BaseMathGame;

public class PatternMatchPlateGame extends
        BaseMathGame<PatternMatchPlateWorld, PatternMatchPlateAsset> {

    /**
     * getInstance builds the game on first use, and newInstance always replaces it. Plate entities
     * reach their world through getInstance, so they follow the latest stored game.
     */
    private static PatternMatchPlateGame instance;

    public static PatternMatchPlateGame getInstance() {
        if (instance == null) {
            instance = new PatternMatchPlateGame();
        }
        return instance;
    }

    public static PatternMatchPlateGame newInstance() {
        return instance = new PatternMatchPlateGame();
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
