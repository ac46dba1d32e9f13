/*
 * Holds a single shared game for the grid-tile activity, tied to its asset table through
 * AssetInfo.TYPE.
 */
package com.obmebex.lms.math.position.grid.tile;

import com.obmebex.lms.math.BaseMathGame;

public class PositionGridTileGame extends BaseMathGame<PositionGridTileWorld, PositionGridTileAsset> {

    private static PositionGridTileGame instance;

    public static PositionGridTileGame getInstance() {
        if (instance == null) {
            instance = new PositionGridTileGame();
        }
        return instance;
    }

    /**
     * Replaces the shared game unconditionally, so tiles created afterwards bind to the new game's
     * world.
     */
    public static PositionGridTileGame newInstance() {
        instance = new PositionGridTileGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
