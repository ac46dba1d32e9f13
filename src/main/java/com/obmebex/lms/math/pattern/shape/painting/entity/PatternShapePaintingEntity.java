/*
 * Turns a sprite into a draggable piece that either snaps into its hole or goes back. The
 * constructor swaps the sprite for this wrapper in the shared world, and onDrop tests collision
 * with the hole stored in the tag to choose settle or revert. Settling tweens scale and position,
 * raises the z-order when the move ends, and bumps the world's selectedIndex, which triggers the
 * world's settle animation after the fifth piece.
 */
package com.obmebex.lms.math.pattern.shape.painting.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.shape.painting.PatternShapePaintingGame;
import com.obmebex.lms.math.pattern.shape.painting.PatternShapePaintingWorld;

/**
 * Settle entity
 */
public class PatternShapePaintingEntity extends DragAndDropEntityContainer<SpriteEntity> {

    public static final float DURATION_REVERT = 0.3f;
    public static final float DURATION_SETTLE = 0.3f;

    /**
     * Set when settling starts and never cleared here, so a later drop reverts instead of settling
     * again.
     */
    private boolean isSettling;

    private PatternShapePaintingWorld mWorld = PatternShapePaintingGame.getInstance().getWorld();
    private Vector2 mSettlePosition;

    public PatternShapePaintingEntity(SpriteEntity entity, Vector2 settlePosition) {
        super(entity);

        // The container now draws the sprite, so the bare sprite leaves the world and the
        // container takes its place.
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        mSettlePosition = settlePosition;
    }

    private void revert() {
        // tween type 7: scale
        Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT)
                .target(1)
                .start(mWorld.getTweenManager());
        revert(DURATION_REVERT);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 plays the pick sound and enlarges the piece; any other type goes
        // straight to the default touch handling.
        if (type == 1) {
            mWorld.playSound("pick", 1);
            setScale(1.8f);
        }
        super.onTouch(type, x, y);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Drops are acted on only when getDrawIndex returns 1.
        if (this.getDrawIndex() == 1) {
            SpriteEntity hole = (SpriteEntity) getTag();
            if (hole.collidesWith(this) && !isSettling) {
                settle(hole, x, y);
            } else {
                revert();
            }
        }
    }

    private void settle(SpriteEntity hole, float x, float y) {
        mWorld.playSound("put", 1);

        isSettling = true;
        setEnabled(false);

        // Hole width over this piece's getWidth: a 120-wide hole and an 80-wide piece give a
        // target scale of 1.5.
        float scale = hole.getWidth() / getWidth();
        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                .target(scale)
                .start(mWorld.getTweenManager());

        // tween type 3: position
        Tween.to(this, EntityAccessor.XY, DURATION_SETTLE)
                .target(mSettlePosition.x, mSettlePosition.y)
                .start(mWorld.getTweenManager())
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        setZOrder(8);
                        mWorld.sortEntities();
                    }
                });

        // Counted at once rather than when the tween ends; the fifth piece schedules the settle
        // animation one second later, after the 0.3 s tweens.
        if (++mWorld.selectedIndex >= 5) {
            mWorld.schedule(new Timer.Task() {
                @Override
                public void run() {
                    mWorld.playSettleAnimation();
                }
            }, 1);
        }
    }
}
