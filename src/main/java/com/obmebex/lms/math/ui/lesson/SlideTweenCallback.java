/*
 * Carries the world, the slide direction and the incoming page from slidePage to the end of the
 * timeline. onEvent does no work itself: it posts a SlideEndTask with Gdx.app.postRunnable, so the
 * page swap runs later on the render thread.
 */
package com.obmebex.lms.math.ui.lesson;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.EntitySet;

class SlideTweenCallback implements TweenCallback {

    final UiLessonWorld world;
    final int direction;
    final EntitySet set;

    SlideTweenCallback(UiLessonWorld world, int direction, EntitySet set) {
        this.world = world;
        this.direction = direction;
        this.set = set;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Gdx.app.postRunnable(new SlideEndTask(this));
    }

}
