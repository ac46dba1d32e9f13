/*
 * A draggable letter tile for the window-grid game: when dropped, it either settles into its own
 * window, bounces back, or shakes its head at a wrong window and then returns. Drop handling looks
 * for the nearest free window frame that the tile overlaps. Window frames mark whether they are
 * taken through their draw index (1 free, 2 taken), which the tiles and the world share. Each
 * correct placement advances the world's choice counter, and the round finishes when that counter
 * reaches the animal count. Only revert callbacks switch the tile back on, so each drop sequence
 * plays out fully before the next pick-up.
 */
package com.obmebex.lms.math.position.grid.window2.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.position.grid.window2.PositionGridWindow2Game;
import com.obmebex.lms.math.position.grid.window2.PositionGridWindow2World;

import com.obmebex.gdx.touch.DragListener;

/**
 * 位置与空间感-网格-窗户2游戏中可拖放的实体
 */
public class PositionGridWindow2Entity extends DragAndDropEntityContainer<SpriteEntity> {
	/**
	 * Loop count given to the head-shake animation after a drop into a wrong window.
	 */
	public static final int ANIMATION_REPEAT = 1;

	// 回弹时间
	public static final float DURATION_REVERT = 0.15f;
	// 到位时间
	public static final float DURATION_SETTLE = 0.2f;

	// 摇头动画
	private SpineAnimationEntity mShake;
	/**
	 * Index into the world's windowFrames that counts as this letter's correct window.
	 */
	private int mId;
	/**
	 * Drawn while the tile rests on the shelf; hidden for good once the letter is placed
	 * correctly.
	 */
	private SpriteEntity mShelfLetter;
	/**
	 * Drawn instead of the shelf letter while the tile is dragged or moving after a drop.
	 */
	private SpriteEntity mWindowLetter;

	// 是否显示架子上的字母
	private boolean mIsShelfLetterDraw = true;

	/**
	 * Taken from the game singleton when the tile is built, so the game's world must already exist
	 * before any tile is constructed.
	 */
	private PositionGridWindow2World mWorld = PositionGridWindow2Game.getInstance().getWorld();

	public PositionGridWindow2Entity (final SpriteEntity letter, SpineAnimationEntity shake, int id, SpriteEntity shelfLetter, SpriteEntity windowLetter) {
		super(letter);

		// The tile registers itself with the world, so constructing it is enough to add it to the
		// world's entities.
		mWorld.addEntity(this);
		mShake = shake;
		mId = id;
		mShelfLetter = shelfLetter;
		mWindowLetter = windowLetter;

		addListener(new DragListener() {
			@Override
			public void onTouchUp(Entity entity, int pointer, float x, float y) {
				// Disabled from the release on: listeners hear a press before the container
				// does, and a disabled container picks nothing up.
				PositionGridWindow2Entity.this.setEnabled(false);
			}

			@Override
			public void onTouchDown(Entity entity, int pointer, float x, float y) {
				// 拖动时声音
				mWorld.playSound("pick", 1);
				// While dragged, draw shows the window letter instead of the shelf letter. The
				// entity stays disabled from its release until a revert callback re-enables it, so
				// it cannot be grabbed again mid-move.
				mIsShelfLetterDraw = false;
			}

		});
	}

