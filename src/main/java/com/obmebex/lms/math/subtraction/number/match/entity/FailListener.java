/*
 * Runs when a failed stick's rotation tween ends. It plays the drop sound, then shakes the stick
 * for 0.3 s with a repeat count of 2 and passes the chain to SwapBackListener. In the entity's
 * only use, outer and self are the same stick.
 */
package com.obmebex.lms.math.subtraction.number.match.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.tween.ShakeEffect;

class FailListener implements TweenCallback {
    final SubtractionNumberMatchEntity outer, self, other;

    FailListener (SubtractionNumberMatchEntity outer, SubtractionNumberMatchEntity self,
            SubtractionNumberMatchEntity other) {
        this.outer = outer;
        this.self = self;
        this.other = other;
    }

    @Override
    public void onEvent (int arg0, BaseTween<?> arg1) {
        outer.mWorld.playSound("put_2", 1f);
        self.tween(new ShakeEffect(1, 10f).setDuration(0.3f).setRepeatCount(2).setCallback(new SwapBackListener(this)));
    }
}
