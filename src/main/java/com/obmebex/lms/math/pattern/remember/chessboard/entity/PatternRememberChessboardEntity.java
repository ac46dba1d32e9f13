/*
 * Handles taps on one chessboard cell in a pair-matching round, using shared fields on the
 * chessboard world to remember the first pick. A first tap stores this cell's draw index in the
 * world's status and itself as the selected entity. A second tap compares draw indices: a mismatch
 * disables input and, after 0.4 seconds, restores both cells. A match resets status and counts the
 * pair, and the fourth match starts the world's animations.
 */
package com.obmebex.lms.math.pattern.remember.chessboard.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.pattern.remember.chessboard.PatternRememberChessboardGame;
import com.obmebex.lms.math.pattern.remember.chessboard.PatternRememberChessboardWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternRememberChessboardEntity extends SpriteEntity implements TouchListener {

    private PatternRememberChessboardWorld mWorld;
    private TextureRegion[] mRegions;
    private SpriteEntity mEntity;

    /**
     * Adds itself to the game's world as soon as it is built, so the world singleton must already
     * exist.
     */
    public PatternRememberChessboardEntity(SpriteEntity entity, TextureRegion[] regions) {
        super(entity);
        mWorld = PatternRememberChessboardGame.getInstance().getWorld();
        mWorld.addEntity(this);
        mRegions = regions;
        this.mEntity = entity;
    }

    public SpriteEntity getEntity() {
        return mEntity;
    }

    public TextureRegion[] getRegions() {
        return mRegions;
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only touch type 1 reacts; every other type is ignored.
        if (type == 1) {

            mWorld.playSound("tab", 1f);
            Gdx.app.log("PatternRememberChessboardEntity", "the pointer is:    " + mWorld.status);

            // Region 2 marks the cell as picked, and the cell is disabled until it is reset to
            // region 0.
            setRegion(mRegions[2]);
            setEnabled(false);

            // status 为 -1 表示还没有选中第一个格子
            if (mWorld.status != -1) {
                // Two cells form a pair only when their draw indices are equal, so pairs must
                // share a draw index.
                if (mWorld.status != this.getDrawIndex()) {
                    this.mWorld.recordAnswer(false);
                    mWorld.disableInput();

                    // Input stays disabled until this task runs, so no third cell can be picked
                    // while the wrong pair is still showing.
                    mWorld.schedule(new Timer.Task() {

                        @Override
                        public void run() {
                            mWorld.playVoice("incorrect_1", null);
                            mWorld.selectedEntity.setRegion(mRegions[0]);
                            setRegion(mRegions[0]);

                            mWorld.selectedEntity.setEnabled(true);
                            setEnabled(true);
                            mWorld.status = -1;
                            mWorld.enableInput();
                        }
                    }, 0.4f);


                } else {

                    mWorld.recordAnswer(true);

                    mWorld.status = -1;
                    mWorld.clickCount++;
                    // The count is compared with exactly 4, so animations start once, on the
                    // fourth correct pair.
                    if (mWorld.clickCount == 4) {
                        mWorld.scheduleAnimations();
                    }
                }
            } else {

                mWorld.status = this.getDrawIndex();
                mWorld.selectedEntity = this;
            }

        }
    }

}
