/*
 * Holds the single grid game, which pairs PatternShapeGridWorld with PatternShapeGridAsset.
 * getInstance creates the game lazily, and getType reports AssetInfo.TYPE so the matching asset
 * table is used.
 */
package com.obmebex.lms.math.pattern.shape.grid;

import com.obmebex.lms.math.BaseMathGame;

/**
 * Game 类
 */
public class PatternShapeGridGame extends BaseMathGame<PatternShapeGridWorld, PatternShapeGridAsset> {

    private static PatternShapeGridGame instance = null;

    public static PatternShapeGridGame getInstance() {
        if (instance == null) {
            instance = new PatternShapeGridGame();
        }
        return instance;
    }

    /**
     * Always replaces the held game, so later getInstance calls return the new one, while
     * references to the old one still point at the old game.
     */
    public static PatternShapeGridGame newInstance() {
        instance = new PatternShapeGridGame() ;
        return  instance ;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
