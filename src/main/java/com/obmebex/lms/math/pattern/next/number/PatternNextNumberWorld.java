/*
 * Builds the next-number puzzle: init makes three rows of evenly stepped digits, writes them into
 * numbered slots of the door spine, and turns each row's second-to-last cell into a blank the
 * player fills by tapping. Every blank is a PatternNextNumberEntity that counts taps through the
 * world's weights and calls isAllMatched after each tap. When all blanks hold their values, win
 * disables the cells, plays the door animation and fades the cells out.
 */
package com.obmebex.lms.math.pattern.next.number;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationEventListener;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.next.number.entity.PatternNextNumberEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatternNextNumberWorld extends BaseMathWorld {

	/**
	 * init loads number0 to number9 into indexes 0 to 9 and number_mark into index NUM_NUMBERS,
	 * and the entity cycles its shown digit modulo this value.
	 */
	public static final int NUM_NUMBERS = 10;

	public static final int NUM_MAX_COLUMN = 5;
	public static final int NUM_ROWS = 3;

	/**
	 * Blanks chosen per row; each entry must stay at or below the single clickable column init
	 * offers for that row.
	 */
	public static final int[] NUM_ROW_CLICKS = { 1, 1, 1 };

	public int clickCount;

	public SpineAnimationEntity doorEntity8;

	public List<List<PatternNextNumberEntity>> entityRows = new ArrayList<List<PatternNextNumberEntity>>();

	public PatternNextNumberWorld(JadeAsset asset) {
		super(asset);
	}

	/**
	 * Non-clickable cells are skipped, so the result is true when every blank currently shows its
	 * answer, and also when there are no cells.
	 */
	public boolean isAllMatched() {
		boolean allMatched = true;
		for (int j = 0; j < entityRows.size(); j++)
			for (int i = 0; i < entityRows.get(j).size(); i++) {
				if (entityRows.get(j).get(i).isClicking() && !entityRows.get(j).get(i).isMatching()) allMatched = false;
			}
		return allMatched;
	}

	public void win() {
		updateWeights();

		for (int j = 0; j < entityRows.size(); j++)
			for (int i = 0; i < entityRows.get(j).size(); i++) {
				entityRows.get(j).get(i).setEnabled(false);
			}

		// After 0.5 s the door sound and animation start and the listener is attached; any door
		// event, whatever its state or name, fades out every cell.
		schedule(new Timer.Task() {
			@Override
			public void run() {
				playSound("door", null, false, 1.0f);
				playEntityThenEgg(doorEntity8);
				doorEntity8.setEventListener(new AnimationEventListener() {

					@Override
					public void onEvent(AnimationEntity entity, String state, String animationName) {
						for (int j = 0; j < entityRows.size(); j++)
							for (int i = 0; i < entityRows.get(j).size(); i++) {
								entityRows.get(j).get(i).fadeOut();
							}
					}
				});

			}
		}, 0.5f);

	}

	@Override
	public void init() {
		super.init();
		clickCount = 0;

		doorEntity8 = (SpineAnimationEntity) getEntity("door");
		setRandomEggAnimation(doorEntity8, true);

		// One slot more than NUM_NUMBERS so that index 10 can hold number_mark; every region is
		// read from static.txt under the asset path.
		TextureRegion[] regionNumbers = new TextureRegion[NUM_NUMBERS + 1];
		TextureRegion regionHilight = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "pressed");
		for (int i = 0; i < NUM_NUMBERS; i++)
			regionNumbers[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + i);
		regionNumbers[NUM_NUMBERS] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number_mark");

		int randomStartNum = RandomUtil.nextInt(4); // 0~3;
		List<List<Integer>> numbers = new ArrayList<List<Integer>>();

		// Row i has 5 - i values stepping by i + 1 from randomStartNum; a start of 2 gives 2 3 4 5
		// 6, then 2 4 6 8, then 2 5 8. The largest value is start + 6, so starts 0 to 3 keep every
		// index within digits 0 to 9.
		for (int i = 0; i < NUM_ROWS; i++) {
			List<Integer> pattern = new ArrayList<Integer>();
			int num = 5 - i;

			for (int j = 0; j < num; j++) {
				Integer n = new Integer(j * (1 + i) + randomStartNum);
				pattern.add(n);
			}

			numbers.add(pattern);
		}

		Vector2 grid_init, grid_size = new Vector2();
		grid_init = new Vector2();
		grid_init = getEntity("grid_init").getCenter();
		grid_size = getEntity("grid_size").getCenter();

		for (int j = 0; j < numbers.size(); j++) {

			List<PatternNextNumberEntity> rowEntity = new ArrayList<PatternNextNumberEntity>();

			List<Integer> clickableColumns = new ArrayList<Integer>();
			// This range holds only size - 2, so the clickable column is the second-to-last: 3 in
			// row 0, 2 in row 1, 1 in row 2.
			for (int jj = numbers.get(j).size() - 2; jj < numbers.get(j).size() - 1; jj++) {
				clickableColumns.add(new Integer(jj));
			}

			List<Integer> selectedColumns = new ArrayList<Integer>();
			for (int jj = 0; jj < NUM_ROW_CLICKS[j]; jj++) {
				int random = RandomUtil.nextInt(clickableColumns.size());
				selectedColumns.add(new Integer(clickableColumns.get(random).intValue()));
				clickableColumns.remove(random);
			}

			Collections.sort(selectedColumns);
			for (int i = 0; i < selectedColumns.size(); i++) {
				Gdx.app.log("PatternNextNumberWorld", "the selected number is:   " + selectedColumns.get(i));
			}

			int selectedColumnIndex = 0;

			for (int i = 0; i < numbers.get(j).size(); i++) {
				SpriteEntity entity = new SpriteEntity(regionNumbers[numbers.get(j).get(i).intValue()]);
				// Row j starts j cells to the right, so every row ends in the same column and
				// every blank lands at offset 3: in row 1, blank column 2 plus offset 1 gives 3.
				entity.setCenter(grid_init.x + grid_size.x * (i + j), grid_init.y + grid_size.y * j);

				PatternNextNumberEntity entityHilight;
				if (i == selectedColumns.get(selectedColumnIndex).intValue()) {
					SpineAnimationEntity gird = new SpineAnimationEntity(mathAsset.getSpine("grid"));
					gird.setCenter(entity.getCenter());

					entityHilight = new PatternNextNumberEntity(entity, gird, numbers.get(j).get(i).intValue(),
							regionHilight, regionNumbers[numbers.get(j).get(i).intValue()]);
					if (selectedColumnIndex < selectedColumns.size() - 1) selectedColumnIndex++;
					// The value plus one equals the taps needed, since the entity starts at -1 and
					// each tap adds one: a blank of 4 needs 5 taps.
					addPendingCorrectWeight(numbers.get(j).get(i).intValue() + 1);
				}
				else {

					entityHilight = new PatternNextNumberEntity(entity, null, numbers.get(j).get(i).intValue(),
							regionHilight, regionNumbers[numbers.get(j).get(i).intValue()]);
					// Non-blank cells are made fully transparent; their digits show through the
					// door slots set below.
					entityHilight.setAlpha(0);
				}

				rowEntity.add(entityHilight);

			}

			entityRows.add(rowEntity);
		}

		for (int j = 0; j < numbers.size(); j++)
			for (int i = 0; i < numbers.get(j).size(); i++) {
				// The slot number works out to 6j + i + 1, so row 0 fills g1 to g5, row 1 fills g7
				// to g10 and row 2 fills g13 to g15.
				doorEntity8.setAttachment("g" + (j * 5 + i + 1 + j), "number" + numbers.get(j).get(i));
			}

		// These three slots fall between the rows' ranges and get no digit, so they are cleared.
		doorEntity8.setAttachment("g6", null);
		doorEntity8.setAttachment("g11", null);
		doorEntity8.setAttachment("g12", null);

	}

	@Override
	public void onStart() {
		startGame(); // BaseMathWorld处理相关的逻辑
	}

}
