/*
 * Makes one touchable grid cell that stands in for an existing sprite in the world. Each release
 * advances the cell through its number images, updates the door animation's attachments to match,
 * and records whether the shown number equals the expected result. After every release it asks the
 * world whether every cell is complete and, if so, starts the intro.
 */
package com.obmebex.lms.math.addition.number.grid.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.addition.number.grid.AdditionNumberGridGame;
import com.obmebex.lms.math.addition.number.grid.AdditionNumberGridWorld;

import com.obmebex.gdx.input.TouchListener;

public class AdditionNumberGridEntity extends SpriteEntity implements TouchListener {
	
	/**
	 * Read when the instance is created, so the game singleton's world must already exist before
	 * any cell is built.
	 */
	private AdditionNumberGridWorld mWorld = AdditionNumberGridGame.getInstance().getWorld();
	private SpriteEntity mNumberEntity;
	private TextureRegion[] mRegions;
	private int mState;
	private int mId;
	private int mResult;
	private boolean mIsMatch;

	/**
	 * Takes the place of the passed sprite: the original is removed from the world and this
	 * wrapper is added in its slot.
	 */
	public AdditionNumberGridEntity(SpriteEntity entity, TextureRegion[] regions, int result, int id) {
		super(entity);
		
		mWorld.removeEntity(entity);
		mWorld.addEntity(this);
		mRegions = regions;
		mResult = result;
		mId = id;
	}

	/**
	 * Type 1 presses the door's idle attachment and plays a tap, and type 3 releases it and
	 * advances the number; any other type is ignored.
	 */
	@Override
	public void onTouch(int type, float x, float y) {
		// touch down
		if (type == 1) {
			// Slot names are 1-based, so cell id 0 drives slot "idle1".
			mWorld.doorAnimation.setAttachment("idle" + (mId + 1), "press");
			mWorld.playSound("tap_2");
		}
		// touch up
		if (type == 3) {
			mWorld.doorAnimation.setAttachment("idle" + (mId + 1), "idle");
			mWorld.incrementTotalWeight();
			// Hides the cell's own sprite; from the first release on, only the separate number
			// sprite shows.
			setAlpha(0.0f);
			if (mState == 0) {
				mState = 1;
				mNumberEntity = new SpriteEntity(mRegions[1]);
				mNumberEntity.setCenter(getCenter());
				mNumberEntity.setZOrder(5);
				mWorld.addEntity(mNumberEntity);
			} else {
				// Cycles through regions 1 to length-1 and skips region 0; with 4 regions the
				// states go 1, 2, 3, 1 (3 % 3 + 1 = 1).
				mState = (mState % (mRegions.length - 1)) + 1;
				mNumberEntity.setRegion(mRegions[mState]);
			}
			// For id 0 in state 2, slot "number1" gets "result2" and slot "reb1" gets "result2_b".
			mWorld.doorAnimation.setAttachment("number" + (mId + 1), "result" + mState);
			mWorld.doorAnimation.setAttachment("reb" + (mId + 1), "result" + mState + "_b");
			System.out.println("*******************" + mResult + "****************" + mState);
			// Holds only the latest state, so going past the result clears the match again; a
			// result outside 1..length-1 can never match.
			if (mState == mResult) {
				mIsMatch = true;
			} else {
				mIsMatch = false;
			}
			if (mWorld.isAllComplete()) {
				mWorld.playIntro();
			}
		}
	}
	
	/**
	 * False until the first release, then true only while the current state equals the expected
	 * result.
	 */
	public boolean isMatch() {
		return mIsMatch;
	}
	
	public SpriteEntity getNumberEntity() {
		return mNumberEntity;
	}

}
