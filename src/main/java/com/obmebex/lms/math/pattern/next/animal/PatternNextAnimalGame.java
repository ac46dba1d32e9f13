/*
 * Ties the animal world and asset types to the math game base and reports the animal asset type.
 */
package com.obmebex.lms.math.pattern.next.animal;

import com.obmebex.lms.math.BaseMathGame;

public class PatternNextAnimalGame extends BaseMathGame<PatternNextAnimalWorld, PatternNextAnimalAsset> {


    /**
     * getInstance builds the game on first use, and newInstance replaces whatever was stored.
     */
    private static PatternNextAnimalGame instance;

    public static PatternNextAnimalGame getInstance() {
        if (instance == null) {
            instance = new PatternNextAnimalGame();
        }
        return instance;
    }

    public static PatternNextAnimalGame newInstance() {
        return instance = new PatternNextAnimalGame();
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
