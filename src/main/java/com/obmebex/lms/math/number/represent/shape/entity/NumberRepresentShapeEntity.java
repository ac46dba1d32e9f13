package com.obmebex.lms.math.number.represent.shape.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.number.represent.shape.NumberRepresentShapeGame;
import com.obmebex.lms.math.number.represent.shape.NumberRepresentShapeWorld;

import com.obmebex.gdx.input.TouchListener;

/**
 * Each tap steps the shown number from 1 up to 9 and then back to 1; the piece counts as matched
 * while the number equals mRightAnswer.
 */
public class NumberRepresentShapeEntity extends SpriteEntity implements TouchListener {

    /** 当前状态 */
    private int mCurrentState = -1;

    /** 正确答案 */
    private int mRightAnswer;

    /** 世界 */
    private NumberRepresentShapeWorld mWorld;

    /** 显示的数字 */
    private SpriteEntity mNumberEntity;

    /** 数字所有的图片 */
    private TextureRegion[] mRegions;

    /** 是否匹配 */
    private boolean mIsMatching;

    /** @param image
     *            素材 */
    public NumberRepresentShapeEntity(SpriteEntity image, int rightAnswer, TextureRegion[] regions) {
        super(image);
        mWorld = NumberRepresentShapeGame.getInstance().getWorld();
        // The given sprite leaves the world and this entity is added in its place, so there is one
        // entity per shape.
        mWorld.removeEntity(image);
        mWorld.addEntity(this);
        mRightAnswer = rightAnswer;
        mRegions = regions;
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type value 1 advances the number; other values are ignored.
        if (type == 1) {
            mWorld.playSound("tap_2", 1);// 播放点击素材的音效
            if (mCurrentState == -1) {// 查看是不是第一次生成数字
                mCurrentState = 1;
                mNumberEntity = new SpriteEntity(mRegions[1]);// 生成数字
                mNumberEntity.setCenter(getCenter());
                mWorld.addEntity(mNumberEntity);
            } else {
                // Cycles 1..9: state 3 becomes 4 and state 9 becomes 1. mRegions therefore needs
                // indices 1 to 9, and index 0 is never shown.
                mCurrentState = (mCurrentState % 9) + 1;
                mNumberEntity.setRegion(mRegions[mCurrentState]);// 改变数字
            }
            // mIsMatching follows the shown number, so later taps past the answer clear it.
            mIsMatching = mCurrentState == mRightAnswer;// 匹配
            if (mWorld.isAllMatched()) {
                mWorld.finish();
            }
        }
    }

    public boolean isMatching() {
        return mIsMatching;
    }

}
