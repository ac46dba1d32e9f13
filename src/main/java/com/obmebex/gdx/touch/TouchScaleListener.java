/*
 * Tweens a fixed target's scale when the entity holding this listener is touched. Type 1 tweens
 * toward the given scale and type 3 back to 1, each over the duration.
 */
package com.obmebex.gdx.touch;

import aurelienribon.tweenengine.Tween;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntityListener;
import com.obmebex.gdx.tween.EntityAccessor;

/**
 * Scales an entity while it is pressed and back to 1 when released.
 */
public class TouchScaleListener implements EntityListener {
    private final Entity target;
    private final float scale;
    private final float duration;

    public TouchScaleListener(Entity target, float scale, float duration) {
        this.target = target;
        this.scale = scale;
        this.duration = duration;
    }

    @Override
    public void onTouch(Entity entity, int type, float x, float y) {
        if (type == 1 || type == 3) {
            // The target's tweens are cleared first, and the new tween starts from the target's
            // current scale, so an early release shrinks back from a partial scale.
            target.removeTweens();
            Tween.to(target, EntityAccessor.SCALE, duration).target(type == 1 ? scale : 1f)
                    .start(target.getStage().getTweenManager());
        }
    }
}
