/*
 * Wraps a sprite in a drag-and-drop container that takes the sprite's place in the world. Picking
 * it up enlarges it and plays a sound. Dropping it tests it against the sprite stored as its tag:
 * a hit settles it there and counts it in the world's shared tagIndex, and a miss records a wrong
 * answer and sends it back.
 */
package com.obmebex.lms.math.pattern.next.animal.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.pattern.next.animal.PatternNextAnimalGame;
import com.obmebex.lms.math.pattern.next.animal.PatternNextAnimalWorld;

public class PatternNextAnimalEntity extends DragAndDropEntityContainer<SpriteEntity> {
	public final static float DURATION_SETTLE = 0.3f;
	public final static float DURATION_REVERT = 0.3f;

	private PatternNextAnimalWorld mWorld;

	public PatternNextAnimalEntity(SpriteEntity entity) {
		super(entity);
		mWorld = PatternNextAnimalGame.getInstance().getWorld();
		// The bare sprite is swapped out for this container, so the world holds the container in
		// its place.
		mWorld.removeEntity(entity);
		mWorld.addEntity(this);
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			this.setScale(1.1f);
			mWorld.playSound("pick", 1.0f);
		}
		super.onTouch(type, x, y);
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		// Only drops made while the draw index is 1 are judged. The tag must already hold the
		// target SpriteEntity, or the cast fails.
		if (this.getDrawIndex() == 1) {
			SpriteEntity target = (SpriteEntity) this.getTag();

			if (target.collidesWith(this)) {
				this.placeEntity(target);
			} else {
				this.playIncorrectFeedback();
			}
		}
	}

	private void placeEntity(SpriteEntity tag) {
		mWorld.recordAnswer(true);
		this.setEnabled(false);

		this.setScale(1.0f);
		mWorld.tagIndex++;

		// tagIndex is raised before the tween and read in its callback. onSolved therefore runs
		// when a settle ends with the shared count at 3 or more.
		this.moveTo(tag.getPosition(), DURATION_SETTLE, new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				mWorld.playSound("put", 1.0f);
				if (mWorld.tagIndex >= 3) {
					mWorld.onSolved();
				}
			}
		});
	}

	private void playIncorrectFeedback() {
		mWorld.recordAnswer(false);
		this.setScale(1.0f);

		this.revert(DURATION_REVERT);
		mWorld.playSound("incorrect_1");
	}
}
