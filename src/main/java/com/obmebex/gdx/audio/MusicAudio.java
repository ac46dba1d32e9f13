/*
 * Streams its file through a libGDX Music that is created lazily on the first play. Looping and
 * volume are kept in fields, so they can be set before the Music exists. They are applied again on
 * every play. The Music's completion callback is passed on to the listeners through
 * notifyComplete.
 */
package com.obmebex.gdx.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

/**
 * A streamed audio file: voices, music and effects with listeners.
 */
public class MusicAudio extends BaseAudio {
    private Music music;
    private boolean looping;
    private float volume = 1f;

    public MusicAudio(FileHandle file) {
        super(file);
    }

    /**
     * Creates the Music only once. The completion listener is attached at creation, so every later
     * completion reaches notifyComplete.
     */
    private Music getMusic() {
        if (music == null) {
            music = Gdx.audio.newMusic(file);
            music.setOnCompletionListener(new Music.OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                    notifyComplete();
                }
            });
        }
        return music;
    }

    @Override
    public void play() {
        Music music = getMusic();
        music.setLooping(looping);
        music.setVolume(volume);
        music.play();
    }

    @Override
    public void stop() {
        // Calling stop before any play does nothing, because no Music exists yet.
        if (music != null) {
            music.stop();
        }
    }

    @Override
    public boolean isPlaying() {
        return music != null && music.isPlaying();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (music != null) {
            music.setLooping(looping);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (music != null) {
            music.setVolume(volume);
        }
    }

    @Override
    public void dispose() {
        if (music != null) {
            music.dispose();
            // Clearing the field lets a later play create a fresh Music from the same file.
            music = null;
        }
    }
}
