/*
 * Wraps a fence sprite as a drag-and-drop piece and judges where it is dropped. A drop over a free
 * hint slot whose index parity equals the piece id records a right answer and slides the piece
 * onto that slot. It then plays the spine animation kept in the piece's tag there, and when that
 * ends the slot is shown and the world's fence count rises, finishing the round at six. Any other
 * drop records a wrong answer and slides the piece back.
 */
package com.obmebex.lms.math.pattern.sequence.fence.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.pattern.sequence.fence.PatternSequenceFenceGame;
import com.obmebex.lms.math.pattern.sequence.fence.PatternSequenceFenceWorld;

public class PatternSequenceFenceEntity extends DragAndDropEntityContainer<SpriteEntity> {
    // 组件动画
    public static final float DURATION_REVERT = 0.15f;
    public static final float DURATION_SETTLE = 0.2f;

    private PatternSequenceFenceWorld mWorld;

    private int mId;

    public PatternSequenceFenceEntity(SpriteEntity entity, int id) {
        super(entity);

        // The world comes from the game singleton, so it must exist before any piece is built; the
        // wrapped sprite is swapped out for this container so the container is what the world
        // holds.
        mWorld = PatternSequenceFenceGame.getInstance().getWorld();
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        mId = id;
    }

    /**
     * 正确拖放组件动画
     */
    private void placeCorrect(final int index) {
        mWorld.playSound("put", 1.0f);
        mWorld.recordAnswer(true);
        final SpriteEntity fence = mWorld.hintFences[index];
        moveTo(fence.getPosition(), DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int arg0, BaseTween<?> arg1) {
                mWorld.playSound("fence", 1.0f);
                // The tag is cast to SpineAnimationEntity, so a piece must carry one before a
                // correct drop or the cast throws.
                final SpineAnimationEntity animationEntity = (SpineAnimationEntity) getTag();
                animationEntity.setCenter(fence.getCenter());
                mWorld.addEntity(animationEntity);
                animationEntity.setAnimation("animation", false);
                animationEntity.play();
                animationEntity.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        fence.setDrawIndex(1);
                        mWorld.fenceCount++;

                        if (mWorld.fenceCount >= 6) {
                            mWorld.finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * 不正确动画
     */
    private void playIncorrect() {
        mWorld.recordAnswer(false);
        mWorld.playVoice("incorrect_1", null);
        revert(DURATION_REVERT);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        if (getDrawIndex() == 1) {
            int correctIndex = -1;
            // Checks all 15 slots with no break, so the highest qualifying index wins; a slot
            // qualifies only if its draw index is 0, it overlaps this piece and its index parity
            // matches mId, e.g. id 1 fits slots 1, 3, 5 and so on.
            for (int i = 0; i < 15; i++) {
                if (mWorld.hintFences[i].getDrawIndex() == 0
                        && mWorld.hintFences[i].collidesWith(this)
                        && mId == i % 2) {
                    correctIndex = i;
                }
            }

            if (correctIndex != -1) {
                placeCorrect(correctIndex);
                // Marks the slot at once, before the settle tween and animation end, so a piece
                // dropped meanwhile no longer sees it as free.
                mWorld.hintFences[correctIndex].setDrawIndex(1);
            } else {
                playIncorrect();
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.playSound("pick", 1.0f);
        }

        super.onTouch(type, x, y);
    }
}
