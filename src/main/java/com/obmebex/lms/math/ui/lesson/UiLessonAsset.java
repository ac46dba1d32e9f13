/*
 * Asset manager for the lesson screen, adding nothing beyond BaseMathAsset.
 */
package com.obmebex.lms.math.ui.lesson;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 默认资源管理器
 */
public class UiLessonAsset extends BaseMathAsset {

    public UiLessonAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
