/*
 * A puzzle piece that wraps a sprite, takes that sprite's place in the world and tracks its own
 * rotation in degrees. Each type 1 touch adds one to the world's total weight, plays a tap sound
 * and turns the piece by 90 degrees, kept below 360. After that it asks the world to finish if
 * every piece is now upright.
 */
package com.obmebex.lms.math.pattern.puzzle.line.entity;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.pattern.puzzle.line.PatternPuzzleLineGame;
import com.obmebex.lms.math.pattern.puzzle.line.PatternPuzzleLineWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternPuzzleLineEntity extends SpriteEntity implements TouchListener {

    private PatternPuzzleLineWorld mWorld;
    // maybe 0 270 180 90
    private float mRotationState;

    public PatternPuzzleLineEntity(SpriteEntity entity, float rotationState) {
        super(entity);

        mWorld = PatternPuzzleLineGame.getInstance().getWorld();
        // The plain sprite is removed and this wrapper is added, so the world draws and touches
        // only the wrapper.
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        mRotationState = rotationState;
        Gdx.app.log("PatternPuzzleLineEntity", "the init rotation is:    "+ mRotationState);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if(type == 1){
            mWorld.incrementTotalWeight();
            mWorld.playSound("tap_2",1);

            // For example, 180 becomes 270, and 270 wraps to 0, which makes this piece aligned.
            mRotationState = (mRotationState + 90) % 360;
            setRotation(mRotationState);

            if(mWorld.allAligned()){
                mWorld.finish();
            }
        }
    }

    public boolean isAligned(){
        return mRotationState == 0;
    }

}
