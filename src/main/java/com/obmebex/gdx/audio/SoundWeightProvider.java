package com.obmebex.gdx.audio;

/**
 * Gives the relative weight of a named sound.
 */
public interface SoundWeightProvider {
    float getWeight(String name);
}
