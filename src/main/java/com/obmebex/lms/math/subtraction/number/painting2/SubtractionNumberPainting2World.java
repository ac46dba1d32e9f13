/*
 * Builds and runs one round of the painting2 subtraction puzzle. onStart draws four random hint
 * numbers and four question numbers, and shuffles the rows for four colour swatches, each labelled
 * with its hint number. It then lays out four expressions of the form (question + hint) − question
 * beside four tappable blocks, so each answer equals a hint. isAllAnswersCorrect checks every
 * block, and playWinAnimation records weights, locks the blocks and fades in the picture before
 * starting the star, door and sounds. pickDistinctIndices supplies the random picks, and
 * layoutNumberLabels with drawNumberSprites turns numbers into digit sprites.
 */
package com.obmebex.lms.math.subtraction.number.painting2;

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
import com.obmebex.lms.math.subtraction.number.painting2.entity.SubtractionNumberPainting2Entity;

import java.util.Random;

/**
 * 减法数字涂色场景
 */
public class SubtractionNumberPainting2World extends BaseMathWorld {

	// 最大提示数
	public static final int MAX_HINT_NUMBER = 9;

	// 最大问题数
	public static final int MAX_QUESTION_NUMBER = 20;

	// 问题数量
	public static final int NUM_QUESTIONS = 4;


	/**
	 * Seconds the picture takes to fade in on a win; the blink sound is stopped 1.2 s after this
	 * length, 2.7 s in total.
	 */
	public static final float DURATION_SHOW = 1.5f;

	// 着色颜色数
	public static final int NUM_COLORS = 4;

	// 色块z序
	public static final int Z_ORDER_COLORS = 50;

	// 线z序
	public static final int Z_ORDER_LINE = 100;

	/**
	 * Door sits above the line (100) and the picture (101) but below the star, which onStart sets
	 * to 1000.
	 */
	public static final int Z_ORDER_DOOR = 120;

	// 色彩命令
	public static final String[] ARGUMENTS = {"yellow", "red", "purple", "blue"};

	// 着色色彩顺序
	public static final String[] COLOR_ORDER = {"yellow", "red", "purple", "blue"};

	// 蛋颜色顺序
	public static final String[] EGG_COLOR = {"purple", "red", "yellow", };


	// 绑定的实体类
	public SubtractionNumberPainting2Entity[] mForeachingEntities = new SubtractionNumberPainting2Entity[NUM_COLORS];

	// 游戏命令的色彩
	public String[] mArgumentColors;

	public SpineAnimationEntity doorEntity16;//门
	public SpineAnimationEntity starEntity;//星星
	public SpriteEntity pictureEntity;//图片

	public SubtractionNumberPainting2World(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Shares the ARGUMENTS array itself. Index i is the swatch texture name in the first loop
		// and the colour handed to block i in the second.
		mArgumentColors = ARGUMENTS;
		doorEntity16 = (SpineAnimationEntity) getEntity("door");
		doorEntity16.setZOrder(Z_ORDER_DOOR);
		SpineAnimationEntity _doorEntity16 = doorEntity16;
		SubtractionNumberPainting2World.this.setRandomEggAnimation(_doorEntity16, true);


		starEntity = (SpineAnimationEntity)this.getEntity("star");
		starEntity.setZOrder(1000);
		this.getEntity("line").setZOrder(Z_ORDER_LINE);
		this.getEntity("line").setAlpha(1);

		pictureEntity = (SpriteEntity)this.getEntity("picture");
		pictureEntity.setZOrder(Z_ORDER_LINE+1);
		// The picture starts invisible and only appears when playWinAnimation fades it in.
		pictureEntity.setAlpha(0f);


		// 数字和着色顺序随机
		int hintNumberHand[] = pickDistinctIndices(MAX_HINT_NUMBER, NUM_QUESTIONS);
		// Hints come from 0..8 and questions from 0..19, each before +1. colorOrderHand is a
		// random permutation of 0..3 that chooses which row each swatch takes.
		int questionNumberHand[] = pickDistinctIndices(MAX_QUESTION_NUMBER, NUM_QUESTIONS);
		int colorOrderHand[] = pickDistinctIndices(NUM_COLORS, NUM_COLORS);



		// 初始化提示减数
		for (int i = 0; i < NUM_COLORS; i++) {
			// 指定某个颜色
			TextureRegion tex = mathAsset
					.getTextureRegion(mathAsset.getPath() + "/static.txt", mArgumentColors[i]);
			Entity entity = new SpriteEntity(tex);

			// Swatch i and its hint number share row colorOrderHand[i]+1. For example, a value of
			// 2 puts colour i at color3 and its hint at number3.
			entity.setCenter(getEntity("color" + (colorOrderHand[i] + 1)).getCenter());
			addEntity(entity);

			// Moves the hint from 0..8 to 1..9 before it is drawn. The second loop reads this
			// incremented value, so the two loops must stay in this order.
			hintNumberHand[i]++;
			// 每个色块放置一个提示数
			tex = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt",
					"hintnumb" + hintNumberHand[i]);
			entity = new SpriteEntity(tex);

			entity.setCenter(getEntity("number" + (colorOrderHand[i] + 1)).getCenter());
			addEntity(entity);
			entity.setScale(0.5f);
		}

