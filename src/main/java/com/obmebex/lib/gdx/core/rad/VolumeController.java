package com.obmebex.lib.gdx.core.rad;

/**
 * Gives the volume a named sound is played at.
 */
public interface VolumeController {
    float getVolume(String assetName);
}
