package com.obmebex.gdx.animation;

/**
 * One playing of an audio, handed to the hooks of a {@link PlaybackListener}.
 */
public class Playback {
}
