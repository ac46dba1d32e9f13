/*
 * Drives the color-mixing sequence on the mix Spine animation as a state machine that waits for
 * pieces in order: bowl, barrel, then item. ColorMixElfEntity sets the state to BUTTON_BOWL when a
 * bowl lands in bb_bowl. ColorMixElfDrag sets mWorld.activeIndex from the piece touched and
 * forwards its type-3 touches here. A step runs only when activeIndex and the current state name
 * the same step. The item step compares the mixed combination with mWorld.answer and chains elf
 * and egg animations through completion listeners.
 */
package com.obmebex.lms.math.color.mix.elf.entity;

import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.color.mix.elf.ColorMixElfGame;
import com.obmebex.lms.math.color.mix.elf.ColorMixElfWorld;

import com.obmebex.gdx.input.TouchListener;

/** 动画控制类 */

public class ColorMixElfAnimation extends SpineAnimationEntity implements TouchListener {

	/**
	 * Step codes shared by mAnimationCurrentState and by mWorld.activeIndex, which ColorMixElfDrag
	 * sets; the two must hold the same code for a drop to advance the sequence.
	 */
	public static final int BUTTON_INITIAL = 0; // 动画初始状态
	public static final int BUTTON_BOWL = 1; // 碗被放入碗底之后为一个状态
	public static final int BUTTON_BARREL = 2;
	public static final int BUTTON_ITEM = 3;

	private int mAnimationCurrentState = BUTTON_INITIAL; // 动画当前状态（或进行到状态）
	private ColorMixElfWorld mWorld; // 当前World

	public ColorMixElfAnimation(SpineAnimationEntity animationEntity) {
		super(animationEntity);
		mWorld = ColorMixElfGame.getInstance().getWorld(); // 得到ColorMixElfWorld
												// 便于调用ColorMixElfWorld中其他类及方法
	}

	/** 点击精灵出现的游戏动画，用以表示选择了正确的答案 */

	private void playRightAnswer() {
		// Input stays off through the whole walk-out and jump-in chain and comes back only in the
		// innermost listener.
		mWorld.disableInput(); // 设置在动画期间按钮不可用
		stop(); // 停止播放当前动画

		setAnimation("idle", true); // 当前动画变为idle循环
		play(); // 播放当前动画
		mWorld.playSound("walkout_right", 1); // 播放出现时的声音
		mWorld.elfAnimation.setAttachment("apple_a", mWorld.itemName + "_a");
		// 播放精灵之前保存的动画名称--itemName，只需要判断是哪种名称就可以了
		mWorld.elfAnimation.setAttachment("apple_b", mWorld.itemName + "_b");
		mWorld.elfAnimation.setAnimation(ColorMixElfWorld.COLOR_NAMES[mWorld.answer], false);
		// 知道精灵从哪个蛋出来，便于设置动画配件
		mWorld.elfAnimation.setAnimation("walkout_right", false);
		mWorld.elfAnimation.play(); // 播放精灵动画
		// Listeners are chained: each completion sets the next animation and a new listener on
		// elfAnimation, so the order is walk-out, jump into the egg, then the egg animation.
		mWorld.elfAnimation.setAnimationListener(new AnimationCompleteListener() { // 精灵动画播放完毕

			@Override
			public void onComplete(AnimationEntity entity) {
				mWorld.playSound("jumpin", 1);
				// Item attachments are cleared before the jump-in, so the elf goes back without
				// the item.
				mWorld.elfAnimation.setAttachment("apple_a", (String) null);
				mWorld.elfAnimation.setAttachment("apple_b", (String) null);
				mWorld.elfAnimation.setAnimation("jumpin_egg", false);
				mWorld.setRandomEggAnimation(mWorld.elfAnimation, false);
				mWorld.elfAnimation.play(); // 精灵跳回蛋里
				mWorld.elfAnimation.setAnimationListener(new AnimationCompleteListener() { // 跳回蛋里播放完毕

							@Override
							public void onComplete(AnimationEntity entity) {
								// Input comes back so the egg can be opened.
								mWorld.enableInput();
								mWorld.playEggAnimation();
							}
						});
			}
		});
		// Without this, the listener that called this method from onTouch would stay attached to
		// the looping idle animation.
		setAnimationListener(null); // 清除当前动画的完成监听
	}

	/** 点击精灵出现的游戏动画，用以表示选择了错误的答案 */

