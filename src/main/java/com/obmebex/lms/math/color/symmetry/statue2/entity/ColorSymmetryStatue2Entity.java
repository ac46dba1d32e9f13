/*
 * Tracks one touchable select slot of the second statue puzzle; it takes the place of a template
 * Spine entity in the world. A type-1 touch inside its "bb" box copies the world's selectedColor
 * into chosenColors at this slot's index and plays that color's animation. It then compares all
 * slots with RIGHT_ANSWERS and calls onSuccess on a full match.
 */
package com.obmebex.lms.math.color.symmetry.statue2.entity;

import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.color.symmetry.statue2.ColorSymmetryStatue2Game;
import com.obmebex.lms.math.color.symmetry.statue2.ColorSymmetryStatue2World;

import com.obmebex.gdx.input.TouchListener;

public class ColorSymmetryStatue2Entity extends SpineAnimationEntity implements TouchListener {
    
    /**
     * Resolved through the singleton when each instance is created, so the game's world must exist
     * before any slot is built.
     */
    private ColorSymmetryStatue2World mWorld = ColorSymmetryStatue2Game.getInstance().getWorld();
    private int mIndex;

    public ColorSymmetryStatue2Entity(SpineAnimationEntity entity, int index) {
        super(entity);
        // 用本实体替换模板实体
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);
        mIndex = index;
    }

    /**
     * Sets allCorrect to true, and any slot that differs clears it, including unfilled slots
     * holding -1.
     */
    public void checkAnswers() {
        mWorld.allCorrect = true;
        for (int i = 0; i < ColorSymmetryStatue2World.RIGHT_ANSWERS.length; i++) {
            if (mWorld.chosenColors[i] != ColorSymmetryStatue2World.RIGHT_ANSWERS[i]) {
                mWorld.allCorrect = false;
            }
        }
        if (mWorld.allCorrect) {
            mWorld.onSuccess();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 is handled; the weight, log line and sound apply even when the touch misses
        // the box.
        if (type == 1) {
            this.mWorld.incrementTotalWeight();
            System.out.println("************" + mIndex + "**************");
            this.mWorld.playSound("tab", 1.0F);
            this.mWorld.sortEntities();

            if (hitBoundingBox("bb", x, y)) {
                // 选中了某个颜色
                if (mWorld.selectedColor != -1) {
                    this.mWorld.chosenColors[mIndex] = mWorld.selectedColor;
                    setAnimation(ColorSymmetryStatue2World.COLOR_CHOICE_NAMES[mWorld.selectedColor], true);
                    this.mWorld.sortEntities();
                }

                // Runs on every hit, so a touch made after the last slot is filled still completes
                // the puzzle.
                checkAnswers();
            }
        }

    }
}
