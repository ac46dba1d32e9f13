/*
 * Draggable piece for the map2 puzzle that reaches PatternPuzzleMap2World through
 * PatternPuzzleMap2Game's shared instance. A drop onto the target stored as its tag records a
 * correct answer, disables the piece, slides it onto the target and plays a sound when the slide
 * ends; the sixth such drop calls onComplete. Any other drop records a miss and slides back, and
 * touch type 1 plays a pick sound.
 */
package com.obmebex.lms.math.pattern.puzzle.map2.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.pattern.puzzle.map2.PatternPuzzleMap2Game;
import com.obmebex.lms.math.pattern.puzzle.map2.PatternPuzzleMap2World;

public class PatternPuzzleMap2Entity extends DragAndDropEntityContainer<SpriteEntity> {

	public static final float DURATION_SETTLE = 0.3f;

	public static final float DURATION_REVERT = 0.15f;

	private PatternPuzzleMap2World mWorld;

	public PatternPuzzleMap2Entity(SpriteEntity entity) {
		super(entity);

		mWorld = PatternPuzzleMap2Game.getInstance().getWorld();
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

		if (getDrawIndex() != 1) {
			return;
		}

		// The tag is the target sprite set by the world's init; anything else makes this cast
		// throw.
		SpriteEntity target = (SpriteEntity) getTag();
		boolean hit = target.collidesWith(this);

		if (hit) {
			mWorld.recordAnswer(true);
			setEnabled(false);

			moveTo(target.getPosition(), DURATION_SETTLE, new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					mWorld.playSound("put", 1.0f);
				}
			});
                        // The count rises before the settle tween ends.
                        mWorld.matchCount ++;
			if (mWorld.matchCount==6){
				mWorld.onComplete();
			}
		} else {
			mWorld.recordAnswer(false);
			mWorld.playSound("incorrect_1");
			revert(DURATION_REVERT);
		}
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			mWorld.playSound("pick", 1.0f);
		}
		super.onTouch(type, x, y);
	}
    
}
