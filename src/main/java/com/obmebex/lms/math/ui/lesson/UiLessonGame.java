/*
 * Game shell that pairs UiLessonWorld with UiLessonAsset and reports AssetInfo.TYPE as its type.
 * getInstance creates one shared instance on first call, while newInstance always replaces it, so
 * older references keep the previous object.
 */
package com.obmebex.lms.math.ui.lesson;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 游戏主框架
 */
public class UiLessonGame extends BaseMathGame<UiLessonWorld, UiLessonAsset> {

    private static UiLessonGame instance;

    public UiLessonGame() {
        setMode(0);
    }

    public static UiLessonGame getInstance() {
        if (instance == null) {
            instance = new UiLessonGame();
        }
        return instance;
    }

    public static UiLessonGame newInstance() {
        instance = new UiLessonGame();
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
