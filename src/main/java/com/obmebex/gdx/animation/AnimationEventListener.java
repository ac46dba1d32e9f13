package com.obmebex.gdx.animation;

/**
 * Told of each event an animation fires while it plays.
 */
public interface AnimationEventListener {
    void onEvent(AnimationEntity entity, String eventName, String animationName);
}
