/*
 * Wraps one draggable shape sprite and drives its life in the sorting game: idle shaking, touch,
 * drop testing and the flight into a bottle. The constructor reads the world from the game
 * singleton, so that world must already exist. Each update counts towards a random threshold and
 * shakes the shape until any shape is touched. A drop onto the bottle held in the tag records a
 * right answer, flies the shape in and reveals the next filled slot. Any other drop records a
 * wrong answer.
 */
package com.obmebex.lms.math.shape.classify.bottle2.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.classify.bottle2.ShapeClassifyBottle2Game;
import com.obmebex.lms.math.shape.classify.bottle2.ShapeClassifyBottle2World;

import com.obmebex.gdx.tween.ShakeEffect;
import com.obmebex.gdx.util.RandomUtil;

public class ShapeClassifyBottle2Entity extends DragAndDropEntityContainer<SpriteEntity> {

    public static final float DURATION_APPEAR = 0.2f;
    public static final float DURATION_FLY = 0.3f;
    /**
     * Bounce in placeInBottle is delayed by DURATION_FLY, so the shape lands 0.3 s in and the slot
     * finishes growing 0.2 s later, at 0.5 s.
     */
    public static final float DURATION_REVERT = 0.3f;

    private ShapeClassifyBottle2World mWorld;

    private Vector2 mSize;
    /**
     * Index into SHAPE_NAMES and into the world's shapeCounts.
     */
    private int mId;

    /**
     * Update calls to wait before the next shake, drawn between 100 and 300. With 150, mCount
     * reaches 150 after 150 calls and the shake fires on the 151st.
     */
    private int mCountFlag;
    private int mCount;

    public ShapeClassifyBottle2Entity(SpriteEntity contents, int id, Vector2 size) {
        super(contents);
        mWorld = ShapeClassifyBottle2Game.getInstance().getWorld();
        // The container takes the sprite's place in the world.
        mWorld.removeEntity(contents);
        mWorld.addEntity(this);
        mId = id;
        mSize = size;
        mCountFlag = RandomUtil.randomInt(100, 300);
    }

    /**
     * 展示错误动画
     */
    public void showIncorrect() {
        mWorld.recordAnswer(false);
        revert(DURATION_REVERT);
        // Runs alongside the revert and brings the 1.3 touch enlargement back to normal size.
        Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(1f).start(mWorld.getTweenManager());
        mWorld.playSound("incorrect_1", 1);
    }

    @Override
    public void update(float dt) {
        if (mCount >= mCountFlag) {
            mCount = 0;
            // The counter still resets after a tap, but no new threshold is drawn.
            if (!mWorld.tapped) {
                tween(new ShakeEffect(1, 10f).setDuration(0.2f).setRepeatCount(3));
                mCountFlag = RandomUtil.randomInt(100, 300);
            }
        } else {
            mCount++;
        }
        super.update(dt);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Drops made at any other draw index are ignored. The tag must hold the SpriteEntity of
        // this shape's bottle, or the cast fails.
        if (getDrawIndex() == 1) {
            SpriteEntity bottle = (SpriteEntity) getTag();
            if (bottle.collidesWith(this)) {
                placeInBottle(bottle);
            } else {
                showIncorrect();
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only a touch down (type 1) sets the world's tapped flag, which stops the idle shakes for
        // every shape. The base touch handling runs for every type.
        if (type == 1) {
            mWorld.tapped = true;
            mWorld.playSound("tap_2", 1f);
            setScale(1.3f);
        }
        super.onTouch(type, x, y);
    }

    /**
     * 进入瓶内
     */

    public void placeInBottle(SpriteEntity hamber) {
        this.setEnabled(false);
        mWorld.recordAnswer(true);

        // shapeCounts[mId] is the number already placed for this shape, so the first drop reveals
        // slot 0, the next slot 1, and so on. The increment below must follow this lookup.
        SpriteEntity shape = (SpriteEntity) mWorld.getIndexedEntity(ShapeClassifyBottle2World.SHAPE_NAMES[mId], mWorld.shapeCounts[mId]);
        shape.setVisibility(Entity.VISIBLE);
        shape.setScale(0);

        // 进入瓶子需要淡出和旋转
        Timeline.createParallel().push(Tween.to(this, EntityAccessor.X,
                DURATION_FLY).target(hamber.getCenterX() - mSize.x / 2)).
                push(Tween.to(this, EntityAccessor.Y,
                        DURATION_FLY).target(hamber.getCenterY() - hamber.getHeight() / 2 - mSize.y / 2)).
                push(Tween.to(this, EntityAccessor.ROTATION,
                        DURATION_FLY).target(720)).
                push(Tween.to(this, EntityAccessor.SCALE,
                        DURATION_FLY).target(0f)).start(mWorld.getTweenManager());

        Timeline bounce = Timeline.createParallel();
        bounce.push(Tween.to(shape, EntityAccessor.SCALE, DURATION_APPEAR).target(1f));
        bounce.push(Tween.to(this, EntityAccessor.ROTATION, DURATION_APPEAR).target(360));
        // Starts the bounce once the flight ends. Rotation then winds back from 720 to 360 while
        // the hidden slot grows from 0.
        bounce.delay(DURATION_FLY);
        bounce.start(mWorld.getTweenManager());

        // The engine's default callback trigger is completion, so the sound plays when the bounce
        // ends.
        bounce.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                mWorld.playSound("put_2", 1);
            }

        });
        mWorld.shapeCounts[mId]++;

        if (mWorld.isComplete()) {
            mWorld.scheduleDoorClose();
        }
    }

}
