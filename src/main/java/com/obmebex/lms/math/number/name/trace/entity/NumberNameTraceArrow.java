/*
 * Moves the arrow a child drags along each stroke of a number. Drag events go to
 * updateStrokeProgress, which advances the world's shared drawnCount through tracePoints and turns
 * the arrow along the path. At a stroke's end it loads the next stroke, or after the last one it
 * voices and animates the number and starts the next round. loadCurrentStroke must fill
 * tracePoints before any drag, since progress reads only that list.
 */
package com.obmebex.lms.math.number.name.trace.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.config.DebugFlags;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.number.name.trace.NumberNameTraceGame;
import com.obmebex.lms.math.number.name.trace.NumberNameTraceWorld;

import com.obmebex.gdx.input.TouchListener;

public class NumberNameTraceArrow extends SpriteEntity implements TouchListener {

	public final static String TAG = "NumberNameTraceArrow";
	/**
	 * True only between a touch down and the next touch up, a wrong drag or the end of a stroke;
	 * drag events are ignored while it is false.
	 */
	private boolean mIsDragging;

	/**
	 * Index into mWorld.strokes of the stroke being traced; reset to 0 when a new number starts.
	 */
	private int mStrokeCount;
	private NumberNameTraceWorld mWorld;

	private boolean mIsChangeDirection = false;

	/**
	 * Takes over an existing sprite and replaces it in the world's entities with this arrow; the
	 * world comes from NumberNameTraceGame.getInstance, so the game must already hold its world.
	 */
	public NumberNameTraceArrow(SpriteEntity sprite) {
		super(sprite);
		mWorld = NumberNameTraceGame.getInstance().getWorld();
		mWorld.removeEntity(sprite);
		mWorld.addEntity(this);

	}

