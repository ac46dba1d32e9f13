/*
 * Keeps one shared PatternPuzzleMapGame. getInstance creates it on first use, while newInstance
 * always replaces it, so saved references keep the old instance. getType links the game to its
 * asset table.
 */
package com.obmebex.lms.math.pattern.puzzle.map;

import com.obmebex.lms.math.BaseMathGame;

public class PatternPuzzleMapGame extends BaseMathGame<PatternPuzzleMapWorld, PatternPuzzleMapAsset> {

    private static PatternPuzzleMapGame instance;

    public static PatternPuzzleMapGame getInstance() {
        if (instance == null) {
            instance = new PatternPuzzleMapGame();
        }
        return instance;
    }

    public static PatternPuzzleMapGame newInstance() {
        instance = new PatternPuzzleMapGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
