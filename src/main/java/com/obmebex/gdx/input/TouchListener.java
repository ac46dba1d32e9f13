package com.obmebex.gdx.input;

/**
 * Touches on a world or an entity that handles its own: type 1 down, 2 dragged, 3 up; x and y in
 * world coordinates.
 */
public interface TouchListener {
    void onTouch(int type, float x, float y);
}
