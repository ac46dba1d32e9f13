/*
 * Represents one rotatable jigsaw piece. The constructor swaps the sprite for this entity, rotates
 * it by pointer quarter turns and records the pointer in the world's pieceRotationStates. Each
 * type 1 touch turns the piece one quarter turn, records the new state and runs checkCompletion.
 * When every state is 0, finish is scheduled one second later.
 */
package com.obmebex.lms.math.math.logic.jigsaw.entity;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.math.logic.jigsaw.MathLogicJigsawGame;
import com.obmebex.lms.math.math.logic.jigsaw.MathLogicJigsawWorld;

import com.obmebex.gdx.input.TouchListener;

/**
 * 图片碎片类
 * 
 */
public class MathLogicJigsawEntity extends SpriteEntity implements TouchListener {
    private MathLogicJigsawWorld mWorld;
    private int mPointer;
    private int mIndex;

    public MathLogicJigsawEntity(SpriteEntity entity, int pointer, int index) {
        super(entity);
        mWorld = MathLogicJigsawGame.getInstance().getWorld();
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        mPointer = pointer;
        mIndex = index;

        setRotation(mPointer * 90);
        // Writes into the world's shared array, which must already exist for this index.
        mWorld.pieceRotationStates[mIndex] = mPointer;
    }

    public void checkCompletion() {

        // Recounts upright pieces from scratch on every tap, because any tap can also turn a
        // solved piece away from 0.
        mWorld.solvedCount = 0;
        for (int i = 0; i < mWorld.pieceCount; i++) {
            if (mWorld.pieceRotationStates[i] == 0) {
                mWorld.solvedCount++;
            }
        }

        if (mWorld.solvedCount == mWorld.pieceCount) {

            Gdx.app.log("CountCountJadeWorldEntity", "it is finished !");

            mWorld.schedule(new Timer.Task() {
                @Override
                public void run() {
                    mWorld.finish();
                }
            }, 1f);
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {

        // Once every piece is upright the guard ignores taps, which keeps pieces fixed during the
        // one-second wait before finish.
        if (type == 1 && mWorld.solvedCount < mWorld.pieceCount) {

            mWorld.incrementTotalWeight();

            // 播声音
            mWorld.playSound("tap_2", 1f);

            mPointer++;

            // Wraps 3 to 0, so four taps bring a piece back to where it started.
            mPointer = mPointer % 4;

            setRotation(mPointer * 90);

            mWorld.pieceRotationStates[mIndex] = mPointer;

            setAlpha(1f);

            Tween.to(this, EntityAccessor.ALPHA, 0.5f).target(1f).start(mWorld.getTweenManager());

            // 检测是否通关
            checkCompletion();
        }
    }

}
