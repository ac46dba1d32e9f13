/*
 * Holds one shared ShapeMatchGlass4Game. getInstance creates it on the first call, and getType
 * ties the game to the glass4 AssetInfo table through its TYPE key.
 */
package com.obmebex.lms.math.shape.match.glass4;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeMatchGlass4Game extends BaseMathGame<ShapeMatchGlass4World, ShapeMatchGlass4Asset> {

    private static ShapeMatchGlass4Game instance;

    public static ShapeMatchGlass4Game getInstance() {
        if (instance == null) {
            instance = new ShapeMatchGlass4Game();
        }
        return instance;
    }

    /**
     * Always replaces the shared instance, so later getInstance calls return this new game.
     */
    public static ShapeMatchGlass4Game newInstance() {
        instance = new ShapeMatchGlass4Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