	private void playWrongAnswer(final int filledCombination) {
		mWorld.disableInput(); // 设置在动画期间按钮不可用
		stop(); // 停止播放当前动画

		setAnimation("idle", true);
		play(); // 播放当前动画
		mWorld.playSound("walkout_wrong", 1); // 播放声音
		mWorld.elfAnimation.setAttachment("apple_a", mWorld.itemName + "_a");
		mWorld.elfAnimation.setAttachment("apple_b", mWorld.itemName + "_b");
		// The elf comes out with the color of the mix the player made, not the answer's color.
		mWorld.elfAnimation.setAnimation(ColorMixElfWorld.COLOR_NAMES[filledCombination], false);
		mWorld.elfAnimation.setAnimation("walkout_wrong", false);
		mWorld.elfAnimation.play(); // 播放精灵动画
		mWorld.elfAnimation.setAnimationListener(new AnimationCompleteListener() {

			@Override
			public void onComplete(AnimationEntity entity) {
				mWorld.playJumpIn(); // 精灵跳回蛋里
				mWorld.clearBowls(); // 清空碗
			}
		});
		setAnimationListener(null);
	}

	/** 得到当前动画的状态 */

	public int getAnimationCurrentState() {
		return mAnimationCurrentState;
	}

	/** 设置当前动画状态 */

	public void setAnimationCurrentState(int ac_state) {
		mAnimationCurrentState = ac_state;
	}

	/** 两种颜色调和的动画 */

	private void playMixColor(final int filledCombination, float x, float y) {
		mWorld.sortEntities(); // 更新
		// The state moves to BARREL once the mix animation ends, so a container drop is accepted
		// only then.
		stop();

		// All four slots are emptied so the first mix animation shows no container, water or item;
		// the barrel and item steps in onTouch turn them back on.
		mWorld.mixAnimation.setAttachment("container", (String) null);
		mWorld.mixAnimation.setAttachment("water_0", (String) null);
		mWorld.mixAnimation.setAttachment("apple_a", (String) null);
		mWorld.mixAnimation.setAttachment("apple_b", (String) null);

		mWorld.playSound("color1", 1);
		setAnimation(ColorMixElfWorld.MIX_COLOR_NAMES1[filledCombination], false);
		play();
		mWorld.elfAnimation.setAnimation("idle", true);
		mWorld.elfAnimation.play();

		setAnimationListener(new AnimationCompleteListener() { // 两种颜色动画播放完毕

			@Override
			public void onComplete(AnimationEntity entity) {
				mAnimationCurrentState = BUTTON_BARREL; // 调和完成之后状态更新
				mWorld.startGame(); // 泡泡动画显示出来，可以放桶
				mWorld.mixAnimation.setAttachment("water_0", (String) null);
				// 桶没有放到碗里面之前，water_0（水面）为不显示状态，当碗里泡泡动画播完之后才能出现水面
			}
		});
		
	}

	@Override
	public void onTouch(int type, float x, float y) {
		// Only type 3 is handled. The three checks are not else-ifs, but activeIndex holds one
		// code. The barrel step moves the state to ITEM while activeIndex stays BARREL, so at most
		// one step runs per call.
		if (type == 3) {
			int filledCombination = mWorld.getFilledCombination();
			if (mWorld.activeIndex == BUTTON_BOWL && mAnimationCurrentState == BUTTON_BOWL) {
				playMixColor(filledCombination, x, y);
				// Color pieces are disabled once mixing starts.
				for (int i = 0; i < mWorld.colorEntities.length; i++) {
					mWorld.colorEntities[i].setEnabled(false);
				}
			}
			if (mWorld.activeIndex == BUTTON_BARREL && mAnimationCurrentState == BUTTON_BARREL) {
				mAnimationCurrentState = BUTTON_ITEM;
				mWorld.mixAnimation.setAttachment("container", "container");
				mWorld.mixAnimation.setAttachment("water_0", "water_0");
				mWorld.playSound("color2", 1);
				setAnimationListener(null); // 清除调和动画的完成监听
				setAnimation(ColorMixElfWorld.MIX_COLOR_NAMES2[filledCombination], false);
				play();
			}
			if (mWorld.activeIndex == BUTTON_ITEM && mAnimationCurrentState == BUTTON_ITEM) {

				mAnimationCurrentState = BUTTON_INITIAL;
				mWorld.mixAnimation.setAttachment("apple_a", mWorld.itemName + "_a");
				mWorld.mixAnimation.setAttachment("apple_b", mWorld.itemName + "_b");
				mWorld.playSound("color3", 1);
				mWorld.mixAnimation.setAttachment("water_0", (String) null);
				// The bone is offset from the touch point by (535, 256); a drop at (600, 300)
				// moves it by (65, 44).
				mWorld.mixAnimation.moveBone(ColorMixElfWorld.MIX_COLOR_NAMES3[filledCombination], "apple_a", 0, x - 535, y - 256);
				setAnimation(ColorMixElfWorld.MIX_COLOR_NAMES3[filledCombination], false);
				play();
				setAnimationListener(new AnimationCompleteListener() { // 泡泡动画播放完毕

					@Override
					public void onComplete(AnimationEntity entity) {

						// filledCombination is the value read when the item was dropped, captured
						// by this listener.
						if (filledCombination == mWorld.answer) { // 选择正确
							playRightAnswer();
						} else { // 选择错误
							playWrongAnswer(filledCombination);
						}
					}
				});
			}
		}
	}
}
