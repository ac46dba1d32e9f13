/*
 * Holds one shared game object for the domino puzzle and names its type with AssetInfo.TYPE;
 * getInstance creates it on first use, while newInstance always replaces it.
 */
package com.obmebex.lms.math.pattern.sequence.domino;

import com.obmebex.lms.math.BaseMathGame;

public class PatternSequenceDominoGame extends BaseMathGame<PatternSequenceDominoWorld, PatternSequenceDominoAsset> {

    private static PatternSequenceDominoGame instance;

    public static PatternSequenceDominoGame getInstance() {
        if (instance == null) {
            instance = new PatternSequenceDominoGame();
        }
        return instance;
    }

    public static PatternSequenceDominoGame newInstance() {
        instance = new PatternSequenceDominoGame();
        return instance;
    }
    
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
