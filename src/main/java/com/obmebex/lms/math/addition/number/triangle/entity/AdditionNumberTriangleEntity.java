/*
 * Wraps a sprite as a draggable piece for the number-triangle game. Touching a placed piece frees
 * its slot and lifts it in draw order. Dropping it either claims an empty slot it overlaps and
 * tweens there, or plays incorrect feedback and reverts. Slots share occupancy with the world
 * through their draw index, where -1 means empty.
 */
package com.obmebex.lms.math.addition.number.triangle.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.EntitySet;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.addition.number.triangle.AdditionNumberTriangleGame;
import com.obmebex.lms.math.addition.number.triangle.AdditionNumberTriangleWorld;

public class AdditionNumberTriangleEntity extends DragAndDropEntityContainer<SpriteEntity> {

	public static final float DURATION_REVERT = 0.3f;
	public static final float DURATION_SETTLE = 0.3f;

	public static final int STATUS_IDLE = -1;

	/**
	 * Target for settleInSet; the constructor stores the caller's vector itself, not a copy.
	 */
	private Vector2 mPos = new Vector2();

	/**
	 * Index of the slot in roundEntitySets this piece occupies, or STATUS_IDLE while it holds
	 * none.
	 */
	private int mCurrentState = STATUS_IDLE;
	/**
	 * True while z-order carries the +1000 lift from touch-down, so moveToSlot lowers it exactly
	 * once.
	 */
	private boolean mRaised = false;
	private AdditionNumberTriangleWorld mWorld;
	private int mIndex;

	public AdditionNumberTriangleEntity(SpriteEntity entity, Vector2 currentPos, int index) {
		super(entity);
		mWorld = AdditionNumberTriangleGame.getInstance().getWorld();
		// The world holds this wrapper in place of the bare sprite.
		mWorld.removeEntity(entity);
		mWorld.addEntity(this);
		mPos = currentPos;
		mIndex = index;
	}

	private void playIncorrectFeedback() {

		mWorld.playSound("incorrect_1");
		Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(1f)
				.start(mWorld.getTweenManager());

		revert(DURATION_REVERT);

	}

	private void moveToSlot(final int i) {

		mWorld.incrementTotalWeight();
		Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(1f)
				.start(mWorld.getTweenManager());

		// When the move completes, the touch lift is dropped, draw order is re-sorted, and the
		// world checks whether every slot is now correct.
		Tween.to(this, EntityAccessor.XY, DURATION_REVERT)
				.target(mWorld.positions[i].x, mWorld.positions[i].y)
				.start(mWorld.getTweenManager()).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> arg0) {
				if (mRaised) {
					mRaised = false;
					setZOrder(getZOrder() - 1000);
				}
				mWorld.sortEntities();
				mWorld.playSound("put_2");
				if (mWorld.isAllCorrect()) {
					mWorld.onComplete();
				}
			}
		});
	}

	@Override
	public void onDrag(float x, float y, float startX, float startY, float dx, float dy) {
		getDrawIndex();
		super.onDrag(x, y, startX, startY, dx, dy);
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

		int dropIndex = getDrawIndex();

		if (dropIndex == 1) {

			int availableIndex = -1;

			// Scans every slot; when several empty slots overlap, the highest index wins because
			// later matches overwrite earlier ones.
			for (int i = 0; i < mWorld.roundEntitySets.length; i ++) {
				if (mWorld.roundEntitySets[i].collidesWith(this)
						&& mWorld.roundEntitySets[i].getDrawIndex() == -1) {
					availableIndex = i;
				}
			}

			if (availableIndex != -1) {
				/**
				 * Move into available slot.
				 */
				mWorld.roundEntitySets[availableIndex].setDrawIndex(mIndex);
				moveToSlot(availableIndex);
				mCurrentState = availableIndex;
			}
			else {
				// No empty overlapping slot: scale back to 1 and revert.
				playIncorrectFeedback();
			}
		}
	}

	@Override
	public void onTouch(int type, float x, float y) {

		// 1: touch down
		if (type == 1) {

			mWorld.playSound("tap_2", 1.0f);
			// Pickup feedback; each drop path tweens scale back to 1.
			setScale(1.1f);

			// Picking up a placed piece marks its slot empty again (-1, the value onDrop looks
			// for) and lifts the piece 1000 z-levels so it draws above the others.
			if (mCurrentState != STATUS_IDLE) {
				mWorld.roundEntitySets[mCurrentState].setDrawIndex(STATUS_IDLE);
				mCurrentState = STATUS_IDLE;
				setZOrder(getZOrder() + 1000);
				mRaised = true;
				mWorld.sortEntities();
			}

		}

		// 2: touch up
		if (type == 2) {
			System.out.println("***********" + getZOrder() + "***************");
		}

		super.onTouch(type, x, y);
	}

	/**
	 * Locks the piece and sends it to its stored position. On arrival the set gets draw index 0
	 * and the world's round counter advances, ending the game at 2 and otherwise showing the next
	 * round's answer.
	 */
	public void settleInSet(final EntitySet entitySet) {

		setEnabled(false);

		Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(1f)
				.start(mWorld.getTweenManager());
		moveTo(mPos, DURATION_SETTLE,
						new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> arg0) {
								entitySet.setDrawIndex(0);
								mWorld.playSelectAnimation();

								mWorld.currentRound ++;
								mWorld.playSound("put_2");

								if (mWorld.currentRound >= 2) {
									mWorld.onComplete();
								}
								else {
									mWorld.showRoundAnswer();
								}
							}
				});

	}
}
