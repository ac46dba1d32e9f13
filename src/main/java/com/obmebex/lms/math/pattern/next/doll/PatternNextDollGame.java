/*
 * Game class bound to PatternNextDollWorld and PatternNextDollAsset through its type parameters
 * and kept in one static instance.
 */
package com.obmebex.lms.math.pattern.next.doll;

import com.obmebex.lms.math.BaseMathGame;

public class PatternNextDollGame extends BaseMathGame<PatternNextDollWorld, PatternNextDollAsset> {

    private static PatternNextDollGame instance;

    public static PatternNextDollGame getInstance() {

        if (instance == null) {

            instance = new PatternNextDollGame();
        }

        return instance;
    }

    /**
     * Replaces the stored instance, so later getInstance calls return this new game.
     */
    public static PatternNextDollGame newInstance() {

        instance = new PatternNextDollGame();
        return instance;
    }


    @Override
    public String getType() {

        return AssetInfo.TYPE;
    }
}
