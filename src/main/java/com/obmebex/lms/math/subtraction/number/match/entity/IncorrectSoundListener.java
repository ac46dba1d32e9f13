package com.obmebex.lms.math.subtraction.number.match.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Ends the failure chain by playing the incorrect sound once the revert tween finishes, reaching
 * the world back through the listener chain.
 */
class IncorrectSoundListener implements TweenCallback {
    final SwapBackListener swapBackListener;

    IncorrectSoundListener (SwapBackListener swapBackListener) {
        this.swapBackListener = swapBackListener;
    }

    @Override
    public void onEvent (int arg0, BaseTween<?> arg1) {
        swapBackListener.failListener.outer.mWorld.playSound("incorrect_1");
    }
}
