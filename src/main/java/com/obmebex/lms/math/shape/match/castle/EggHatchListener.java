/*
 * Click handler on the egg: it disables input, plays the egg's open animation and passes itself to
 * a YangyangHappyListener. When that animation ends, that listener reads world and the
 * egg-to-yangyang offset held in position.
 */
package com.obmebex.lms.math.shape.match.castle;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;

import com.obmebex.gdx.input.ClickListener;

class EggHatchListener extends ClickListener {
    final ShapeMatchCastleWorld world;
    final Vector2 position;

    EggHatchListener(ShapeMatchCastleWorld world, Vector2 position){
        this.world = world;
        this.position = position;
    }

    @Override
    public void onClick(Entity entity) {
        this.world.disableInput();
        this.world.egg.setAnimation("open",false);
        this.world.egg.play();
        this.world.egg.setAnimationListener(new YangyangHappyListener(this));
    }
}
