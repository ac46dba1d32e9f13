/*
 * Keeps one shared PatternPuzzleLineGame. getInstance creates it on first use, while newInstance
 * always replaces it, so objects that saved the old instance or its world keep the old one.
 * getType links the game to its asset table.
 */
package com.obmebex.lms.math.pattern.puzzle.line;

import com.obmebex.lms.math.BaseMathGame;

public class PatternPuzzleLineGame extends BaseMathGame<PatternPuzzleLineWorld, PatternPuzzleLineAsset> {

    private static PatternPuzzleLineGame instance;

    public static PatternPuzzleLineGame getInstance() {
        if (instance == null) {
            instance = new PatternPuzzleLineGame();
        }
        return instance;
    }

    public static PatternPuzzleLineGame newInstance() {
        instance = new PatternPuzzleLineGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
