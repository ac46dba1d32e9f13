/*
 * Wraps an existing level-list entity as a tappable paint piece and puts it in the painting2 world
 * in place of the original. Each type 1 touch adds to the world's total weight, plays a tap sound
 * and moves the piece to its next state, which is shown as its level. After each such touch the
 * world checks whether all answers are correct and, if so, plays the win animation.
 */
package com.obmebex.lms.math.subtraction.number.painting2.entity;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.lms.math.subtraction.number.painting2.SubtractionNumberPainting2Game;
import com.obmebex.lms.math.subtraction.number.painting2.SubtractionNumberPainting2World;

import com.obmebex.gdx.input.TouchListener;

public class SubtractionNumberPainting2Entity extends LevelListEntity implements TouchListener {

    static final int NUM_COLORS = 2;

    static final int STATUS_INIT = -1;

    private SubtractionNumberPainting2World mWorld;

    private int mState = STATUS_INIT;

    private String mColor;

    public SubtractionNumberPainting2Entity(LevelListEntity entity, String color) {
        super(entity);
        mWorld = SubtractionNumberPainting2Game.getInstance().getWorld();
        // The original is removed before this wrapper is added, so the world holds only one of
        // them.
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);
        mColor = color;
    }

    public int getState() {
        return mState;
    }

    public boolean isColorMatched() {
        return mColor.equals(SubtractionNumberPainting2World.COLOR_ORDER[mState - 1]);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("tap_2", 1);
            if (mState == STATUS_INIT) {
                // The first touch raises the piece 50 z-levels and re-sorts the world, so it draws
                // above untouched pieces.
                setZOrder(getZOrder() + 50);
                mWorld.sortEntities();
                mState = 1;
                setLevel(1);
            } else {
                // cycles through the four colour states
                mState = (mState % 4) + 1;
                // The level follows the state, so state 3 becomes (3 % 4) + 1 = 4, and state 4
                // wraps back to 1.
                setLevel(mState);
            }

            if (mWorld.isAllAnswersCorrect()) {
                mWorld.playWinAnimation();
            }
            Gdx.app.log("SubtractionNumberPainting2World", "match:" + isColorMatched());
        }
    }
}
