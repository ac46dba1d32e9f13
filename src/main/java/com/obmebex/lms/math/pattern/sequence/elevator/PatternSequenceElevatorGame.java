/*
 * Holds one shared elevator game: getInstance creates it on first use, and newInstance swaps in a
 * fresh one that later getInstance calls return; the type string comes from AssetInfo.
 */
package com.obmebex.lms.math.pattern.sequence.elevator;

import com.obmebex.lms.math.BaseMathGame;

public class PatternSequenceElevatorGame extends BaseMathGame<PatternSequenceElevatorWorld, PatternSequenceElevatorAsset> {

    private static PatternSequenceElevatorGame instance;

    public static PatternSequenceElevatorGame getInstance() {
        if (instance == null) {
            instance = new PatternSequenceElevatorGame();
        }
        return instance;
    }

    public static PatternSequenceElevatorGame newInstance() {
        return instance = new PatternSequenceElevatorGame();
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
