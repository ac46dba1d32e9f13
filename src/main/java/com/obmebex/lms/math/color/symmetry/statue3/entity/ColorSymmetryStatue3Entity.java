/*
 * A tappable statue slot that takes over a select spine from the world. A tap inside its "bb" box
 * paints the slot with the world's selected color, stores that color in playerAnswers at the
 * slot's index and checks whether all slots are right. It reaches the world through the game
 * singleton, so the current game instance must already hold this world when init builds the slots.
 */
package com.obmebex.lms.math.color.symmetry.statue3.entity;

import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.color.symmetry.statue3.ColorSymmetryStatue3Game;
import com.obmebex.lms.math.color.symmetry.statue3.ColorSymmetryStatue3World;

import com.obmebex.gdx.input.TouchListener;

public class ColorSymmetryStatue3Entity extends SpineAnimationEntity implements TouchListener {

    private ColorSymmetryStatue3World mWorld;

    private int mIndex;

    public ColorSymmetryStatue3Entity(SpineAnimationEntity spineAnimationEntity, int index) {
        super(spineAnimationEntity);
        // The world comes from the shared game instance rather than from a parameter.
        mWorld = ColorSymmetryStatue3Game.getInstance().getWorld();
        mWorld.removeEntity(spineAnimationEntity);
        mWorld.addEntity(this);
        // Index of this slot in playerAnswers and RIGHT_ANSWERS, from 0 to 3.
        mIndex = index;
    }

    public void checkAnswers() {
        // Starts as true and is cleared by any mismatch, so one wrong or empty slot blocks the
        // win.
        mWorld.allAnswersRight = true;
        for (int i = 0; i < ColorSymmetryStatue3World.RIGHT_ANSWERS.length; i++) {
            if (mWorld.playerAnswers[i] != ColorSymmetryStatue3World.RIGHT_ANSWERS[i]) {
                mWorld.allAnswersRight = false;
            }
        }
        if (mWorld.allAnswersRight) {
            mWorld.onWin();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 is handled. Each such touch counts toward total weight, even when it misses
        // "bb".
        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("tab", 1.0f);

            System.out.println("*************" + mIndex + "******************");
            mWorld.sortEntities();
            if (hitBoundingBox("bb", x, y)) {
                if (mWorld.selectedColorIndex != -1) {
                    mWorld.playerAnswers[mIndex] = mWorld.selectedColorIndex;
                    setAnimation(
                            ColorSymmetryStatue3World.COLOR_CHOICE_NAMES[mWorld.selectedColorIndex], true);
                    mWorld.sortEntities();
                }
                // Runs even when no color was selected; the answers are then unchanged, and the
                // check only passes if they were already all right.
                checkAnswers();
            }

        }
    }

}
