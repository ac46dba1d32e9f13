/*
 * Holds the jigsaw game as a lazily created singleton. getType ties it to AssetInfo.TYPE.
 */
package com.obmebex.lms.math.math.logic.jigsaw;

import com.obmebex.lms.math.BaseMathGame;

public class MathLogicJigsawGame extends BaseMathGame<MathLogicJigsawWorld, MathLogicJigsawAsset> {
    private static MathLogicJigsawGame instance;

    /**
     * 获取游戏实例
     */
    public static MathLogicJigsawGame getInstance() {
        if (instance == null) {
            instance = new MathLogicJigsawGame();
        }
        return instance;
    }

    /**
     * Replaces the shared instance, so entities that call getInstance afterwards reach the new
     * game's world.
     */
    public static MathLogicJigsawGame newInstance() {
        instance = new MathLogicJigsawGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
