/*
 * Holds a float in a mutable field so that the tween engine can animate it through the nested
 * Accessor.
 */
package com.obmebex.gdx.tween;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * A float that tweens can move (tween type 1: the value).
 */
public class FloatTweenable {
    public float value;

    public FloatTweenable(float value) {
        this.value = value;
    }

    /**
     * Both methods ignore tweenType, so every type id reads or writes the same single slot, and
     * getValues always reports one value.
     */
    public static class Accessor implements TweenAccessor<FloatTweenable> {
        @Override
        public int getValues(FloatTweenable target, int tweenType, float[] values) {
            values[0] = target.value;
            return 1;
        }

        @Override
        public void setValues(FloatTweenable target, int tweenType, float[] values) {
            target.value = values[0];
        }
    }
}
