/*
 * Holds one shared game instance that is typed to the trace world and asset, and reports
 * AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.count.up.trace;

import com.obmebex.lms.math.BaseMathGame;

public class CountUpTraceGame extends BaseMathGame<CountUpTraceWorld, CountUpTraceAsset> {

    private static CountUpTraceGame instance;

    /**
     * Creates the instance lazily on the first call.
     */
    public static CountUpTraceGame getInstance() {
        if (instance == null) {
            instance = new CountUpTraceGame();
        }
        return instance;
    }

    /**
     * Always replaces the shared instance, so later getInstance calls return the new one.
     */
    public static CountUpTraceGame newInstance() {
        instance = new CountUpTraceGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
