/*
 * Sets up the four-item level: init fetches the fairy and box animations, hides four origin and
 * four light sprites, and swaps each object sprite for a draggable ShapeFindObject3Entity. It then
 * registers four pending correct weights and starts the game. onTouch adds to the total weight on
 * stray taps, and onFinish disables input and ends the game half a second later.
 */
package com.obmebex.lms.math.shape.find.object3;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.find.object3.entity.ShapeFindObject3Entity;

import com.obmebex.gdx.input.TouchListener;

public class ShapeFindObject3World extends BaseMathWorld implements TouchListener {

	/**
	 * Layer values in order: origin 1, box 2, lights 3, objects 11, fairy 15, egg 20, yangyang 30.
	 */
	public static final int Z_ORDER_OBJECTS = 11;

	public static final int Z_ORDER_ORIGIN = 1;

	public static final int Z_ORDER_LIGHTS = 3;
	
	public static final int Z_ORDER_BOX = 2;
	
	public static final int Z_ORDER_FAIRY = 15;
	
	public static final int Z_ORDER_YANGYANG = 30;
	
	public static final int Z_ORDER_EGG = 20;
	
	/**
	 * Sizes the arrays and bounds the numbered lookups, so AssetInfo must hold origin, object and
	 * lighten entries 1 through 4.
	 */
	public static final int NUM_ITEMS = 4;

	/**
	 * 阴影位置
	 */
	public SpriteEntity[] originSprites;

	/**
	 * 不同物品
	 */
	public ShapeFindObject3Entity[] objectEntities;

	/**
	 * 魔法光效
	 */
	public SpriteEntity[] lightSprites;
	
	/**
	 * 精灵来帮忙
	 */
	public SpineAnimationEntity fairyAnimation;
	
	/**
	 * 打开的魔盒
	 */
	public SpineAnimationEntity boxAnimation;
	
	/**
	 * 放进魔盒的个数
	 */
	public int placedCount;

	public ShapeFindObject3World(JadeAsset asset) {
		super(asset);
		originSprites = new SpriteEntity[NUM_ITEMS];
		objectEntities = new ShapeFindObject3Entity[NUM_ITEMS];
		lightSprites = new SpriteEntity[NUM_ITEMS];
	}

	@Override
	public void init() {
		super.init();
		
		placedCount = 0;
		
		fairyAnimation = (SpineAnimationEntity) getEntity("fairy");
		fairyAnimation.setZOrder(Z_ORDER_FAIRY);
		fairyAnimation.setAnimation("idle", true);
		fairyAnimation.play();
		
		boxAnimation = (SpineAnimationEntity) getEntity("box");
		boxAnimation.setZOrder(Z_ORDER_BOX);
		setRandomEggAnimation(boxAnimation, false);
		// Unlike the five-item level, the box gets no idle animation here, only these four null
		// attachments after setRandomEggAnimation.
		boxAnimation.setAttachment("lighten1", null);
		boxAnimation.setAttachment("lighten2", null);
		boxAnimation.setAttachment("lighten3", null);
		boxAnimation.setAttachment("lighten4", null);
		
		for (int i = 0; i < NUM_ITEMS; i++) {
			originSprites[i] = (SpriteEntity) getEntity("origin" + (i + 1));
			originSprites[i].setZOrder(Z_ORDER_ORIGIN);
			originSprites[i].setVisibility(Entity.INVISIBLE);
			
			lightSprites[i] = (SpriteEntity) getEntity("lighten" + (i + 1));
			lightSprites[i].setZOrder(Z_ORDER_LIGHTS);
			lightSprites[i].setVisibility(Entity.INVISIBLE);
			
			// the plain sprite is replaced by a draggable container wrapping it
			removeEntity(getEntity("object" + (i + 1)));
			// i ties the new entity to pair i in the origin and light arrays filled just above.
			objectEntities[i] = new ShapeFindObject3Entity((SpriteEntity) getEntity("object" + (i + 1)), i);
			objectEntities[i].setZOrder(Z_ORDER_OBJECTS);
			addEntity(objectEntities[i]);
		}
		
		addPendingCorrectWeight(NUM_ITEMS);
		
		startGame();
	}

	public void onExit () {
		exit();
	}

	public void onFinish () {
		// Input is cut before the 0.5 s wait so no touch can act while mathGame.finish is pending.
		disableInput();
		
		schedule(new Timer.Task() {
			@Override
			public void run () {
				mathGame.finish();
			}
		}, 0.5f);
	}

	@Override
	public void onEmptyHook () {
		// nothing to do
	}

	@Override
	public void onTouch (int type, float x, float y) {
		// A type-1 tap outside the fairy while the hint is visible adds one to the total
		// weight, before normal touch handling runs.
		if (type == 1 && !fairyAnimation.containsPoint(x, y)) {
			// The increment runs only while hintSprite is not VISIBLE; a visible hint skips it.
			if (hintSprite.getVisibility() != Entity.VISIBLE) {
				incrementTotalWeight();
			}
		}
		// Runs for every touch type, after the weight check.
		super.onTouch(type, x, y);
	}
}
