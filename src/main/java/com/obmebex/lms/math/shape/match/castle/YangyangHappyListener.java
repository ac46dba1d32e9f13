/*
 * Second step of the hatch chain: when the egg's open animation ends, it calls moveBone on
 * yangyang's apple bone with the negated egg-to-yangyang offset. It then plays happy and registers
 * a YangyangBounceListener for the end of that animation.
 */
package com.obmebex.lms.math.shape.match.castle;

import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationCompleteListener;

class YangyangHappyListener implements AnimationCompleteListener {
    final EggHatchListener eggHatchListener;

    YangyangHappyListener(EggHatchListener eggHatchListener){
        this.eggHatchListener = eggHatchListener;
    }
    @Override
    public void onComplete(AnimationEntity entity) {
        this.eggHatchListener.world.yangyang.moveBone("happy","apple",0, -this.eggHatchListener.position.x, -this.eggHatchListener.position.y);
        this.eggHatchListener.world.yangyang.setAnimation("happy", false);
        this.eggHatchListener.world.yangyang.play();
        this.eggHatchListener.world.yangyang.setAnimationListener(new YangyangBounceListener(this));
    }
}
