/*
 * Wraps a tile sprite as a drag-and-drop container in the clock world. Dropping it on its tagged
 * target sprite tweens it into place and counts it; dropping it anywhere else tweens it back and
 * plays an error sound. The world must already exist in TimePatchClockGame's instance, because the
 * constructor registers the container there.
 */
package com.obmebex.lms.math.time.patch.clock.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.time.patch.clock.TimePatchClockGame;
import com.obmebex.lms.math.time.patch.clock.TimePatchClockWorld;

public class TimePatchClockEntity extends DragAndDropEntityContainer<SpriteEntity> {

	public static final float DURATION_SETTLE = 0.3f;
	public static final float DURATION_REVERT = 0.3f;
	private TimePatchClockWorld mWorld;

	public TimePatchClockEntity(SpriteEntity mainEntity) {
		super(mainEntity);
		mWorld = TimePatchClockGame.getInstance().getWorld();
		mWorld.removeEntity(mainEntity);
		mWorld.addEntity(this);
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		// A drop is judged only when the draw index is 1, and the target sprite comes from the tag
		// set in TimePatchClockWorld.init.
		if (getDrawIndex() == 1) {
			SpriteEntity slot = (SpriteEntity) getTag();
			if (slot.collidesWith(this)) {
				settleInSlot(slot);
			}
			else {
				showIncorrect();
			}
		}

	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			setScale(1.1f);
			mWorld.playSound("select_1");
		}
		super.onTouch(type, x, y);
	}

	private void settleInSlot(SpriteEntity slot) {
		// The tile is disabled first so a settled tile cannot be dragged and counted twice. The
		// win check runs in the tween callback, so win fires only after the last tile arrives.
		setEnabled(false);
		setScale(1);
		mWorld.placedCount ++;

		moveTo(slot.getPosition(), DURATION_SETTLE, new TweenCallback() {

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				mWorld.playSound("put_2");
				if (mWorld.placedCount >= TimePatchClockWorld.NUM_NUMBERS) {
					mWorld.win();
				}
			}
		});
	}

	private void showIncorrect() {
		setScale(1);
		revert(DURATION_REVERT);

		mWorld.playSound("incorrect_1");
	}

}
