/*
 * Builds a three by three card puzzle in which pattern indices 0 to 3 repeat along a snake path
 * through the grid, with one blank card per row. init places the cards, each blank card cycles its
 * guess and asks isSolved after every change, and showSolution locks the blanks and plays the
 * closing animation.
 */
package com.obmebex.lms.math.pattern.next.dot;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.next.dot.entity.PatternNextDotEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class PatternNextDotWorld extends BaseMathWorld {

	public static final int NUM_ROWS = 3;
	// 有几种图
	public static final int NUM_PATTERNS = 4;
	// 几列显示完整
	public static final int NUM_COUNT = 3;

	public static final int NUM_TOTAL = NUM_ROWS * NUM_COUNT;

	public SpineAnimationEntity cardBgEntity;
	public SpineAnimationEntity tunnelEntity;

	public PatternNextDotEntity[][] dotEntities;

	public PatternNextDotWorld(JadeAsset jade) {
		super(jade);
		dotEntities = new PatternNextDotEntity[NUM_ROWS][NUM_COUNT];
	}

	@Override
	public void init() {
		super.init();

		cardBgEntity = (SpineAnimationEntity) getEntity("card_bg");
		setRandomEggAnimation(cardBgEntity, false);
		cardBgEntity.setVisibility(Entity.INVISIBLE);

		tunnelEntity = (SpineAnimationEntity) getEntity("tunnel");
		tunnelEntity.setAnimation("idle", true);
		tunnelEntity.play();

		float electricDelay = 1f;
		playSound("electric", null, true, electricDelay);

		// With range equal to count this is a permutation of 0 to 2, so each row gets its blank in
		// a different column.
		int[] randomPositions = pickRandomIndices(NUM_ROWS, NUM_COUNT);
		int randomStart = RandomUtil.nextInt(NUM_PATTERNS);
		for (int i = 0; i < NUM_ROWS; i++) {
			for (int j = 0; j < NUM_COUNT; j++) {

				// 每一个卡片
				SpineAnimationEntity card = new SpineAnimationEntity(asset.getSpine("card"));
				card.setPosition(getIndexedEntity("position", i * NUM_COUNT + j).getPosition());

				// 3阶的错位 1 0 1
				int offset = (i % 2 == 1) ? (NUM_COUNT - 1 - j) : j;
				int right = (randomStart + offset + i * NUM_COUNT) % NUM_PATTERNS;

				boolean isClickable;
				if (j == randomPositions[i]) {
					isClickable = true;
					card.setAttachment("card", "select_0"); // 随机一个放是0的图
				} else {
					isClickable = false;
					card.setAttachment("card", "display_" + (char) ('a' + right) + "_1"); // 0到3的图，0a, 1b ...
				}

				dotEntities[i][j] = new PatternNextDotEntity(card, isClickable, right);

				if (isClickable) {
					// Only blank cards register a weight, using the answer index plus one.
					addPendingCorrectWeight(right + 1);
				}

			}
		}

	}

	public boolean isSolved() {

		// Stays true unless some blank card is unmatched, so a grid with no blanks counts as
		// solved.
		boolean block = true;
		for (int i = 0; i < NUM_ROWS; i++) {
			for (int j = 0; j < NUM_COUNT; j++) {
				if (dotEntities[i][j].isClickable()) {
					if (!dotEntities[i][j].isMatched()) {
						block = false;
					}
				}
			}
		}

		return block;
	}

	public void onRestart() {
		init();
	}

	// 还是一个index
	public int[] pickRandomIndices(int range, int count) {
		// Draws count distinct values from 0 to range minus 1, removing each pick by shifting
		// later values left: range 3 picking index 1 leaves 0 2 -1, and the next draw is
		// nextInt(2). A count above range hands nextInt zero or less, which throws.
		int[] basicIndices = new int[range];
		int[] picked = new int[count];

		for (int i = 0; i < range; i++) {
			basicIndices[i] = i;
		}

		for (int i = 0; i < count; i++) {
			int index = new Random().nextInt(range - i);
			picked[i] = basicIndices[index];
			for (int j = index; j < range - 1; j++) {
				basicIndices[j] = basicIndices[j + 1];
			}
			basicIndices[range - 1] = -1;
		}

		return picked;
	}

	public void showSolution() {
		updateWeights();

		// disable all button clickable
		for (int i = 0; i < NUM_ROWS; i++) {
			for (int j = 0; j < NUM_COUNT; j++) {
				if (dotEntities[i][j].isClickable()) {
					dotEntities[i][j].setEnabled(false);
				}
			}
		}

		// After half a second the center card [1][1] animates with the background moved onto it,
		// and the electric loop started in init stops; 6.05 seconds later the background animation
		// is set again.
		schedule(new Timer.Task() {
			@Override
			public void run() {

				dotEntities[1][1].setAnimation("animation", false);
				dotEntities[1][1].play();
				cardBgEntity.setPosition(dotEntities[1][1].getPosition());
				cardBgEntity.setVisibility(Entity.VISIBLE);
				cardBgEntity.play();
				stopSound("electric");

				playSound("card", null, false, 1f);
				playEntityThenEgg(dotEntities[1][1]);

				schedule(new Timer.Task() {
					@Override
					public void run() {
						// reset背景
						cardBgEntity.setAnimation("animation", false);
					}
				}, 6.05f);

			}
		}, 0.5f);
	}
}
