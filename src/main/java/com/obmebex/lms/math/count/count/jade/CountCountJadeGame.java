/*
 * Holds one CountCountJadeGame for global access. getInstance creates it on first use, while
 * newInstance always replaces it, so later getInstance calls return the replacement. getType links
 * the game to AssetInfo.TYPE.
 */
package com.obmebex.lms.math.count.count.jade;

import com.obmebex.lms.math.BaseMathGame;

public class CountCountJadeGame extends BaseMathGame<CountCountJadeWorld, CountCountJadeAsset> {

    private static CountCountJadeGame instance = null;

    /**
     * 获取Game单例
     */
    public static CountCountJadeGame getInstance() {
        if (instance == null) {
            instance = new CountCountJadeGame();
        }
        return instance;
    }

    /**
     * 创建一个新的Game单例
     */
    public static CountCountJadeGame newInstance() {
        instance = new CountCountJadeGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
