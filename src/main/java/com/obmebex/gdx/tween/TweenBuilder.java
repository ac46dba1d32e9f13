package com.obmebex.gdx.tween;

import aurelienribon.tweenengine.BaseTween;

import com.obmebex.gdx.entity.Entity;

/**
 * Builds and starts a tween on an entity, on the tween manager of the entity's stage.
 */
public abstract class TweenBuilder {
    protected Entity target;

    public TweenBuilder setTarget(Entity target) {
        this.target = target;
        return this;
    }

    /** Builds the tween and starts it on the tween manager of its entity's stage. */
    public abstract BaseTween<?> build();

    public BaseTween<?> start() {
        return build();
    }
}
