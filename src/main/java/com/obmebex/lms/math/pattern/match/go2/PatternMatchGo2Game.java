/*
 * Game class for the activity, kept as a static instance through which the draggable piece reaches
 * the world.
 */
package com.obmebex.lms.math.pattern.match.go2;

import com.obmebex.lms.math.BaseMathGame;

public class PatternMatchGo2Game extends BaseMathGame<PatternMatchGo2World, PatternMatchGo2Asset> {
    private static PatternMatchGo2Game instance;

    public static PatternMatchGo2Game getInstance() {
        if (PatternMatchGo2Game.instance == null) {
            PatternMatchGo2Game.instance = new PatternMatchGo2Game();
        }
        return PatternMatchGo2Game.instance;
    }

    /**
     * Replaces the shared instance, so later getInstance calls return this new game.
     */
    public static PatternMatchGo2Game newInstance() {
        PatternMatchGo2Game.instance = new PatternMatchGo2Game();
        return PatternMatchGo2Game.instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
