/*
 * Wraps one object sprite in a drag-and-drop container. On an accepted drop it grows and glides
 * onto its matching light over 1.3 s, then hides itself, shows the light, and reveals the origin
 * sprite 0.4 s later. Each settle raises the world's placedCount, and the settle that reaches
 * NUM_ITEMS hides all lights after 1 s and opens the box.
 */
package com.obmebex.lms.math.shape.find.object2.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.find.object2.ShapeFindObject2Game;
import com.obmebex.lms.math.shape.find.object2.ShapeFindObject2World;

public class ShapeFindObject2Entity extends DragAndDropEntityContainer<SpriteEntity> {

	/**
	 * 小物品和对应光效大小的比例
	 */
	private float amplification;

	/**
	 * 物品对应光效位置
	 */
	private Vector2 settlePos = new Vector2();

	/**
	 * 物品归位动画
	 */
	public final static float DURATION_SETTLE = 1.3f;

	private int mIndex;

	private ShapeFindObject2World mWorld;

	public ShapeFindObject2Entity(SpriteEntity entity, int index) {
		super(entity);
		mIndex = index;
		mWorld = ShapeFindObject2Game.getInstance().getWorld();
		// A zero-width sprite makes this float division yield Infinity or NaN instead of throwing.
		amplification = mWorld.lightSprites[mIndex].getWidth() / getWidth();
		settlePos.x = mWorld.lightSprites[mIndex].getCenterX() - getWidth() / 2;
		settlePos.y = mWorld.lightSprites[mIndex].getCenterY() - getHeight() / 2;
	}

	@Override
	public void onTouch (int type, float x, float y) {
		// Only type 1 plays the pick sound.
		if (type == 1) {
			mWorld.playSound("pick", 1);
		}
		super.onTouch(type, x, y);
	}

	@Override
	public void onDrop (float x, float y, float startX, float startY, float dx, float dy) {
		// Settling runs only when getDrawIndex() returns 1; otherwise this override does nothing
		// and super.onDrop is not called.
		if (getDrawIndex() == 1) {
			Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(amplification)
				.start(mWorld.getTweenManager());

			// Only this position tween carries the callback; both tweens share DURATION_SETTLE, so
			// it fires as the scaling also ends.
			Tween.to(this, EntityAccessor.XY, DURATION_SETTLE).target(settlePos.x, settlePos.y)
				.start(mWorld.getTweenManager())
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent (int i, BaseTween<?> baseTween) {
						mWorld.playSound("put", 1);
						setVisibility(Entity.INVISIBLE);
						mWorld.schedule(new Timer.Task() {

							@Override
							public void run () {
								mWorld.originSprites[mIndex].setVisibility(Entity.VISIBLE);
								mWorld.playSound("domino", 1);
							}
						}, 0.4f);

						mWorld.lightSprites[mIndex].setVisibility(Entity.VISIBLE);

						// Pre-increment compares the new count: the fourth settle gives 4 and
						// skips, the fifth gives 5 and triggers the finale.
						if (++mWorld.placedCount == ShapeFindObject2World.NUM_ITEMS) {
							
							mWorld.updateWeights();
							mWorld.schedule(new Timer.Task() {

								@Override
								public void run () {
									for (int i = 0; i < mWorld.lightSprites.length; i++) {
										mWorld.lightSprites[i].setVisibility(Entity.INVISIBLE);
									}
									mWorld.boxAnimation.setAnimation("open", false);
									mWorld.playEntityThenEgg(mWorld.boxAnimation);
									mWorld.playSound("box", 1);
								}
							}, 1f);
						}
					}
				});
		}
	}
}
