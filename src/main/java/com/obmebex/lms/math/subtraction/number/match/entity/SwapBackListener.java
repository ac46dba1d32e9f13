package com.obmebex.lms.math.subtraction.number.match.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Runs after the failure shake. It undoes the bit swap onDrop made: the dragged stick's bit goes
 * back to '1' and the target's to '0', so the digit strings match the board again. It then slides
 * the stick back in 0.15 s, with the incorrect sound at the end.
 */
class SwapBackListener implements TweenCallback {
    final FailListener failListener;

    SwapBackListener (FailListener failListener) {
        this.failListener = failListener;
    }

    @Override
    public void onEvent (int arg0, BaseTween<?> arg1) {
        failListener.outer.setBit(failListener.outer.getNumberIndex(), failListener.outer.getBinaryIndex(),
                failListener.outer.getQuestionIndex(), true);
        failListener.outer.setBit(failListener.other.getNumberIndex(), failListener.other.getBinaryIndex(),
                failListener.other.getQuestionIndex(), false);
        failListener.outer.revert(SubtractionNumberMatchEntity.DURATION_REVERT,
                new IncorrectSoundListener(this));
        // The rotation resets at once rather than being tweened, so the stick shows its original
        // angle while it slides back.
        failListener.outer.setRotation(failListener.outer.mOriginRotation);
    }
}
