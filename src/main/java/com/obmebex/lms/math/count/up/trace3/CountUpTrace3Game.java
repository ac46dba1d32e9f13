/*
 * Holds the single CountUpTrace3Game: getInstance creates it on first call, newInstance always
 * replaces it, and getType links it to AssetInfo.TYPE.
 */
package com.obmebex.lms.math.count.up.trace3;

import com.obmebex.lms.math.BaseMathGame;

public class CountUpTrace3Game extends BaseMathGame<CountUpTrace3World, CountUpTrace3Asset> {

    private static CountUpTrace3Game instance;

    /**
     * 唯一实例的访问方法
     */
    public static CountUpTrace3Game getInstance() {
        if (CountUpTrace3Game.instance == null) {
            CountUpTrace3Game.instance = new CountUpTrace3Game();
        }
        return CountUpTrace3Game.instance;
    }

    public static CountUpTrace3Game newInstance() {
        // Callers still holding the previous instance keep using that old object.
        CountUpTrace3Game.instance = new CountUpTrace3Game();
        return CountUpTrace3Game.instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
