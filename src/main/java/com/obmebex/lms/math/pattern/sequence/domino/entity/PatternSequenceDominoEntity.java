/*
 * Wraps a domino sprite as a drag-and-drop item in the domino sequence world. A drop onto the
 * groove whose number-set tag equals this domino's index counts as correct: it records the answer,
 * adds a hidden light sprite and slides the domino into the groove. Any other drop records a wrong
 * answer and sends the domino back. Each correct placement bumps the world's shared currentIndex;
 * the third resets it and bumps moveCount, which starts either a blink-and-door-switch round that
 * ends in restart or, on the third round, opens the door and finishes the game.
 */
package com.obmebex.lms.math.pattern.sequence.domino.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.sequence.domino.PatternSequenceDominoGame;
import com.obmebex.lms.math.pattern.sequence.domino.PatternSequenceDominoWorld;

public class PatternSequenceDominoEntity extends DragAndDropEntityContainer<SpriteEntity> {

	public static final float DURATION_SETTLE = 0.3f;
	public static final float DURATION_REVERT = 0.3f;

	public int mIndex;

	/**
	 * Resting spot; the groove offset in moveToGroove is measured from here.
	 */
	private Vector2 mSettlePos; // 放回原位的位置

	/**
	 * Region for the light sprite; it must be set through setRegion before a correct drop, because
	 * addLightEntity builds the sprite from it.
	 */
	private TextureRegion mRegion; // 这个domino的亮灯效果

	/**
	 * Null until the first correct drop, so highlightLight needs one first.
	 */
	private SpriteEntity mLightEntity;

	/**
	 * Scale applied by onTouch on pick-up; the constructor leaves it at 1.2.
	 */
	private float mEnlargeScale; // 拖起来时候放大的倍数

	public PatternSequenceDominoWorld mWorld;

	public PatternSequenceDominoEntity(SpriteEntity entity, int index, Vector2 settlePos) {
		super(entity);

		// 初始化各种基础参数
		mWorld = PatternSequenceDominoGame.getInstance().getWorld();
		// The game singleton must already hold its world; both the wrapped sprite and this
		// container are registered with it.
		mWorld.addEntity(entity);
		mWorld.addEntity(this);
		mIndex = index;
		mSettlePos = settlePos;
		mEnlargeScale = mWorld.grooves[0].getWidth() / this.getWidth();
		mEnlargeScale = 1.2f;

	}

	/**
	 * 当domino被放在错误的位置时，放回原位
	 */
	private void returnToSettle() {
		mWorld.recordAnswer(false);
		mWorld.playSound("incorrect_1");
		// Scaling and returning run over the same 0.3 s, so the domino shrinks to half size while
		// it travels back.
		Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(0.5f).start(mWorld.getTweenManager());
		revert(DURATION_SETTLE);
	}

