/*
 * Turns a cake sprite into a drag-and-drop container that takes the sprite's place in the world.
 * It then judges each drop against the cake index the current round expects. A type 1 touch
 * enlarges it to 1.5 and plays a tap sound. A drop counts only when getDrawIndex() is 1: a match
 * records a correct answer and settles the cake at the centre, and a mismatch records a wrong
 * answer and reverts it.
 */
package com.obmebex.lms.math.fraction.divide.cake.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.fraction.divide.cake.FractionDivideCakeGame;
import com.obmebex.lms.math.fraction.divide.cake.FractionDivideCakeWorld;

public class FractionDivideCakeEntity extends DragAndDropEntityContainer<SpriteEntity> {

	public FractionDivideCakeWorld mWorld;
	public int mIndex;

	public static final float DURATION_REVERT = 0.3f;
	public static final float DURATION_DISAPPEAR = 1f;
	public static final float DURATION_SETTLE = 0.3f;

	public FractionDivideCakeEntity(SpriteEntity entity, int index) {
		super(entity);
		
		mWorld = FractionDivideCakeGame.getInstance().getWorld();
		
		// The world then holds this container in the sprite's place, rather than both.
		mWorld.removeEntity(entity);
		
		mWorld.addEntity(this);
		
		mIndex = index;
	}
	
	/**
	 * 回弹
	 */
	private void playIncorrect() {
		
		// Undoes the 1.5 scale that a touch down applies.
		setScale(1);

		mWorld.recordAnswer(false);
		
		revert(DURATION_SETTLE, new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				
				mWorld.playSound("incorrect_1", 1f);
			}
		});
	}

	private void playCorrect() {
		
		mWorld.recordAnswer(true);
		
		// Input is blocked before the settle tweens start, so no further touch can land while the
		// cake moves.
		mWorld.disableInput();
		
		// 切换至中心位置
		Vector2 center = new Vector2();
		// Top-left position that centres the cake, then offset by 26 and 45; e.g. a world 1280
		// wide and a cake 200 wide give 640 - 100 - 26 = 514.
		center.x = mWorld.getWidth() / 2 - getWidth() / 2 - 26;
		center.y = mWorld.getHeight() / 2 - getHeight() / 2 - 45;
		
		Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(2f).start(mWorld.getTweenManager());
		
		// Only the move tween has a callback, but the scale tween has the same DURATION_SETTLE, so
		// the sound and cutCake run once both tweens end.
		Tween move = Tween.to(this, EntityAccessor.XY, DURATION_SETTLE).target(center.x, center.y).start(mWorld.getTweenManager());
		
		move.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				
				mWorld.playSound("put", 1f);
				
				mWorld.cutCake();
			}
		});
	}
	
	public int getIndex() {
		return mIndex;
	}
	
	@Override
	public void onTouch(int type, float x, float y) {
		super.onTouch(type, x, y);
		
		if (type == 1) {
			
			setScale(1.5f);
			
			mWorld.playSound("tap_2", 1f);
		}
	}
	
	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		if (getDrawIndex() ==  1) {
			
			// The expected cake index for this round, chosen by roundIndex.
			int index = mWorld.roundArguments[mWorld.roundIndex];
			
			if (mIndex == index) {
				
				playCorrect();
				
			} else {
				
				playIncorrect();
			}
		}
	}
}
