/*
 * A tappable sprite that registers itself with the shared shape world and steps through its
 * texture regions on each tap. A tap first counts toward the world's total weight and plays a
 * sound. If this entity's result entity is visible, the tap only hides it. Otherwise the tap
 * advances the region and asks the world whether every shape is correct.
 */
package com.obmebex.lms.math.addition.object.shape.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.addition.object.shape.AdditionObjectShapeGame;
import com.obmebex.lms.math.addition.object.shape.AdditionObjectShapeWorld;

import com.obmebex.gdx.input.TouchListener;

public class AdditionObjectShapeEntity extends SpriteEntity implements TouchListener {

    private int mCurrentState;
    private AdditionObjectShapeWorld mWorld;
    private TextureRegion[] mRegions;
    private int mId;

    public AdditionObjectShapeEntity(TextureRegion[] regions, int currentState, int id) {
        // currentState must be a valid index into regions. The game singleton must already hold a
        // world, because registration happens here before the remaining fields are set.
        super(regions[currentState]);
        mWorld = AdditionObjectShapeGame.getInstance().getWorld();
        mWorld.addEntity(this);
        mRegions = regions;
        mCurrentState = currentState;
        mId = id;
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 is handled; any other type is ignored.
        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("tab", 1.0f);
            // A timeline still running is killed and every result entity is forced to full alpha,
            // so the results do not stay at the alpha the timeline reached.
            if (mWorld.timeline.isStarted() && !mWorld.timeline.isFinished()) {
                mWorld.timeline.kill();
                for (int i = 0; i < mWorld.resultEntities.length; i++) {
                    mWorld.resultEntities[i].setAlpha(1.0f);
                }
            }
            // mId must be a valid index into resultEntities; a shape only changes when its result
            // entity is hidden.
            if (mWorld.resultEntities[mId].getVisibility() == Entity.VISIBLE) {
                mWorld.resultEntities[mId].setVisibility(Entity.INVISIBLE);
                setAlpha(1.0f);
            } else {
                // Wraps around the regions, e.g. with 3 regions state 2 goes back to 0.
                mCurrentState = (mCurrentState + 1) % mRegions.length;
                setRegion(mRegions[mCurrentState]);
                if (mWorld.checkAllCorrect()) {
                    mWorld.onAnswerShown();
                }
            }

        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

}
