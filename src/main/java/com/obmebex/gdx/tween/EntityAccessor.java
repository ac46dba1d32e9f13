/*
 * Lets the tween engine read and write an entity's position, rotation, visibility, scale and
 * alpha. getValues copies the current values into the engine's array and returns how many slots it
 * filled, and setValues writes the interpolated values back through the entity's setters. For each
 * type, both methods must use the same slots.
 */
package com.obmebex.gdx.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.obmebex.gdx.entity.Entity;

/**
 * The tween types of an entity.
 */
public class EntityAccessor implements TweenAccessor<Entity> {
    /**
     * These are the tween type ids passed to Tween.to with an entity; any other id makes both
     * methods throw.
     */
    public static final int X = 1;
    public static final int Y = 2;
    public static final int XY = 3;
    public static final int ROTATION = 4;
    public static final int VISIBILITY = 6;
    public static final int SCALE = 7;
    public static final int ALPHA = 8;

    @Override
    public int getValues(Entity target, int tweenType, float[] values) {
        switch (tweenType) {
        case X:
            values[0] = target.getX();
            return 1;
        case Y:
            values[0] = target.getY();
            return 1;
        // XY fills two slots, x then y, so an XY tween takes two target values.
        case XY:
            values[0] = target.getX();
            values[1] = target.getY();
            return 2;
        case ROTATION:
            values[0] = target.getRotation();
            return 1;
        case VISIBILITY:
            values[0] = target.getVisibility();
            return 1;
        case SCALE:
            values[0] = target.getScale();
            return 1;
        case ALPHA:
            values[0] = target.getAlpha();
            return 1;
        default:
            throw new IllegalArgumentException("tween type " + tweenType);
        }
    }

    @Override
    public void setValues(Entity target, int tweenType, float[] values) {
        switch (tweenType) {
        case X:
            target.setX(values[0]);
            break;
        case Y:
            target.setY(values[0]);
            break;
        case XY:
            target.setPosition(values[0], values[1]);
            break;
        case ROTATION:
            target.setRotation(values[0]);
            break;
        case VISIBILITY:
            // The engine interpolates floats, so visibility is rounded to an int: halfway from 0
            // to 2 gives 1.0, which stays 1.
            target.setVisibility(Math.round(values[0]));
            break;
        case SCALE:
            target.setScale(values[0]);
            break;
        case ALPHA:
            target.setAlpha(values[0]);
            break;
        default:
            throw new IllegalArgumentException("tween type " + tweenType);
        }
    }
}
