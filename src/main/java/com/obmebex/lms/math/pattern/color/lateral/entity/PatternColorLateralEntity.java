/*
 * A puzzle cell that changes colour on touch: state -1 means untouched, and any other value
 * indexes the world's COLOR_NAMES. The three-argument constructor makes a playable cell with
 * colour regions, and the two-argument one makes a disabled preset cell. Both fetch the world
 * through the game singleton, so the current game's world must already exist. Both also add
 * themselves to the world in place of the given sprite.
 */
package com.obmebex.lms.math.pattern.color.lateral.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.pattern.color.lateral.PatternColorLateralGame;
import com.obmebex.lms.math.pattern.color.lateral.PatternColorLateralWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternColorLateralEntity extends SpriteEntity implements TouchListener{

    
    public TextureRegion[] mNormalRegions;// 不同颜色的图片序列
    private int mCurrentState;//当前的颜色序号
    private int mPointer;// 标记本块的位置，用于进行替换
    private PatternColorLateralWorld mWorld;
    
    public PatternColorLateralEntity (SpriteEntity sprite, TextureRegion[] regions, int pointer) {
        super(sprite);
        mCurrentState = -1;
        mWorld = PatternColorLateralGame.getInstance().getWorld();
        // 将基本图形实体从world中移除，将本实体加入到world中，由图形实体作为本实体的初始化
        mWorld.removeEntity(sprite);
        mWorld.addEntity(this);
        mNormalRegions = regions;
        mPointer = pointer;
    }
    public PatternColorLateralEntity (SpriteEntity sprite,int pointer) {
        super(sprite);
        mCurrentState = -1;
        mWorld = PatternColorLateralGame.getInstance().getWorld();
        // 将基本图形实体从world中移除，将本实体加入到world中，由图形实体作为本实体的初始化
        mWorld.removeEntity(sprite);
        mWorld.addEntity(this);
        setEnabled(false);
    }
    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            
            mWorld.incrementTotalWeight();
            mWorld.playSound("tap_2",1.0f);
            // The first touch sets blue (0) without changing the texture. Later touches step
            // through the colours cyclically, so 4 becomes (4+1)%5 = 0. Either way, this cell's
            // pointer attachment shows the new colour.
            if (mCurrentState == -1) {
                setAlpha(0.0f);
                mCurrentState = 0;
                System.out.println("*******************"+mPointer+"*********************");
                mWorld.paperAnimation.setAttachment("color"+mPointer, mWorld.COLOR_NAMES[mCurrentState]);
            } else {
                mCurrentState = (mCurrentState + 1) % mWorld.COLOR_NAMES.length;
                setRegion(mNormalRegions[mCurrentState]);
                System.out.println("*******************"+mPointer+"*********************");
                mWorld.paperAnimation.setAttachment("color"+mPointer, mWorld.COLOR_NAMES[mCurrentState]);
            }
            
            // Every touch of type 1 re-checks the whole grid.
            if (mWorld.isAllCorrect()) {
                mWorld.showFinish();
            }
            
        }
    }
    public void setState(int state) {
        mCurrentState = state;
    }
    public int getState(){
        return mCurrentState;
    }
}
