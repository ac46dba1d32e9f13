package com.obmebex.gdx.entity;

/**
 * Raw touches on an entity: type 1 down, 2 dragged, 3 up; x and y in world coordinates.
 */
public interface EntityListener {
    void onTouch(Entity entity, int type, float x, float y);
}
