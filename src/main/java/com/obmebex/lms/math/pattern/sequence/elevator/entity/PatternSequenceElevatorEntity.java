/*
 * Models one elevator answer button whose step counter the player advances by tapping, with a
 * level list image that appears over the button on the first tap. A type 1 touch plays a sound and
 * calls advanceState. If the shared world then reports every elevator revealed, the touch
 * schedules the world's answer reveal half a second later. The counter starts at 0 and becomes 1
 * on the first tap, then cycles from 1 to 16. isMatched compares the counter with the expected
 * index given at construction.
 */
package com.obmebex.lms.math.pattern.sequence.elevator.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.pattern.sequence.elevator.PatternSequenceElevatorGame;
import com.obmebex.lms.math.pattern.sequence.elevator.PatternSequenceElevatorWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternSequenceElevatorEntity extends ButtonEntity implements TouchListener {

    private int mState; // 范围 0 ~ 16

    private int mIndex;

    private boolean mCanClick = true;

    private LevelListEntity mLevelListEntity;

    /**
     * Read from the game singleton when the object is built, so the game's world must already
     * exist at construction time.
     */
    private PatternSequenceElevatorWorld mWorld = PatternSequenceElevatorGame.getInstance().getWorld();

    /**
     * 
     * @param textureNormal ：默认状态按钮
     * @param textureOnClick ：按钮点击后的图片
     * @param textureList ：关卡列表的按钮
     * @param index ：第index号电梯的正确答案
     */
    public PatternSequenceElevatorEntity(float x, float y, TextureRegion textureNormal, TextureRegion textureOnClick,
            TextureRegion[] textureList, int index) {
        super(x, y, textureNormal, textureOnClick);
        mIndex = index;

        mLevelListEntity = new LevelListEntity(x, y, textureList);
        // Centres the level list on the button, using the button's own size rather than the
        // list's.
        mLevelListEntity.setCenter(x + getWidth() / 2, y + getHeight() / 2);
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
            // Wraps 16 back to 1 rather than 0, so 0 is seen only before the first tap; for
            // example 15 becomes 16 and 16 becomes 1.
            mState = mState % 16 + 1;

            mLevelListEntity.setLevel(mState);
        }
    }

    /**
     * 是否可以点击
     */
    public void setCanClick(boolean canClick) {
        mCanClick = canClick;

        if (!mCanClick) {
            // Using the normal image as the pressed image means a press shows no visual change
            // while clicks are disabled.
            this.setPressedRegion(getNormalTexture());
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type value 1 counts as a tap; other values go straight to the base handler.
        if (type == 1) {
            // 是否可以点击
            if (mCanClick) {
                mWorld.playSound("button", 1.0f);

                advanceState();

                // 判定对错
                if (mWorld.isAllRevealed()) {
                    // 0.5秒后揭晓答案
                    mWorld.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            mWorld.revealAnswer();
                        }
                    }, 0.5f);
                }
            }
        }

        // Runs for every type value, even while clicks are disabled.
        super.onTouch(type, x, y);
    }
}
