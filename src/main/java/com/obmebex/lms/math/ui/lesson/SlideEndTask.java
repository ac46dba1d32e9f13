/*
 * Finishes a page slide on the render thread. It moves pageIndex one step in the slide direction,
 * detaches the old page and releases its lesson assets, then swaps in the new set, loads its
 * assets and re-enables the input that slidePage disabled.
 */
package com.obmebex.lms.math.ui.lesson;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.lms.math.ui.lesson.entity.UiLessonEntity;

class SlideEndTask implements Runnable {

    final SlideTweenCallback callback;

    SlideEndTask(SlideTweenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.direction == UiLessonWorld.SLIDE_LEFT) {
            // 增加页码
            callback.world.pageIndex++;
        } else {
            // 减少页码
            callback.world.pageIndex--;
        }
        // The loop still walks the outgoing page because pageSet is only replaced afterwards.
        callback.world.pageSet.detach();
        for (Entity entity : callback.world.pageSet.getEntities()) {
            if (entity instanceof UiLessonEntity) {
                ((UiLessonEntity) entity).releaseAsset();
            }
        }
        callback.world.pageSet = callback.set;
        // 加载新页资源
        callback.world.loadPageAssets();

        callback.world.enableInput();
    }

}
