/*
 * Tappable number slot for the repeated-addition equation game. It takes the place of a background
 * sprite in the world. Each touch of type 1 shows the hot region, plays the tab sound, adds to the
 * world's total weight and moves a separate number sprite on to the next region. After each such
 * touch it asks the world whether the puzzle is solved and, if so, calls onSolved. Touch type 3
 * brings back the normal region.
 */
package com.obmebex.lms.math.addition.repeat.equation.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.addition.repeat.equation.AdditionRepeatEquationGame;
import com.obmebex.lms.math.addition.repeat.equation.AdditionRepeatEquationWorld;

import com.obmebex.gdx.input.TouchListener;

public class AdditionRepeatEquationEntity extends SpriteEntity implements TouchListener {

    private AdditionRepeatEquationWorld mWorld;

    private int mRightAnswer;

    /**
     * -1 means no number sprite exists yet; after the first tap this holds the index into mRegions
     * of the number shown.
     */
    private int mState = -1;

    private TextureRegion mRegionNormal;

    private TextureRegion mRegionHot;

    private TextureRegion[] mRegions;

    private SpriteEntity mNumberEntity;

    /**
     * The background is removed from the world and this entity is added in its place. The answer
     * is stored as its absolute value, so -3 and 3 both expect index 3.
     */
    public AdditionRepeatEquationEntity(SpriteEntity background, TextureRegion[] regions, int rightAnswer, TextureRegion normalHot, TextureRegion normalStandby) {
        super(background);
        mWorld = AdditionRepeatEquationGame.getInstance().getWorld();
        mWorld.removeEntity(background);
        mWorld.addEntity(this);
        mRegions = regions;
        mRightAnswer = Math.abs(rightAnswer);
        mRegionNormal = normalStandby;
        mRegionHot = normalHot;
    }


    /**
     * Builds a disabled entity with no regions or answer, so mRightAnswer stays 0, mState stays -1
     * and isCorrect returns false.
     */
    public AdditionRepeatEquationEntity(SpriteEntity background) {
        super(background);
        mWorld = AdditionRepeatEquationGame.getInstance().getWorld();
        mWorld.removeEntity(background);
        mWorld.addEntity(this);
        this.setEnabled(false);

    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.incrementTotalWeight();
            this.setRegion(mRegionHot);
            mWorld.playSound("tab", 1.0f);
            if(mState == -1){
                mState = 0;
                mNumberEntity = new SpriteEntity(mRegions[0]);
                mNumberEntity.setCenter(this.getCenter());
                mWorld.addEntity(mNumberEntity);
            }else{
                // Wraps around: with 10 regions the tenth tap shows index 9 and the eleventh goes
                // back to 0.
                mState = (mState + 1) % mRegions.length;
                mNumberEntity.setRegion(mRegions[mState]);
            }
            if(mWorld.isSolved()){
                mWorld.onSolved();
            }
        }

        if (type == 3) {
            this.setRegion(mRegionNormal);
        }
    }

    public boolean isCorrect(){
        // Can match only when the answer is below mRegions.length, because mState never leaves 0
        // to length-1 once set.
        return mState == mRightAnswer;
    }

    public int getRightAnswer(){
        return mRightAnswer;

    }

    public void refreshNumber() {
        this.setVisibility(Entity.INVISIBLE);
        if(this.isEnabled() && mNumberEntity != null){
            mNumberEntity.setVisibility(Entity.INVISIBLE);
        }
    }
}
