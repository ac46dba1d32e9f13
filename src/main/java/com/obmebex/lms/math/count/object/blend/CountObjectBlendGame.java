/*
 * Game class for this activity, kept as one shared instance. Its getType returns AssetInfo.TYPE.
 */
package com.obmebex.lms.math.count.object.blend;

import com.obmebex.lms.math.BaseMathGame;

public class CountObjectBlendGame extends BaseMathGame<CountObjectBlendWorld, CountObjectBlendAsset> {

    private static CountObjectBlendGame instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CountObjectBlendGame getInstance() {
        if (instance == null) {
            instance = new CountObjectBlendGame();
        }

        return instance;
    }

    /**
     * Always builds a new game and makes it the shared instance. References taken earlier from
     * getInstance still point to the old one.
     */
    public static CountObjectBlendGame newInstance() {
        instance = new CountObjectBlendGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
