/*
 * Makes a sprite a draggable piece for the glass2 world. Dropping it on the sprite held in its tag
 * settles it there, and any other drop records a wrong answer and sends it back. Each new settle
 * raises the world's placedCount, and the 13th calls finish().
 */
package com.obmebex.lms.math.shape.match.glass2.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.shape.match.glass2.ShapeMatchGlass2Game;
import com.obmebex.lms.math.shape.match.glass2.ShapeMatchGlass2World;

public class ShapeMatchGlass2Entity extends DragAndDropEntityContainer<SpriteEntity> {

    private ShapeMatchGlass2World mWorld = ShapeMatchGlass2Game.getInstance().getWorld();
    public static final float DURATION_REVERT = 0.15f;
    public static final float DURATION_SETTLE = 0.3f;
    private boolean mPlaced;
    public ShapeMatchGlass2Entity(SpriteEntity entity) {
        super(entity);
    }
    public void onWrongDrop() {
        mWorld.recordAnswer(false);
        mWorld.playSound("incorrect_1",1);
        this.revert(DURATION_REVERT);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Only draw index 1 is handled; any other drop does nothing. The tag must hold the target
        // SpriteEntity, or the cast or collidesWith throws.
        if (this.getDrawIndex() == 1) {
            SpriteEntity target = (SpriteEntity) getTag();
            if (target.collidesWith(this)){
                settleIntoPlace(target);
            }else {
                onWrongDrop();
            }
        }
    }
    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.playSound("pick", 1);
        }
        super.onTouch(type, x, y);
    }
    public void settleIntoPlace(SpriteEntity target) {
        // mPlaced lets each piece record a right answer and add to the count only once; dropping a
        // placed piece again only snaps it back with the put sound.
        final boolean firstPlacement = !mPlaced;
        mPlaced = true;
        if (firstPlacement) {
            mWorld.recordAnswer(true);  // 正确
        }

        // recordAnswer(true) runs at once, but placedCount only rises when the 0.3 settle tween
        // calls back. For example, with a count of 12, the 13th new piece reaches 13 and calls
        // finish() only when its animation ends.
        this.moveTo(target.getPosition(), DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                // 放置音效
                mWorld.playSound("put", 1);
                if (firstPlacement) {
                    mWorld.placedCount++;  // 放置成功，计数+1
                }
                if (firstPlacement && mWorld.placedCount >=  13) {
                    mWorld.finish();
                }
            }
        });
    }
}
