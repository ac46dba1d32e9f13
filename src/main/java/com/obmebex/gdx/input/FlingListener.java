package com.obmebex.gdx.input;

/**
 * A swipe over the world, with its velocity in pixels per second; true when it was used.
 */
public interface FlingListener {
    boolean onFling(float velocityX, float velocityY, int button);
}
