/*
 * Base for file-backed audios that keeps a listener list. Subclasses call notifyComplete when
 * playback ends, and each listener then receives this audio as the source.
 */
package com.obmebex.gdx.audio;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * An audio file.
 */
public abstract class BaseAudio implements Audio, Disposable {
    protected final FileHandle file;
    private final Array<AudioListener> listeners = new Array<AudioListener>();

    protected BaseAudio(FileHandle file) {
        this.file = file;
    }

    public boolean exists() {
        return file.exists();
    }

    @Override
    public void addListener(AudioListener listener) {
        listeners.add(listener);
    }

    protected void notifyComplete() {
        // The loop runs over a copy, so listeners can add more listeners while being notified.
        for (AudioListener listener : listeners.toArray(AudioListener.class)) {
            listener.onComplete(this);
        }
    }
}
