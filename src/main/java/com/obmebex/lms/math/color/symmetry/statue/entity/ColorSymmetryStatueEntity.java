/*
 * Tracks one touchable Spine slot of the statue puzzle; it takes the place of a template entity in
 * the world. A type-1 touch inside its "bb" box stores the world's selected color index at this
 * slot's position in playerAnswers and plays that color's animation. It then compares every slot
 * with RIGHT_ANSWERS. The world comes from the game singleton when each instance is built, so the
 * game's world must exist first.
 */
package com.obmebex.lms.math.color.symmetry.statue.entity;

import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.color.symmetry.statue.ColorSymmetryStatueGame;
import com.obmebex.lms.math.color.symmetry.statue.ColorSymmetryStatueWorld;

import com.obmebex.gdx.input.TouchListener;

public class ColorSymmetryStatueEntity extends SpineAnimationEntity implements TouchListener {

    private ColorSymmetryStatueWorld mWorld = ColorSymmetryStatueGame.getInstance().getWorld();

    private int mIndex;

    public ColorSymmetryStatueEntity(SpineAnimationEntity entity, int index) {
        super(entity);
        // 用本实体替换模板实体
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);
        mIndex = index;
    }

    /**
     * Sets isReady to true, and any mismatching slot clears it without stopping the loop;
     * onSuccess fires only when all slots match.
     */
    public void checkAnswers() {
        mWorld.isReady = true;
        for (int i = 0 ; i < ColorSymmetryStatueWorld.RIGHT_ANSWERS.length ; i++) {
            if (mWorld.playerAnswers[i] != ColorSymmetryStatueWorld.RIGHT_ANSWERS[i]) {
                mWorld.isReady = false;
            }
        }
        if (mWorld.isReady) {
            mWorld.onSuccess();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 is handled, and the weight and sound apply even when the touch misses the
        // box.
        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("tab", 1.0F);
            mWorld.sortEntities();
            if (hitBoundingBox("bb", x, y)) {
                // 选中了某个颜色
                if (mWorld.selectedIndex != -1) {
                    mWorld.playerAnswers[mIndex] = mWorld.selectedIndex;
                    setAnimation(ColorSymmetryStatueWorld.COLOR_CHOICE_NAMES[mWorld.selectedIndex], true);
                    mWorld.sortEntities();
                }
                // Runs even when no color is selected, so the check still happens on a plain tap.
                checkAnswers();
            }
        }
    }
}
