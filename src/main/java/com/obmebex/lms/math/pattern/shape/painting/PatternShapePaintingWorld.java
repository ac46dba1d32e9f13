/*
 * Scene logic for the painting activity: init wires the rabbit, five hidden display slots, their
 * frame outlines and an option sprite centred on each slot. playSettleAnimation fades the
 * outlines, fades the first two slots and plays the rabbit, then the egg; complete blocks input
 * and finishes the game after a delay.
 */
package com.obmebex.lms.math.pattern.shape.painting;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.shape.painting.entity.PatternShapePaintingEntity;

import com.obmebex.gdx.util.RandomUtil;

public class PatternShapePaintingWorld extends BaseMathWorld {

	/**
	 * Passed to every settle fade-out, so those fades are given a duration of zero.
	 */
	public static final float DURATION_FADE = 0;
	public static final int NUM_DISPLAYS = 5;
	/**
	 * Layers stack upward from the rabbit: rabbit 5, frame 6, frame outlines 7, displays and
	 * options 8.
	 */
	public static final int Z_ORDER_RABBIT = 5;
	public static final int Z_ORDER_FRAME = Z_ORDER_RABBIT + 1;
	public static final int Z_ORDER_FRAME_LINE = Z_ORDER_FRAME + 1;
	public static final int Z_ORDER_DISPLAY = Z_ORDER_FRAME_LINE + 1;

	/**
	 * Indexed by display slot, so it needs NUM_DISPLAYS entries; only slots 0 and 1 fade after
	 * settling.
	 */
	public static final boolean[] FADE_AFTER_SETTLE = {true, true, false, false, false};

	public SpriteEntity[] frames = new SpriteEntity[NUM_DISPLAYS];
	public PatternShapePaintingEntity[] selectEntities = new PatternShapePaintingEntity[NUM_DISPLAYS];
	public SpriteEntity[] displays = new SpriteEntity[NUM_DISPLAYS];
	public SpineAnimationEntity rabbitEntity;
	public SpineAnimationEntity animationEntity;
	public int selectedIndex;

    public PatternShapePaintingWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
	public void init() {
		super.init();
		selectedIndex = 0;

		rabbitEntity = (SpineAnimationEntity) getEntity("rabbit");
		rabbitEntity.setAnimation("animation", false);
		rabbitEntity.setZOrder(Z_ORDER_RABBIT);

		// 彩蛋
		int eggIndex = RandomUtil.nextInt(EGG_COLOR.length);
		// The same egg index picks the rabbit's egg attachment and is handed to
		// initEggAndYangyang, so both use the same EGG_COLOR entry.
		rabbitEntity.setAttachment("egg", "egg_" + EGG_COLOR[eggIndex]);

		initEggAndYangyang(eggIndex);

		getEntity("frame").setZOrder(Z_ORDER_FRAME);

		for (int i = 0; i < NUM_DISPLAYS; i++) {
			displays[i] = (SpriteEntity) getIndexedEntity("display", i);
			displays[i].setZOrder(Z_ORDER_DISPLAY);
			displays[i].setVisibility(Entity.INVISIBLE);

			frames[i] = (SpriteEntity) getIndexedEntity("frame", i);
			frames[i].setZOrder(Z_ORDER_FRAME_LINE);

			// 选项放在对应展示图的中心
			Entity selectEntity = (SpriteEntity) getIndexedEntity("select", i);
			Vector2 loaction = new Vector2();
			// Top-left corner that centres the option on its display, e.g. centre x 463.5 with
			// width 100 gives x 413.5.
			loaction.x = displays[i].getCenterX() - selectEntity.getWidth() / 2;
			loaction.y = displays[i].getCenterY() - selectEntity.getHeight() / 2;
			selectEntities[i] = new PatternShapePaintingEntity((SpriteEntity) getIndexedEntity("select", i), loaction);
			selectEntities[i].setTag(displays[i]);
			selectEntities[i].setZOrder(Z_ORDER_DISPLAY);
		}

		// One sort after all z orders are set applies the new draw order.
		sortEntities();
	}

	public void playSettleAnimation() {
		Timeline timeline = Timeline.createParallel();

		for (int i = 0; i < NUM_DISPLAYS; i++) {
			// All five outline fades run in parallel over 0.6 s.
			timeline.push(Tween.to(frames[i], EntityAccessor.ALPHA, 0.6f).target(0.0f));
		}

		timeline.start(getTweenManager());
		// With no explicit triggers the Tween Engine fires this on completion, so slots fade and
		// the rabbit plays only after every outline is gone.
		timeline.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				for (int displayIndex = 0; displayIndex < NUM_DISPLAYS; displayIndex++) {
					if (FADE_AFTER_SETTLE[displayIndex]) {
						displays[displayIndex].fadeOut(DURATION_FADE);
						selectEntities[displayIndex].fadeOut(DURATION_FADE);
					}
				}
				
				playSound("rabbit", null, false, 1f);
				rabbitEntity.play();
				// Chains the egg animation onto the end of the rabbit's animation.
				rabbitEntity.setAnimationListener(new AnimationCompleteListener() {

					@Override
					public void onComplete(AnimationEntity entity) {
						playEggAnimation();
					}
				});
			}
		});
	}

    @Override
    public void onStart() {
        startGame();
    }

    // 停止后延时结束游戏
    public void complete() {
        disableInput();
        // Input is blocked first so no touch lands during the 0.5 s before the game finishes.
        schedule(new Timer.Task() {

            @Override
            public void run() {
                mathGame.finish();
            }
        }, 0.5f);
    }
}
