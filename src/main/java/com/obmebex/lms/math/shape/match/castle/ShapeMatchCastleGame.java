/*
 * Game singleton for the castle scene: getInstance creates the instance on first use, newInstance
 * always replaces it, and getType returns AssetInfo.TYPE to tie the game to its asset table.
 */
package com.obmebex.lms.math.shape.match.castle;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeMatchCastleGame extends BaseMathGame<ShapeMatchCastleWorld, ShapeMatchCastleAsset> {

    private static ShapeMatchCastleGame instance;

    public static ShapeMatchCastleGame getInstance() {
        if (instance == null) {
            instance = new ShapeMatchCastleGame();
        }

        return instance;
    }

    public static ShapeMatchCastleGame newInstance() {
        instance = new ShapeMatchCastleGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