		// 初始化每个表达式，一格减数
		for (int i = 0; i < NUM_COLORS; i++) {
			// 问题数字
			int index = questionNumberHand[i] + 1;

			// 与问题对应的色块
			LevelListEntity entity = (LevelListEntity)this.getEntity("color_choice" + (i + 1));

			// 放置数字
			layoutNumberLabels(index, hintNumberHand[i], this.getEntity("minus" + (i + 1)).getCenter());

			// 初始化色块
			mForeachingEntities[i] = new SubtractionNumberPainting2Entity(entity, mArgumentColors[i]);

			// 每个色块放置一个减号
			TextureRegion tex = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minus");
			// The minus sign sits on the same anchor that layoutNumberLabels offsets the digits
			// from, at the same z of 100.
			Entity minusEntity = new SpriteEntity(tex);
			minusEntity.setCenter(this.getEntity("minus" + (i + 1)).getCenter());
			minusEntity.setZOrder(100);
			addEntity(minusEntity);

			// 设置色块序
			mForeachingEntities[i].setZOrder(Z_ORDER_COLORS - i - Z_ORDER_COLORS - 1);
		}

		// Sorts once, after every entity and z-order is set. Blocks end at z -1 to -4, since 50 -
		// i - 50 - 1 = -i - 1.
		sortEntities();
	}

	// 是否都填对
	public boolean isAllAnswersCorrect() {
		boolean result = true;
		for (int i = 0; i < NUM_COLORS; i++) {
			// An untouched block (state -1) fails before isColorMatched runs, because || stops
			// early. The loop never breaks, so all four blocks are visited.
			if ((mForeachingEntities[i].getState() == -1)
					|| !mForeachingEntities[i].isColorMatched()) {
				result = false;
			}
		}

		return result;
	}

	// 完成游戏
	public void playWinAnimation() {
		// 设置正确权重
		for (int i = 0; i < NUM_COLORS; i++) {
			// Adds pending weights 1, 2, 3 and 4, one per block, before a single updateWeights
			// call.
			addPendingCorrectWeight(i + 1);
		}
		updateWeights();


		for (int i = 0; i < NUM_COLORS; i++) {
			mForeachingEntities[i].setEnabled(false);
		}

		// 开门过程
		starEntity.setAnimation("shine", false);
		starEntity.setLoopCount(2);
		starEntity.setSkin("silver_star");
		// The star is set up and centred on the picture here, but only played in the fade
		// callback.
		starEntity.setCenter(pictureEntity.getCenter());

		// Fades the picture from alpha 0 to 1 over 1.5 s after a 1 s delay. The callback fires
		// when the tween completes, so the star, door and sounds start about 2.5 s after the win.
		Tween.to(pictureEntity,EntityAccessor.ALPHA, DURATION_SHOW)
				.target(1)
				.delay(1)
				.start(this.getTweenManager())
				.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				playSound("blink", null, true, 1);

				// Stops the blink sound 2.7 s (1.5 + 1.2) after it starts.
				schedule(new Timer.Task() {
					@Override
					public void run() {
						stopSound("blink");
					}
				}, DURATION_SHOW+1.2f);

				starEntity.play();
				playEntityThenEgg(doorEntity16);
				playSound("door", 1);

			}
		});
	}

	public void onExit() {
		clear();
	}

	// 从0到maxIndex-1中随机选出amount个不重复的数
	public int[] pickDistinctIndices(int maxIndex, int amount) {
		// Precondition: amount ≤ maxIndex. Otherwise nextInt gets a bound of 0 or less and throws
		// IllegalArgumentException.
		int[] allValues = new int[maxIndex];
		int[] result = new int[amount];

		// 填入0到maxIndex-1
		for (int i = 0; i < maxIndex; i++) {
			allValues[i] = i;
		}

		// Each pick removes its value by shifting later values down, so results stay distinct.
		// With maxIndex 4, a first pick of index 1 returns 1 and leaves [0,2,3,-1]; a second pick
		// of index 2 from nextInt(3) returns 3.
		for (int i = 0; i < amount; i++) {
			// 获得一个随机索引
			int index = new Random().nextInt(maxIndex - i);
			// 添加到结果
			result[i] = allValues[index];
			// 将数据从这个索引向后移动
			for (int j = index; j < maxIndex - 1; j++) {
				allValues[j] = allValues[j + 1];
			}
			// The freed last slot holds -1. It lies beyond the range drawn next, so it is never
			// picked.
			allValues[maxIndex - 1] = -1;
		}

		return result;
	}

	/**
	 * Input is disabled first, so nothing is tapped during the 0.5 s before mathGame.finish runs.
	 */
	public void restart() {
		disableInput();
		// 延迟重新开始
		this.schedule(new Timer.Task() {
			@Override
			public void run() {
				mathGame.finish();
			}
		}, 0.5f);
	}

	// 放置被减数和减数
	public void layoutNumberLabels(int questionNumber, int hintNumber, Vector2 baseCenter) {
		Vector2 locationLabel1 = new Vector2();
		Vector2 locationLabel2 = new Vector2();

		// 对于每一个数
		for (int i = 0; i < 2; i++) {

			int currentNumber = 0;
			// 对于被减数
			if (i == 0) {
				// Question 7 with hint 5 gives a minuend of 12, drawn as 1 and 2. The subtrahend
				// is 7, so the difference is the hint 5.
				currentNumber = questionNumber + hintNumber;

				// 如果是两位数
				if (currentNumber >= 10) {
					// 十位坐标
					locationLabel1.x = baseCenter.x - getEntity("number_l1").getCenterX();
					// Minuend digits subtract the number_l* centre from the anchor in both axes.
					// Subtrahend digits add the x and subtract the y, which mirrors them in x.
					locationLabel1.y = baseCenter.y - getEntity("number_l1").getCenterY();

					// 个位坐标
					locationLabel2.x = baseCenter.x - getEntity("number_l2").getCenterX();
					locationLabel2.y = baseCenter.y - getEntity("number_l2").getCenterY();
				} else {
					// 个位坐标
					locationLabel1.x = baseCenter.x - getEntity("number_l2").getCenterX();
					// A one-digit minuend uses the ones offset, lining it up with the ones place
					// of a two-digit minuend. locationLabel2 is not read in this case.
					locationLabel1.y = baseCenter.y - getEntity("number_l2").getCenterY();
				}

			} else {
				// 对于减数
				currentNumber = questionNumber;

				// 十位（或一位数）坐标
				locationLabel1.x = baseCenter.x + getEntity("number_r1").getCenterX();
				locationLabel1.y = baseCenter.y - getEntity("number_r1").getCenterY();

				// 个位坐标
				locationLabel2.x = baseCenter.x + getEntity("number_r2").getCenterX();
				locationLabel2.y = baseCenter.y - getEntity("number_r2").getCenterY();
			}

			// 绘制这个数
			drawNumberSprites(currentNumber, locationLabel1, locationLabel2);
		}
	}

	/**
	 * Numbers below 10 become one sprite at locationLabel1. Larger ones split into n/10 at
	 * locationLabel1 and n%10 at locationLabel2; for example 23 draws number2 and number3. The
	 * largest minuend here is 9 + 20 = 29.
	 */
	public void drawNumberSprites(int currentNumber, Vector2 locationLabel1, Vector2 locationLabel2) {
		TextureRegion tex = new TextureRegion();
		// 不是两位数
		if (currentNumber < 10) {
			tex = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + currentNumber);
		}
		//两位数
		else {
			// 十位
			tex = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt",
					"number" + currentNumber / 10);

			// 个位
			TextureRegion onesTex = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + currentNumber % 10);
			SpriteEntity entity = new SpriteEntity(onesTex);
			entity.setZOrder(Z_ORDER_LINE);
			entity.setCenter(locationLabel2);
			addEntity(entity);
		}

		// Adds the single digit, or the tens digit, at z 100 like the ones digit.
		Entity entity = new SpriteEntity(tex);
		entity.setCenter(locationLabel1);
		entity.setZOrder(Z_ORDER_LINE);
		addEntity(entity);
	}

}
