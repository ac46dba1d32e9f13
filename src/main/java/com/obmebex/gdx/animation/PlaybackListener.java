package com.obmebex.gdx.animation;

import com.obmebex.gdx.audio.Audio;
import com.obmebex.gdx.audio.AudioListener;

/**
 * Hears a playback start and end: onStart when it begins, then onComplete and onEnd when it has
 * played to its end. Each hook does nothing unless overridden.
 */
public abstract class PlaybackListener implements AudioListener {

    public void onStart(Playback playback) {
    }

    public void onEvent(Playback playback) {
    }

    public void onComplete(Playback playback) {
    }

    public void onEnd(Playback playback) {
    }

    @Override
    public final void onComplete(Audio audio) {
        Playback playback = new Playback();
        onComplete(playback);
        onEnd(playback);
    }
}
