/*
 * Runs the subtraction colour-by-number scene. init picks two distinct hint numbers and six
 * distinct subtrahends, and draws each colour swatch next to its hint. It then lays out six
 * questions of the form (subtrahend + hint) - subtrahend at the minus markers, so each difference
 * equals one of the two hints. Each question's choice entity is bound to that hint's colour.
 * isAllCorrect checks the six choices; playCompletionAnimation then locks them and fades in the
 * picture before the star, door and sounds play.
 */
package com.obmebex.lms.math.subtraction.number.painting;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.subtraction.number.painting.entity.SubtractionNumberPaintingEntity;

import java.util.Random;

public class SubtractionNumberPaintingWorld extends BaseMathWorld {
	public static final float DURATION_SHOW = 1.5f;

	// 算式的数量
	public static final int NUM_QUESTIONS = 6;
	// 颜色
	public static final int NUM_COLORS = 2;
	/**
	 * Colour texture names. Index 0 colours the first two questions and the color1 swatch; index 1
	 * colours the other four questions and color2.
	 */
	public static final String[] ARGUMENTS = { "purple", "yellow" };

	public static final String[] COLOR_ORDER = { "yellow", "purple" };
	public static final String[] EGG_COLOR = { "purple", "red", "yellow" };
	/**
	 * Hints are drawn from 1 to this value.
	 */
	public static final int MAX_HINT_NUMBER = 9;
	/**
	 * Subtrahends are drawn from 1 to this value, so minuends reach at most 29 and need at most
	 * two digit sprites.
	 */
	public static final int MAX_QUESTION_NUMBER = 20;

	public static final int Z_ORDER_COLORS = 50;
	/**
	 * Layer for the minus signs, the digit sprites and the line art; the picture sits one level
	 * above it.
	 */
	public static final int Z_ORDER_LINE = 100;
	public static final int Z_ORDER_DOOR = 120;

	// 门
	public SpineAnimationEntity doorEntity15;
	public String colorNames[];
	public SpriteEntity pictureEntity;

	//五角星
	public SpineAnimationEntity starEntity;
	
	//点击按钮
	public SubtractionNumberPaintingEntity choiceEntities[] = new SubtractionNumberPaintingEntity[NUM_QUESTIONS];



	public SubtractionNumberPaintingWorld(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		super.init();
	
		colorNames = SubtractionNumberPaintingWorld.ARGUMENTS;


		// 门
		doorEntity15 = (SpineAnimationEntity) getEntity("door");
		doorEntity15.setZOrder(Z_ORDER_DOOR);
		this.setRandomEggAnimation(doorEntity15, true);

		//五角星
		
		starEntity = (SpineAnimationEntity) getEntity("star");
		// Placed above the door's 120 so the star shows over the revealed picture.
		starEntity.setZOrder(1000);
		
		getEntity("line").setZOrder(100);
		pictureEntity = (SpriteEntity) getEntity("picture");
		pictureEntity.setZOrder(Z_ORDER_LINE + 1);
		// The picture starts fully transparent and playCompletionAnimation fades it in.
		pictureEntity.setAlpha(0);

		// generate hints for colors
		int[] hints, choices;
		// Before the +1 shifts below, hints come from 0..8 and subtrahends from 0..19, each set
		// without duplicates.
		hints = this.pickDistinctIndices(MAX_HINT_NUMBER, NUM_COLORS);
		choices = this.pickDistinctIndices(MAX_QUESTION_NUMBER, NUM_QUESTIONS);
		for (int i = 0; i < SubtractionNumberPaintingWorld.NUM_COLORS; i++) {

			// set color hint sprite
			TextureRegion colorTextureRegion = asset.getTextureRegion(asset.getPath()
					+ "/static.txt", colorNames[i]);
			Entity colorEntity = new SpriteEntity(colorTextureRegion);
			// Swatch i and its hint go to the color(i+1) and number(i+1) positions, which pairs
			// colorNames[i] with hints[i].
			colorEntity.setCenter(getEntity("color" + (i + 1)).getCenter());
			addEntity(colorEntity);

			// set number hint sprite
			// 提示数字从 1 开始
			hints[i] = hints[i] + 1;
			TextureRegion hintTextureRegion = asset.getTextureRegion(asset.getPath()
					+ "/static.txt", "hintnumb" + hints[i]);
			Entity hintEntity = new SpriteEntity(hintTextureRegion);
			hintEntity.setCenter(getEntity("number" + (i + 1)).getCenter());
			addEntity(hintEntity);
		}

		// 算式
		for (int i = 0; i < NUM_QUESTIONS; i++) {
			choices[i] = choices[i] + 1;
			LevelListEntity equationEntity = (LevelListEntity) getEntity("color_choice"
					+ (i + 1));
			// For example, subtrahend 7 with hint 3 shows 10 - 7, and that question must be
			// painted purple.
			if (i < SubtractionNumberPaintingWorld.NUM_COLORS) {
				this.layoutOperands(choices[i], hints[0],
						getEntity("minus" + (i + 1)).getCenter());
				choiceEntities[i] = new SubtractionNumberPaintingEntity(equationEntity,
						colorNames[0]);
			} else {

				this.layoutOperands(choices[i], hints[1],
						getEntity("minus" + (i + 1)).getCenter());
				choiceEntities[i] = new SubtractionNumberPaintingEntity(equationEntity,
						colorNames[1]);
			}
			TextureRegion minusTextureRegion = asset.getTextureRegion(asset.getPath()
					+ "/static.txt", "minus");
			Entity minusEntity = new SpriteEntity(minusTextureRegion);
			minusEntity.setCenter(getEntity("minus" + (i + 1)).getCenter());
			minusEntity.setZOrder(Z_ORDER_LINE);
			addEntity(minusEntity);

			// Works out to -(i + 1), so the six choices take z orders -1 to -6, below the minus
			// signs and digits.
			choiceEntities[i].setZOrder(Z_ORDER_COLORS - i - Z_ORDER_COLORS -1);
			
		}

		sortEntities();
	}

