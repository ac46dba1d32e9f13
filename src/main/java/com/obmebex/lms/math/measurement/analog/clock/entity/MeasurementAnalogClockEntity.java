/*
 * Turns the minute-hand sprite into a touchable hand that rotates about the nut. Dragging points
 * the hand at the touch and stores a 30-degree snapped angle in mValueAngle, and release rounds it
 * to a mark. update periodically reports a match with the world's current target and drives the
 * automatic spin that new rounds enable.
 */
package com.obmebex.lms.math.measurement.analog.clock.entity;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.measurement.analog.clock.MeasurementAnalogClockGame;
import com.obmebex.lms.math.measurement.analog.clock.MeasurementAnalogClockWorld;

import com.obmebex.gdx.input.TouchListener;
import com.obmebex.gdx.util.RandomUtil;

public class MeasurementAnalogClockEntity extends SpriteEntity implements TouchListener {
	private MeasurementAnalogClockWorld mWorld = MeasurementAnalogClockGame.getInstance().getWorld();
	private float mAnalogAngle;
	private Vector2 mInitPos = new Vector2();
	private int mDelayCount = -1;
	/**
	 * Starts at -1, and -1/90 is not a whole number, so no answer can match before the first drag.
	 */
	private float mValueAngle = -1;
	private int countTime ;
	private boolean isTouchingDown;
	private boolean isRotating;
	private int countRotating = 0;
	private boolean mDragged;
	
	public void setRotating(boolean isRotating){
		this.isRotating = isRotating;
	}

	public MeasurementAnalogClockEntity(SpriteEntity sprite) {
		super(sprite);
		mWorld.removeEntity(sprite);
		mWorld.addEntity(this);
		mInitPos = mWorld.getEntity("nut").getPosition();
	}

	private float touchToAngle(Vector2 worldVector) {
		Vector2 centerVector = new Vector2();
		Vector2 diffVector = worldVector.cpy().sub(mInitPos);
		// angleDeg is measured counterclockwise from +x, and adding 90 turns it into the hand's
		// rotation. For example, a touch straight right of the nut gives 90.
		float angle = diffVector.cpy().angleDeg() + 90;
		if (angle >= 360) {
			angle -= 360;
		}
		mAnalogAngle = angle;
		// Snaps down to a mark, so 95.7 becomes 90, and restarts the match delay.
		float resultAngle = (int) angle / 30 * 30;
		mDelayCount = 0;
		return resultAngle;
	}

	private Vector2 angleToPosition(float angle) {
		Vector2 vector = new Vector2();
		Vector2 radialVector = new Vector2();
		// Keeps the hand's current distance from the nut and swings it to angle - 90, undoing the
		// +90 added in touchToAngle.
		radialVector = getPosition().cpy().sub(mInitPos);
		radialVector.setAngleDeg(angle - 90);
		vector = radialVector.cpy().add(mInitPos);
		return vector;
	}

	public void setAngle(float angle) {
		setRotation(angle);
		Vector2 mVector = new Vector2();
		mVector = angleToPosition(angle);
		setPosition(mVector);
	}

	@Override
	public void update(float delta) {

		if (!mWorld.finished) {
			if (mDelayCount >= 40) {
				// This is float division, so only exact multiples of 90 match: 180 gives 2, but
				// 210 gives 2.33.
				if (mValueAngle / 90 == mWorld.answers[mWorld.round] && !isTouchingDown) {
					System.out.println("*****************"+mWorld.round+isTouchingDown+mValueAngle);
					mWorld.onCorrectAnswer();
				}

				mDelayCount = 0;
			} else {
				mDelayCount++;
			}
			
			int rnd = RandomUtil.nextInt(30)+30;
			if (isRotating) {
				
				setAngle(countRotating*30);
				if (countRotating != 12) {
					countRotating++;
				}else{
					countRotating = 0;
				}
			}
			if (countTime <= rnd) {
				countTime++;
			} else{

				// This is integer division, so countRotating 7 gives 210/90 = 2. The spin
				// continues while the hand sits on the target's quarter.
				int currentDigit = countRotating*30/90;
				if (currentDigit == mWorld.answers[mWorld.round]) {
					RandomUtil.nextInt(30);
					System.out.println("***************LOOP**************");
				}else{
					countTime = 0;
					if (!isTouchingDown) {
						mWorld.stopSound("rotate");
					}
					isRotating = false;
				}

			}
				

		}

		super.update(delta);
	}

	@Override
	public void onTouch(int type, float x, float y) {

		Vector2 vector = new Vector2(x,y);

			if (type == 1) {
				mWorld.incrementTotalWeight();
				mWorld.playSound("rotate", null, true, 1.0f);
				isTouchingDown = true;
				mDragged = false;
			}
			if (type == 2) {

				// 触摸的同时刻取得点的位置，并保存角度到mValueAngle
				mValueAngle = touchToAngle(vector);
				mDragged = true;

				setAngle(mAnalogAngle);
			}

			if (type == 3) {
				// 触摸放开的瞬间计算调整分针的角度
				if (mDragged) {
				// For example, a raw angle of 50 snapped to 30 differs by 20, so the hand moves up
				// to 60; a raw angle of 40 stays at 30.
				if (Math.abs(mValueAngle - mAnalogAngle) > 15) {
					setAngle(mValueAngle + 30);

					mValueAngle = (mValueAngle + 30) % 360;
				} else {
					setAngle(mValueAngle);
				}
				}
				mWorld.stopSound("rotate");
				isTouchingDown = false;

			}

		}

	}
