/*
 * Wraps a doll sprite in a draggable container; when dropped, the doll snaps to the nearest
 * matching open slot or springs back. The constructor swaps the bare sprite for this container in
 * the shared world, and onDrop picks a slot and calls moveToSlot or playWrongFeedback. The world's
 * dollStates, pendingCount and answer record are shared by all dolls, and the world starts its
 * animation once six dolls have settled.
 */
package com.obmebex.lms.math.pattern.next.doll.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.next.doll.PatternNextDollGame;
import com.obmebex.lms.math.pattern.next.doll.PatternNextDollWorld;

public class PatternNextDollEntity extends DragAndDropEntityContainer<SpriteEntity> {

    public static final float DURATION_REVERT = 0.3f;
    public static final float DURATION_SETTLE = 0.3f;

    public static final int STATUS_IDLE = -1;

    private PatternNextDollWorld mWorld;
    private int mStatus;

    private boolean mIsMissing;

    public PatternNextDollEntity(SpriteEntity sprite, int status, boolean isMissing) {
        super(sprite);

        mWorld = PatternNextDollGame.getInstance().getWorld();

        // The sprite is removed before this container is added, so the world holds the wrapper
        // instead of the bare sprite.
        mWorld.removeEntity(sprite);
        mWorld.addEntity(this);

        mStatus = status;

        mIsMissing = isMissing;
        if (!isMissing) {
            setEnabled(false);
        }

    }

    /**
     * Records a wrong answer, undoes the 1.1 touch scale set in onTouch, and calls revert over
     * DURATION_REVERT.
     */
    private void playWrongFeedback() {
        mWorld.recordAnswer(false);
        setScale(1.0f);
        revert(DURATION_REVERT);
        mWorld.playSound("incorrect_1");
    }

    public void moveToSlot(int index) {

        mWorld.recordAnswer(true);
        setEnabled(false);

        // Counted before the tween starts, so each settle callback sees the total of dolls placed
        // so far.
        mWorld.pendingCount++;

        // Subtracts half the doll's size to center it on the slot: a slot at (400, 300) and a 100
        // by 80 doll give target (350, 260).
        Vector2 target = new Vector2();
        target.x = mWorld.dollStates[index].position.x - getWidth() / 2;
        target.y = mWorld.dollStates[index].position.y - getHeight() / 2;

        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                .target(1.0f)
                .start(mWorld.getTweenManager());

        moveTo(target, DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                mWorld.playSound("put_2");
                if (mWorld.pendingCount >= 6) {
                    mWorld.startAnimation();
                }
            }
        });
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

        if (getDrawIndex() == 1) {

            int distanceIndex = -1;
            float distance = Float.MAX_VALUE;

            // Among revealed slots 0 to 15 that overlap this doll and share its status, keeps the
            // one whose sprite position is closest to the drop point; with <=, a tie goes to the
            // later index.
            for (int i = 0; i < 16; i++) {

                if (mWorld.dollStates[i].revealed) {
                    if ((mWorld.dollStates[i].sprite.collidesWith(this)) && (mWorld.dollStates[i].status == mStatus)) {
                        float thisDistance = mWorld.dollStates[i].sprite.getPosition().cpy().dst(x, y);
                        if (thisDistance <= distance) {
                            distanceIndex = i;
                            distance = thisDistance;
                        }
                    }
                }

            }

            if (distanceIndex != -1) {
                moveToSlot(distanceIndex);
                // Closing the slot keeps a later doll from being dropped into it.
                mWorld.dollStates[distanceIndex].revealed = false;
            } else {
                playWrongFeedback();
            }

        }
    }

    @Override
    public void onTouch(int type, float x, float y) {

        if (type == 1) {
            mWorld.playSound("tap_2");
            setScale(1.1f);
        }

        super.onTouch(type, x, y);
    }

}
