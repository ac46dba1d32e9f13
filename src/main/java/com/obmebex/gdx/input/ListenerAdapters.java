package com.obmebex.gdx.input;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntityListener;

/**
 * Turns callbacks into raw entity touch listeners.
 */
public final class ListenerAdapters {

    private ListenerAdapters() {
    }

    /**
     * A press on the enabled entity followed by a release inside it is a click, accepted when the
     * listener's delay has passed since the last accepted one (measured in the entity's time).
     */
    public static EntityListener adapt(final ClickListener listener) {
        return new EntityListener() {
            private boolean pressed;
            private float lastClick = -Float.MAX_VALUE;

            @Override
            public void onTouch(Entity entity, int type, float x, float y) {
                if (type == 1) {
                    pressed = entity.isEnabled();
                } else if (type == 3 && pressed) {
                    pressed = false;
                    if (entity.containsPoint(x, y) && entity.getTotalTime() - lastClick >= listener.getDelay()) {
                        lastClick = entity.getTotalTime();
                        listener.onClick(entity);
                    }
                }
            }
        };
    }
}
