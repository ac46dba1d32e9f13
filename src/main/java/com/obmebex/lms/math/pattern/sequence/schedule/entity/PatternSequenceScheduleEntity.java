/*
 * Wraps one select sprite as a drag-and-drop item that must land on its own display sprite, which
 * is held in the tag. A drop is judged by whether a hit rectangle, raised by ADDITIONAL_Y,
 * overlaps the target's hit bounds. A match records a correct answer, disables the item, counts it
 * in the world and slides it onto the target. A miss records a wrong answer and reverts the item.
 * The world comes from the game singleton at construction.
 */
package com.obmebex.lms.math.pattern.sequence.schedule.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.shape.ShapeUtils;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.pattern.sequence.schedule.PatternSequenceScheduleGame;
import com.obmebex.lms.math.pattern.sequence.schedule.PatternSequenceScheduleWorld;

/**
 * 可拖动的选项, 拖到对应的展示位置上
 */
public class PatternSequenceScheduleEntity extends DragAndDropEntityContainer<SpriteEntity> {

    public static final float DURATION_SETTLE = 0.3f;
    public static final float DURATION_REVERT = 0.3f;

    /**
     * Vertical offset added to the hit rectangle, so an item at y 50 is tested at y 150.
     */
    public static final float ADDITIONAL_Y = 100f;

    public Vector2 mInitPosition = new Vector2();

    // 碰撞检测形状
    public Rectangle mPHShape2D;
    // 放大比例
    public float mEnlargeScale;
    // 场景
    private PatternSequenceScheduleWorld mWorld;

    public PatternSequenceScheduleEntity(SpriteEntity entity, Vector2 initPosition, float enlargeScale) {
        super(entity);
        mWorld = PatternSequenceScheduleGame.getInstance().getWorld();
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);
        mInitPosition = initPosition;
        mEnlargeScale = enlargeScale;
        // Width and height are fixed here; getHitShape only moves the corner.
        mPHShape2D = new Rectangle(getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Resets the scale to 1 before reverting, so the item goes back at normal size.
     */
    private void onIncorrectDrop() {
        mWorld.recordAnswer(false);
        setScale(1.0f);
        revert(DURATION_REVERT);
        mWorld.playVoice("incorrect_1", null);
    }

    
    /**
     * True when the raised hit rectangle overlaps the target's hit bounds.
     */
    public boolean matchesEntity(Entity target) {
        return ShapeUtils.overlaps((Rectangle) getHitShape(), target.getHitBounds());
    }

    
    /**
     * Reuses one rectangle, so each call overwrites the previous result.
     */
    public Shape2D getHitShape() {
        mPHShape2D.x = getX();
        mPHShape2D.y = getY() + ADDITIONAL_Y;

        return mPHShape2D;
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Only draw index 1 is judged, and other values return without action. The target is the
        // display sprite that the world set as the tag.
        if (getDrawIndex() == 1) {
            SpriteEntity target = (SpriteEntity) getTag();
            if (matchesEntity(target)) {
                placeOnTarget(target);
            } else {
                onIncorrectDrop();
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Touch type 1 plays the pick sound before the normal handling.
        if (type == 1) {
            mWorld.playSound("pick", 1f);
        }
        super.onTouch(type, x, y);
    }

    // 置于目标
    private void placeOnTarget(SpriteEntity target) {
        mWorld.recordAnswer(true);
        this.setEnabled(false);
        // Counted before the move, so the total is current when the callback runs.
        mWorld.mFinishedNum++;
        // 设置位置
        moveTo(target.getPosition(), DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                mWorld.playSound("put", 1f);
                // The callback that finds the count at NUM_ITEMS or above calls completion.
                if (mWorld.mFinishedNum >= PatternSequenceScheduleWorld.NUM_ITEMS) {
                    mWorld.onComplete();
                }
            }
        });
    }
}
