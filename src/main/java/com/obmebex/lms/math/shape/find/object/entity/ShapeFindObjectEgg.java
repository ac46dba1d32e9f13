/*
 * Draggable egg. A drop with draw index 1 removes it from the world and shifts the "apple" bone of
 * yangyangEntity's "happy" animation by an offset taken from the drop point. It then plays that
 * animation once. On completion the listener shifts the bone back and calls the world's win.
 */
package com.obmebex.lms.math.shape.find.object.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.shape.find.object.ShapeFindObjectGame;
import com.obmebex.lms.math.shape.find.object.ShapeFindObjectWorld;

public class ShapeFindObjectEgg extends DragAndDropEntityContainer<SpriteEntity> {

    public final static float DURATION_REVERT = 0.15f;
    private ShapeFindObjectWorld mWorld;

    public ShapeFindObjectEgg(SpriteEntity e) {
        super(e);

        mWorld = ShapeFindObjectGame.getInstance().getWorld();
    }


    @Override
    public void onTouch(int type, float x, float y) {
        super.onTouch(type, x, y);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, final float dx, final float dy) {
        if (getDrawIndex() == 1) {
            mWorld.removeEntity(this);
            Gdx.app.log("ShapeFindObjectWorld","the random number is :" + dx + "  " + dy);

            final Vector2 position = new Vector2();
            // The offset is the drop point minus 874 and 53. For example, a drop at 900, 100
            // shifts the bone by 26, 47.
            position.x = dx - 874;
            position.y = dy - 53;
            mWorld.yangyangEntity.moveBone("happy", "apple", 0, position.x, position.y);
            mWorld.yangyangEntity.setAnimation("happy", false);
            mWorld.yangyangEntity.play();
            mWorld.yangyangEntity.setAnimationListener(new AnimationCompleteListener() {
                @Override
                public void onComplete(AnimationEntity source) {
                    // The same offset with flipped signs is passed back, which reverses the
                    // earlier shift before win ends the round.
                    mWorld.yangyangEntity.moveBone("happy", "apple", 0, -position.x, -position.y);
                    mWorld.win();
                }
            });
        }

    }
}
