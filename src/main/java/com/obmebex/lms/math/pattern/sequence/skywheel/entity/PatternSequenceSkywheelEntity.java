/*
 * A draggable container around one sprite in the skywheel game. On construction it joins the world
 * held by the game singleton. A drop made while the draw index is 1 is judged against the target
 * sprite kept in the tag. If the piece overlaps the target, it records a correct answer and tweens
 * onto the target; otherwise it records a miss and reverts. The world's stage, round and offset
 * fields are shared with the other pieces and decide when a round or the whole game ends.
 */
package com.obmebex.lms.math.pattern.sequence.skywheel.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.sequence.skywheel.PatternSequenceSkywheelGame;
import com.obmebex.lms.math.pattern.sequence.skywheel.PatternSequenceSkywheelWorld;

public class PatternSequenceSkywheelEntity extends DragAndDropEntityContainer<SpriteEntity> {

    public static final float DURATION_REVERT = 0.3F;
    public static final float DURATION_SETTLE = 0.3F;

    private PatternSequenceSkywheelWorld mWorld;
    private int mId;

    public PatternSequenceSkywheelEntity(SpriteEntity entity, final int id) {
        super(entity);
        // The game's world must already exist here, and this reference stays fixed for the life of
        // the entity.
        mWorld = PatternSequenceSkywheelGame.getInstance().getWorld();

        entity.setVisibility(Entity.VISIBLE);
        mWorld.addEntity(this);

        mId = id;
    }

    private void onIncorrect() {
        mWorld.recordAnswer(false);
        mWorld.playSound("incorrect_1");
        setScale(1.0f);
        revert(DURATION_REVERT);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

        // Drops made at any other draw index do nothing.
        if (getDrawIndex() == 1) {
            // The tag must already hold the target SpriteEntity, or this cast fails.
            SpriteEntity entity = (SpriteEntity) getTag();
            if (entity.collidesWith(this)) {
                placeCorrect(entity);
            } else {
                onIncorrect();
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {

        // Type 1 enlarges the piece to 1.2, and either outcome of a drop brings the scale back to
        // 1.
        if (type == 1) {
            mWorld.playSound("tap_2");
            setScale(1.2f);
        }

        if (type == 2) {
            // Raising by 1000 is undone by the same amount under type 3, so each pair leaves the
            // z-order unchanged.
            setZOrder(getZOrder() + 1000);
            mWorld.sortEntities();
        }

        if (type == 3) {
            setZOrder(getZOrder() - 1000);
            mWorld.sortEntities();
        }

        // The superclass receives every touch type after the z-order and scale changes above.
        super.onTouch(type, x, y);
    }

    private void placeCorrect(final SpriteEntity entity) {
        mWorld.recordAnswer(true);
        // The stage counts up at once, but the round check waits until the move tween has
        // finished.
        mWorld.stage++;
        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(1).start(mWorld.getTweenManager());
        moveTo(entity.getPosition(), DURATION_SETTLE, new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {
                entity.setVisibility(Entity.VISIBLE);
                setVisibility(Entity.INVISIBLE);
                // The slot letter is (offset + id) mod 8 added to 97, the code of 'a'; for
                // example, offset 6 and id 3 give 9 % 8 = 1, so 'position_b' shows 'select_d'.
                mWorld.skywheel.setAttachment("position_" + (char) ((mWorld.offset + mId) % 8 + 97), "select_" + (char) (mId + 97));
                mWorld.playSound("put_2");
                // Disabling the piece keeps a placed piece from being picked up again.
                setEnabled(false);

                // Two correct placements end a round, and the third ended round calls finish
                // instead of starting another; stage is reset only when a new round starts.
                if (mWorld.stage >= 2) {
                    mWorld.round++;

                    if (mWorld.round >= 3) {
                        mWorld.finish();
                    } else {
                        mWorld.stage = 0;
                        mWorld.startRound();
                    }
                }
            }
        });
    }

}
