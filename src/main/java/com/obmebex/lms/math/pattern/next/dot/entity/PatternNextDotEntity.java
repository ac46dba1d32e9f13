/*
 * A grid card that, when clickable, cycles through four guesses on touch, marks a match when its
 * guess equals the expected pattern index, and then asks the world whether the puzzle is solved.
 */
package com.obmebex.lms.math.pattern.next.dot.entity;

import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.pattern.next.dot.PatternNextDotGame;
import com.obmebex.lms.math.pattern.next.dot.PatternNextDotWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternNextDotEntity extends SpineAnimationEntity implements TouchListener {

	private PatternNextDotWorld mWorld;
	private boolean mIsClick;
	private int mRightAnswer;
	/**
	 * -1 means no guess yet; otherwise 0 to 3, shown as letters a to d in attachment names.
	 */
	private int mCurrentState = -1;
	private boolean mIsMatch;

	public PatternNextDotEntity(SpineAnimationEntity entity, boolean clickable, int rightAnser) {
		super(entity);

		mWorld = PatternNextDotGame.getInstance().getWorld();
		mWorld.addEntity(this);

		mIsClick = clickable;
		mRightAnswer = rightAnser;

	}

	public boolean isClickable() {
		return mIsClick;
	}

	public boolean isMatched() {
		return mIsMatch;
	}

	@Override
	public void onTouch(int type, float x, float y) {

		if (type == 1 && mIsClick) {
			mWorld.incrementTotalWeight();
			mWorld.playSound("tap_2", 1f);
			if (mCurrentState == -1) {
				setAttachment("card", "select_1");
			} else {
				setAttachment("card", "select_" + (char) ('a' + mCurrentState) + "_1");
			}
		}

		if (type == 3 && mIsClick) {
			if (mCurrentState == -1) {
				mCurrentState = 0;
			} else {
				// Wraps from 3 back to 0, so after the first touch the guess cycles a, b, c, d, a.
				mCurrentState = (mCurrentState + 1) % 4;
			}
			setAttachment("card", "select_" + (char) ('a' + mCurrentState) + "_0");
			if (mCurrentState == mRightAnswer) {
				mIsMatch = true;
			} else {
				mIsMatch = false;
			}

			if (mWorld.isSolved()) {
				mWorld.showSolution();
			}

		}
	}
}
