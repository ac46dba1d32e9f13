package stubs.gdx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Android device that runs a libGDX listener: hosts it in libGDX's headless
 * application with a GL stand-in, a touch screen, a sound device and the device's storage
 * ({@link DeviceFiles}), and runs its frames only
 * when a run steps them, each with the same frame time. Preferences are files in the directory
 * named by the system property "lms.prefs" (a temporary one by default). A touch off the screen,
 * which no finger can make, is refused.
 */
public class GdxHost extends HeadlessApplication {
    public static final float STEP = 1 / 60f;
    public static final int WIDTH = Integer.getInteger("lms.screen.width", 1200);
    public static final int HEIGHT = Integer.getInteger("lms.screen.height", 800);

    /** The device's clock in nanoseconds: set at the machine's time, then advanced by each frame. */
    public static volatile long clockNanos = System.currentTimeMillis() * 1000000L;

    /** The host of the latest started listener. */
    public static volatile GdxHost current;

    // No field initializers: the loop thread starts inside the super constructor.
    private TouchScreen touchScreen;
    private SoundDevice soundDevice;
    private Map<String, Preferences> preferences;
    private volatile boolean ready;
    private boolean created;
    private long framesWanted;
    private long framesDone;
    private Throwable failure;

    public GdxHost(ApplicationListener listener) {
        super(listener, new HeadlessApplicationConfiguration());
        synchronized (this) {
            ready = true;
            notifyAll();
        }
        current = this;
    }

    public static File preferencesDir() {
        String dir = System.getProperty("lms.prefs");
        if (dir == null) {
            try {
                dir = java.nio.file.Files.createTempDirectory("lms-prefs").toString();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("lms.prefs", dir);
        }
        return new File(dir);
    }

    @Override
    protected void mainLoop() {
        try {
            synchronized (this) {
                while (!ready) {
                    wait();
                }
            }
            GL20 gl = StubGL20.create();
            Gdx.gl = gl;
            Gdx.gl20 = gl;
            Gdx.graphics = new StepGraphics(gl);
            touchScreen = new TouchScreen();
            soundDevice = new SoundDevice();
            Gdx.input = touchScreen;
            Gdx.audio = soundDevice;
            Gdx.files = new DeviceFiles();
            listener.create();
            listener.resize(WIDTH, HEIGHT);
            synchronized (this) {
                created = true;
                notifyAll();
            }
            while (awaitFrame()) {
                clockNanos += (long) (STEP * 1e9);
                executeRunnables();
                soundDevice.update(STEP);
                touchScreen.advance(STEP);
                ((MockGraphics) Gdx.graphics).incrementFrameId();
                listener.render();
                synchronized (this) {
                    framesDone++;
                    notifyAll();
                }
            }
            listener.pause();
            listener.dispose();
        } catch (Throwable t) {
            synchronized (this) {
                failure = t;
                running = false;
                notifyAll();
            }
        }
    }

    private synchronized boolean awaitFrame() throws InterruptedException {
        while (running && framesDone >= framesWanted) {
            wait();
        }
        return running;
    }

    /** Runs the given number of frames and returns when they are done. */
    public void step(int frames) {
        synchronized (this) {
            framesWanted = Math.max(framesWanted, framesDone) + frames;
            notifyAll();
            try {
                while (failure == null && running && (!created || framesDone < framesWanted)) {
                    wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (failure != null) {
                throw new IllegalStateException("the program failed", failure);
            }
        }
    }

    /** Runs the program for the given frame time. */
    public void runFor(float seconds) {
        step(Math.max(1, Math.round(seconds / STEP)));
    }

    public void touchDown(int x, int y) {
        onScreen(x, y);
        postRunnable(() -> touchScreen.touchDown(x, y));
    }

    public void touchDragged(int x, int y) {
        onScreen(x, y);
        postRunnable(() -> touchScreen.touchDragged(x, y));
    }

    public void touchUp(int x, int y) {
        onScreen(x, y);
        postRunnable(() -> touchScreen.touchUp(x, y));
    }

    /** A finger touches only the screen: a point off it is refused on the caller's thread. */
    private static void onScreen(int x, int y) {
        if (x < 0 || y < 0 || x >= WIDTH || y >= HEIGHT) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") is off the " + WIDTH + "x" + HEIGHT + " screen");
        }
    }

    /** A tap at a point of the screen (pixels, y down), one frame down and one frame up. */
    public void tap(int x, int y) {
        touchDown(x, y);
        step(1);
        touchUp(x, y);
        step(1);
    }

    /** A drag from one point to another in the given number of frames, then the finger lifts. */
    public void drag(int x0, int y0, int x1, int y1, int frames) {
        onScreen(x1, y1); // the whole straight path is then on the screen: no drag is left half done
        touchDown(x0, y0);
        step(1);
        for (int i = 1; i <= frames; i++) {
            touchDragged(x0 + (x1 - x0) * i / frames, y0 + (y1 - y0) * i / frames);
            step(1);
        }
        touchUp(x1, y1);
        step(1);
    }

    /** The Android back key. */
    public void back() {
        postRunnable(() -> touchScreen.keyDown(Input.Keys.BACK));
        step(1);
    }

    /** Ends the loop: the listener is paused and disposed on its thread. */
    public void shutdown() {
        synchronized (this) {
            running = false;
            notifyAll();
        }
        try {
            mainLoopThread.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void exit() {
        synchronized (this) {
            running = false;
            notifyAll();
        }
    }

    @Override
    public synchronized Preferences getPreferences(String name) {
        if (preferences == null) {
            preferences = new HashMap<>();
        }
        return preferences.computeIfAbsent(name,
                n -> new HeadlessPreferences(new HeadlessFileHandle(new File(preferencesDir(), n), Files.FileType.Absolute)));
    }

    static class StepGraphics extends MockGraphics {
        private final GL20 gl;

        StepGraphics(GL20 gl) {
            this.gl = gl;
        }

        @Override
        public GL20 getGL20() {
            return gl;
        }

        @Override
        public int getWidth() {
            return WIDTH;
        }

        @Override
        public int getHeight() {
            return HEIGHT;
        }

        @Override
        public int getBackBufferWidth() {
            return WIDTH;
        }

        @Override
        public int getBackBufferHeight() {
            return HEIGHT;
        }

        @Override
        public float getDeltaTime() {
            return STEP;
        }
    }
}
