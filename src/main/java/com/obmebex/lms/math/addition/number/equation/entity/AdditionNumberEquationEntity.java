/*
 * A draggable answer piece for the equation game: it wraps a sprite, draws a label sprite centred
 * on it, and registers both itself and the sprite with the shared world. Touching it enlarges both
 * and frees the groove it occupied. Dropping it picks the nearest free groove it overlaps and
 * either animates into that groove or reverts. Across both handlers, groove draw index 2 means
 * free and 1 means filled.
 */
package com.obmebex.lms.math.addition.number.equation.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.touch.drag.DragHandler;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.addition.number.equation.AdditionNumberEquationGame;
import com.obmebex.lms.math.addition.number.equation.AdditionNumberEquationWorld;

import com.obmebex.gdx.touch.DragListener;
import com.obmebex.gdx.tween.TweenSequence;
import com.obmebex.gdx.tween.EntityTween;

public class AdditionNumberEquationEntity extends DragAndDropEntityContainer<SpriteEntity> {

	public static final float DURATION_SETTLE = 0.3f;
	public static final float DURATION_REVERT = 0.3f;

	private float mEnlargeScale;
	/**
	 * Index of the groove this piece sits in, or -1 when it is in none; set during the drop scan
	 * and cleared by revert.
	 */
	private int mSettleInfo = -1;
	private int mIndex;
	private AdditionNumberEquationWorld mWorld = AdditionNumberEquationGame.getInstance().getWorld();
	private SpriteEntity mLabelEntity;
	private Vector2 mSettlePos;

	public AdditionNumberEquationEntity(SpriteEntity entity, SpriteEntity labelEntity, int index, Vector2 settlePos) {
		super(entity);
		mWorld.addEntity(entity);
		mWorld.addEntity(this);

		mLabelEntity = labelEntity;
		mSettlePos = settlePos;

		mIndex = index;

		// Scale that makes this piece as wide as the first groove, e.g. groove width 120 over
		// piece width 80 gives 1.5; applied when settling.
		mEnlargeScale = mWorld.grooves[0].getWidth() / this.getWidth() * 1.0f;

		// 开始拖拽 (放大+推input)
		this.addListener(new DragListener() {
			@Override
			public void onTouchDown(Entity entity, int pointer, float x, float y) {
				((TweenSequence)new TweenSequence()
						.add(new EntityTween(AdditionNumberEquationEntity.this).scale(1.4f).setDuration(0.2f)))
						.add(new EntityTween(mLabelEntity).scale(1.4f).setDuration(0.2f)).start();

				mWorld.playSound("pick", 1.0f);
				// 将原固定input放暗
				if (mSettleInfo != -1) {
					// Setting draw index 2 marks the old groove free again, so the drop scan can
					// choose it, including for this same piece.
					mWorld.grooves[mSettleInfo].setDrawIndex(2);
				}
			}

			@Override
			public void onTouchUp(Entity entity, int pointer, float x, float y) {

			}
		});

		this.addListener(new DragHandler() {
			// 拖拽中
			@Override
			public void onDragStart(Entity entity, float x, float y, float startX, float startY, float deltaX, float deltaY) {
				// Raises the piece above other entities while dragged; settling lowers it to 4.
				AdditionNumberEquationEntity.this.setZOrder(1004);
			}
			
			// 拖拽结束
			@Override
			public void onDrop(Entity entity, float x, float y, float startX, float startY, float deltaX, float deltaY) {
				float minDistance = Float.MAX_VALUE;
				int minIndex = -1;
				// 查找最近可安置input groove
				for (int i = 0; i < 5; ++i) {
					if (mWorld.grooves[i].collidesWith(AdditionNumberEquationEntity.this)) {
						// 如果该input groove没有input，则计算距离
						if (mWorld.grooves[i].getDrawIndex() == 2) {
							float distance = mWorld.grooves[i].getCenter().cpy().dst2(x, y);
							if (distance < minDistance) {
								mSettleInfo = i;
								minIndex = i;
								minDistance = distance;
							}
						}
					}
				}

				if (minIndex != -1) {
					mWorld.grooves[minIndex].setDrawIndex(1);
					moveToGroove(minIndex);
				} else {
					revert();
				}
			}
		});
	}

	private void moveToGroove(int index) {
		mWorld.recordAnswer(true);
		mWorld.entryIndex++;

		// 缩放到凹槽大小
		Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
				.target(mEnlargeScale).start(mWorld.getTweenManager());
		Tween.to(mLabelEntity, EntityAccessor.SCALE, DURATION_SETTLE)
				.target(mEnlargeScale).start(mWorld.getTweenManager());

		// 计算移动目标
		Vector2 settleTo = new Vector2();
		// Target is the groove centre minus the settle offset given at construction, so the
		// piece's offset point lands on the groove centre.
		settleTo.x = mWorld.getIndexedEntity("groove", index).getCenterX() - mSettlePos.x;
		settleTo.y = mWorld.getIndexedEntity("groove", index).getCenterY() - mSettlePos.y;

		Tween.to(this, EntityAccessor.XY, DURATION_SETTLE)
				.target(settleTo.x, settleTo.y)
				.start(mWorld.getTweenManager())
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						mWorld.playSound("put", 1.0f);
						setZOrder(4);

						// The answer check runs only after the move finishes and the piece is back
						// on its normal layer.
						if (mWorld.checkAnswer()) {
							mWorld.showAnswer();
						}
					}
				});

	}

	// 重置位置
	public void revert() {
		// Used when no free groove was hit: records a wrong answer, scales piece and label back to
		// 1 and lets the inherited revert move the piece home.
		mWorld.recordAnswer(false);
		mWorld.playSound("incorrect_1", 1.0f);

		// 恢复触摸点的scale
		Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT)
				.target(1.0f).start(mWorld.getTweenManager());
		Tween.to(mLabelEntity, EntityAccessor.SCALE, DURATION_REVERT)
				.target(1.0f).start(mWorld.getTweenManager());

		revert(DURATION_REVERT);
		mSettleInfo = -1;
	}

	public int getIndex() {
		return mIndex;
	}

	public SpriteEntity getLabelEntity() {
		return mLabelEntity;
	}

	public int getSettleIndex() {
		return mSettleInfo;
	}

	@Override
	public void draw(Batch batch) {
		super.draw(batch);
		// Recentring the label each frame keeps it on the piece during drags and tweens, and
		// drawing it after the piece keeps it on top.
		mLabelEntity.setCenter(this.getCenterX(), this.getCenterY());
		mLabelEntity.draw(batch);
	}
}
