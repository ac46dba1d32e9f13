/*
 * Holds one shared game for this activity, which entities reach through getInstance().getWorld().
 */
package com.obmebex.lms.math.pattern.match.animal;

import com.obmebex.lms.math.BaseMathGame;

public class PatternMatchAnimalGame extends BaseMathGame<PatternMatchAnimalWorld, PatternMatchAnimalAsset> {

    private static PatternMatchAnimalGame instance;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static PatternMatchAnimalGame getInstance() {
        if (instance == null) {
            instance = new PatternMatchAnimalGame();
        }
        return instance;
    }

    public static PatternMatchAnimalGame newInstance() {
        // Replaces any existing instance, so later getInstance calls return this new one.
        instance = new PatternMatchAnimalGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
