package com.obmebex.gdx.touch;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntityListener;

/**
 * Hears the press and the release of an entity. A delay sets the shortest time between two
 * accepted presses (in the entity's time); a release is heard after an accepted press.
 */
public abstract class DragListener implements EntityListener {
    private float delay;
    private float lastPress = -Float.MAX_VALUE;
    private boolean pressed;

    public void onTouchDown(Entity entity, int pointer, float x, float y) {
    }

    public void onTouchUp(Entity entity, int pointer, float x, float y) {
    }

    public DragListener setDelay(float seconds) {
        this.delay = seconds;
        return this;
    }

    @Override
    public final void onTouch(Entity entity, int type, float x, float y) {
        if (type == 1 && entity.getTotalTime() - lastPress >= delay) {
            lastPress = entity.getTotalTime();
            pressed = true;
            onTouchDown(entity, type, x, y);
        } else if (type == 3 && pressed) {
            pressed = false;
            onTouchUp(entity, type, x, y);
        }
    }
}