	/**
	 * domino放在正确位置时， 移动到groove
	 */
	private void moveToGroove(int index) {
		mWorld.recordAnswer(true);
		// currentIndex counts correct placements in the current round; the completion callback
		// below treats 3 as a full round.
		mWorld.currentIndex = mWorld.currentIndex + 1;
		Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(1.0f).start(mWorld.getTweenManager());

		Vector2 vector = new Vector2();
		// Offset from settle spot to groove centre, e.g. settle (100, 50) and groove centre (400,
		// 300) give (300, 250), handed to moveTo.
		vector.x = mWorld.getIndexedEntity("groove", index).getCenterX() - mSettlePos.x;
		vector.y = mWorld.getIndexedEntity("groove", index).getCenterY() - mSettlePos.y;
		moveTo(vector, DURATION_SETTLE, new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				mWorld.playSound("put", 1.0f); // 啪一声
				// Placed dominoes stop responding to drags.
				setEnabled(false);
				// 如果这个时候正确数字数达到了3， 执行开门程序
				if (mWorld.currentIndex >= 3) {
					mWorld.currentIndex = 0; // restore currentIndex
					mWorld.moveCount++; // 记次数
					if (mWorld.moveCount >= 3) { // finish game after 3 times
						mWorld.doorAnimation.stop();
						// Final round: each domino is hidden and door slot i gets the artwork for
						// the number picked for groove i.
						for (int i = 0; i < mWorld.dominoes.length; i++) {
							mWorld.dominoes[i].setVisibility(Entity.INVISIBLE);
							int selectNumber = mWorld.pickedNumbers[(Integer) mWorld.numberSets[i].getTag()];
							if (selectNumber <= 2) {
								// Numbers up to 2 use plain attachment names, e.g. i = 1 with
								// number 2 sets display_b to display2; larger numbers append the
								// world's variant.
								mWorld.doorAnimation.setAttachment("display_" + (char) (i + 97), "display" + selectNumber); // i
																															// to
																															// char
																															// 123
																															// for
																															// var
																															// inorder
																															// abc
								mWorld.doorAnimation.setAttachment("dot_light_" + (char) (i + 97),
										"dot_" + selectNumber + "_light");
							} else {
								mWorld.doorAnimation.setAttachment("display_" + (char) (i + 97),
										"display" + selectNumber + "_" + mWorld.variant);
								mWorld.doorAnimation.setAttachment("dot_light_" + (char) (i + 97), "dot_"
										+ selectNumber + "_light_" + mWorld.variant);
							}
						}
						mWorld.doorAnimation.setAnimation("open", false);
						mWorld.finish();
					} else { // not finished yet
						// 对三个domino的扭曲效果
						Timeline timeline = Timeline.createParallel();
						// Each domino's tag holds a sprite that is centred over it, added to the
						// world and blinked: a 0.1 s fade in, then a fade out after a 0.1 s delay,
						// with all dominoes in parallel.
						for (int i = 0; i < mWorld.dominoes.length; i++) {
							SpriteEntity spriteEntity = (SpriteEntity) mWorld.dominoes[i].getTag();
							spriteEntity.setCenter(mWorld.dominoes[i].getCenter());
							mWorld.addEntity(spriteEntity);
							spriteEntity.setAlpha(0);
							timeline.push(Tween.to(spriteEntity, EntityAccessor.ALPHA, 0.1f).target(1.0f));
							timeline.push(Tween.to(spriteEntity, EntityAccessor.ALPHA, 0.1f).target(0)
									.delay(0.1f));
						}
						timeline.start(mWorld.getTweenManager());
						// When the blink ends, the door slots are refreshed the same way as in the
						// final round, and then the switch animation plays.
						timeline.setCallback(new TweenCallback() {
							@Override
							public void onEvent(int arg0, BaseTween<?> arg1) {
								mWorld.doorAnimation.stop();
								for (int i = 0; i < mWorld.dominoes.length; i++) {
									mWorld.dominoes[i].setVisibility(Entity.INVISIBLE);
									int selectNumber = mWorld.pickedNumbers[(Integer) mWorld.numberSets[i].getTag()];
									if (selectNumber <= 2) {
										mWorld.doorAnimation.setAttachment("display_" + (char) (i + 97), "display"
												+ selectNumber); // i to
																	// char
																	// 123 for
																	// var inorder
																	// abc
										mWorld.doorAnimation.setAttachment("dot_light_" + (char) (i + 97), "dot_"
												+ selectNumber + "_light");
									} else {
										mWorld.doorAnimation.setAttachment("display_" + (char) (i + 97), "display"
												+ selectNumber + "_" + mWorld.variant);
										mWorld.doorAnimation.setAttachment("dot_light_" + (char) (i + 97), "dot_"
												+ selectNumber + "_light_" + mWorld.variant);
									}
								}
								mWorld.playSound("door_switch", 1.0f);
								mWorld.doorAnimation.setAnimation("switch", false);
								mWorld.doorAnimation.play();
								// When switching completes, the displays are cleared, the dominoes
								// are shown again and the world restarts for the next round.
								mWorld.doorAnimation.setAnimationListener(new AnimationCompleteListener() {
									@Override
									public void onComplete(AnimationEntity entity) {
										mWorld.stopSound("door_switch");
										mWorld.doorAnimation.setAttachment("display_a", (String) null);
										mWorld.doorAnimation.setAttachment("display_b", (String) null);
										mWorld.doorAnimation.setAttachment("display_c", (String) null);
										for (int i = 0; i < mWorld.dominoes.length; i++) {
											mWorld.dominoes[i].setVisibility(Entity.VISIBLE);
										}
										mWorld.restart();
									}
								});
							}
						});
					}
				}
			}
		});
	}

	public int getIndex() {
		return mIndex;
	}

	public SpriteEntity getLightEntity() {
		return mLightEntity;
	}

	/**
	 * Fades the light from the alpha 0 set in addLightEntity up to full over 1 s, then yoyos back
	 * once.
	 */
	public void highlightLight() {
		Tween.to(mLightEntity, EntityAccessor.ALPHA, 1.0f).target(1.0f).repeatYoyo(1, 0.0f)
				.start(mWorld.getTweenManager());
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		// Drop handling only runs when getDrawIndex returns 1.
		if (this.getDrawIndex() == 1) {
			// 检测是否落在了正确的groove上
			int collaideSlot = -1;
			// All three grooves are tested; a groove qualifies only if it overlaps this domino and
			// its number-set tag equals mIndex, and if several qualify the last one wins.
			for (int i = 0; i < 3; i++) {
				if (mWorld.grooves[i].collidesWith(this)
						&& (Integer) mWorld.numberSets[i].getTag() == this.getIndex()) {
					collaideSlot = i;
				}
			}
			// 放在正确的格子上
			if (collaideSlot != -1) {
				// The light is created before the move, at the centre of the target groove.
				addLightEntity(mRegion, collaideSlot);
				moveToGroove(collaideSlot);
			} else {
				// 放回原处
				returnToSettle();
			}
		}
	}

	@Override
	public void onTouch(int type, float x, float y) {
		// Type 1 enlarges the domino and plays the pick sound before the container's own touch
		// handling runs.
		if (type == 1) {
			setScale(mEnlargeScale);
			mWorld.playSound("pick", 1.0f);
		}
		super.onTouch(type, x, y);
	}

	public void setRegion(TextureRegion region) {
		mRegion = region;

	}

	private void addLightEntity(TextureRegion region, int index) {
		mLightEntity = new SpriteEntity(region);
		mLightEntity.setCenter(mWorld.getIndexedEntity("groove", index).getCenter());

		mWorld.addEntity(mLightEntity);
		// One z step above the domino, then a re-sort so the light draws over it; alpha starts at
		// 0, so it stays hidden until highlightLight.
		mLightEntity.setZOrder(this.getZOrder() + 1);
		mWorld.sortEntities();
		mLightEntity.setAlpha(0);
	}
}
