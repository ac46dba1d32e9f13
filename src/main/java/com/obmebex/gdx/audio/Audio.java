package com.obmebex.gdx.audio;

/**
 * Something that can be played and tells its listeners when it has ended.
 */
public interface Audio {

    void play();

    void stop();

    boolean isPlaying();

    void addListener(AudioListener listener);
}