	/**
	 * Walks progress forward from mWorld.drawnCount one point at a time while each next point is
	 * no farther from the touch than the last one reached (200 at first) and no farther than the
	 * point before the start (1000 if none). Example: with drawnCount 4 and the touch 150 from
	 * point 5, 80 from point 6 and 120 from point 7, it reaches 5, then 6, and stops because 120
	 * exceeds 80, leaving the arrow on point 6.
	 */
	public void updateStrokeProgress(Vector2 point) {
		int min = mWorld.drawnCount;
		int max = min + 1;
		float minDistance = 1000;
		float maxDistance = Float.MAX_VALUE;
		// distance of the point reached last, starts as the drag tolerance
		float previousDistance = 200;
		boolean flag = false;

		// select correct movement point
		if(max >= mWorld.tracePoints.size()- mWorld.stage) {
			maxDistance = 200;
			minDistance = 1000;
			flag = true;
		} else {
			maxDistance = mWorld.tracePoints.get(max).cpy().dst(point);
			// drag wrong
			if (maxDistance > 1000) {
				mIsDragging = false;
				mWorld.recordAnswer(false);
			}
			if (min - 1 >= 0) {
				minDistance = mWorld.tracePoints.get(min - 1).cpy().dst(point);
			}
		}
		while (maxDistance <= previousDistance && !flag && maxDistance <= minDistance) {
			previousDistance = maxDistance;
			min = max;
			max = min + 1;
			// condition for maximum
			if (max >= mWorld.tracePoints.size() - mWorld.stage) {
				flag = true;
			} else {
				maxDistance = mWorld.tracePoints.get(max).cpy().dst(point);
				// drag wrong
				if (maxDistance > 1000) {
					mIsDragging = false;
					mWorld.recordAnswer(false);
				}
			}

		}

		// update arrow
		mWorld.drawnCount = min;
		this.setCenter(mWorld.tracePoints.get(min));

		// rotate arrow
		if (max < mWorld.tracePoints.size()) {
			Vector2 tempGuidePointVector = new Vector2();
			Vector2 guidePointVector = mWorld.tracePoints.get(max).cpy()
			                                               .sub(mWorld.tracePoints.get(min).cpy());
			this.setRotation(guidePointVector.angleDeg() + -90);

			// logic when guide point close to end, minus complementaryPointer to avoid
			// Guide point too close
			int complementaryPointer = 50;
			if (mWorld.numberOrder[mWorld.currentRound] == 3) {
				complementaryPointer = 10;
			}
			if (DebugFlags.debug) {
				Gdx.app.log(TAG, "changeDirectionPointer: " + complementaryPointer);
			}

			// Looks ahead by the offset and compares that segment's angle with the current one.
			// Both are brought into 0 to 360 and their gap is folded into 0 to 180, so 90 against
			// 250 gives 160 and 10 against 350 gives 20. A gap over 100 moves drawnCount straight
			// to the look-ahead index, past the turn, while the arrow stays on the reached point.
			int changeDirectionPointer = max + complementaryPointer;
			// Def turning point
			if (changeDirectionPointer < mWorld.tracePoints.size()) {
				Vector2 tempPreviousGuidePointVector = new Vector2();
				Vector2 previousGuidePointVector = mWorld.tracePoints.get(changeDirectionPointer).cpy().sub(mWorld.tracePoints.get(min + complementaryPointer).cpy());
				float tempArrowAngle = previousGuidePointVector.angleDeg() + -90;
				float compareArrowAngle = guidePointVector.angleDeg() + -90;
				// postive for angle
				if (tempArrowAngle < 0) {
					tempArrowAngle += 360;
				}
				if (compareArrowAngle < 0) {
					compareArrowAngle += 360;
				}
				if (DebugFlags.debug) {
					Gdx.app.log(TAG, "compareArrowAngle: " + compareArrowAngle);
					Gdx.app.log(TAG, "tempArrowAngle: " + tempArrowAngle);
				}
				float d = Math.abs(compareArrowAngle - tempArrowAngle);
				float b = d > 180 ? (360 - d) : d;
				if (b > 100){
					mIsChangeDirection = true;
					mWorld.drawnCount = changeDirectionPointer;
				}
				if (DebugFlags.debug) {
					Gdx.app.log(TAG, "mIsChangeDirection: " + mIsChangeDirection);
				}
			}
		}

		// wrong to correct logic
		if(flag) {
			this.setEnabled(false);
			mIsDragging = false;
			mWorld.drawnCount = 0;
			// check correct of stroke
			if (++mStrokeCount < mWorld.strokes.size()) {
				mWorld.playSound("correct_4", 1);
				Tween tween = Tween.to(this, EntityAccessor.SCALE, 0.1f)
				                   .target(this.getScale() * 1.7f)
				                   .start(mWorld.getTweenManager());
				// When the 0.1 second enlarge ends, waits half a second, then loads the next
				// stroke and divides the scale by the same 1.7.
				tween.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						mWorld.schedule(new Timer.Task() {
							@Override
							public void run() {
								setEnabled(true);
								loadCurrentStroke();
								setScale(getScale() / 1.7f);
							}
						}, 0.5f);
					}
				});
			} else {
				// Last stroke of the number: after one second the number is voiced and animated
				// once, and when the animation ends currentRound advances, ending the game after
				// three numbers or resetting for the next.
				Tween tween = Tween.to(this, EntityAccessor.SCALE, 0.1f)
				                   .target(this.getScale() * 1.7f)
				                   .start(mWorld.getTweenManager());
				mWorld.playSound("correct_4", 1);
				// delay before showing the number
				mWorld.schedule(new Timer.Task() {
					@Override
					public void run() {
						// when one number complete
						mWorld.playVoice("" + mWorld.numberOrder[mWorld.currentRound], null);
						mWorld.numberEntities[mWorld.currentRound].setAnimation("animation", false);
						mWorld.numberEntities[mWorld.currentRound].play();
						mWorld.numberEntities[mWorld.currentRound].setAnimationListener(new AnimationCompleteListener() {
							@Override
							public void onComplete(AnimationEntity entity) {
								// change to next number
								mWorld.currentRound++;
								// index for number
								if (mWorld.currentRound >= 3) {
									// game completed
									mWorld.playDoorIntro();
								} else {
									setEnabled(true);
									// reset parameter
									mStrokeCount = 0;
									mWorld.reset();
									loadCurrentStroke();
								}
							}
						});
					}

				}, 1f);
			}
		}
		
	}

	public int getStrokeCount() {
		return mStrokeCount;
	}

	/**
	 * Copies each point of stroke mStrokeCount into the emptied tracePoints, so the stored
	 * stroke's vectors are not shared. It then sets the arrow on point 0 facing point 5, so a
	 * stroke needs at least six points.
	 */
	public void loadCurrentStroke() {
		mWorld.tracePoints.clear();
		for (int i = 0; i < mWorld.strokes.get(mStrokeCount).size(); i++) {
			Vector2 temp = mWorld.strokes.get(mStrokeCount).get(i).cpy();
			mWorld.tracePoints.add(temp);
		}
		this.setCenter(mWorld.tracePoints.get(0));
		Vector2 guidePoint = new Vector2();
		this.setRotation(mWorld.tracePoints.get(5).cpy().sub(mWorld.tracePoints.get(0).cpy()).angleDeg() + -90);
	}

	/**
	 * Only drags that arrive while mIsDragging is set move the arrow, so a drag stopped as wrong
	 * stays stopped until the next touch down.
	 */
	@Override
	public void onTouch(int type, float x, float y) {

		// touch down
		if (type == 1) {
			mWorld.playSound("tap_2", 1);
			mIsDragging = true;
			mWorld.playSound("write", null, true, 1);
		}

		// touch dragged
		if (type == 2) {
			if (mIsDragging) {
				updateStrokeProgress(new Vector2(x, y));
			}
		}
		// touch up
		if (type == 3) {
			mIsDragging = false;
			mWorld.stopSound("write");
		}

	}
	

}
