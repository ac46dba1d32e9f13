/*
 * A draggable shape for a shape-sorting game. It wraps a sprite and takes that sprite's place in
 * the world. On release it checks whether it overlaps the bottle stored in its tag. A correct drop
 * flies it into the bottle with tween timelines, reveals the matching real shape, raises the
 * world's per-shape count and calls win once the world reports all placed. A wrong drop records a
 * miss and tweens the shape back. Until any shape is touched, each shape shakes at random frame
 * intervals.
 */
package com.obmebex.lms.math.shape.classify.bottle3.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.classify.bottle3.ShapeClassifyBottle3Game;
import com.obmebex.lms.math.shape.classify.bottle3.ShapeClassifyBottle3World;

import com.obmebex.gdx.util.RandomUtil;
import com.obmebex.gdx.tween.ShakeEffect;

public class ShapeClassifyBottle3Entity extends DragAndDropEntityContainer<SpriteEntity> {

    public static final float DURATION_APPEAR = .2f;
    public static final float DURATION_FLY = .3f;
    public static final float DURATION_REVERT = .3f;

    private ShapeClassifyBottle3World mWorld;
    private int mId;                    // 形状id
    private Vector2 mSize;              // 大小
    private int mIndex;                 // 第几个形状

    /**
     * Frames since the last shake check; update adds one per call, so timing depends on frame
     * rate, not elapsed time.
     */
    private int mCount;                 // 计数
    /**
     * Frame count at which the next shake fires, drawn from RandomUtil.randomInt(100, 300) at
     * construction and after each shake.
     */
    private int mCountFlag;             // 闪耀标记


    public ShapeClassifyBottle3Entity(SpriteEntity e, int id, Vector2 size, int index) {
        super(e);

        // Needs the game singleton's world to be already built. The sprite is removed and this
        // container added in its place, so the world updates and draws the container rather than
        // the bare sprite.
        mWorld = ShapeClassifyBottle3Game.getInstance().getWorld();
        mWorld.removeEntity(e);
        mWorld.addEntity(this);

        mId = id;
        mSize = size;
        mIndex = index;

        mCountFlag = RandomUtil.randomInt(100, 300);
    }

    /**
     * 播放error动画
     */
    public void playIncorrect() {
        // Records the miss before animating; the scale tween undoes the 1.3 enlargement set on
        // touch.
        mWorld.recordAnswer(false);
        // 回到原点
        revert(DURATION_REVERT);
        // 恢复大小
        Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(1f).start(mWorld.getTweenManager());
        // 播放incorrect音效
        mWorld.playSound("incorrect_1", 1.0f);
    }

    /**
     * 更新函数,实现闪耀效果
     */
    @Override
    public void update(float delta) {
        // Once the counter reaches the threshold it resets either way, but the shake and a new
        // threshold happen only while no shape has been tapped; after a tap the counter keeps
        // cycling against the last threshold with no effect.
        if (mCount >= mCountFlag) { // 闪耀
            mCount = 0;
            if (!mWorld.tapped) {
                tween(new ShakeEffect(1, 10f).setDuration(0.2f).setRepeatCount(3));
                mCountFlag = RandomUtil.randomInt(100, 300);
            }
        }
        else {
            mCount++;
        }

        super.update(delta);
    }

    /**
     * 松手监听函数,判断是否放入了对应的瓶子
     */
    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Acts only while the draw index is 1, which a pickup sets; otherwise the shape stays where
        // it was released.
        if (getDrawIndex() == 1) {    // 单指操作
            // The tag must hold the target bottle sprite; a release anywhere overlapping that
            // sprite counts as correct.
            SpriteEntity hostEntity = (SpriteEntity)getTag();
            if (hostEntity.collidesWith(this)) {   // 正确
                placeShape(hostEntity);
            }
            else {  // 错误
                playIncorrect();
            }
        }
    }

    /**
     * 触摸监听函数,处理闪耀效果
     */
    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            // Type 1 sets the world-wide flag, so one touch stops the shaking of every shape, not
            // just this one.
            mWorld.tapped = true;

            mWorld.playSound("tap_2", 1.0f);
            setScale(1.3f);
        }
        super.onTouch(type, x, y);
    }

    /**
     * 放置形状
     */
    public void placeShape(SpriteEntity hostEntity) {
        // Disabling first keeps the shape from being dragged again while it flies.
        setEnabled(false);
        mWorld.recordAnswer(true);

        // 隐藏此形状,显示真实切变形状
        SpriteEntity realShape = (SpriteEntity)mWorld.getIndexedEntity(ShapeClassifyBottle3World.SHAPE_NAMES[mId], mIndex);
        realShape.setVisibility(Entity.VISIBLE);
        realShape.setScale(0);

        // 动作:飞到正确区域并修正位置(缩小并旋转)
        Timeline.createParallel()
            .push(Tween.to(this, EntityAccessor.X, DURATION_FLY).target(hostEntity.getCenterX() - mSize.x / 2))
            .push(Tween.to(this, EntityAccessor.Y, DURATION_FLY).target(hostEntity.getCenterY() - hostEntity.getHeight() / 2 - mSize.y / 2))
            .push(Tween.to(this, EntityAccessor.ROTATION, DURATION_FLY).target(720))
            .push(Tween.to(this, EntityAccessor.SCALE, DURATION_FLY).target(0))
            .start(mWorld.getTweenManager());
        // Starts DURATION_FLY after the flight tweens, so the real shape grows from 0 to 1 as the
        // ghost arrives. The ghost's x ends at host centre x minus half its width, and its y at
        // host centre y minus half the host height minus half its height: host centre (600, 650),
        // height 100 and size 80x60 give (560, 570). Meanwhile the ghost turns from 720 back to
        // 360 while at scale 0.
        Timeline realShapePlaceTimeline = Timeline.createParallel();
        realShapePlaceTimeline.push(Tween.to(realShape, EntityAccessor.SCALE, DURATION_APPEAR).target(1));
        realShapePlaceTimeline.push(Tween.to(this, EntityAccessor.ROTATION, DURATION_APPEAR).target(360));
        realShapePlaceTimeline.delay(DURATION_FLY);
        realShapePlaceTimeline.start(mWorld.getTweenManager());
        realShapePlaceTimeline.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Plays when the timeline fires its callback, which by the tween engine's default
                // is on completion.
                mWorld.playSound("put_2", 1.0f);
            }
        });

        // The count and win check run at once, not after the animations, so win can be called
        // while the shape is still flying.
        mWorld.placedCounts[mId]++; // 计数增加
        if (mWorld.isAllPlaced()) { // 完成
            mWorld.win();
        }
    }
}
