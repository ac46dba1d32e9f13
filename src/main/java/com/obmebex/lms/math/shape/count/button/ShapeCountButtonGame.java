/*
 * Holds the shared game object for the counting scene, typed by its world and asset classes, with
 * getType tying it to AssetInfo.TYPE.
 */
package com.obmebex.lms.math.shape.count.button;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeCountButtonGame extends BaseMathGame<ShapeCountButtonWorld, ShapeCountButtonAsset> {

    private static ShapeCountButtonGame instance;

    public static ShapeCountButtonGame getInstance() {

        if (instance == null) {
            instance = new ShapeCountButtonGame();
        }
        return instance;
    }

    /**
     * Always replaces the shared instance, so every later getInstance call returns this new game.
     */
    public static ShapeCountButtonGame newInstance() {
        instance = new ShapeCountButtonGame();
        return instance;
    }

    @Override
    public String getType() {

        return AssetInfo.TYPE;
    }
}
