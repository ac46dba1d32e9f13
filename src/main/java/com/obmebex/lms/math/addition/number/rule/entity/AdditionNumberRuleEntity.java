/*
 * One block of the number pyramid, which replaces a plain sprite in the world. A given value shows
 * a fixed number image, while a blank lets the player tap through the number images. Each tap on a
 * blank updates the wall skeleton attachments and the world's weight, records whether the shown
 * value equals the answer, and asks the world whether all blanks match so it can call win. The
 * block finds the world through the game's shared instance, so that instance must already hold the
 * world being built.
 */
package com.obmebex.lms.math.addition.number.rule.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.addition.number.rule.AdditionNumberRuleGame;
import com.obmebex.lms.math.addition.number.rule.AdditionNumberRuleWorld;

import com.obmebex.gdx.input.TouchListener;

public class AdditionNumberRuleEntity extends SpriteEntity implements TouchListener {

    private boolean mIsMatch;

    private boolean mIsClick;

    /**
     * -1 until the first tap; after that, an index 0..19 into mRegions, shown as the number
     * mCurrentState + 1.
     */
    private int mCurrentState = -1;

    private int mRightAnswer;

    private TextureRegion[] mRegions;

    private AdditionNumberRuleWorld mWorld;

    private SpriteEntity mNumberEntity;

    private int mId;

    public AdditionNumberRuleEntity(SpriteEntity spriteEntity, TextureRegion[] regions, boolean isClick, int rightAnswer, int id) {
        super(spriteEntity);
        mWorld = AdditionNumberRuleGame.getInstance().getWorld();
        mWorld.removeEntity(spriteEntity);
        mWorld.addEntity(this);

        mRegions = regions;
        mIsClick = isClick;
        mRightAnswer = rightAnswer;
        mId = id;

        if(!isClick) {
            // Needs rightAnswer between 1 and the number of regions.
            mNumberEntity = new SpriteEntity(regions[rightAnswer - 1]);
            mNumberEntity.setPosition(getPosition());

            mNumberEntity.setZOrder(AdditionNumberRuleWorld.Z_ORDER_NUMBER);
            mWorld.addEntity(mNumberEntity);
            mWorld.sortEntities();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Type 1 is handled as a press and type 3 restores the block_b slot; other types, and all
        // touches on given blocks, are ignored.
        if(type == 1 && mIsClick) {
            mWorld.wallEntity.setAttachment("position" + (mId+1), "block_p");
            mWorld.incrementTotalWeight();
            mWorld.playSound("tap_2");
            // The first tap shows 1; later taps step to 2, 3, ... 20 and wrap back to 1, so an
            // answer of 7 needs seven taps.
            if(mCurrentState == -1) {
                mCurrentState = 0;
                mNumberEntity = new SpriteEntity(mRegions[0]);
                mNumberEntity.setPosition(getPosition());
                mNumberEntity.setZOrder(AdditionNumberRuleWorld.Z_ORDER_NUMBER);
                mWorld.addEntity(mNumberEntity);
                mWorld.sortEntities();

            }
            else {
                // cycle through the 20 number images
                mCurrentState = (mCurrentState + 1) % 20;
                mNumberEntity.setRegion(mRegions[mCurrentState]);

            }

            mWorld.wallEntity.setAttachment("number" + (mId+1),""+(mCurrentState+1));
            // The match flag is recomputed on every tap, so stepping past the answer clears it
            // again.
            if(mCurrentState == mRightAnswer - 1)
                mIsMatch = true;
            else
                mIsMatch = false;

            if(mWorld.isAllMatched())
                mWorld.win();
        }
        else if(type == 3 && mIsClick) {
            mWorld.wallEntity.setAttachment("position" + (mId+1),"block_b");
        }
    }

    public boolean isClick() {
        return mIsClick;
    }

    public boolean isMatch() {
        return mIsMatch;
    }

    public SpriteEntity getNumberEntity() {
        return mNumberEntity;
    }

}
