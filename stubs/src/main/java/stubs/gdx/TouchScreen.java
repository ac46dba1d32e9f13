package stubs.gdx;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

/**
 * Stand-in for the touch screen: keeps the input processor the program sets and delivers the
 * touches a run makes, in screen coordinates (y down), to it on the program's thread.
 */
public class TouchScreen extends MockInput {
    private InputProcessor processor;
    private int x;
    private int y;
    private boolean touched;
    private long time;

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return processor;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getX(int pointer) {
        return x;
    }

    @Override
    public int getY(int pointer) {
        return y;
    }

    @Override
    public boolean isTouched() {
        return touched;
    }

    @Override
    public boolean isTouched(int pointer) {
        return pointer == 0 && touched;
    }

    /** The time of the current event: the program's frame time, in nanoseconds. */
    @Override
    public long getCurrentEventTime() {
        return time;
    }

    void advance(float delta) {
        time += (long) (delta * 1e9);
    }

    void touchDown(int x, int y) {
        this.x = x;
        this.y = y;
        touched = true;
        if (processor != null) {
            processor.touchDown(x, y, 0, 0);
        }
    }

    void touchDragged(int x, int y) {
        this.x = x;
        this.y = y;
        if (processor != null) {
            processor.touchDragged(x, y, 0);
        }
    }

    void touchUp(int x, int y) {
        this.x = x;
        this.y = y;
        touched = false;
        if (processor != null) {
            processor.touchUp(x, y, 0, 0);
        }
    }

    void keyDown(int keycode) {
        if (processor != null) {
            processor.keyDown(keycode);
            processor.keyUp(keycode);
        }
    }
}
