/*
 * Third step of the hatch chain: when yangyang's happy animation ends, it calls moveBone with the
 * positive offset, the opposite sign of YangyangHappyListener's call. It then switches yangyang to
 * happy2 and schedules DelayedSpeakRunnable to finish the game 1.5 s later.
 */
package com.obmebex.lms.math.shape.match.castle;

import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationCompleteListener;

class YangyangBounceListener implements AnimationCompleteListener {
    final YangyangHappyListener happyListener;

    YangyangBounceListener(YangyangHappyListener yangyangHappyListener){
        this.happyListener = yangyangHappyListener;
    }
    @Override
    public void onComplete(AnimationEntity entity) {
        this.happyListener.eggHatchListener.world.yangyang.moveBone("happy","apple",0,
                this.happyListener.eggHatchListener.position.x,
                this.happyListener.eggHatchListener.position.y);
        this.happyListener.eggHatchListener.world.yangyang.setAnimation("happy2", true);
        this.happyListener.eggHatchListener.world.yangyang.play();
        this.happyListener.eggHatchListener.world.schedule(new DelayedSpeakRunnable(this),1.5f);
    }
}
