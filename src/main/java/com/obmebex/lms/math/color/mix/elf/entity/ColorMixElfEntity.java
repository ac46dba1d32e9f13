/*
 * Makes a draggable bowl piece, identified by mIndex, that can be dropped onto the mix animation.
 * A drop counts only when the piece has draw index 1 and the point falls inside the animator's
 * bb_bowl box. It then marks bowlFilled[mIndex], hides the piece, plays the bowl animation for
 * that index and moves the animator to BUTTON_BOWL. A miss slides the piece back over
 * DURATION_REVERT seconds.
 */
package com.obmebex.lms.math.color.mix.elf.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.color.mix.elf.ColorMixElfGame;
import com.obmebex.lms.math.color.mix.elf.ColorMixElfWorld;

/** 实体类 */

public class ColorMixElfEntity extends DragAndDropEntityContainer<SpriteEntity> {

	private ColorMixElfWorld mWorld; // 当前World
	public static final float DURATION_REVERT = 0.15f; // 回退时间
	private int mIndex; // 标记水滴

	public ColorMixElfEntity(SpriteEntity entity, int i) {
		super(entity);
		mWorld = ColorMixElfGame.getInstance().getWorld();  // 得到ColorMixElfWorld 便于调用ColorMixElfWorld中其他类及方法
		mIndex = i;
	}

	/** 放置碗所播放的动画 */

	private void playStoneDrop(float x, float y) {
		mWorld.playSound("stonein", 1);
		setVisibility(Entity.INVISIBLE);
		mWorld.mixAnimation.setAnimation(mWorld.getBowlAnimation(mIndex), false);
		mWorld.mixAnimation.play();

		mWorld.mixAnimation.setAnimationListener(new AnimationCompleteListener() {

			@Override
			public void onComplete(AnimationEntity entity) {
				mWorld.playSound("put_2", 1);
			}
		});
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		if (getDrawIndex() == 1) { // 当碗处于最上层
			if (mWorld.mixAnimator.hitBoundingBox("bb_bowl", x, y) == true) { // 当前所处的位置正好是放置碗的位置
				mWorld.bowlFilled[mIndex] = true; // 此碗里有东西
				playStoneDrop(x, y);
				// This state lets the next type-3 touch with activeIndex BUTTON_BOWL start the mix
				// in ColorMixElfAnimation.
				mWorld.mixAnimator.setAnimationCurrentState(ColorMixElfAnimation.BUTTON_BOWL); // 碗已经被放到碗底
			} else {
				revert(DURATION_REVERT, new TweenCallback() { // 位置错误，弄回去

							@Override
							public void onEvent(int type, BaseTween<?> source) {
								// The error sound plays in the tween callback, once the piece is
								// back.
								mWorld.playSound("incorrect_1", 1);
							}
						});
			}

		}
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			mWorld.playSound("tap_2", 1);
		}
		super.onTouch(type, x, y);
	}

}
