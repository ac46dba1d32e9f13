/*
 * Keeps one lazily created game object for the level and reports its type name from AssetInfo.
 */
package com.obmebex.lms.math.subtraction.number.match;

import com.obmebex.lms.math.BaseMathGame;

public class SubtractionNumberMatchGame extends BaseMathGame<SubtractionNumberMatchWorld, SubtractionNumberMatchAsset> {

    /**
     * 当前游戏单例
     */
    private static SubtractionNumberMatchGame instance;

    /**
     * 单例模式，获取当前游戏实例
     */
    public static SubtractionNumberMatchGame getInstance () {
        // Created on first call and reused after that.
        if (instance == null) {
            instance = new SubtractionNumberMatchGame();
        }
        return instance;
    }

    /**
     * 创建游戏实例
     */
    public static SubtractionNumberMatchGame newInstance () {
        // Replaces the singleton every time, so any code that kept the previous instance or its
        // world still holds the old objects.
        instance = new SubtractionNumberMatchGame();
        return instance;
    }

    /**
     * 类型名字
     */
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
