/*
 * Keeps one shared game object for the number triangle puzzle, typed to its world and asset
 * classes. It names its resource bundle through AssetInfo.TYPE.
 */
package com.obmebex.lms.math.addition.number.triangle;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionNumberTriangleGame extends BaseMathGame<AdditionNumberTriangleWorld, AdditionNumberTriangleAsset> {

    private static AdditionNumberTriangleGame instance;

    /**
     * Creates the object on the first call only; later calls return that same object until
     * newInstance replaces it.
     */
    public static AdditionNumberTriangleGame getInstance() {
        if (instance == null) {
            instance = new AdditionNumberTriangleGame();
        }
        return instance;
    }

    /**
     * Always replaces the shared object, so later getInstance calls return this new one.
     */
    public static AdditionNumberTriangleGame newInstance() {
        instance = new AdditionNumberTriangleGame();
        return instance;
    }

    /**
     * 获取资源包对象名
     * 
     * @return 资源包对象名
     */
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
