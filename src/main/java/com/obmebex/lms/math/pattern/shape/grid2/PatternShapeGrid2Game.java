/*
 * Holds the shared game instance for the second grid activity and reports its asset type key.
 */
package com.obmebex.lms.math.pattern.shape.grid2;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 主游戏。
 *
 */
public class PatternShapeGrid2Game extends BaseMathGame<PatternShapeGrid2World, PatternShapeGrid2Asset> {

    private static PatternShapeGrid2Game instance;

    /**
     * 获取共享实例
     */
    public static PatternShapeGrid2Game getInstance() {
        if (instance == null) {
            instance = new PatternShapeGrid2Game();
        }
        return instance;
    }

    /**
     * 重置共享实例
     */
    public static PatternShapeGrid2Game newInstance() {
        // Replaces the shared instance even when one exists; references taken earlier keep
        // pointing at the old game.
        instance = new PatternShapeGrid2Game();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
