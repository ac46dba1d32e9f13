/*
 * Plays its audios in order by listening for each one's completion and then starting the next. The
 * field current holds the index now playing. When current moves past the end, it goes back to -1
 * and the sequence's own listeners are told.
 */
package com.obmebex.gdx.audio;

import com.badlogic.gdx.utils.Array;

import java.util.List;

/**
 * Plays its audios one after another; its listeners hear when the last one has ended.
 */
public class AudioSequence implements Audio, AudioListener {
    private final List<? extends Audio> audios;
    private final Array<AudioListener> listeners = new Array<AudioListener>();
    /**
     * The value -1 means idle; isPlaying and onComplete both depend on it.
     */
    private int current = -1;

    public AudioSequence(List<? extends Audio> audios) {
        this.audios = audios;
        for (Audio audio : audios) {
            audio.addListener(this);
        }
    }

    @Override
    public void play() {
        current = 0;
        playCurrent();
    }

    private void playCurrent() {
        // With three audios, the completion of index 2 sets current to 3 and lands here. An empty
        // list completes as soon as play is called.
        if (current < audios.size()) {
            audios.get(current).play();
        } else {
            current = -1;
            // The loop runs over a copy, so a listener can add listeners during the callback
            // without disturbing it.
            for (AudioListener listener : listeners.toArray(AudioListener.class)) {
                listener.onComplete(this);
            }
        }
    }

    @Override
    public void onComplete(Audio audio) {
        // Completions from audios other than the current one are ignored. So are completions after
        // stop, because current is then -1.
        if (current >= 0 && audios.get(current) == audio) {
            current++;
            playCurrent();
        }
    }

    @Override
    public void stop() {
        if (current >= 0 && current < audios.size()) {
            audios.get(current).stop();
        }
        current = -1;
    }

    @Override
    public boolean isPlaying() {
        return current >= 0;
    }

    @Override
    public void addListener(AudioListener listener) {
        listeners.add(listener);
    }
}
