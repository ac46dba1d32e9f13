/*
 * Draggable piece for the glass4 shape-match game. A drop that overlaps the tagged target sprite
 * snaps the piece onto it, and any other drop records a wrong answer and sends the piece back.
 * Each piece reports only its first successful placement to the shared world, and onAllPlaced
 * fires once the world's placedCount reaches 13.
 */
package com.obmebex.lms.math.shape.match.glass4.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.shape.match.glass4.ShapeMatchGlass4Game;
import com.obmebex.lms.math.shape.match.glass4.ShapeMatchGlass4World;

public class ShapeMatchGlass4Entity extends DragAndDropEntityContainer<SpriteEntity> {
    public static final float DURATION_SETTLE = 0.3f;
    public static final float DURATION_REVERT = 0.15f;
    private ShapeMatchGlass4World mWorld;
    private boolean mPlaced;

    public ShapeMatchGlass4Entity(SpriteEntity source) {
        super(source);
        this.mWorld = ShapeMatchGlass4Game.getInstance().getWorld();
    }

    public void revertIncorrect() {
        this.mWorld.recordAnswer(false);
        this.mWorld.playVoice("incorrect_1", null);
        revert(DURATION_REVERT);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Drops are handled only when getDrawIndex() returns 1; for any other value the drop does
        // nothing here.
        if (getDrawIndex() == 1) {
            // The tag must already hold the target SpriteEntity before a drop, or this cast or the
            // collision call fails.
            SpriteEntity target = (SpriteEntity) getTag();
            if (target.collidesWith(this)) {
                settle(target);
                return;
            }
            revertIncorrect();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            this.mWorld.playSound("pick", 1.0f);
        }
        super.onTouch(type, x, y);
    }

    public void settle(SpriteEntity target) {
        // Settling an already placed piece again still animates it and plays the sound, but
        // records no answer and leaves placedCount alone, so each piece adds exactly one.
        final boolean firstPlacement = !this.mPlaced;
        this.mPlaced = true;
        if (firstPlacement) {
            this.mWorld.recordAnswer(true);
        }
        moveTo(target.getPosition(), DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                ShapeMatchGlass4Entity.this.mWorld.playSound("put", 1.0f);
                ShapeMatchGlass4World world = ShapeMatchGlass4Entity.this.mWorld;
                if (!firstPlacement) {
                    return;
                }
                world.placedCount += 1;
                // Counting happens in the tween callback, so onAllPlaced runs after the last
                // piece's 0.3 second move finishes.
                if (ShapeMatchGlass4Entity.this.mWorld.placedCount >= 13) {
                    ShapeMatchGlass4Entity.this.mWorld.onAllPlaced();
                }
            }
        });
    }
}
