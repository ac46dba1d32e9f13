/*
 * Game entry that keeps one shared instance and reports AssetInfo.TYPE as its type; the generic
 * parameters fix its world and asset classes.
 */
package com.obmebex.lms.math.position.match.cave2;

import com.obmebex.lms.math.BaseMathGame;

public class PositionMatchCave2Game extends BaseMathGame<PositionMatchCave2World, PositionMatchCave2Asset> {

    private static PositionMatchCave2Game instance;

    public static PositionMatchCave2Game getInstance() {
        if (instance == null) {
            instance = new PositionMatchCave2Game();
        }

        return instance;
    }

    /**
     * Replaces the shared instance; dots built afterwards read their world from whichever instance
     * is current.
     */
    public static PositionMatchCave2Game newInstance() {
        instance = new PositionMatchCave2Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
