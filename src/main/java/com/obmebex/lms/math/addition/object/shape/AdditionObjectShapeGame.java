/*
 * Keeps one shape-addition game reachable through static methods and reports AssetInfo.TYPE as its
 * type.
 */
package com.obmebex.lms.math.addition.object.shape;

import com.obmebex.lms.math.BaseMathGame;

/** 形状加物体的游戏主类 */

public class AdditionObjectShapeGame extends BaseMathGame<AdditionObjectShapeWorld, AdditionObjectShapeAsset> {

    private static AdditionObjectShapeGame instance;

    /**
     * 获取游戏实例，用来获取当前游戏中的 world/asset。
     */
    public static AdditionObjectShapeGame getInstance() {
        // Created lazily on first use; later calls return that same object until newInstance
        // replaces it.
        if (instance == null) {
            instance = new AdditionObjectShapeGame();
        }
        return instance;
    }

    /**
     * 开始一个全新游戏，用来强制取代之前的游戏
     */
    public static AdditionObjectShapeGame newInstance() {
        // Always builds a fresh game and drops the previous reference.
        instance = new AdditionObjectShapeGame();
        return instance;
    }

    /**
     * @return {@link String} 游戏的类型
     */
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
