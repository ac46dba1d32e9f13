package com.obmebex.gdx.animation;

import com.obmebex.gdx.audio.Audio;

/**
 * One playing of an audio, handed to the hooks of a {@link PlaybackListener}.
 */
public class Playback {
    private final Audio audio;

    public Playback(Audio audio) {
        this.audio = audio;
    }

    public Audio getAudio() {
        return audio;
    }
}
