/*
 * A puzzle piece that turns a quarter turn per tap. It mirrors its state, 0 to 3, into the world's
 * pieceTurns at its own index. After each tap it recounts the solved pieces in checkFinished, and
 * when all six are at 0 it schedules the world's onFinish with a 1f delay.
 */
package com.obmebex.lms.math.math.logic.jigsaw3.entity;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.math.logic.jigsaw3.MathLogicJigsaw3Game;
import com.obmebex.lms.math.math.logic.jigsaw3.MathLogicJigsaw3World;

import com.obmebex.gdx.input.TouchListener;

public class MathLogicJigsaw3Entity extends SpriteEntity implements TouchListener {

	/**
	 * This world comes from the game singleton, so it must be the same world that is building this
	 * piece; otherwise the state is written into another world's arrays.
	 */
	private MathLogicJigsaw3World mWorld = MathLogicJigsaw3Game.getInstance().getWorld();

	/**
	 * 记录当前的旋转状态
	 */
	private int mPointer;
	/**
	 * 记录当前是哪一块碎片
	 */
	private int mIndex;

	public MathLogicJigsaw3Entity(SpriteEntity sprite, int pointer, int index) {
		super(sprite);

		mWorld.removeEntity(sprite);
		mWorld.addEntity(this);

		mPointer = pointer;
		mIndex = index;
		setRotation(mPointer * 90);
		mWorld.pieceTurns[mIndex] = mPointer;
	}

	/**
	 * 检查是否所有碎片都已转到正确方向
	 */
	public void checkFinished() {
		// The count starts again from zero because a tap can also move a solved piece from state 0
		// to state 1.
		mWorld.solvedCount = 0;
		for (int i=0;i<mWorld.pieceCount;i++) {
			if (mWorld.pieceTurns[i] == 0) {
				mWorld.solvedCount++;
			}
		}
		if (mWorld.solvedCount == mWorld.pieceCount) {
			Gdx.app.log("CountCountJadeWorldEntity", "it is finished !");
			mWorld.schedule(new Timer.Task() {
				@Override
				public void run() {
					mWorld.onFinish();
				}

			},1f);
		}
	}

	@Override
	public void onTouch(int type, float x, float y) {
		// 点击响应，旋转90度
		if (type == 1 && mWorld.solvedCount < mWorld.pieceCount) {
			mWorld.incrementTotalWeight();
			mWorld.playSound("tap_2", 1);

			// State 3 wraps back to 0, which turns the piece from 270 degrees to 0 degrees.
			mPointer = (mPointer + 1) % MathLogicJigsaw3World.IMAGE_ROTATION;
			setRotation(mPointer * 90);
			mWorld.pieceTurns[mIndex] = mPointer;
			setAlpha(1f);
			Tween.to(this, EntityAccessor.ALPHA, 0.5f).target(1f).start(mWorld.getTweenManager());
			checkFinished();
		}
	}

}
