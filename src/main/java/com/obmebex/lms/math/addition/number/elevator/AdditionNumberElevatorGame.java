/*
 * Keeps a single elevator addition game instance. getInstance creates it lazily on first use,
 * newInstance always replaces it with a fresh one, and getType reports the asset type key from
 * this package's AssetInfo.
 */
package com.obmebex.lms.math.addition.number.elevator;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 20 以内加法：电梯算数
 */
public class AdditionNumberElevatorGame extends BaseMathGame<AdditionNumberElevatorWorld, AdditionNumberElevatorAsset> {

    private static AdditionNumberElevatorGame instance;
    
    public static AdditionNumberElevatorGame getInstance() {
        if (instance == null) {
            instance = new AdditionNumberElevatorGame();
        }

        return instance;
    }
    
    /**
     * After this call, anyone who still holds the previous instance keeps using it, while
     * getInstance returns the new one.
     */
    public static AdditionNumberElevatorGame newInstance() {
        instance = new AdditionNumberElevatorGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
