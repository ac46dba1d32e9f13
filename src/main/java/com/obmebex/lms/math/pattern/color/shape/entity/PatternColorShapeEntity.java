/*
 * A sprite that the player taps to step through an array of texture regions, judged against an
 * answer table held by the world. The constructor takes the world from the game singleton and
 * registers itself with it. With initColor of -1 it starts transparent and tappable; otherwise it
 * shows that region, is disabled and counts that index as its state. Each press raises the world's
 * total weight, plays a sound, advances the state, then lets the world check every entity and show
 * the finish.
 */
package com.obmebex.lms.math.pattern.color.shape.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.pattern.color.shape.PatternColorShapeGame;
import com.obmebex.lms.math.pattern.color.shape.PatternColorShapeWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternColorShapeEntity extends SpriteEntity implements TouchListener {

    public static final int STATUS_INIT = -1;

    private int mId; // 正确答案的索引
    private int mCurrentState = STATUS_INIT; // 当前显示颜色
    private TextureRegion[] mRegions; // 显示区域
    private int mInitColor; // 初始化显示颜色，-1不显示
    private PatternColorShapeWorld mWorld;

    public PatternColorShapeEntity(TextureRegion[] regions, int id, int initColor) {
        // regions must hold at least one element, since regions[0] is read before anything else.
        super(new SpriteEntity(regions[0]));
        // The game's world must already exist when this runs, or the addEntity call below fails.
        mWorld = PatternColorShapeGame.getInstance().getWorld();
        mWorld.addEntity(this);
        mRegions = regions;
        mId = id;
        // Hidden until the first press, unless a fixed initial color is given below.
        setAlpha(0);
        mInitColor = initColor;
        if (initColor != -1) {
            setRegion(mRegions[mInitColor]);
            setAlpha(1);
            setEnabled(false);
            mCurrentState = mInitColor;
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("write", 1);
            if (mCurrentState == STATUS_INIT) {
                // First press: the state becomes 0 without a setRegion call, so it shows the
                // region set at construction.
                mCurrentState = 0;
                setAlpha(1);
            } else {
                // Wraps around, e.g. with 3 regions the states go 0, 1, 2, 0.
                mCurrentState = (mCurrentState + 1) % mRegions.length;
                setRegion(mRegions[mCurrentState]);
            }
            if (mWorld.isAllCorrect()) {
                mWorld.showFinish();
            }
        }
    }

    public boolean isCorrect() {
        // mId selects this entity's expected state in the world's colorIndex table.
        return mCurrentState == mWorld.colorIndex[mId];
    }

}
