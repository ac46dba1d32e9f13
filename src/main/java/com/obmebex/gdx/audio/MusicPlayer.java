package com.obmebex.gdx.audio;

/**
 * Plays one background audio, which can be switched for another while it plays.
 */
public class MusicPlayer implements AudioListener {
    private BaseAudio audio;
    private boolean looping;
    private final java.util.List<AudioListener> listeners = new java.util.ArrayList<AudioListener>();

    public MusicPlayer(BaseAudio audio) {
        this.audio = audio;
        audio.addListener(this);
    }

    public void addListener(AudioListener listener) {
        listeners.add(listener);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (audio instanceof MusicAudio) {
            ((MusicAudio) audio).setLooping(looping);
        }
    }

    public void play() {
        audio.play();
    }

    public void stop() {
        audio.stop();
    }

    public boolean isPlaying() {
        return audio.isPlaying();
    }

    /** Stops the current audio and plays the new one in its place, keeping the listeners. */
    public void switchAudio(BaseAudio next) {
        audio.stop();
        audio = next;
        next.addListener(this);
        setLooping(looping);
        next.play();
    }

    @Override
    public void onComplete(Audio finished) {
        if (finished == audio) {
            for (AudioListener listener : new java.util.ArrayList<AudioListener>(listeners)) {
                listener.onComplete(finished);
            }
        }
    }
}
