/*
 * Turns a level-list entity into a tappable painting piece that takes its place in the shared
 * world. Each tap adds to the world's total weight, plays a tap sound and moves mState to the next
 * level, which setLevel then shows. The first tap lifts the piece 50 z-order steps and re-sorts
 * the world. After every tap, a celebration plays if the world reports that all pieces match.
 */
package com.obmebex.lms.math.subtraction.number.painting3.entity;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.lms.math.subtraction.number.painting3.SubtractionNumberPainting3Game;
import com.obmebex.lms.math.subtraction.number.painting3.SubtractionNumberPainting3World;

import com.obmebex.gdx.input.TouchListener;

public class SubtractionNumberPainting3Entity extends LevelListEntity implements TouchListener {
    
    static final int NUM_COLORS = 3;
    
    private SubtractionNumberPainting3World mWorld;

    static final int STATUS_INIT = -1;
    private int mState;
    
    private String mColor;
    
    /**
     * Removes the wrapped entity from the world's entity list and adds this one in its place.
     */
    public SubtractionNumberPainting3Entity(LevelListEntity entity, String colorName) {
        super(entity);
        
        mState = -1;
        mWorld = SubtractionNumberPainting3Game.getInstance().getWorld();
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        mColor = colorName;
    }

    public int getState() {
        return mState;
    }
    
    /**
     * Levels are 1-based, so level 1 is compared with COLOR_ORDER[0].
     */
    public boolean isColorMatched() {
        return mColor.equals(SubtractionNumberPainting3World.COLOR_ORDER[mState - 1]);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type value 1 is handled; taps with any other value are ignored.
        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("tap_2", 1.0f);
            
            if (mState == STATUS_INIT) {
                setZOrder(getZOrder() + 50);
                mWorld.sortEntities();
                mState = 1;
                this.setLevel(mState);
            }
            else
            {
                // cycle through the colors 1..NUM_COLORS + 1
                mState %= (NUM_COLORS + 1);
                // With the modulus above, 4 wraps to 0 and then to 1, while 1, 2 and 3 step to 2,
                // 3 and 4.
                mState++;
                this.setLevel(mState);
            }

            // check if we matched
            if (mWorld.isAllMatched()) {
                mWorld.playCelebration();
            }
            Gdx.app.log("SubtractionNumberPainting3World", "match:" + isColorMatched());
        }
    }
}
