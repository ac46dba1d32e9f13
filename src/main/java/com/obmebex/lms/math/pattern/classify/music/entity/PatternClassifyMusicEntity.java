/*
 * Wraps a scene sprite as a draggable piece that takes the sprite's place in the world and tracks
 * its groove in pointer. Picking it up enlarges it and frees its groove. Dropping it over an empty
 * groove claims that groove, records the piece's id in placedIds and tweens it into place; a drop
 * elsewhere plays the incorrect sound and sends it back. The world's completion check runs after
 * each settle tween ends.
 */
package com.obmebex.lms.math.pattern.classify.music.entity;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.classify.music.PatternClassifyMusicGame;
import com.obmebex.lms.math.pattern.classify.music.PatternClassifyMusicWorld;

/**
 * 可拖拽物体
 */
public class PatternClassifyMusicEntity extends DragAndDropEntityContainer<SpriteEntity> {

	/** 归位时间 */
	public static final float DURATION_REVERT = 0.3f;
	/** 吸附时间 */
	public static final float DURATION_SETTLE = 0.4f;

	/** 所在放置盒的ID */
	private int pointer = -1;
	/** 当前物体Id */
	private int mId;

	/** 放置时相对于中心点的偏移 */
	private Vector2 mSettlePosition;
	/** 所在世界的引用 */
	private PatternClassifyMusicWorld mWorld;
	/** 放大倍数（放置时） */
	private float mScaleValue;

	public PatternClassifyMusicEntity(SpriteEntity e, int id, Vector2 offset) {
		super(e);
		mWorld = PatternClassifyMusicGame.getInstance().getWorld();

		mWorld.removeEntity(e);
		mWorld.addEntity(this);

		mId = id;
		mSettlePosition = offset;

		// Scale used once settled, so the piece's width matches a groove's; for example, a 60-wide
		// groove and a 120-wide piece give 0.5.
		mScaleValue = mWorld.grooveEntities[0].getWidth() / this.getWidth();
	}

	public int getId() {
		return mId;
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			mWorld.playSound("pick", 1.0f);
			this.setScale(1.6f);
			// 如果已放置在放置盒中
			if (this.pointer != -1) {
				mWorld.grooveEntities[this.pointer].setDrawIndex(PatternClassifyMusicWorld.STATUS_EMPTY);
				mWorld.placedIds[this.pointer] = -1;
				this.pointer = -1;
			}
		}
		if (type == 2) {
			// Raises the piece above the other pieces and re-sorts so that it draws on top.
			setZOrder(1000 + 2);
			mWorld.sortEntities();
		}
		//让父类去处理
		super.onTouch(type, x, y);
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		if (getDrawIndex() == PatternClassifyMusicWorld.STATUS_EMPTY) {
			// Among the empty grooves the piece overlaps, the one with the highest index wins,
			// because each hit overwrites pointer.
			for (int i = 0; i < mWorld.grooveEntities.length; i++) {
				if(mWorld.grooveEntities[i].getDrawIndex() != PatternClassifyMusicWorld.STATUS_EMPTY){
					continue;
				}
				if (mWorld.grooveEntities[i].collidesWith(this)){
					float dst = mWorld.grooveEntities[i].getCenter().cpy().dst2(this.getCenter().cpy());
					if(dst < Float.MAX_VALUE){
						pointer = i;
					}
				}
			}

			// 如果是空位，则放置到空位中
			if (pointer != -1) {
				mWorld.grooveEntities[pointer].setDrawIndex(PatternClassifyMusicWorld.STATUS_SETTLE);
				mWorld.placedIds[pointer] = mId;
				settle();
			} else {// 如果不是空位，则播放失败动画
				playIncorrect();
			}
		}
	}

	/** 放置结算 */
	public void settle () {
		mWorld.incrementTotalWeight();

		Vector2 target = new Vector2();
		// 相对于中心点的偏移
		target.x = this.mWorld.grooveEntities[this.pointer].getCenterX() - mSettlePosition.x;
		target.y = this.mWorld.grooveEntities[this.pointer].getCenterY() - mSettlePosition.y;

		Timeline timeline = Timeline.createParallel();
		timeline.push(Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(mScaleValue));
		timeline.push(Tween.to(this, EntityAccessor.XY, DURATION_SETTLE).target(target.x, target.y));
		timeline.start(mWorld.getTweenManager());
		timeline.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int i, BaseTween<?> baseTween) {
				// Restores the resting z-order and then checks completion, so onComplete runs only
				// after the last piece has landed.
				mWorld.playSound("put", 1.0f);
				setZOrder(PatternClassifyMusicWorld.Z_ORDER_DRAGGING_ENTITIES);
				mWorld.sortEntities();
				if (mWorld.isAllMatched()) {
					mWorld.onComplete();
				}
			}
		});
    }

	public void playIncorrect () {
		mWorld.playAudio("incorrect_1");
		// 恢复原状
		revert(DURATION_REVERT);
		// 播放恢复动画
		Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(1).start(mWorld.getTweenManager());
	}
}
