package com.obmebex.gdx.animation;

/**
 * Told when an animation has played to its end.
 */
public interface AnimationCompleteListener {
    void onComplete(AnimationEntity entity);
}
