/*
 * Groups entities without drawing them. Its bounds are recomputed from the members on each call.
 * Setting x or y shifts every member by the difference. Members keep their own parents, and detach
 * removes them from those parents. act and draw do nothing.
 */
package com.obmebex.gdx.entity;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entities that move together. The set is not drawn itself: its members stay where they were
 * added; its position is the lower left corner around them, and moving it moves them.
 */
public class EntitySet extends Entity {
    /**
     * This list tracks membership only; adding an entity changes neither its parent nor its
     * position.
     */
    private final List<Entity> entities = new ArrayList<Entity>();
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public EntitySet(Entity... entities) {
        super();
        for (Entity entity : entities) {
            add(entity);
        }
    }

    public void add(Entity entity) {
        // Duplicates are kept, so an entity added twice is moved twice by setX and setY.
        entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Takes every member out of the group it is drawn in. */
    public void detach() {
        // Members without a parent are skipped, and the list itself still holds every member.
        for (Entity entity : entities) {
            if (entity.getParent() != null) {
                entity.getParent().removeChild(entity);
            }
        }
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    @Override
    public float getX() {
        // The start value is the largest float, so the first member sets the minimum. Members at x
        // 10 and 40 give 10.
        float x = Float.MAX_VALUE;
        for (Entity entity : entities) {
            x = Math.min(x, entity.getX());
        }
        // An empty set reports 0 instead of Float.MAX_VALUE.
        return entities.isEmpty() ? 0 : x;
    }

    @Override
    public float getY() {
        float y = Float.MAX_VALUE;
        for (Entity entity : entities) {
            y = Math.min(y, entity.getY());
        }
        return entities.isEmpty() ? 0 : y;
    }

    @Override
    public float getWidth() {
        float right = -Float.MAX_VALUE;
        for (Entity entity : entities) {
            right = Math.max(right, entity.getX() + entity.getWidth());
        }
        // The width is the right edge minus the left edge. A member at 10 with width 20 and one at
        // 40 with width 30 give 70 - 10 = 60.
        return entities.isEmpty() ? 0 : right - getX();
    }

    @Override
    public float getHeight() {
        float top = -Float.MAX_VALUE;
        for (Entity entity : entities) {
            top = Math.max(top, entity.getY() + entity.getHeight());
        }
        return entities.isEmpty() ? 0 : top - getY();
    }

    @Override
    public void setX(float x) {
        // The offset from the current left edge is added to each member. Moving the set above from
        // 10 to 0 shifts its members to 0 and 30. An empty set has nothing to move.
        float dx = x - getX();
        for (Entity entity : entities) {
            entity.setX(entity.getX() + dx);
        }
    }

    @Override
    public void setY(float y) {
        float dy = y - getY();
        for (Entity entity : entities) {
            entity.setY(entity.getY() + dy);
        }
    }

    @Override
    public com.badlogic.gdx.math.Vector2 getPosition() {
        // This builds a new vector from the computed corner, so changing it does not move the set.
        return new com.badlogic.gdx.math.Vector2(getX(), getY());
    }

    @Override
    public void act(float delta) {
    }

    @Override
    public void draw(Batch batch) {
    }
}
