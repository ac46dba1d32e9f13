/*
 * Keeps one shared room game: getInstance creates it on first use, newInstance always replaces it,
 * and getType links it to the room asset list.
 */
package com.obmebex.lms.math.number.represent.room;

import com.obmebex.lms.math.BaseMathGame;

public class NumberRepresentRoomGame extends BaseMathGame<NumberRepresentRoomWorld, NumberRepresentRoomAsset> {

    private static NumberRepresentRoomGame instance;

    public static NumberRepresentRoomGame getInstance() {
        if (instance == null) {
            instance = new NumberRepresentRoomGame();
        }

        return instance;
    }

    /**
     * References taken earlier from getInstance keep pointing to the replaced game.
     */
    public static NumberRepresentRoomGame newInstance() {
        instance = new NumberRepresentRoomGame();

        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
