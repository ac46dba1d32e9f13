/*
 * Keeps one shared diamond game: getInstance creates it on the first call, newInstance always
 * replaces it, and getType reports AssetInfo.TYPE.
 */
package com.obmebex.lms.math.count.object.diamond;

import com.obmebex.lms.math.BaseMathGame;

public class CountObjectDiamondGame extends BaseMathGame<CountObjectDiamondWorld, CountObjectDiamondAsset> {

    private static CountObjectDiamondGame instance = null;

    public static CountObjectDiamondGame getInstance() {
        if (instance == null) {
            instance = new CountObjectDiamondGame();
        }
        return instance;
    }

    public static CountObjectDiamondGame newInstance() {
        // Callers holding the previous instance keep the old object; later getInstance calls
        // return this one.
        instance = new CountObjectDiamondGame();
        return instance;
    }

    @Override
	public String getType() {
        return AssetInfo.TYPE;
    }

}
