package com.obmebex.gdx.touch.drag;

import com.obmebex.gdx.entity.Entity;

/**
 * Drags of an entity: the touch point, where the drag started and how far it has moved.
 */
public abstract class DragHandler {

    public void onDragStart(Entity entity, float x, float y, float startX, float startY, float deltaX, float deltaY) {
    }

    public void onDragEnd(Entity entity, float x, float y, float startX, float startY, float deltaX, float deltaY) {
    }

    public void onDrop(Entity entity, float x, float y, float startX, float startY, float deltaX, float deltaY) {
    }
}
