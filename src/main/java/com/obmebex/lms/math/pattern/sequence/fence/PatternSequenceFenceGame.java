/*
 * Holds the single game object for the fence activity and reports its asset type through
 * AssetInfo.TYPE.
 */
package com.obmebex.lms.math.pattern.sequence.fence;

import com.obmebex.lms.math.BaseMathGame;

public class PatternSequenceFenceGame extends BaseMathGame<PatternSequenceFenceWorld, PatternSequenceFenceAsset> {

    private static PatternSequenceFenceGame instance = null;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static PatternSequenceFenceGame getInstance() {
        if (instance == null) {
            instance = new PatternSequenceFenceGame();
        }

        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

    /**
     * Replaces the shared instance, so later getInstance calls return this new one.
     */
    public static PatternSequenceFenceGame newInstance() {
        instance = new PatternSequenceFenceGame();
        return instance;
    }
}
