/*
 * Wraps an egg sprite so it can be dragged onto empty frames and snapped in. On pickup, onTouch
 * enlarges the egg and frees any frame it held. On drop, onDrop looks for an empty frame (draw
 * index 1) that the egg overlaps. It then either tweens the egg into the matching slot and marks
 * that frame taken (draw index 2), or shrinks the egg and reverts it.
 */
package com.obmebex.lms.math.classify.sort.egg.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.classify.sort.egg.ClassifySortEggGame;
import com.obmebex.lms.math.classify.sort.egg.ClassifySortEggWorld;

public class ClassifySortEggEntity extends DragAndDropEntityContainer<SpriteEntity> {

    /**
     * Seconds for the snap into a slot; the move and scale tweens both use it, so they end
     * together.
     */
    public static final float DURATION_SETTLE = 0.3f;
    public static final float DURATION_REVERT = 0.3f;
    /**
     * Scale of a settled egg, below the 1.5 it gets while held.
     */
    public static final float SETTLE_SCALE = 1.36f;

    public Vector2 mSettlePos = new Vector2();
    /**
     * Index into the world's frameEntities of the frame this egg occupies, or -1 while it is in
     * none.
     */
    private int settlePointer = -1;

    private ClassifySortEggWorld mWorld;

    private int mId;


    public ClassifySortEggEntity(SpriteEntity entity, Vector2 settle, int id) {
        super(entity);
        // The world comes from the game singleton, so it must exist before any egg is built.
        mWorld = ClassifySortEggGame.getInstance().getWorld();
        // 删除实体，重新绘制
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        mSettlePos = settle;
        mId = id;
    }

    private void playIncorrect() {
        setScale(1f);
        revert(DURATION_REVERT);
        mWorld.playSound("incorrect_1", 1.0f);
    }

    private void moveToBowl(int i) {
        // Both world counters rise when the snap begins, not when its tweens end.
        mWorld.incrementTotalWeight();
        mWorld.status++;
        // 移动到空位
        Tween.to(this, EntityAccessor.XY, DURATION_SETTLE)
                .target(mWorld.slotPositions[i].x, mWorld.slotPositions[i].y).start(mWorld.getTweenManager());

        // 放大
        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                .target(SETTLE_SCALE).start(mWorld.getTweenManager()).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Runs when the scale tween ends: the egg drops to z-order 8, below the
                        // 1008 it has while dragged, and each landing re-runs the world's win
                        // check.
                        setZOrder(8);
                        mWorld.sortEntities();
                        mWorld.playSound("put", 1.0f);
                        if (mWorld.isAllPlaced()) {
                            mWorld.win();
                        }
                    }
                });
    }

    /**
     * True only when the occupied frame's index equals the egg's id; for example, id 2 in frame 2
     * is true, and id 2 in frame 0 or in no frame (-1) is false.
     */
    public boolean isSettled() {
        return mId == settlePointer;
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // If the egg sat in a frame, that frame's draw index returns to 1, so onDrop treats it as
        // empty again.
        if (type == 1) {
            mWorld.playSound("pick", 1.0f);
            setScale(1.5f);
            if (settlePointer != -1) {
                // 先拿起来
                mWorld.frameEntities[settlePointer].setDrawIndex(1);
                settlePointer = -1;
            }
        }
        if (type == 2) {
            // Z-order 1008 plus a re-sort keeps the moving egg above the other entities.
            setZOrder(1008);
            // 移动到最上层
            mWorld.sortEntities();
        }
        // The base container's handling runs after the egg-specific steps for every type.
        super.onTouch(type, x, y);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // In any other draw state the drop is ignored and no revert happens.
        if (getDrawIndex() == 1) {
            int targetIndex = -1;  // 没有找到时为-1
            // When several empty frames overlap the egg, the last match wins; overlaps with frames
            // 1 and 3 settle the egg in 3.
            for (int i = 0; i < mWorld.frameEntities.length; i++) {
                if (mWorld.frameEntities[i].getDrawIndex() != 1) {
                    continue;
                }
                // 空位且与蛋重叠，取最后一个
                if (mWorld.frameEntities[i].collidesWith(this) && mWorld.frameEntities[i].getCenter().cpy().dst2(x, y) < Float.MAX_VALUE) {
                    targetIndex = i;
                    settlePointer = i;
                }
            }

            // The slot is taken from slotPositions at the frame's index, so frameEntities and
            // slotPositions must line up index for index.
            if (targetIndex != -1) {
                // 吸附到空碗
                moveToBowl(targetIndex);
                mWorld.frameEntities[targetIndex].setDrawIndex(2);
            } else {
                playIncorrect(); //在错误的位置
            }
        }
    }
}
