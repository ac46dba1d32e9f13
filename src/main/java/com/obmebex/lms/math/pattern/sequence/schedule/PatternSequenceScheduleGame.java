/*
 * Holds the process-wide schedule game, which the world's entities reach through getInstance.
 */
package com.obmebex.lms.math.pattern.sequence.schedule;

import com.obmebex.lms.math.BaseMathGame;

public class PatternSequenceScheduleGame extends BaseMathGame<PatternSequenceScheduleWorld, PatternSequenceScheduleAsset> {

    private static PatternSequenceScheduleGame instance = null;

    /**
     * Creates the game on the first call and returns that same game afterwards.
     */
    public static PatternSequenceScheduleGame getInstance() {
        if (instance == null) {
            instance = new PatternSequenceScheduleGame();
        }

        return instance;
    }

    /**
     * Always replaces the shared game, so later getInstance calls return the new one.
     */
    public static PatternSequenceScheduleGame newInstance() {
        instance = new PatternSequenceScheduleGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
