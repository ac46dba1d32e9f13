/*
 * Game entry for the bulb pattern activity. The dragged bulbs reach the world through
 * getInstance().getWorld().
 */
package com.obmebex.lms.math.pattern.color.christmas;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 游戏主类.
 */
public class PatternColorChristmasGame extends BaseMathGame<PatternColorChristmasWorld, PatternColorChristmasAsset> {

    private static PatternColorChristmasGame instance;

    public static PatternColorChristmasGame getInstance() {
        if (instance == null) {
            instance = new PatternColorChristmasGame();
        }

        return instance;
    }

    /**
     * Replaces any existing singleton, so later getInstance calls return this new game.
     */
    public static PatternColorChristmasGame newInstance() {
        instance = new PatternColorChristmasGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
