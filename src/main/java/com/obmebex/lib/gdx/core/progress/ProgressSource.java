package com.obmebex.lib.gdx.core.progress;

/**
 * Tells how far the player has come, from 0 to 1.
 */
public interface ProgressSource {
    float getCompletion();
}
