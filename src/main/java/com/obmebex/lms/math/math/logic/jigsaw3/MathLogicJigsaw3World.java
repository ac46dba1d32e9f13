/*
 * Builds and ends one round of a rotation puzzle. init picks a random egg colour, starts the fairy
 * idling, and lays out six pieces on a 3-column grid, each turned to a random quarter-turn state
 * from 0 to 3. Each piece mirrors its state into pieceTurns. Once all states are 0, onFinish is
 * called: it disables and removes the pieces, plays the window animation, and calls
 * playEggAnimation when that animation completes.
 */
package com.obmebex.lms.math.math.logic.jigsaw3;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.math.logic.jigsaw3.entity.MathLogicJigsaw3Entity;

import java.util.Random;

/**
 * 游戏主世界
 * 
 */
public class MathLogicJigsaw3World extends BaseMathWorld {

	/**
	 * 碎片列数
	 */
	public static final int IMAGE_COLUMN = 3;
	/**
	 * 碎片旋转的状态数
	 */
	public static final int IMAGE_ROTATION = 4;
	/**
	 * 所有的随机类型
	 */
	public static final String[] EGG_COLOR = new String[] {
			"purple",
			"red",
			"yellow"
	};

	/**
	 * 碎片图片集合
	 */
	public SpriteEntity[] pieceSprites;
	public SpriteEntity blockSprite;
	/**
	 * 碎片实体集合
	 */
	public MathLogicJigsaw3Entity[] pieces;

	public SpineAnimationEntity windowsAnimation;
	public SpineAnimationEntity fairyAnimation;
	public SpineAnimationEntity yangyangAnimation;
	public SpineAnimationEntity eggAnimation;

	public Vector2 blockInitPosition;
	public Vector2 blockSize;
	/**
	 * 存储所有碎片的初始旋转状态
	 */
	public int[] pieceRotations;
	/**
	 * 存储所有碎片当前的旋转状态
	 */
	public int[] pieceTurns;
	/**
	 * 碎片个数
	 */
	public final int pieceCount = 6;
	/**
	 * 当前已经正确个数
	 */
	public int solvedCount = 0;
	/**
	 * 随机数引擎
	 */
	public Random random = new Random();

	public MathLogicJigsaw3World(JadeAsset asset) {
		super(asset);
	}

	/**
	 * 初始化
	 */
	@Override
	public void init() {
		super.init();
		pieceRotations = null;
		pieceTurns = null;
		solvedCount = 0;

		windowsAnimation = (SpineAnimationEntity) getEntity("windows");
		// One index both picks the egg attachment and is passed to initEggAndYangyang, so both use
		// the same colour.
		int randomType = random.nextInt(EGG_COLOR.length);
		windowsAnimation.setAttachment("egg", "egg_" + EGG_COLOR[randomType]);
		fairyAnimation = (SpineAnimationEntity) getEntity("fairy");
		fairyAnimation.setAnimation("idle", true);
		fairyAnimation.play();

		initEggAndYangyang(randomType);

		pieceSprites = new SpriteEntity[pieceCount];
		pieces = new MathLogicJigsaw3Entity[pieceCount];
		pieceRotations = new int[pieceCount];
		pieceTurns = new int[pieceCount];

		//初始化各个碎片的初始位置和尺寸
		blockInitPosition = getEntity("block_init").getCenter();
		blockSize = getEntity("block_size").getPosition();

		for (int i=0;i<pieceCount;i++) {
			// 碎片图片名：number + 从1开始的序号
			String name = i<9 ? "number" + (char)((i+1) % 10 + '0') : i<19 ? "number1" + (char)((i+1) % 10 + '0') : "number2" + (char)((i+1) % 10 + '0');
			// The name built above is number plus the 1-based index: i=4 gives (5 % 10) + '0' =
			// '5', so number5.
			pieceSprites[i] = new SpriteEntity(asset.getTextureRegion(name));
			// Pieces fill the grid row by row in 3 columns: i=4 sits at column 4 % 3 = 1 and row 4
			// / 3 = 1, one blockSize step right and one step down from block_init's center.
			pieceSprites[i].setCenter(blockInitPosition.x + i % IMAGE_COLUMN * blockSize.x, blockInitPosition.y + i / IMAGE_COLUMN * blockSize.y);
			pieceSprites[i].setVisibility(Entity.INVISIBLE);

			int p = new Random().nextInt(IMAGE_ROTATION);
			pieceRotations[i] = p;
			// pieceTurns must already be allocated here, because the entity constructor writes
			// pieceTurns[i].
			pieces[i] = new MathLogicJigsaw3Entity(pieceSprites[i], p, i);

			if (p != 0) {
				// Adds the taps needed to reach state 0, since each tap advances the state by one
				// modulo 4: p=1 needs 4-1=3 taps, and p=0 is already solved and adds nothing.
				addPendingCorrectWeight(IMAGE_ROTATION - p);
			}
		}
	}

	/**
	 * Reruns init, which also resets solvedCount to 0, so the pieces accept taps again.
	 */
	public void onRestart() {
		// 重设
		init();
	}

	@Override
	public void onEmptyHook() {
	}

	/**
	 * 全部碎片转正后的结束处理
	 */
	public void onFinish() {
		updateWeights();
		for (int i=0;i<pieceCount;i++) {
			pieces[i].setEnabled(false);
		}
		for (int i=0;i<pieceCount;i++) {
			removeEntity(pieces[i]);
		}
		playSound("window",null, false, 1);
		windowsAnimation.setAnimation("animation", false);
		windowsAnimation.play();
		windowsAnimation.setAnimationListener(new AnimationCompleteListener() {
			@Override
			public void onComplete(AnimationEntity entity) {
				// The egg animation starts only after the window animation completes.
				playEggAnimation();
			}
		});
	}
}
