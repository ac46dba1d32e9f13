/*
 * Lazily created singleton game that ties the shape world and asset types together and reports
 * AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.position.location.shape;

import com.obmebex.lms.math.BaseMathGame;

public class PositionLocationShapeGame extends BaseMathGame<PositionLocationShapeWorld, PositionLocationShapeAsset> {

    private static PositionLocationShapeGame sharedInstance;

    public static PositionLocationShapeGame getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PositionLocationShapeGame();
        }
        return sharedInstance;
    }

    /**
     * Replaces the shared instance unconditionally, so later getInstance calls return this new
     * game.
     */
    public static PositionLocationShapeGame newInstance() {
        return sharedInstance = new PositionLocationShapeGame();
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
    
}
