/*
 * Holds the shared TimeMatchTrainGame, which ties the world and asset types together; getType
 * returns the key defined in AssetInfo.
 */
package com.obmebex.lms.math.time.match.train;

import com.obmebex.lms.math.BaseMathGame;

public class TimeMatchTrainGame extends  BaseMathGame<TimeMatchTrainWorld, TimeMatchTrainAsset> {

    private static TimeMatchTrainGame instance;


    public static TimeMatchTrainGame getInstance() {
        if (instance == null) {
            instance = new TimeMatchTrainGame();
        }
        return instance;
    }

    /**
     * Unlike getInstance, this always replaces the shared instance, so later getInstance calls
     * return the new one.
     */
    public static TimeMatchTrainGame newInstance() {
        instance = new TimeMatchTrainGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