	/**
	 * 错误反馈
	 */
	private void showWrongFeedback() {
		// Hiding the window letter blanks the tile while it slides back, because draw still picks
		// the window letter until the callback flips the flag.
		mWorld.playSound("wrong", 1);
		mWindowLetter.setVisibility(Entity.INVISIBLE);
		// 回弹
		revert(DURATION_REVERT, new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// Once the slide back ends, the shelf letter shows again and the tile can be
				// dragged for another try.
				mIsShelfLetterDraw = true;
				setEnabled(true);
			}
		});
	}

	/**
	 * 放置字母
	 */
	private void placeLetter(Vector2 center, int id) {
		// The frame is marked taken before the settle tween starts, so no other tile can pick the
		// same window during the move.
		mWorld.recordAnswer(true);
		mShelfLetter.setVisibility(Entity.INVISIBLE);
		mWorld.windowFrames[id].setDrawIndex(2);
		moveTo(center, DURATION_SETTLE, new TweenCallback() {
			// 放置完成时的声音
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				mWorld.playSound("put_2", 1);
			}
		});

		// 所有字母都放好后
		if (++mWorld.choiceIndex >= mWorld.animalCount) {
			mWorld.finish();
		}

	}


	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

		// Drops are handled only while the tile's own draw index is 1.
		if (getDrawIndex() == 1) {

			// 获取字母的中心坐标
			Entity entity = (SpriteEntity) getTag();

			// Target is the tagged sprite's centre minus half the tile's size, so the tile ends up
			// centred on it; e.g. centre (500,300) with a 100x80 tile gives (450,260).
			Vector2 windowLetterPosition = new Vector2(entity.getCenterX() - getWidth() / 2, entity.getCenterY() - getHeight() / 2);

			// 找容器
			int id = -1;
			// The nearest frame is measured from the drop point. Because the test is <=, ties go
			// to the later index: two frames at 40 each pick the higher i.
			float minDistance = Float.MAX_VALUE;

			for (int i = 0; i < mWorld.windowFrames.length; i++) {

				// 只判断碰撞到且未被占用的窗户
				if (mWorld.windowFrames[i].collidesWith(this) &&
						mWorld.windowFrames[i].getDrawIndex() == 1) {
					float distance = mWorld.windowFrames[i].getCenter().dst(x, y);

					if (distance <= minDistance) {
						minDistance = distance;
						id = i;
					}
				}
			}

			// 没找到最近的
			if (id == -1) {

				// Raised when no free frame overlaps the tile, including the case where every
				// window is already taken.
				showWrongFeedback();

			} else if (id == mId) {
				// 放进对应的窗户
				placeLetter(windowLetterPosition, id);

			} else {
				// 放进错误的窗户
				Vector2 shelfLetterPosition = new Vector2(
						mWorld.windowFrames[id].getCenterX() - getWidth() / 2, mWorld.windowFrames[id].getCenterY() - getHeight() / 2);

				// The wrong frame's centre, offset by half the tile size, is where the tile goes
				// and where the shake animation plays.
				returnToShelf(shelfLetterPosition, id);
			}
		}
	}

	/**
	 * Records a wrong answer and slides the tile onto the wrong frame. It then hides the tile
	 * behind the shake animation, and when the shake completes it frees the frame, shows the shelf
	 * letter and reverts the tile.
	 */
	private void returnToShelf(Vector2 shelfLetterPosition, final int id) {
		mWorld.recordAnswer(false);
		// The frame stays marked taken for the whole shake, so other tiles skip it until the
		// listener sets it back to 1.
		mWorld.windowFrames[id].setDrawIndex(2);
		Tween.to(
				this, EntityAccessor.XY,
				DURATION_REVERT).target(shelfLetterPosition.x, shelfLetterPosition.y)

						.setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {

								// 摇头
								mShake.setVisibility(Entity.VISIBLE);
								// 动画时隐藏自身
								setAlpha(0);
								// The tile's alpha and the shelf letter are both hidden, so only
								// the shake animation is visible at that spot.
								mShelfLetter.setVisibility(Entity.INVISIBLE);
								mShake.setPosition(shelfLetterPosition);
								mWorld.playSound("shake_head", 1);
								mShake.setAnimation("animation", true);
								mShake.setLoopCount(ANIMATION_REPEAT);
								mShake.play();
								mShake.setAnimationListener(new AnimationCompleteListener() {
									@Override
									public void onComplete(AnimationEntity entity) {
										// 完成动画后，恢复显示和字母的可拖动
										mWorld.playSound("wrong", 1);
										mShake.setVisibility(Entity.INVISIBLE);
										setAlpha(1);
										mShelfLetter.setVisibility(Entity.VISIBLE);
										// Frees the wrong window again so it can be chosen by a
										// later drop.
										mWorld.windowFrames[id].setDrawIndex(1);
										mIsShelfLetterDraw = true;
										revert(DURATION_REVERT, new TweenCallback() {

											@Override
											public void onEvent(int type, BaseTween<?> source) {
												// Re-enabled only after the revert ends, so the tile
												// cannot be grabbed while it is still moving back.
												setEnabled(true);
											}
										});
									}
								});
							}
						})
				.start(mWorld.getTweenManager());
	}

	@Override
	public void draw(Batch batch) {
		// The letter sprites are drawn after the container, so they appear on top of it.
		super.draw(batch);
		// shelfOffset 用来给架子上的字母做坐标偏移
		Vector2 shelfLetterPos = new Vector2(getCenterX() + mWorld.shelfOffset.x, getCenterY() + mWorld.shelfOffset.y);
		mShelfLetter.setCenter(shelfLetterPos);

		// labelOffset 用来给窗户上的字母做偏移
		Vector2 windowLetterPos = new Vector2(getCenterX() + mWorld.labelOffset.x, getCenterY() + mWorld.labelOffset.y);
		mWindowLetter.setCenter(windowLetterPos);

		if (mIsShelfLetterDraw) {
			mShelfLetter.draw(batch);
		} else {
			mWindowLetter.draw(batch);
		}
	}

}
