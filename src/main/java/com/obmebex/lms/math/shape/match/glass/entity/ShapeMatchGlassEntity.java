package com.obmebex.lms.math.shape.match.glass.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.shape.match.glass.ShapeMatchGlassGame;
import com.obmebex.lms.math.shape.match.glass.ShapeMatchGlassWorld;

/**
 * Drag wrapper around one select sprite. Its user data is the matching glass sprite.
 */
public class ShapeMatchGlassEntity extends DragAndDropEntityContainer<SpriteEntity> {

    private ShapeMatchGlassWorld mWorld;
    private boolean mSettled;
    public static final float DURATION_REVERT = 0.15f;
    public static final float DURATION_SETTLE = 0.3f;

    public ShapeMatchGlassEntity(SpriteEntity entity) {
        super(entity);
        // Read once here, so the game's world must already be set before any entity is built.
        mWorld = ShapeMatchGlassGame.getInstance().getWorld();
    }

    /**
     * 落空时，回退
     */
    public void revert() {
        mWorld.recordAnswer(false);
        mWorld.playVoice("incorrect_1", null);
        revert(DURATION_REVERT);
    }

    /**
     * 基于 Tween 的落正确位置
     */
    public void settle(SpriteEntity target) {
        // The answer is recorded before the 0.3 move ends; placedCount only rises once the tween
        // finishes. Both happen only for the first settle of this piece.
        final boolean first = !mSettled;
        mSettled = true;
        if (first) {
            mWorld.recordAnswer(true);
        }

        moveTo(target.getPosition(), DURATION_SETTLE, new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {
                mWorld.playSound("put", 1);
                if (!first) {
                    return;
                }
                mWorld.placedCount++;
                // With 14 shapes, the 14th finished settle calls finish().
                if (mWorld.placedCount >= ShapeMatchGlassWorld.NUM_SHAPES) {
                    mWorld.finish();
                }
            }

        });
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Only a drop while the draw index is 1, which a pickup sets, counts.
        if (getDrawIndex() != 1) {
            return;
        }

        SpriteEntity target = (SpriteEntity) getTag();
        // The glass sprite is out of the scene, but its bounds still decide the drop and its
        // position is the settle point.
        if (target.collidesWith(this)) {
            settle(target);
        } else {
            revert();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.playSound("pick", 1);
        }
        // Runs for every type; only type 1 plays the pick sound.
        super.onTouch(type, x, y);
    }

}
