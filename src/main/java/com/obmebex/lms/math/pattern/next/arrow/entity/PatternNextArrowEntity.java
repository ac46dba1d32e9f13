/*
 * Serves as the grid cell sprite for the arrow pattern game and registers itself with the world's
 * entities. The sprite-copy constructor makes a fixed, disabled cell. The array constructor makes
 * an answer cell that starts on the blank texture at index NUM_HINT and holds its correct index.
 * Touch type 1 counts a weight, advances the selection, shows its pressed texture and asks the
 * world whether the grid is solved. Touch type 3 restores the normal texture for the current
 * index.
 */
package com.obmebex.lms.math.pattern.next.arrow.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.pattern.next.arrow.PatternNextArrowGame;
import com.obmebex.lms.math.pattern.next.arrow.PatternNextArrowWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternNextArrowEntity extends SpriteEntity implements TouchListener {

	private PatternNextArrowWorld mWorld;
	private TextureRegion[] mRegions;

	/**正确答案的数字*/
	private int mRightAnswer;
	/**当前选中的序列和状态*/
	private int mIndex;

	private TextureRegion[] mPressRegions;

	public PatternNextArrowEntity(SpriteEntity entity) {
		super(entity);
		mWorld = PatternNextArrowGame.getInstance().getWorld();
		mWorld.addEntity(this);
		this.setEnabled(false);
	}

	public PatternNextArrowEntity(TextureRegion[] textureRegion,
			int clickNum, TextureRegion[] pressTextures) {
		// The array must have more than NUM_HINT entries, because slot NUM_HINT is the initial
		// blank look.
		super(new SpriteEntity(textureRegion[PatternNextArrowWorld.NUM_HINT]));
		mWorld = PatternNextArrowGame.getInstance().getWorld();
		mWorld.addEntity(this);
		mRegions = textureRegion;
		mRightAnswer = clickNum;
		mIndex = PatternNextArrowWorld.NUM_HINT;
		mPressRegions = pressTextures;
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			mWorld.incrementTotalWeight();
			mWorld.playSound("tap_2");
			advancePressRegion();
			if (mWorld.isAllCorrect()) {
				mWorld.win();
			}
		}

		if (type == 3) {
			this.setRegion(mRegions[mIndex]);
		}
	}

	private void advancePressRegion() {
		// The first tap moves 8 to 0, and later taps cycle 0 through 7, so after 7 the next value
		// is 0. The blank index 8 is never reached again.
		if (mIndex == PatternNextArrowWorld.NUM_HINT) {
			mIndex = 0;
		} else {
			mIndex++;
			mIndex = mIndex % PatternNextArrowWorld.NUM_HINT;
		}
		this.setRegion(mPressRegions[mIndex]);
	}

	/**
	 * A cell that was never tapped keeps index 8, which can never equal a correct index from 0 to
	 * 7.
	 */
	public boolean isCorrect() {
		if (mIndex == mRightAnswer) { return true; }
		return false;
	}

}
