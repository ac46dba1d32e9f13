/*
 * Draggable puzzle piece that wraps a SpriteEntity and reads and updates the world taken from
 * PatternPuzzleMapGame's shared instance. A drop onto the sprite stored as its tag records a
 * correct answer, disables the piece, slides it onto that sprite and advances the world's
 * currentIndex, calling finish on the sixth hit. Any other drop records a miss and slides the
 * piece back.
 */
package com.obmebex.lms.math.pattern.puzzle.map.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.pattern.puzzle.map.PatternPuzzleMapGame;
import com.obmebex.lms.math.pattern.puzzle.map.PatternPuzzleMapWorld;

public class PatternPuzzleMapEntity extends DragAndDropEntityContainer<SpriteEntity> {

	public static final float DURATION_SETTLE = 0.3f;

	public static final float DURATION_REVERT = 0.15f;

	private PatternPuzzleMapWorld mWorld;

	public PatternPuzzleMapEntity(SpriteEntity entity) {
		super(entity);

		mWorld = PatternPuzzleMapGame.getInstance().getWorld();
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

		if (getDrawIndex() != 1) {
			return;
		}

		// The tag must hold the piece's target SpriteEntity, or this cast throws.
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
                        // The counter rises as soon as the hit is found, before the settle tween
                        // ends, so finish can run while the last piece is still moving.
                        mWorld.currentIndex ++;
			if (mWorld.currentIndex==6){
				mWorld.finish();
			}
		} else {
			mWorld.recordAnswer(false);
			mWorld.playSound("incorrect_1");
			revert(DURATION_REVERT);
		}
	}

	@Override
	public void onTouch(int type, float x, float y) {
		// Only type 1 plays the pick sound. The base handler runs for every type.
		if (type == 1) {
			mWorld.playSound("pick", 1.0f);
		}
		super.onTouch(type, x, y);
	}
    
}
