/*
 * Turns one select sprite into a drag-and-drop piece that replaces that sprite in the
 * shape-painting world. The world is fetched from the game singleton, so the game's world must
 * exist before any piece is built. Picking the piece up plays a sound and enlarges it. A drop over
 * its tagged display settles it onto the precomputed point, while any other handled drop shrinks
 * it back and returns it. Every settle raises the world's settledCount, and the settle that
 * reaches five schedules the finale one second later.
 */
package com.obmebex.lms.math.pattern.shape.painting3.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.shape.painting3.PatternShapePainting3Game;
import com.obmebex.lms.math.pattern.shape.painting3.PatternShapePainting3World;

public class PatternShapePainting3Entity extends DragAndDropEntityContainer<SpriteEntity> {

    static public final float DURATION_SETTLE = 0.3f;

    static public final float DURATION_REVERT = 0.3f;

    private PatternShapePainting3World mWorld;

    private Vector2 mSettlePosition;

    /**
     * Set on the first settle and never cleared here, so a piece settles at most once.
     */
    private boolean isSettling;

    public PatternShapePainting3Entity(SpriteEntity sprite, Vector2 settlePosition) {
        super(sprite);
        mWorld = PatternShapePainting3Game.getInstance().getWorld();
        mWorld.removeEntity(sprite);
        mWorld.addEntity(this);

        mSettlePosition = settlePosition;
    }

    private void revert() {
        // Scale returns to 1 over the same 0.3 s that the inherited revert uses to move the piece
        // back.
        Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(1f).start(
                mWorld.getTweenManager());
        revert(DURATION_REVERT);
    }

    @Override
    public void onTouch(int type, float x, float y) {

        if (type == 1) {
            mWorld.playSound("pick", 1f);
            setScale(1.8f);
        }

        super.onTouch(type, x, y);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        if (getDrawIndex() == 1) {

            SpriteEntity slot = (SpriteEntity) getTag();

            if (slot.collidesWith(this) && !isSettling) {
                settle(slot, x, y);

            } else {
                revert();
            }
        }
    }

    private void settle(final SpriteEntity slot, float x, float y) {
        mWorld.playSound("put", 1f);

        isSettling = true;
        // Disabling the piece here keeps it from being dragged again while and after it settles.
        setEnabled(false);

        // Matches the piece's width to the slot's; for example, a 120-wide slot and an 80-wide
        // piece give 1.5.
        float scale = slot.getWidth() / getWidth();

        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(scale)
                .start(mWorld.getTweenManager());

        Tween.to(this, EntityAccessor.XY, DURATION_SETTLE).target(
                mSettlePosition.x, mSettlePosition.y).start(mWorld.getTweenManager()).setCallback(new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {
                setZOrder(PatternShapePainting3World.Z_ORDER_DISPLAY);
                mWorld.sortEntities();
            }
        });

        // Counted as the settle tweens start rather than when they finish, so the one-second delay
        // gives the last piece time to land.
        mWorld.settledCount++ ;

        if (mWorld.settledCount >= PatternShapePainting3World.NUM_DISPLAYS) {
            mWorld.schedule(new Timer.Task() {

                @Override
                public void run() {
                    mWorld.playFinale();
                }
            }, 1f);
        }
    }

}
