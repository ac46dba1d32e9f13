/*
 * Acts as the tap area for one elevator, built from an existing sprite, and keeps the same 0 to 16
 * step counter and level list as the elevator button. The constructor registers the object in the
 * shared world. A type 1 touch calls the world's incrementTotalWeight, swaps to the pressed image,
 * plays a sound and advances the step. When the world then reports every elevator revealed, the
 * touch disables clicks on all elevator buttons and touch areas and schedules the answer reveal
 * after half a second. A type 3 touch restores the normal image.
 */
package com.obmebex.lms.math.pattern.sequence.elevator.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.pattern.sequence.elevator.PatternSequenceElevatorGame;
import com.obmebex.lms.math.pattern.sequence.elevator.PatternSequenceElevatorWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternSequenceElevatorTouch extends SpriteEntity implements TouchListener {

    private int mState; // 范围 0 ~ 16

    private int mIndex;

    private boolean mCanClick = true;

    private TextureRegion mRegionNormal;

    private TextureRegion mRegionHot;

    private LevelListEntity mLevelListEntity;

    private PatternSequenceElevatorWorld mWorld = PatternSequenceElevatorGame.getInstance().getWorld();

    /**
     * 
     * @param entity : 点击范围
     * @param textureNormal ：默认状态按钮
     * @param textureOnClick ：按钮点击后的图片
     * @param textureList ：关卡列表的按钮
     * @param index ：第index号电梯的正确答案
     */
    public PatternSequenceElevatorTouch(SpriteEntity entity, TextureRegion textureNormal, TextureRegion textureOnClick,
            TextureRegion[] textureList, int index) {
        super(entity);

        // The object joins the world as soon as it is built, before its own fields are assigned.
        mWorld.addEntity(this);

        mIndex = index;
        mRegionNormal = textureNormal;
        mRegionHot = textureOnClick;

        mLevelListEntity = new LevelListEntity(entity.getX(), entity.getY(), textureList);
        // The size used for centring is this entity's own, which it takes from the wrapped sprite
        // passed to super.
        mLevelListEntity.setCenter(entity.getX() + getWidth() / 2, entity.getY() + getHeight() / 2);
    }

    /**
     * 前进到下一步状态
     */
    public void advanceState() {
        // 从0开始，点一下出来
        if (mState == 0) {
            // 增加关卡列表图片
            mWorld.addEntity(mLevelListEntity);

            mState = 1;
        } else {
            // Same cycle as the button: 16 wraps to 1, so after the first tap the value stays
            // within 1 to 16.
            mState = mState % 16 + 1;

            mLevelListEntity.setLevel(mState);
        }
    }

    /**
     * 是否可以点击
     */
    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    /**
     * 获得按钮当前步骤(0 ~ 16)
     */
    public int getState() {
        return mState;
    }

    /**
     * 判断按钮是否达到正确答案
     */
    public boolean isMatched() {
        return mIndex == mState;
    }

    public void showHint() {
        mLevelListEntity.setEnabled(true);
    }

    @Override
    public void onTouch(int type, float x, float y) {

        // Nothing happens while disabled, including the type 3 release that would restore the
        // normal image.
        if (mCanClick) {
            if (type == 1) {
                mWorld.incrementTotalWeight();

                setRegion(mRegionHot);

                mWorld.playSound("button", 1.0f);

                advanceState();

                // 判定对错
                if (mWorld.isAllRevealed()) {

                    // 禁止所有电梯按钮点击
                    for (int i = 0; i < mWorld.answers.length; i++) {
                        // The loop runs up to answers.length, so both arrays need at least that
                        // many entries. Disabling them all before the delayed reveal means taps
                        // during the half-second wait no longer change any state.
                        mWorld.elevatorEntities[i].setCanClick(false);
                        mWorld.elevatorTouches[i].setCanClick(false);
                    }

                    // 0.5秒后揭晓答案
                    mWorld.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            mWorld.revealAnswer();
                        }
                    }, 0.5f);
                }
            }

            if (type == 3) {
                // A touch up (type 3) puts back the normal image that the tap replaced.
                setRegion(mRegionNormal);
            }
        }
    }
}
