/*
 * Turnable shape tile that takes the place of a given spine entity in the world. Each touch-down
 * adds to the world's total weight. While clicking is allowed, it plays a sound, turns to the next
 * shape in SHAPE_NAMES and records whether that shape equals the world's shuffled name at mId + 1.
 * A release starts a new round once the world reports that every entity is done.
 */
package com.obmebex.lms.math.position.location.shape.entity;

import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.position.location.shape.PositionLocationShapeGame;
import com.obmebex.lms.math.position.location.shape.PositionLocationShapeWorld;

import com.obmebex.gdx.input.TouchListener;

/**
 * 图形 Entity 代表图形的逻辑处理
 */
public class PositionLocationShapeEntity extends SpineAnimationEntity implements TouchListener {

	private int mCurrentState = -1;
	private PositionLocationShapeWorld mWorld;
	private boolean mCanClick;
	private boolean mIsMatch = false;
	private int mId;

	public PositionLocationShapeEntity(SpineAnimationEntity entity) {
		super(entity);
		mWorld = PositionLocationShapeGame.getInstance().getWorld();
		mWorld.removeEntity(entity);
		mWorld.addEntity(this);
	}

	public boolean isMatch() {
		return mIsMatch;
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			mWorld.incrementTotalWeight();

			if (mCanClick) {
				mWorld.playSound("turn", 1);
				// mCurrentState starts at -1, so the first click shows shape 0, and the modulo
				// wraps from the last shape back to 0.
				mCurrentState = (mCurrentState + 1) % PositionLocationShapeWorld.SHAPE_NAMES.length;
				setAnimation("turn_" + PositionLocationShapeWorld.SHAPE_NAMES[mCurrentState], false);
				play();

				if (PositionLocationShapeWorld.SHAPE_NAMES[mCurrentState].equals(
						mWorld.shuffledNames.get(mId + 1))) {
					mIsMatch = true;
				} else {
					mIsMatch = false;
				}
			}
		}

		if (type == 3) {
			if (mWorld.allEntitiesDone()) {
				mWorld.startRound();
			}
		}
	}

	public void setCanClick(boolean can){
		mCanClick = can;
	}

	public void setId(int id){
		mId = id;
	}
}
