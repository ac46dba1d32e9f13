/*
 * A draggable animal that is scored when it is dropped onto one of the world's 16 window frames.
 * On a drop it picks the nearest free frame it overlaps. If that frame's index is the entity's own
 * index, the entity settles into the frame. If it is another frame, the entity flies there, shakes
 * its head and slides back. With no candidate it simply reverts. It reads and writes world state
 * that all such entities share: hasAnimal, counter, windowFrames, letterSprites and
 * animalEntities. It also draws its matching letter sprite next to itself until the world is
 * finished.
 */
package com.obmebex.lms.math.position.grid.window.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.position.grid.window.PositionGridWindowGame;
import com.obmebex.lms.math.position.grid.window.PositionGridWindowWorld;

/**
 * 动物实体。
 */
public class PositionGridWindowEntity extends DragAndDropEntityContainer<SpineAnimationEntity> {


    /**
     * Index of the window that counts as correct; it also selects this entity's slot in hasAnimal
     * and letterSprites.
     */
    private int mIndex; // 正确的位置编码
    /**
     * Index into mWorld.animalEntities of the entity that is re-enabled once a wrong drop has slid
     * back.
     */
    private int mPointer; // 被拖拽的动物编码

    // 恢复位置的动画时间
    public static final float DURATION_REVERT = .15f;
    // 正确位置上滑属的动画时间
    public static final float DURATION_SETTLE = .3f;

    // 动物动画重复次数
    public static final int ANIMATION_REPEAT = 3;

    // 动物飞行正确位置偏移量
    public static final int OFFSET_X = -48;
    /**
     * Added to a window frame's centre to get the point the entity moves to, for both correct and
     * wrong drops.
     */
    public static final int OFFSET_Y = -60;
    /**
     * Added to the entity's x/y to centre its letter sprite, so the letter follows the entity
     * while it is dragged or tweened.
     */
    public static final int TEXT_OFFSET_X = 50;
    public static final int TEXT_OFFSET_Y = 95;

    private int shorterOne;

    private PositionGridWindowWorld mWorld;


    /**
     * The constructor registers the entity with the world it fetches from PositionGridWindowGame,
     * so that game's world must exist before any entity is created.
     */
    public PositionGridWindowEntity(SpineAnimationEntity spine, int index, int pointer) {
        super(spine);

        mWorld = PositionGridWindowGame.getInstance().getWorld();
        mIndex = index;
        mPointer = pointer;
        mWorld.addEntity(this);
    }

    /*
     * 放到右边的窗户之后要进行的操作
     * */
    private void settleInRightWindow() {
        // Marking hasAnimal right away takes this frame out of the candidate scan in every later
        // onDrop, even while the settle tween is still running.
        mWorld.recordAnswer(true);
        mWorld.hasAnimal[mIndex] = true;
        Vector2 targetLocation = new Vector2();
        targetLocation.x = mWorld.windowFrames[mIndex].getCenterX() + OFFSET_X ;
        targetLocation.y = mWorld.windowFrames[mIndex].getCenterY() + OFFSET_Y ;
        moveTo(targetLocation, DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                mWorld.playSound("put_2", 1f);

                // counter is shared by all entities and grows by one per settled animal; the
                // eighth settle is the first one that reaches onComplete.
                mWorld.counter ++;
                if(mWorld.counter >= 8){
                    Gdx.app.log("PositionGridWindowEntity","It is finished !");
                    mWorld.onComplete();
                }
            }
        });
    }

    /*
    * 放到错误的窗户之后要执行的操作
    * */
    private void flyToWrongWindow(final int wrongIndex) {
        mWorld.recordAnswer(false);

        // The entity drops 1000 z-levels and is disabled, so it sits behind the others and cannot
        // be picked up during the wrong-answer sequence.
        setZOrder(getZOrder() - 1000);
        setEnabled(false);
        // The X and Y tweens run in parallel with the same duration, so the entity moves in a
        // straight line to the wrong frame.
        Timeline.createParallel().push(Tween.to(this, EntityAccessor.X, DURATION_SETTLE)
                        .target(mWorld.windowFrames[wrongIndex].getCenterX() + OFFSET_X))
                .push(Tween.to(this, EntityAccessor.Y, DURATION_SETTLE)
                        .target(mWorld.windowFrames[wrongIndex].getCenterY() + OFFSET_Y))
                .start(mWorld.getTweenManager());

        // The 0.5 s delay starts after the 0.3 s flight has ended; the head-shake animation then
        // loops ANIMATION_REPEAT times.
        mWorld.schedule(new Timer.Task() {
            @Override
            public void run() {
                // 抖动的动画实体播放
                mWorld.playSound("shake_head", 1f);
                getContent().setAnimation("animation", true);
                getContent().setLoopCount(ANIMATION_REPEAT);
                getContent().play();
            }
        }, .5f);

        // At 2 s the entity slides back to where the drag started. After the revert tween ends,
        // animalEntities[mPointer] is enabled again.
        mWorld.schedule(new Timer.Task() {
            @Override
            public void run() {
                mWorld.playSound("wrong", 1f);
                revert(DURATION_REVERT, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        mWorld.playSound("put_1", 1f);
                        mWorld.animalEntities[mPointer].setEnabled(true);
                    }
                });
            }
        }, 2f);

    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Drops are handled only while the draw index is 1; otherwise the entity stays where it
        // was released.
        if (getDrawIndex() == 1) {
            // 遍历所有窗口
            float shorterOne = Float.MAX_VALUE;
            int shorterWindow = -1;
            // Only free frames that overlap this entity are candidates, and the one with the
            // smallest centre-to-centre distance wins. Example: overlaps at distances 40 (frame 3)
            // and 25 (frame 7) give frame 7. Because the test is strict <, a tie keeps the lower
            // index.
            for (int i = 0; i < 16; i++) {
                if (!mWorld.hasAnimal[i] && mWorld.windowFrames[i].collidesWith(this)) {
                    float shorterDistance = mWorld.windowFrames[i].getCenter().dst(getCenter());
                    if (shorterDistance < shorterOne) {
                        shorterOne = shorterDistance;
                        shorterWindow = i;
                    }
                    Gdx.app.log("PositionGridWindowEntity","the shorter distance is :" + shorterDistance);
                }
            }

            // -1 means no free frame overlaps the entity.
            if (shorterWindow != -1) {
                if (shorterWindow == mIndex) {  // 正确的实体

                    Gdx.app.log("PositionGridWindowEntity","It is in the right window!");
                    settleInRightWindow();
                } else {    // 错误的实体
                    Gdx.app.log("PositionGridWindowEntity","It is in the wrong window!");
                    flyToWrongWindow(shorterWindow);
                }

            } else {// 返回位置
                Gdx.app.log("PositionGridWindowEntity","need to be reverted !");
                revert(DURATION_REVERT);
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // 播放移动边框声音
        if (type == 1) {
            // The pick sound plays only for type 1, but super.onTouch runs for every type.
            mWorld.playSound("pick", 1f);
        }
        super.onTouch(type, x, y);
    }

    @Override
    public void draw(Batch batch) {
        // Once the world is finished, neither the entity nor its letter is drawn.
        if(!mWorld.finished){
            super.draw(batch);

            mWorld.letterSprites[mIndex].setCenter(this.getX() + TEXT_OFFSET_X, this.getY()+ TEXT_OFFSET_Y);
            mWorld.letterSprites[mIndex].draw(batch);
        }

    }

}
