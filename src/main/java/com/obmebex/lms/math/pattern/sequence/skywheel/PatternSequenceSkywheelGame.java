/*
 * Gives global access to one skywheel game and names its asset type through AssetInfo.TYPE.
 */
package com.obmebex.lms.math.pattern.sequence.skywheel;

import com.obmebex.lms.math.BaseMathGame;

public class PatternSequenceSkywheelGame extends BaseMathGame<PatternSequenceSkywheelWorld, PatternSequenceSkywheelAsset> {

    private static PatternSequenceSkywheelGame instance;

    /**
     * Creates the game lazily on first call and returns that same object afterwards.
     */
    public static PatternSequenceSkywheelGame getInstance() {
        if (instance == null) {
            instance = new PatternSequenceSkywheelGame();
        }
        return instance;
    }

    /**
     * Replaces any earlier game, so later getInstance calls return this new object.
     */
    public static PatternSequenceSkywheelGame newInstance() {
        instance = new PatternSequenceSkywheelGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
