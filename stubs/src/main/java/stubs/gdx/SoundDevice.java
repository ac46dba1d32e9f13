package stubs.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Stand-in for the sound device: plays nothing, but a played music ends after its time (the
 * file's length at 128 kbit/s), measured in the program's frame time, and then calls its
 * completion listener. A missing file cannot be opened.
 */
public class SoundDevice extends MockAudio {
    static final float BYTES_PER_SECOND = 16000f;

    private final Array<TimedMusic> playing = new Array<>();

    @Override
    public Music newMusic(FileHandle file) {
        return new TimedMusic(check(file).length() / BYTES_PER_SECOND);
    }

    @Override
    public Sound newSound(FileHandle file) {
        return super.newSound(check(file));
    }

    /** As on a device, an audio file that is not there cannot be opened. */
    private static FileHandle check(FileHandle file) {
        if (!file.exists()) {
            throw new GdxRuntimeException("audio file not found: " + file);
        }
        return file;
    }

    /** Advances every playing music by one frame. */
    void update(float delta) {
        for (TimedMusic music : playing.toArray(TimedMusic.class)) {
            music.advance(delta);
        }
    }

    class TimedMusic extends MockMusic {
        private final float duration;
        private float position;
        private float volume = 1f;
        private boolean looping;
        private OnCompletionListener listener;

        TimedMusic(float duration) {
            this.duration = duration;
        }

        void advance(float delta) {
            position += delta;
            if (position < duration) {
                return;
            }
            position = 0f;
            if (!looping) {
                playing.removeValue(this, true);
                if (listener != null) {
                    listener.onCompletion(this);
                }
            }
        }

        @Override
        public void play() {
            if (!playing.contains(this, true)) {
                playing.add(this);
            }
        }

        @Override
        public void pause() {
            playing.removeValue(this, true);
        }

        @Override
        public void stop() {
            playing.removeValue(this, true);
            position = 0f;
        }

        @Override
        public boolean isPlaying() {
            return playing.contains(this, true);
        }

        @Override
        public void setLooping(boolean looping) {
            this.looping = looping;
        }

        @Override
        public boolean isLooping() {
            return looping;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void setPosition(float position) {
            this.position = position;
        }

        @Override
        public float getPosition() {
            return position;
        }

        @Override
        public void dispose() {
            stop();
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            this.listener = listener;
        }
    }
}
