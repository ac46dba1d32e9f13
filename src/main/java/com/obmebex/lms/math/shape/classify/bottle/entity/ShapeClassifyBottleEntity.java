/*
 * A draggable shape that takes the place of the sprite it wraps in the world and shakes at random
 * frame intervals until the world's finished flag is set. Touch type 1 sets that flag and enlarges
 * the shape. On drop it checks the bottle sprite held in its tag. A miss records a wrong answer
 * and springs back. A hit records a right answer, reveals the next hidden slot sprite of its
 * shape, bumps that shape's fill count and schedules the door to close once allFilled is true.
 */
package com.obmebex.lms.math.shape.classify.bottle.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.classify.bottle.ShapeClassifyBottleGame;
import com.obmebex.lms.math.shape.classify.bottle.ShapeClassifyBottleWorld;

import com.obmebex.gdx.tween.ShakeEffect;
import com.obmebex.gdx.util.RandomUtil;

public class ShapeClassifyBottleEntity extends DragAndDropEntityContainer<SpriteEntity> {

	public static final float DURATION_APPEAR = 0.2f;
	public static final float DURATION_FLY = 0.3f;
	public static final float DURATION_REVERT = 0.3f;

	private ShapeClassifyBottleWorld mWorld;

	private int mId;

	private int mCount;
	private int mCountFlag;
	private Vector2 mSize;

	public ShapeClassifyBottleEntity(SpriteEntity entity, int id, Vector2 size) {
		super(entity);

		mWorld = ShapeClassifyBottleGame.getInstance().getWorld();
		mWorld.removeEntity(entity);
		mWorld.addEntity(this);

		mId = id;
		mSize = size;
		// Number of update calls to wait before the next shake; it is redrawn after each shake.
		mCountFlag = RandomUtil.randomInt(100, 300);
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			mWorld.finished = true;
			mWorld.playSound("tap_2", 1f);
			this.setScale(1.3f);
		}
		super.onTouch(type, x, y);
	}

	@Override
	public void update(float delta) {
		// shake at random intervals until the player has touched a shape
		if (mCount >= mCountFlag) {
			mCount = 0;
			// Once finished, the counter still resets to zero, but no shake starts and the wait is
			// not redrawn.
			if (!mWorld.finished) {
				this.tween(new ShakeEffect(1, 10).setDuration(DURATION_APPEAR).setRepeatCount(3));
                mCountFlag = RandomUtil.randomInt(100, 300);
			}
		} else {
			++mCount;
		}
		super.update(delta);
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		if (this.getDrawIndex() == 1) {
			SpriteEntity target = (SpriteEntity) this.getTag();
			if (target.collidesWith(this)) {
				putInBottle(target);
			} else {
				playIncorrect();
			}
		}
	}

	/**
	 * 播放错误动画
	 */
	public void playIncorrect() {
		mWorld.recordAnswer(false);
		this.revert(DURATION_REVERT);
		Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(1f).start(mWorld.getTweenManager());
		mWorld.playSound("incorrect_1", 1f);
	}

	/**
	 * 放入瓶子
	 */
	public void putInBottle(SpriteEntity slot) {
		this.setEnabled(false);
		mWorld.recordAnswer(true);

		// The index is read before filledCounts is incremented below, so the first heart placed
		// reveals heart index 0 and the second reveals index 1.
		SpriteEntity clone = (SpriteEntity) mWorld.getIndexedEntity(ShapeClassifyBottleWorld.SHAPE_NAMES[mId],
			mWorld.filledCounts[mId]);
		clone.setVisibility(Entity.VISIBLE);
		clone.setScale(0);

		// Over the fly time the shape spins twice and shrinks to nothing. Half of mSize is
		// subtracted from both targets so that its centre lands on the slot's horizontal centre,
		// half the slot's height below that slot's centre.
		Timeline.createParallel().push(Tween.to(this, EntityAccessor.X, DURATION_FLY)
			.target(slot.getCenterX() - mSize.x / 2))
			.push(Tween.to(this, EntityAccessor.Y, DURATION_FLY)
				.target(slot.getCenterY() - slot.getHeight() / 2 - mSize.y / 2))
			.push(Tween.to(this, EntityAccessor.ROTATION, DURATION_FLY)
				.target(360 * 2))
			.push(Tween.to(this, EntityAccessor.SCALE, DURATION_FLY)
				.target(0))
			.start(mWorld.getTweenManager());

		// Starts only once the fly time has passed: the revealed slot sprite grows to full size
		// while rotation runs back to one turn, and the sound plays when this timeline completes.
		Timeline.createParallel()
			.push(Tween.to(clone, EntityAccessor.SCALE, DURATION_APPEAR)
				.target(1))
			.push(Tween.to(this, EntityAccessor.ROTATION, DURATION_APPEAR)
				.target(360))
			.delay(DURATION_FLY)
			.start(mWorld.getTweenManager())
			.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					mWorld.playSound("put_2", 1f);
				}
			});
		mWorld.filledCounts[mId]++;

		if (mWorld.allFilled()) {
			mWorld.scheduleDoorClose();
		}
	}
}
