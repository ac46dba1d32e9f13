/*
 * Holds one shared ShapeMatchGlass3Game. getInstance creates it on the first call, and getType
 * ties the game to the glass3 AssetInfo table through its TYPE key.
 */
package com.obmebex.lms.math.shape.match.glass3;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeMatchGlass3Game extends BaseMathGame<ShapeMatchGlass3World, ShapeMatchGlass3Asset> {

    private static ShapeMatchGlass3Game instance;

    public static ShapeMatchGlass3Game getInstance() {
        if (instance == null) {
            instance = new ShapeMatchGlass3Game();
        }
        return instance;
    }

    /**
     * Always replaces the shared instance, so later getInstance calls return this new game.
     */
    public static ShapeMatchGlass3Game newInstance() {
        instance = new ShapeMatchGlass3Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
