/*
 * Wraps a libGDX Sound that is loaded lazily on the first play. Calling play without arguments
 * uses full volume. isPlaying returns false, and nothing in this class calls notifyComplete.
 */
package com.obmebex.gdx.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/**
 * A short sound held in memory, played at a volume.
 */
public class SoundAudio extends BaseAudio {
    private Sound sound;

    public SoundAudio(FileHandle file) {
        super(file);
    }

    private Sound getSound() {
        if (sound == null) {
            sound = Gdx.audio.newSound(file);
        }
        return sound;
    }

    @Override
    public void play() {
        play(1f);
    }

    public void play(float volume) {
        getSound().play(volume);
    }

    @Override
    public void stop() {
        if (sound != null) {
            // libGDX stops every instance of this sound that is playing, not just the latest one.
            sound.stop();
        }
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void dispose() {
        if (sound != null) {
            sound.dispose();
            // Clearing the field makes a later play load the sound again.
            sound = null;
        }
    }
}
