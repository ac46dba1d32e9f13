/*
 * Timer task that ends the game: run reaches the world through the listener chain and calls
 * mathGame.finish; YangyangBounceListener schedules it 1.5 s out.
 */
package com.obmebex.lms.math.shape.match.castle;

import com.badlogic.gdx.utils.Timer;

class DelayedSpeakRunnable extends Timer.Task {
    final YangyangBounceListener bounceListener;
    DelayedSpeakRunnable(YangyangBounceListener bounceListener){
        super();
        this.bounceListener = bounceListener;
    }

    @Override
    public void run() {
        this.bounceListener.happyListener.eggHatchListener.world.mathGame.finish();
    }
}
