/*
 * Keeps one shared game for the second painting activity: getInstance creates it on first use,
 * newInstance always replaces it, and getType ties the game to AssetInfo's asset list.
 */
package com.obmebex.lms.math.pattern.shape.painting2;

import com.obmebex.lms.math.BaseMathGame;

public class PatternShapePainting2Game extends BaseMathGame<PatternShapePainting2World, PatternShapePainting2Asset> {

    private static PatternShapePainting2Game instance;

    public static PatternShapePainting2Game getInstance() {
        if (instance == null) {
            instance = new PatternShapePainting2Game();
        }

        return instance;
    }

    public static PatternShapePainting2Game newInstance() {
        instance = new PatternShapePainting2Game();
        return instance;
    }


    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