	/** 判断所有选项是否都已正确上色 **/
	public boolean isAllCorrect() {
		boolean correct = true;

		// Checks all six choices without stopping early; one failing choice is enough to return
		// false.
		for (int i = 0; i < 6; i++) {
			// 未作答或颜色错误
			if (choiceEntities[i].getState() == -1
					|| choiceEntities[i].isColorCorrect() == false) {
				correct = false;
			}
		}
		return correct;
	}

	/**
	 * 完成动画
	 */
	public void playCompletionAnimation() {

		addPendingCorrectWeight(8);
		updateWeights();
		
		// Locks the six choices so the colours can no longer change during the reveal.
		for (int i = 0; i < 6; i++) {
			choiceEntities[i].setEnabled(false);
		}
		
		
		
		// The star is set up here but plays only when the picture fade completes.
		starEntity.setAnimation("shine", false);
		starEntity.setLoopCount(2);
		starEntity.setSkin("silver_star");
		starEntity.setCenter(pictureEntity.getCenter());
		// Fades the picture from alpha 0 to 1 over 1.5 seconds. A callback set with the tween
		// engine's default trigger runs on COMPLETE.
		Tween.to(pictureEntity, EntityAccessor.ALPHA, 1.5f).target(1.0f).ease(aurelienribon.tweenengine.equations.Quad.INOUT).start(getTweenManager())
		.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				
				playSound("blink", null, true, 1);
				// The blink sound started just above is stopped 2.7 seconds later by a scheduled
				// task.
				schedule(new Timer.Task() {
					@Override
					public void run() {
						stopSound("blink");

					}
				}, 2.7f);
				starEntity.play();
				
				playEntityThenEgg(doorEntity15);
				 playSound("door", 1.0f);
			}
		});

	}

	@Override
	public void onStart() {
		startGame();
	}
	

	/**
	 * 产生随机且不重复的整数
	 * 
	 * @param maxSize
	 * @param numberCounts
	 * @return
	 */
	public int[] pickDistinctIndices(int maxSize, int numberCounts) {

		// ch holds the values not yet drawn, packed at its front. numberCounts must not exceed
		// maxSize, because at i == maxSize the call nextInt(0) throws IllegalArgumentException.
		int[] ch = new int[maxSize];
		int[] result = new int[numberCounts];
		for (int i1 = 0; i1 < maxSize; i1++) {
			ch[i1] = i1;
		}

		for (int i = 0; i < numberCounts; i++) {
			Random rand = new Random();
			// Draws from the maxSize - i values still left, shifts the tail left over the taken
			// value, and marks the freed last cell -1. For example, with maxSize 4, ch starts as
			// [0,1,2,3]; area 1 takes 1 and leaves [0,2,3,-1], so the next draw is among 0, 2 and
			// 3.
			int area = rand.nextInt(maxSize - i);
			result[i] = ch[area];
			for (int j = area; j < maxSize - 1; j++) {
				ch[j] = ch[j + 1];
			}
			ch[maxSize - 1] = -1;
		}

		return result;
	}

	@Override
	public void exit() {
		super.exit();
		// Calls the game's finish through the world's scheduler 0.5 seconds after the base exit.
		schedule(new Timer.Task() {
			@Override
			public void run() {
				SubtractionNumberPaintingWorld.this.mathGame.finish();
			}
		}, 0.5f);
	}
	
	/**
	 * 在减号两侧绘制算式中的两个数字
	 * 
	 * @param equationIndex
	 * @param numberIndex
	 * @param position
	 */
	public void layoutOperands(int equationIndex, int numberIndex, Vector2 position) {
		// The sum is drawn as the left operand, so the difference shown equals numberIndex. For
		// example, equationIndex 12 and numberIndex 4 draw 16 - 12.
		int sum = equationIndex + numberIndex;

		Vector2 leftAdded = new Vector2();
		Vector2 rightAdded = new Vector2();
		int tempNumber;

		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				// A two-digit sum puts its tens at number_l1 and its units at number_l2. A single
				// digit takes the number_l2 spot, so the units line up either way. Left offsets
				// are subtracted from the minus center in both x and y.
				if (sum >= 10) {
					leftAdded.x = position.x - getEntity("number_l1").getCenterX();
					leftAdded.y = position.y - getEntity("number_l1").getCenterY();
					rightAdded.x = position.x - getEntity("number_l2").getCenterX();
					rightAdded.y = position.y - getEntity("number_l2").getCenterY();
				} else {
					// rightAdded stays (0, 0) here, which is harmless because drawNumberSprites
					// ignores baseTen for numbers under 10.
					leftAdded.x = position.x - getEntity("number_l2").getCenterX();
					leftAdded.y = position.y - getEntity("number_l2").getCenterY();
				}
				tempNumber = sum;
			} else {
				// The right operand adds the x offsets but still subtracts the y offsets. Its tens
				// digit goes at number_r1 and its units at number_r2; a single digit goes at
				// number_r1.
				leftAdded.x = position.x + getEntity("number_r1").getCenterX();
				leftAdded.y = position.y - getEntity("number_r1").getCenterY();
				rightAdded.x = position.x + getEntity("number_r2").getCenterX();
				rightAdded.y = position.y - getEntity("number_r2").getCenterY();

				tempNumber = equationIndex;
			}

			drawNumberSprites(tempNumber, leftAdded, rightAdded);

		}

	}

	public void drawNumberSprites(int number, Vector2 base1,
			Vector2 baseTen) {

		TextureRegion number2 = new TextureRegion();
		// A number under 10 becomes one sprite at base1. A larger number puts its tens digit at
		// base1 and its units digit at baseTen, so 16 draws "number1" at base1 and "number6" at
		// baseTen. init passes only values up to 29.
		if (number < 10) {

			number2 = asset.getTextureRegion(asset.getPath()
					+ "/static.txt", "number" + number);
		} else {
			number2 = asset.getTextureRegion(asset.getPath()
					+ "/static.txt", "number" + number / 10);
			TextureRegion number3 = asset.getTextureRegion(asset.getPath()
					+ "/static.txt", "number" + number % 10);
			Entity entityT = new SpriteEntity(number3);
			entityT.setZOrder(Z_ORDER_LINE);
			entityT.setCenter(baseTen);
			addEntity(entityT);

		}

		Entity entity = new SpriteEntity(number2);
		entity.setCenter(base1);
		entity.setZOrder(Z_ORDER_LINE);
		addEntity(entity);
	}

}
