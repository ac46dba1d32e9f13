/*
 * Wraps an existing sprite as a touchable entity, removing that sprite from the shared grid world
 * and adding itself in its place. Each touch of type 1 increments the world's total weight, plays
 * a sound, advances a direction index and shows that direction's highlighted region, then starts a
 * new round when the world reports a correct answer. Touch type 3 shows the normal region for the
 * current direction.
 */
package com.obmebex.lms.math.position.location.grid.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.position.location.grid.PositionLocationGridGame;
import com.obmebex.lms.math.position.location.grid.PositionLocationGridWorld;

import com.obmebex.gdx.input.TouchListener;

public class PositionLocationGridEntity extends SpriteEntity implements TouchListener {

    private PositionLocationGridWorld mWorld = PositionLocationGridGame.getInstance().getWorld();

    private TextureRegion[] mRegions;
    private TextureRegion[] mRegionHots;
    private int mDirection;

    public PositionLocationGridEntity(SpriteEntity background, TextureRegion[] regions, TextureRegion[] regionHots) {
        super(background);
        mWorld.removeEntity(background);
        mWorld.addEntity(this);
        mRegions = regions;
        mDirection = -1;
        mRegionHots = regionHots;
    }

    private void advanceDirection() {
        // From -1 the first touch gives 0, and the index then cycles through 0 to mRegions.length
        // - 2; with 5 regions the sequence is 0, 1, 2, 3, 0.
        mDirection = (mDirection + 1) % (mRegions.length - 1);
        setRegion(mRegionHots[mDirection]);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("tab", 1.0f);
            advanceDirection();
            if (mWorld.isAnswerCorrect()) {
                mWorld.startRound();
            }
        }

        if (type == 3) {
            setRegion(mRegions[mDirection]);
        }
    }

    public String getDirectionName() {
        if (mDirection != -1) {
            return PositionLocationGridWorld.DIRECTION_NAMES[mDirection];
        } else {
            return "null";
        }
    }
}
