/*
 * Receives the audio whose playback has just finished.
 */
package com.obmebex.gdx.audio;

public interface AudioListener {
    void onComplete(Audio audio);
}
