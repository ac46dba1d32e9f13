/*
 * Keeps the piano game as a lazily built singleton tied to its world and asset types, and names
 * AssetInfo.TYPE as its layout.
 */
package com.obmebex.lms.math.pattern.sequence.piano;

import com.obmebex.lms.math.BaseMathGame;

public class PatternSequencePianoGame extends BaseMathGame<PatternSequencePianoWorld, PatternSequencePianoAsset> {

    private static PatternSequencePianoGame instance;

    /**
     * 获取该类单例
     */
    public static PatternSequencePianoGame getInstance() {
        if (instance == null) {
            instance = new PatternSequencePianoGame();
        }

        return instance;
    }

    /**
     * 重置该类单例
     */
    public static PatternSequencePianoGame newInstance() {
        // Replaces the singleton every time, so objects that fetched the old game keep using it.
        instance = new PatternSequencePianoGame();

        return instance;
    }

    /**
     * 获取配置文件类型
     */
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
