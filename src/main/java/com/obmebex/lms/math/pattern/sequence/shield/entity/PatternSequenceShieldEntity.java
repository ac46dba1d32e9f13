/*
 * Makes a sprite draggable and checks where it lands against the world's nine shields. A drop
 * counts only if the piece overlaps a shield whose Integer tag equals the piece's own index. A
 * right drop records a correct answer, disables the piece and moves it onto shields[mIndex]. A
 * wrong drop records a wrong answer and slides the piece back. Each correct settle also advances
 * the world's shared selectedEggIndex counter.
 */
package com.obmebex.lms.math.pattern.sequence.shield.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.sequence.shield.PatternSequenceShieldGame;
import com.obmebex.lms.math.pattern.sequence.shield.PatternSequenceShieldWorld;

public class PatternSequenceShieldEntity extends DragAndDropEntityContainer<SpriteEntity> {
	public static final float DURATION_SETTLE = .3f;
	public static final float DURATION_REVERT = .3f;

	private PatternSequenceShieldWorld mWorld;
	private int mIndex;
	private boolean isSettling;
	public boolean isFirstSettle;

	public PatternSequenceShieldEntity(SpriteEntity entity, int index) {
		super(entity);
		mWorld = PatternSequenceShieldGame.getInstance().getWorld();
		mIndex = index;
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		// Drops only count while the draw index is 1; at any other draw index the drop does
		// nothing.
		if (getDrawIndex() == 1) {
			for (int i = 0; i < 9; i++) {
				// The cast requires every shield tag to be an Integer; the tag is the index of the
				// piece that belongs on that shield.
				int drawIndex = (Integer) mWorld.shields[i].getTag();
				if (mWorld.shields[i].collidesWith(this)) {
					if (mIndex == drawIndex) {
						isSettling = true;
					}
				}
			}
			if (isSettling) {
				settle(mWorld.shields[mIndex]);
			}
			else {
				// The revert callback is empty, so the piece only animates back to its start and
				// nothing follows.
				onWrongAnswer();
			}
		}
	}
	
	private void onWrongAnswer() {
		mWorld.recordAnswer(false);
		mWorld.playSound("wrong", 1.0f);
		TweenCallback callback = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
			}

		};
		revert(DURATION_REVERT, callback);
	}

	@Override
	public void onTouch(int type, float x, float y) {
		// Press (1) plays "pick" and enlarges the piece to 1.3, and release (3) restores scale 1;
		// super runs afterwards so drag handling still sees every touch type.
		if (type == 1) { // press
			mWorld.playSound("pick", 1.0f);
			setScale(1.3f);
		}
		if (type == 3) { // release
			setScale(1f);
		}
		super.onTouch(type, x, y);
	}

	private void settle(SpriteEntity entity) {
		mWorld.recordAnswer(true);
		setEnabled(false);
		Vector2 position = new Vector2();
		// Centres the piece on the target: for a target centre of (500, 300) and a 100x80 piece,
		// the top-left becomes (450, 260).
		position.x = entity.getCenterX() - getWidth() / 2;
		position.y = entity.getCenterY() - getHeight() / 2;
		moveTo(position, DURATION_SETTLE);
		Tween ScaleToSmall = Tween.to(entity, EntityAccessor.SCALE, DURATION_SETTLE).target(1);
		ScaleToSmall.start(mWorld.getTweenManager());
		// The "put" sound plays when the target shield's scale tween back to 1 completes.
		ScaleToSmall.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				mWorld.playSound("put", 1.0f);
			}
		});
		// The shared counter goes up on every correct settle; from the fourth onward, each settle
		// schedules the sword animation 0.8 s later.
		if(++mWorld.selectedEggIndex>=4){
			mWorld.schedule(new Timer.Task(){
				@Override
				public void run(){
					mWorld.playSwordAnimation();	
				}
			}, 0.8f);
		}
	}
}
