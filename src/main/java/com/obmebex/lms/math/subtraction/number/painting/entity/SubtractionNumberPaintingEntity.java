/*
 * A tappable colour block that takes the place of a level-list entity in the shared painting
 * world. Each tap of type 1 adds to the world's total weight, moves the block to its next colour
 * state, and then asks the world whether every block is correct.
 */
package com.obmebex.lms.math.subtraction.number.painting.entity;

import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.lms.math.subtraction.number.painting.SubtractionNumberPaintingGame;
import com.obmebex.lms.math.subtraction.number.painting.SubtractionNumberPaintingWorld;

import com.obmebex.gdx.input.TouchListener;

/**
 * 减法涂色关卡色块实体类
 */
public class SubtractionNumberPaintingEntity extends LevelListEntity implements TouchListener {

	// 状态值
	static final int STATUS_INIT = -1;

	// 着色颜色数
	static final int NUM_COLORS = 2;

	// 绑定的场景类
	private SubtractionNumberPaintingWorld mWorld;

	// 色块当前状态
	private int mState = STATUS_INIT;

	// 色块代表的颜色
	private String mColor;

	/**
	 * The given entity is removed from the world and this block is added in its place. The color
	 * argument is the answer that isColorCorrect checks.
	 */
	public SubtractionNumberPaintingEntity(LevelListEntity e, String color) {
		super(e);

		mWorld = SubtractionNumberPaintingGame.getInstance().getWorld();
		mWorld.removeEntity(e);
		mWorld.addEntity(this);

		mColor = color;
	}

	// 获取色块当前状态
	public int getState() {
		return mState;
	}

	// 色块所填色彩是否正确
	public boolean isColorCorrect() {
		// State 1 maps to COLOR_ORDER[0] and state 2 to COLOR_ORDER[1]. Call this only after a
		// first tap, because the starting state -1 would give index -2.
		return mColor.equals(SubtractionNumberPaintingWorld.COLOR_ORDER[mState - 1]);
	}

	// 触碰事件
	@Override
	public void onTouch(int type, float x, float y) {
		// Only type 1 counts; any other type leaves weight, sound and state untouched.
		if (type == 1) {
			mWorld.incrementTotalWeight();
			mWorld.playSound("tap_2", 1);
			// 当色块处于未填色状态，点击后填第一个颜色
			if (mState == STATUS_INIT) {
				// On the first tap the block is raised 50 in z-order, and the world re-sorts so
				// the new order takes effect.
				this.setZOrder(getZOrder() + 50);
				mWorld.sortEntities();
				mState = 1;
				this.setLevel(mState);
			} else {
				// 对已填颜色的色块再次点击，切换颜色
				mState = mState % NUM_COLORS + 1;
				this.setLevel(mState);
			}

			if (mWorld.isAllCorrect()) {
				mWorld.playCompletionAnimation();
			}
		}
	}
}
