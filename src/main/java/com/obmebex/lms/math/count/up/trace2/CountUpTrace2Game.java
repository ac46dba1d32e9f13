/*
 * Holds one shared game instance: getInstance creates it lazily, while newInstance always replaces
 * it, so earlier references go stale.
 */
package com.obmebex.lms.math.count.up.trace2;

import com.obmebex.lms.math.BaseMathGame;

public class CountUpTrace2Game extends BaseMathGame<CountUpTrace2World, CountUpTrace2Asset> {

    private static CountUpTrace2Game instance;

    public static CountUpTrace2Game getInstance() {
        if (instance == null) {
            instance = new CountUpTrace2Game();
        }
        return instance;
    }

    public static CountUpTrace2Game newInstance() {
        instance = new CountUpTrace2Game();
        return instance;
    }

    /**
     * Reports AssetInfo.TYPE as this game's type.
     */
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
