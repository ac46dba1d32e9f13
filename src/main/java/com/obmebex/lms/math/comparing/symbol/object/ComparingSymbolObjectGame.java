/*
 * Holds this game's single shared instance: getInstance creates it on first use, while newInstance
 * always replaces it, so later getInstance calls return the new object. getType ties the game to
 * AssetInfo's table.
 */
package com.obmebex.lms.math.comparing.symbol.object;

import com.obmebex.lms.math.BaseMathGame;

public class ComparingSymbolObjectGame extends BaseMathGame<ComparingSymbolObjectWorld, ComparingSymbolObjectAsset> {
    private static ComparingSymbolObjectGame instance;

    /**
     * 获取游戏单例
     */
    public static ComparingSymbolObjectGame getInstance() {
        if (instance == null) {
            instance = new ComparingSymbolObjectGame();
        }
        return instance;
    }

    public static ComparingSymbolObjectGame newInstance() {
        instance = new ComparingSymbolObjectGame();
        return instance;
    }
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
