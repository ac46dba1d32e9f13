/*
 * Holds the character-pattern game as a process-wide singleton and reports its asset type.
 */
package com.obmebex.lms.math.pattern.represent.character;

import com.obmebex.lms.math.BaseMathGame;

public class PatternRepresentCharacterGame extends BaseMathGame<PatternRepresentCharacterWorld, PatternRepresentCharacterAsset> {

    private static PatternRepresentCharacterGame sInstance;

    /**
     * @return 单例
     */
    public static PatternRepresentCharacterGame getInstance() {
        // The instance is created lazily on the first call and shared afterwards, which entities
        // rely on to reach the world.
        if (sInstance == null) {
            sInstance = new PatternRepresentCharacterGame();
        }

        return sInstance;
    }

    /**
     * @return 初始化单例
     */
    public static PatternRepresentCharacterGame newInstance() {
        // Always replaces the singleton, so objects holding the old instance keep pointing at it.
        sInstance = new PatternRepresentCharacterGame();
        return sInstance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
