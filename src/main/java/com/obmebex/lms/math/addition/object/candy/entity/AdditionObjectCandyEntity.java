/*
 * Wraps a candy sprite in a draggable container that judges where it is dropped. When a drag ends,
 * the candy's index is compared with the world's sugarCount: a match settles the candy in place
 * and ends the round, and a mismatch sends it back. It reaches the world through the candy game's
 * singleton, so that game must already hold its world when a candy is built.
 */
package com.obmebex.lms.math.addition.object.candy.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.touch.drag.DragHandler;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.addition.object.candy.AdditionObjectCandyGame;
import com.obmebex.lms.math.addition.object.candy.AdditionObjectCandyWorld;

import com.obmebex.gdx.touch.DragListener;
import com.obmebex.gdx.touch.TouchScaleListener;

public class AdditionObjectCandyEntity extends DragAndDropEntityContainer<SpriteEntity> {

	private Vector2 mSettlePos;

	private float mEnlargeScale;
	public static final float DURATION_SETTLE = .3f;

	public static final float DURATION_REVERT = 0.3f;

	private int mIndex;

	/**
	 * Field initializers run after super(entity) returns but before the rest of the constructor,
	 * so mWorld is set before the swap below uses it.
	 */
	private AdditionObjectCandyWorld mWorld = AdditionObjectCandyGame.getInstance().getWorld();

	public AdditionObjectCandyEntity(SpriteEntity entity, int index, Vector2 settlePos) {

		super(entity);

		// The container takes the sprite's place in the world, so only the wrapper is drawn and
		// receives touches.
		mWorld.removeEntity(entity);
		mWorld.addEntity(this);
		mIndex = index;
		mSettlePos = settlePos;

		mEnlargeScale = 1.4f;

		this.addListener(new TouchScaleListener(this, 1.4f, .2f));
		this.addListener(new DragListener() {
			@Override
			public void onTouchDown(Entity entity, int pointer, float x, float y) {
				mWorld.playSound("tap_2");
			}

			@Override
			public void onTouchUp(Entity entity, int pointer, float x, float y) {
			}
		});

		this.addListener(new DragHandler() {

			@Override
			public void onDragEnd(Entity entity, float x, float y, float startX, float startY, float deltaX, float deltaY) {
				// The index given at construction is the answer this candy stands for; only an
				// exact match with sugarCount counts as right.
				if (mIndex == mWorld.sugarCount) {
					onRightAnswer();
				} else {
					onWrongAnswer();
				}
			}

			@Override
			public void onDragStart(Entity entity, float x, float y, float startX, float startY, float deltaX, float deltaY) {

			}
		});
	}

	public void onWrongAnswer() {
		mWorld.recordAnswer(false);
		this.setScale(1.0f);
		this.revert(DURATION_REVERT);
		mWorld.playSound("incorrect_1");
	}

	public void onRightAnswer() {
		mWorld.recordAnswer(true);
		// Input is disabled before the 0.3-second settle, and endRound runs only in the move
		// callback, once the candy has reached mSettlePos while the scale tween grows it to 1.4
		// alongside.
		mWorld.disableInput();
		mWorld.currentRound++;
		Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(mEnlargeScale).start(mWorld.getTweenManager());
		this.moveTo(mSettlePos, DURATION_SETTLE, new TweenCallback() {
			
			@Override
			public void onEvent(int i, BaseTween<?> baseTween) {
				mWorld.playSound("put_2");
				mWorld.endRound();
			}
		});
	}
}
