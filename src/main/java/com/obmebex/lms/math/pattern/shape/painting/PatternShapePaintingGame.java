/*
 * Keeps the shared painting game instance and reports the asset type key it loads.
 */
package com.obmebex.lms.math.pattern.shape.painting;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 主游戏。
 * 
 *
 */
public class PatternShapePaintingGame extends BaseMathGame<PatternShapePaintingWorld, PatternShapePaintingAsset> {
    
    private static PatternShapePaintingGame instance;
    
    /**
     * 获取共享实例
     */
    public static PatternShapePaintingGame getInstance() {
        if (instance == null) {
            instance = new PatternShapePaintingGame();
        }
        return instance;
    }
    
    /**
     * 重置共享实例
     */
    public static PatternShapePaintingGame newInstance() {
        // Replaces the shared instance unconditionally, so callers holding the previous one keep
        // the old game.
        instance = new PatternShapePaintingGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
