/*
 * Builds and starts a timeline of three relative tweens on the target's tween type: out by the
 * amplitude, across to the other side, and back. The target comes from setTarget, not from the
 * constructor, and must have a stage before build runs.
 */
package com.obmebex.gdx.tween;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Shakes an entity along one tween type (1 = x) by the amplitude either way: each swing takes the
 * duration and the entity ends where it started; the swings repeat, after an optional delay.
 */
public class ShakeEffect extends TweenBuilder {
    private final int tweenType;
    private final float amplitude;
    private float duration = 0.2f;
    private int repeatCount = 1;
    private float delay;
    private TweenCallback callback;

    public ShakeEffect(int tweenType, float amplitude) {
        this.tweenType = tweenType;
        this.amplitude = amplitude;
    }

    public ShakeEffect setDuration(float duration) {
        this.duration = duration;
        return this;
    }

    public ShakeEffect setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ShakeEffect delay(float delay) {
        this.delay = delay;
        return this;
    }

    public ShakeEffect setCallback(TweenCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public BaseTween<?> build() {
        // With amplitude 10 and duration 0.2, the moves are +10 over 0.05 s, −20 over 0.1 s and
        // +10 over 0.05 s, which nets to zero. A repeatCount of 3 gives repeat(2), so three
        // swings; 1 or less gives one swing.
        Timeline timeline = Timeline.createSequence()
                .push(Tween.to(target, tweenType, duration / 4).targetRelative(amplitude))
                .push(Tween.to(target, tweenType, duration / 2).targetRelative(-2 * amplitude))
                .push(Tween.to(target, tweenType, duration / 4).targetRelative(amplitude))
                .repeat(Math.max(0, repeatCount - 1), 0)
                .delay(delay);
        // The callback is set on the whole timeline, not on each swing.
        if (callback != null) {
            timeline.setCallback(callback);
        }
        return timeline.start(target.getStage().getTweenManager());
    }
}
