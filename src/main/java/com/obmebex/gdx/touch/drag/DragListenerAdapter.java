package com.obmebex.gdx.touch.drag;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntityListener;

/**
 * Turns the raw touches of an entity into drag callbacks: the first move after a press starts a
 * drag, the release ends it and drops the entity.
 */
public class DragListenerAdapter implements EntityListener {
    private final DragHandler handler;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragListenerAdapter(DragHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTouch(Entity entity, int type, float x, float y) {
        if (type == 1) {
            startX = x;
            startY = y;
            dragging = false;
        } else if (type == 2 && !dragging) {
            dragging = true;
            handler.onDragStart(entity, x, y, startX, startY, x - startX, y - startY);
        } else if (type == 3 && dragging) {
            dragging = false;
            handler.onDragEnd(entity, x, y, startX, startY, x - startX, y - startY);
            handler.onDrop(entity, x, y, startX, startY, x - startX, y - startY);
        }
    }
}
