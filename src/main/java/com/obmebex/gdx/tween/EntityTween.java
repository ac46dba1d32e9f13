/*
 * Tweens one entity's scale, toward 1 unless scale is called, and over zero seconds unless
 * setDuration is called.
 */
package com.obmebex.gdx.tween;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;

import com.obmebex.gdx.entity.Entity;

/**
 * Tweens the scale of an entity to a value over the duration.
 */
public class EntityTween extends TweenBuilder {
    private float scale = 1f;
    private float duration;

    public EntityTween(Entity target) {
        setTarget(target);
    }

    public EntityTween scale(float scale) {
        this.scale = scale;
        return this;
    }

    public EntityTween setDuration(float duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public BaseTween<?> build() {
        // The tween is started here, on the tween manager of the target's stage, so the target
        // must already be on a stage when build or start runs.
        return Tween.to(target, EntityAccessor.SCALE, duration).target(scale).start(target.getStage().getTweenManager());
    }
}
