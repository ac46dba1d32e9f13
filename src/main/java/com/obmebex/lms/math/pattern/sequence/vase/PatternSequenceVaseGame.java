/*
 * Keeps one shared vase game, created lazily by getInstance or replaced by newInstance, and names
 * its assets through AssetInfo.TYPE.
 */
package com.obmebex.lms.math.pattern.sequence.vase;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 找规律：按规律将瓷器放置到架子上，完成后播放动画。
 */
public class PatternSequenceVaseGame extends BaseMathGame<PatternSequenceVaseWorld, PatternSequenceVaseAsset> {

    private static PatternSequenceVaseGame instance;

    public static PatternSequenceVaseGame getInstance() {
        if (instance == null) {
            instance = new PatternSequenceVaseGame();
        }

        return instance;
    }

    /**
     * This always replaces the shared instance, so references taken earlier from getInstance still
     * point to the old game.
     */
    public static PatternSequenceVaseGame newInstance() {
        instance = new PatternSequenceVaseGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
