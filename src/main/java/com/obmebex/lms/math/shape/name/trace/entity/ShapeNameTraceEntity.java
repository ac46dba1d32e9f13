/*
 * A pen sprite that the child drags along each stroke of the current shape. Each drag move calls
 * followStroke, which advances the world's drawCount while the finger keeps nearing the next curve
 * point, then centers and turns the pen there. Finishing a stroke loads the next one from
 * mWorld.curves. After the last stroke the pen grows, and a second later the round's egg plays;
 * when it ends, roundIndex advances and tracing restarts, or the world completes after three
 * rounds. loadStroke must run before the first drag.
 */
package com.obmebex.lms.math.shape.name.trace.entity;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.name.trace.ShapeNameTraceGame;
import com.obmebex.lms.math.shape.name.trace.ShapeNameTraceWorld;

import com.obmebex.gdx.input.TouchListener;

/**
 * Pen sprite dragged along the current stroke. mWorld.drawCount holds the last point reached.
 */
public class ShapeNameTraceEntity extends SpriteEntity implements TouchListener {

	private ShapeNameTraceWorld mWorld = ShapeNameTraceGame.getInstance().getWorld();
	private boolean mIsDragging;

	private int mStrokeCount;


	/**
	 * Swaps the given sprite for this entity in the world, so the world draws and routes touches
	 * to the pen.
	 */
	public ShapeNameTraceEntity(SpriteEntity spriteEntity) {
		super(spriteEntity);

		mWorld.removeEntity(spriteEntity);
		mWorld.addEntity(this);
	}

	public void followStroke(Vector2 position) {
		float dis = Float.MAX_VALUE;
		// 1000 bounds the comparison when there is no point two back or no earlier candidate yet.
		float previousD = 1000;
		float nextD = 1000;
		boolean isCompleted = false;

		int beforeIndex = mWorld.drawCount;
		int afterIndex = mWorld.drawCount + 1;

		if (afterIndex >= mWorld.curvePoints.size()) {
			isCompleted = true;
		} else {
			dis = mWorld.curvePoints.get(afterIndex).cpy().dst(position);
			// A finger more than 200 units from the next point stops dragging, and later moves are
			// ignored until a new touch-down; this call still finishes.
			if (dis > 200) {
				mIsDragging = false;
				mWorld.stopSound("write");
			}
			if ((afterIndex - 2) >= 0) {
				previousD = mWorld.curvePoints.get(afterIndex - 2).cpy().dst(position);
			}
		}

		// advance along the stroke while the touch keeps getting closer to the next point
		while (dis <= previousD && !isCompleted && dis <= nextD) {
			afterIndex++;
			beforeIndex++;
			if (afterIndex >= mWorld.curvePoints.size()) {
				// Running past the last point clamps the pen to the final point and ends the
				// stroke.
				beforeIndex = afterIndex - 1;
				isCompleted = true;
			} else {

				float distance = mWorld.curvePoints.get(afterIndex).cpy().dst(position);
				if (distance > 200) {
					mIsDragging = false;
				}
				nextD = dis;
				dis = distance;
			}
		}
		mWorld.drawCount = beforeIndex;

		this.setCenter(mWorld.curvePoints.get(beforeIndex));

		if (afterIndex < mWorld.curvePoints.size()) {
			Vector2 lineDis = new Vector2();
			// Turns the pen along the segment toward the next point, less 90 degrees.
			this.setRotation(-90 + mWorld.curvePoints.get(afterIndex).cpy().sub(mWorld.curvePoints.get(beforeIndex).cpy()).angleDeg());
			lineDis = position.cpy().sub(mWorld.curvePoints.get(beforeIndex).cpy());
			float prodRotation = lineDis.angleDeg();
		}

		if (isCompleted) {
			setEnabled(false);
			mIsDragging = false;

			// Resets progress for the next stroke before mStrokeCount is advanced.
			mWorld.drawCount = 0;
			if (++mStrokeCount < mWorld.curves.size()) {
				setEnabled(true);
				loadStroke();
			} else {

				Tween.to(this, EntityAccessor.SCALE, 0.10f).target(this.getScale() * 1.7f)
						.start(mWorld.getTweenManager());
				mWorld.playSound("correct_4", 1.0f);

				mWorld.schedule(new Timer.Task() {
					@Override
					public void run() {
						mWorld.playVoice("" + mWorld.SHAPE_NAMES[mWorld.shapeOrder[mWorld.roundIndex]], null);
						mWorld.eggs[mWorld.roundIndex].setAnimation("animation", false);
						mWorld.eggs[mWorld.roundIndex].play();
						mWorld.eggs[mWorld.roundIndex].setAnimationListener(new AnimationCompleteListener(){
							@Override
							public void onComplete(AnimationEntity entity) {
								mWorld.roundIndex++;
								// Three rounds finish the activity; otherwise the pen restarts the
								// trace from stroke 0.
								if (mWorld.roundIndex >= 3) {
									mWorld.onComplete();
								} else {
									setEnabled(true);
									mStrokeCount = 0;
									mWorld.restartTrace();
									loadStroke();
								}
							}
						});
					}
				}, 1.0f);

			}
		}
	}

	public int getStrokeCount() {
		return mStrokeCount;
	}

	public void loadStroke() {
		mWorld.curvePoints.clear();
		for (int i = 0; i < mWorld.curves.get(mStrokeCount).size(); i++) {
			Vector2 currentPos = mWorld.curves.get(mStrokeCount).get(i).cpy();
			mWorld.curvePoints.add(currentPos);
		}

		// set the image position
		this.setCenter(mWorld.curvePoints.get(0));
		Vector2 lineDis = new Vector2();
		// The starting heading is taken toward point 5, so each stroke needs at least six points.
		lineDis = mWorld.curvePoints.get(5).cpy().sub(mWorld.curvePoints.get(0).cpy());
		float prodRotation = lineDis.angleDeg();
		this.setRotation(-90 + prodRotation);
	}

	@Override
	public void onTouch(int type, float x, float y) {
		// Type 1 arms dragging, type 2 follows the finger only while dragging is armed, and type 3
		// stops dragging and the writing sound.
		if (type == 1) {
			mWorld.playSound("tap_2", 1.0f);
			mIsDragging = true;
			mWorld.playVoice("write", null);
		}
		if (type == 2) {
			if (!mIsDragging) {
				return;
			}
			followStroke(new Vector2(x, y));
		}
		if (type == 3) {
			mIsDragging = false;
			mWorld.stopSound("write");
		}
	}
}
