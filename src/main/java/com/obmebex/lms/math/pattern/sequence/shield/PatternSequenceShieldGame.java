/*
 * Holds the process-wide shield game behind a lazily created singleton.
 */
package com.obmebex.lms.math.pattern.sequence.shield;

import com.obmebex.lms.math.BaseMathGame;

public class PatternSequenceShieldGame extends BaseMathGame<PatternSequenceShieldWorld, PatternSequenceShieldAsset> {

    private static PatternSequenceShieldGame instance = null;

    /**
     * Creates the game on the first call and returns that same game afterwards.
     */
    public static PatternSequenceShieldGame getInstance() {
        if (instance == null) {
            instance = new PatternSequenceShieldGame();
        }

        return instance;
    }

    /**
     * Always builds a new game and makes it the shared one.
     */
    public static PatternSequenceShieldGame newInstance() {
        instance = new PatternSequenceShieldGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
