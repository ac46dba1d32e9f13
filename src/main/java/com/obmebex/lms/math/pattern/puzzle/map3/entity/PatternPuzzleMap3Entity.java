/*
 * A draggable puzzle piece that checks each drop against the target sprite stored as its tag. A
 * hit records a correct answer, locks the piece, slides it onto the target and counts it in the
 * world; a miss records a wrong answer and sends the piece back.
 */
package com.obmebex.lms.math.pattern.puzzle.map3.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.pattern.puzzle.map3.PatternPuzzleMap3Game;
import com.obmebex.lms.math.pattern.puzzle.map3.PatternPuzzleMap3World;

public class PatternPuzzleMap3Entity extends DragAndDropEntityContainer<SpriteEntity> {

    public static final float DURATION_REVERT = 0.15f;
    public static final float DURATION_SETTLE = 0.3f;
    /**
     * Taken from the cached game at construction, so pieces must be created after the current game
     * instance exists.
     */
    private PatternPuzzleMap3World mWorld;

    public PatternPuzzleMap3Entity(SpriteEntity entity) {
        super(entity);

        mWorld = PatternPuzzleMap3Game.getInstance().getWorld();
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        if (getDrawIndex() == 1) {
            SpriteEntity tagAsSpriteEntity = (SpriteEntity) getTag();
            if (tagAsSpriteEntity.collidesWith(this)) {
                mWorld.recordAnswer(true);
                // The piece is disabled before its 0.3 s slide to the target's position, and the
                // put sound plays from the tween callback.
                setEnabled(false);
                // 吸附在准确的位置
                moveTo(tagAsSpriteEntity.getPosition(), DURATION_SETTLE, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        mWorld.playSound("put", 1f);
                    }
                });

                // 判断是否放入6个物体
                if (++mWorld.placedCount == 6) {
                    // Six equals the world's SELECT_NUMBER, so the closing sequence starts on the
                    // last correct piece.
                    mWorld.scheduleAnimations();
                }
            } else {
                mWorld.recordAnswer(false);
                mWorld.playVoice("incorrect_1", null);
                revert(DURATION_REVERT);
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.playSound("pick", 1f);
        }
        super.onTouch(type, x, y);
    }

}
