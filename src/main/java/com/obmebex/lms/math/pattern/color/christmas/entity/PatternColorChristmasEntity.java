/*
 * Wraps a draggable bulb sprite together with its colour index. On a drop, it picks the closest
 * overlapping tree slot that is still empty and accepts the drop only if the colours match.
 * Otherwise it records a wrong answer and slides back. Accepted drops hide the dragged bulb,
 * reveal the tree bulb and count toward placedCount, and the fourth placement calls onComplete.
 */
package com.obmebex.lms.math.pattern.color.christmas.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.pattern.color.christmas.PatternColorChristmasGame;
import com.obmebex.lms.math.pattern.color.christmas.PatternColorChristmasWorld;

/**
 * color christmas的可拖拽实体类.
 */
public class PatternColorChristmasEntity extends DragAndDropEntityContainer<SpriteEntity> {

    /**
     * Taken from the game singleton, so that singleton's world must be the one holding this bulb.
     */
    private PatternColorChristmasWorld mWorld;

    /** 当前色彩 */
    private int mIndex;

    /**  当前是否碰到对应的灯泡 */
    private boolean mCollision;

    /** 碰撞点 */
    private int mPointer;

    /** 实体用时参数 */
    public final static float DURATION_SETTLE = 0.3f;

    /** 移动用时参数 */
    public final static float DURATION_REVERT = 0.15f;

    /**
     * index is the colour index, 0 for red and 1 for green, as passed in by the world.
     */
    public PatternColorChristmasEntity(SpriteEntity entity, int index)
    {
        super(entity);

        mWorld = PatternColorChristmasGame.getInstance().getWorld();

        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        mIndex = index;
        
    }

    public void revertDrag()
    {
    	mWorld.recordAnswer(false);
    	mWorld.playVoice("incorrect_1", null);
    
        revert(DURATION_REVERT, new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
              
            }
        });
    }

    /**
     * Relies on mPointer having been set by the preceding onDrop; mPointer indexes treeSlots, not
     * treeSprites.
     */
    public void settleDrop()
    {
    	mWorld.recordAnswer(true);
    	mWorld.playSound("put", 1f);
        setVisibility(Entity.INVISIBLE);
        
        mWorld.treeSprites[mWorld.treeSlots[mPointer]].setVisibility(Entity.VISIBLE);
        mWorld.placedCount ++;
        
        // Equality is enough because each slot can be filled only once: onDrop retags it second.
        if (mWorld.placedCount == PatternColorChristmasWorld.BUBLES_MISSING)
        {
            Gdx.app.log("PatternColorChristmasEntity", "It is finished !");
            mWorld.onComplete();
        }
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Only drops where getDrawIndex() is 1 are handled; any other drop is ignored without a
        // revert.
        if (getDrawIndex() != 1)
            return;

        // mPointer keeps its old value across drops but is read only when mCollision is true, that
        // is, only when this drop set it.
        mCollision = false;

        float shortestDistance = Float.MAX_VALUE;

        for (int i = 0; i < PatternColorChristmasWorld.BUBLES_MISSING; i++)
        {
            if (mWorld.treeSprites[mWorld.treeSlots[i]].collidesWith(this))
            { 
                if ((Integer) mWorld.treeSprites[mWorld.treeSlots[i]].getTag() == mWorld.first)
                {
                    mCollision = true;

                    float distance = mWorld.treeSprites[mWorld.treeSlots[i]].getCenter().cpy().dst(getCenterX(), getCenterY());
                    if (distance < shortestDistance)
                    {
                        mPointer = i;
                        shortestDistance = distance;
                    }
                }
            }
        }

        // Slot t holds colour (colorOffset + t) % 2, which this expression equals. For example,
        // colorOffset 1 and slot 6 give 1, so only a green bulb settles there.
        if (mCollision && mIndex == (mWorld.colorOffset + mWorld.treeSlots[mPointer] % 2) % 2)
        {
            // Retagging before settleDrop stops any later drop from matching this slot.
            mWorld.treeSprites[mWorld.treeSlots[mPointer]].setTag(mWorld.second);

            settleDrop();
        }
        else
        {
            Gdx.app.log("PatternColorChristmasEntity", "It is not in collision and needs to be reverted!");
            // 还原到起始位置
            revertDrag();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {

        // The scale grows to 1.3 on type 1 and returns to 1.0 on type 3. The base handler
        // still runs afterwards.
        if (type == 1)
        {
            setScale(1.3f);
            mWorld.playSound("pick", 1f);
        }
        
        if (type == 3)
        {
            setScale(1.0f);
        }

        super.onTouch(type, x, y);
    }
}
