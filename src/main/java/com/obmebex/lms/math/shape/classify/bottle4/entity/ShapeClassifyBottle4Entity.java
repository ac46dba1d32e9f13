/*
 * Makes one draggable shape that the player drops onto a target sprite. The constructor swaps the
 * wrapped sprite out of the world for this container, and from then on the world drives its
 * updates and touches. Until any shape has been tapped, it shakes after a random 100 to 300 update
 * calls. A drop that hits the target flies the shape in, grows the matching indexed entity and
 * counts the shape in the world's shared shapeCounts; a miss records a wrong answer and sends the
 * shape back.
 */
package com.obmebex.lms.math.shape.classify.bottle4.entity;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.classify.bottle4.ShapeClassifyBottle4Game;
import com.obmebex.lms.math.shape.classify.bottle4.ShapeClassifyBottle4World;

import com.obmebex.gdx.util.RandomUtil;
import com.obmebex.gdx.tween.ShakeEffect;

public class ShapeClassifyBottle4Entity extends DragAndDropEntityContainer<SpriteEntity> {

    /**
     * Read from the game singleton when the object is built, so that game's world must already
     * exist before any shape is constructed.
     */
    private ShapeClassifyBottle4World mWorld = ShapeClassifyBottle4Game.getInstance().getWorld();

    // 飞动画
    public static final float DURATION_FLY = 0.3f;

    // 规定的放回时间
    public static final float DURATION_REVERT = 0.3f;

    // 出现的时间
    public static final float DURATION_APPEAR = 0.2f;

    private int mId;

    // 第几个
    private int mIndex;

    private Vector2 mSize;

    private int mCount;

    private int mCountFlag;

    public ShapeClassifyBottle4Entity(SpriteEntity entity, int id, Vector2 size, int index) {
        super(entity);

        // The bare sprite leaves the world and the container takes its place, so only the wrapper
        // is registered.
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        mId = id;
        mSize = size;
        mIndex = index;
        // The first shake threshold; it is redrawn after each shake.
        mCountFlag = RandomUtil.randomInt(100, 300);
    }

    public void playIncorrect() {
        mWorld.recordAnswer(false);
        revert(DURATION_REVERT);
        // Runs alongside the revert and brings the 1.3 scale set by a touch back to 1.0 over the
        // same 0.3 seconds.
        Tween.to(this, EntityAccessor.SCALE, DURATION_FLY).target(1.0f).start(mWorld.getTweenManager());
        mWorld.playSound("incorrect_1", 1.0f);
    }

    @Override
    public void update(float delta) {

        // mCount counts update calls, not seconds. With a threshold of 150 at 60 calls per second,
        // a shake comes about every 2.5 seconds. Once a shape has been tapped the counter still
        // cycles, but the threshold is no longer redrawn.
        if (mCount >= mCountFlag) {
            mCount = 0;
            // keep drawing attention until a shape has been touched
            if (!mWorld.tapped) {
                tween(new ShakeEffect(1, 10.0f).setDuration(0.2f).setRepeatCount(3));
                mCountFlag = RandomUtil.randomInt(100, 300);
            }
        } else {
            mCount++;
        }

        super.update(delta);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

        if (getDrawIndex() == 1) {

            // The tag must hold this shape's target sprite; a tag of any other type fails this
            // cast.
            SpriteEntity index = (SpriteEntity) getTag();

            if (index.collidesWith(this)) {
                placeShape(index);
            } else {
                playIncorrect();
            }

        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 sets the touched flag and enlarges the shape. Every event still reaches
        // the drag handling in super.
        if (type == 1) {
            mWorld.tapped = true;
            mWorld.playSound("tap_2", 1.0f);
            setScale(1.3f);
        }
        super.onTouch(type, x, y);
    }

    public void placeShape(SpriteEntity index) {
        setEnabled(false);
        mWorld.recordAnswer(true);

        Entity entityRed = (SpriteEntity) mWorld.getIndexedEntity(ShapeClassifyBottle4World.SHAPE_NAMES[mId], mIndex);
        entityRed.setVisibility(Entity.VISIBLE);
        entityRed.setScale(0.0f);

        // X puts the shape's centre on the target's centre. Y lands half the shape's height below
        // the target's bottom edge: with a target centre of 400, a target height of 200 and a
        // shape height of 100, Y is 400 - 100 - 50 = 250. It also spins 720 degrees and shrinks to
        // zero.
        Timeline.createParallel().push(Tween.to(this, EntityAccessor.X, DURATION_FLY).target(index.getCenterX() - mSize.x / 2)).push(Tween.to(this, EntityAccessor.Y, DURATION_FLY).target(index.getCenterY() - index.getHeight() / 2 - mSize.y / 2)).push(Tween.to(this, EntityAccessor.ROTATION, 0.3f).target(720)).push(Tween.to(this, EntityAccessor.SCALE, DURATION_FLY).target(0)).start(mWorld.getTweenManager());

        // The 0.3 second delay equals the fly time, so the marker grows only after the shape has
        // vanished. The callback plays the put sound on the timeline's default event.
        Timeline.createParallel().push(Tween.to(entityRed, EntityAccessor.SCALE, DURATION_APPEAR).target(1)).push(Tween.to(entityRed, EntityAccessor.ROTATION, DURATION_APPEAR).target(360)).delay(DURATION_REVERT).start(mWorld.getTweenManager()).setCallback(new TweenCallback() {

            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                mWorld.playSound("put_2", 1.0f);
            }

        });

        // The count rises as soon as the drop is accepted, not when the animation ends, so finish
        // may start while the animations are still running.
        mWorld.shapeCounts[mId]++;
        if (mWorld.isAllFilled()) {
            mWorld.finish();
        }
    }

}
