/*
 * Ties the maze world and asset types together and reports AssetInfo.TYPE as the game type.
 * getInstance creates one shared instance on first use, and newInstance replaces it; cells reach
 * the world through that shared instance.
 */
package com.obmebex.lms.math.position.maze.field;

import com.obmebex.lms.math.BaseMathGame;

public class PositionMazeFieldGame extends BaseMathGame<PositionMazeFieldWorld, PositionMazeFieldAsset> {

    private static PositionMazeFieldGame instance;

    public static PositionMazeFieldGame getInstance() {
        if (instance == null) {
            instance = new PositionMazeFieldGame();
        }
        return instance;
    }

    public static PositionMazeFieldGame newInstance() {
        instance = new PositionMazeFieldGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
