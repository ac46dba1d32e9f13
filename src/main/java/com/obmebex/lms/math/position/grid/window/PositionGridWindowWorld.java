/*
 * Builds a four-by-four grid of windows in which eight random windows show their animal and grid
 * label. The animal behind each of the other eight becomes a shelf entity at a random shelf slot.
 * init reads layout origins and steps from the POSITION assets, then places a frame, a curtain
 * spine, a label and an animal for each window, mapping index i to row i / 4 and column i % 4.
 * onComplete disables the shelf entities and starts the reveal. The reveal opens every curtain
 * after one second and, at 4.5 seconds, removes the grid and shelf entities and shows the house.
 */
package com.obmebex.lms.math.position.grid.window;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.grid.window.entity.PositionGridWindowEntity;

import java.util.Random;

public class PositionGridWindowWorld extends BaseMathWorld {
	// -- Z-orders --
	public static final int Z_ORDER_ROOF = 3;
	/**
	 * Labels draw one level above animals, so a window's letter stays visible over its animal.
	 */
	public static final int Z_ORDER_ANIMALS = 6;
	public static final int Z_ORDER_ANIMALS_LETTER = 7;
	/**
	 * Frames sit below the animals, and the curtains at level 8 sit above everything in a window,
	 * so closed curtains hide it all until they play.
	 */
	public static final int Z_ORDER_WINDOW_FRAME = 5;
	public static final int Z_ORDER_WINDOWS_PANEL = 8;

	// -- Choices --
	public static final String[] ANIMAL_NAMES = {"cat", "cow", "dog", "duck", "frog", "jaguar", "monkey", "pig", "cat", "cow", "dog", "duck", "frog", "jaguar", "monkey", "pig"};
	/**
	 * ANIMAL_NAMES lists each of the eight animals twice, so its 16 entries match WINDOWS_NUMBER,
	 * and a permutation of 0..15 over it puts every animal in exactly two windows. NUMBER_CHOICES
	 * counts both the windows that show their animal and the shelf animals, since 16 - 8 leaves
	 * eight windows hidden.
	 */
	public static final int NUMBER_CHOICES = 8;
	public static final int WINDOWS_NUMBER = 16;

	// -- Scene --
	public static final int ORIGIN_SCREEN_WIDTH = 1200;
	public static final int ORIGIN_SCREEN_HEIGHT = 800; // 纵向高度
	public static final int WINDOWS_COLUMN = 4;
	public static final int SHELF_COLUMN = 2;

	public SpineAnimationEntity spineEntity;
	public SpineAnimationEntity auxSpineEntity;
	public SpineAnimationEntity auxSpineEntity2;
	public SpineAnimationEntity[] windowAnimations;
	public SpineAnimationEntity houseEntity;

	public SpriteEntity roofEntity;
	public SpriteEntity[] animalSprites;
	public SpriteEntity[] windowFrames;
	public SpriteEntity[] letterSprites;
	public PositionGridWindowEntity[] animalEntities;

	public Vector2 windowOrigin = new Vector2();
	public Vector2 windowStep = new Vector2();
	public Vector2 shelfOrigin = new Vector2();
	public Vector2 shelfStep = new Vector2();
	public Vector2 labelOffset = new Vector2();

	public Random random = new Random();

	/**
	 * animalOrder maps each window to an animal name index, shelfOrder maps each shelf number to a
	 * slot, and hasAnimal marks the windows whose animal is shown in place.
	 */
	public int[] animalOrder;
	public int[] shelfOrder;
	public boolean[] hasAnimal;
	public boolean finished;
	public int counter;

	public PositionGridWindowWorld(JadeAsset data) {
		super(data);
	}

	@Override
	public void init() {
		super.init();

		getEntity("scene").setCenter(getWidth() / 2, getHeight() / 2);

		finished = false;
		counter = 0;


		animalOrder = new int[WINDOWS_NUMBER];
		shelfOrder = new int[NUMBER_CHOICES];
		hasAnimal = new boolean[WINDOWS_NUMBER];

		roofEntity = (SpriteEntity) getEntity("roof");
		roofEntity.setZOrder(Z_ORDER_ROOF);

		houseEntity = (SpineAnimationEntity) getEntity("house");
		houseEntity.setZOrder(1);
		setRandomEggAnimation(houseEntity, true); houseEntity.setVisibility(Entity.INVISIBLE);

		animalOrder = pickRandomIndices(WINDOWS_NUMBER, WINDOWS_NUMBER);
		shelfOrder = pickRandomIndices(NUMBER_CHOICES, NUMBER_CHOICES);
		// Picks eight distinct windows out of 16; for example [3, 12, 0, ...] marks windows 3, 12
		// and 0 as showing their animal.
		int[] filledWindows = pickRandomIndices(WINDOWS_NUMBER, NUMBER_CHOICES);
		for (int i = 0; i < NUMBER_CHOICES; ++i) {
			hasAnimal[filledWindows[i]] = true;
		}

		// 获得场景的参数
		windowOrigin = getEntity("window_init").getPosition();
		windowStep = getEntity("window_size").getPosition();
		shelfOrigin = getEntity("shelf_init").getPosition();
		shelfStep = getEntity("shelf_size").getPosition();
		labelOffset = getEntity("label_offset").getPosition();

		windowFrames = new SpriteEntity[WINDOWS_NUMBER];
		animalSprites = new SpriteEntity[WINDOWS_NUMBER];
		letterSprites = new SpriteEntity[WINDOWS_NUMBER];
		windowAnimations = new SpineAnimationEntity[WINDOWS_NUMBER];
		animalEntities = new PositionGridWindowEntity[8];

		// This local counter is separate from the field and counts the shelf animals placed so
		// far, indexing shelfOrder and animalEntities.
		int counter = 0;
		for (int i = 0; i < WINDOWS_NUMBER; ++i) {
			// Windows run row by row: for i = 6 the row is 1 and the column is 2, so its label
			// image is img_B3.
			int xIndex = i / WINDOWS_COLUMN;
			int yIndex = i % WINDOWS_COLUMN;

			// Read on every pass but used only for hidden windows, where counter picks the next
			// random slot; slot 5 gives shelf row 2, column 1.
			int orderIndex = shelfOrder[counter];
			int xShelfIndex = orderIndex / SHELF_COLUMN;
			int yShelfIndex = orderIndex % SHELF_COLUMN;

			// 1. 窗框
			windowFrames[i] = new SpriteEntity(asset.getTextureRegion("window_frame"));
			windowFrames[i].setPosition(windowOrigin.x + windowStep.x * yIndex, windowOrigin.y + windowStep.y * xIndex);
			windowFrames[i].setZOrder(Z_ORDER_WINDOW_FRAME);
			addEntity(windowFrames[i]);

			// 2. 窗帘，初始没有播放
			windowAnimations[i] = new SpineAnimationEntity(asset.getSpine("window"));
			windowAnimations[i].setPosition(windowOrigin.x + windowStep.x * yIndex, windowOrigin.y + windowStep.y * xIndex);
			windowAnimations[i].setZOrder(Z_ORDER_WINDOWS_PANEL);
			windowAnimations[i].setAnimation("animation", false);
			addEntity((Entity) windowAnimations[i]);

			// 3. 窗户的文字
			String letter = "img_" + ((char) ('A' + xIndex)) + (1 + yIndex);
			letterSprites[i] = new SpriteEntity(asset.getTextureRegion(letter));
			letterSprites[i].setZOrder(Z_ORDER_ANIMALS_LETTER);

			// 4. 窗后的动物
			animalSprites[i] = new SpriteEntity(asset.getTextureRegion(ANIMAL_NAMES[animalOrder[i] % ANIMAL_NAMES.length]));
			animalSprites[i].setZOrder(Z_ORDER_ANIMALS);
			if (hasAnimal[i]) {
				animalSprites[i].setPosition(windowOrigin.x + windowStep.x * yIndex, windowOrigin.y + windowStep.y * xIndex - 5);
				letterSprites[i].setPosition(windowOrigin.x + windowStep.x * yIndex, windowOrigin.y + windowStep.y * xIndex - 5 + 40);
				addEntity(letterSprites[i]);
				addEntity(animalSprites[i]);
			} else {
				// 只加载Shelf Animal
				letterSprites[i].setPosition(shelfOrigin.x + shelfStep.x * yShelfIndex, shelfOrigin.y + shelfStep.y * xShelfIndex + 37);

				SpineAnimationEntity anim = new SpineAnimationEntity(asset.getSpine("animal"));
				anim.setSkin(ANIMAL_NAMES[animalOrder[i] % ANIMAL_NAMES.length]);
				// A skeleton has no size of its own; the shelf animal takes its skeleton's, which the
				// entity's OFFSET values centre on a window.
				anim.setSize(anim.getSkeleton().getData().getWidth(), anim.getSkeleton().getData().getHeight());
				anim.setPosition(shelfOrigin.x + shelfStep.x * yShelfIndex - 48, shelfOrigin.y + (shelfStep.y + 5) * xShelfIndex - 60 + 3);

				// Each shelf entity receives its window index i and its shelf number, and its tag
				// holds the frame of that window.
				animalEntities[counter] = new PositionGridWindowEntity(anim, i, counter);
				animalEntities[counter].setTag(windowFrames[i]); // 显示遮住的窗户
				animalEntities[counter].setZOrder(Z_ORDER_ANIMALS);
				addEntity(animalEntities[counter]);

				// Capped at NUMBER_CHOICES - 1 so that shelfOrder and animalEntities stay in
				// range; exactly eight windows are hidden, so the cap is reached only after the
				// last shelf animal.
				counter = counter + 1 < NUMBER_CHOICES ? counter + 1 : counter;
			}

		}

		sortEntities();
	}

	/**
	 * Both tasks are scheduled at once, with delays of 1 and 4.5 seconds, which leaves the
	 * curtains 3.5 seconds to play before the grid is cleared.
	 */
	public void startRevealSequence() {
		// 开窗帘
		schedule(new Timer.Task() {
			@Override
			public void run() {
				playSound("window", 1.0f);
				for (int i = 0; i < WINDOWS_NUMBER; ++i) {
					windowAnimations[i].play();
				}
			}
		}, 1.0f);

		// 开房子
		schedule(new Timer.Task() {
			@Override
			public void run() {
				finished = true;

				for (int i = 0; i < WINDOWS_NUMBER; ++i) {
					removeEntity(windowFrames[i]);
					removeEntity(windowAnimations[i]);
					removeEntity(animalSprites[i]);
					removeEntity(letterSprites[i]);
				}

				for (int i = 0; i < NUMBER_CHOICES; ++i) {
					removeEntity(animalEntities[i]);
				}

				playSound("house", 1.0f);
				houseEntity.setVisibility(Entity.VISIBLE); playEntityThenEgg(houseEntity);

			}
		}, 4.5f);
	}

	@Override
	public void onEmptyHook() {
	}

	@Override
	public void onStart() {
		startGame();
	}

	/**
	 * Returns numberPicks distinct values from 0..numberRange-1 in random order by drawing from a
	 * shrinking list: each pick removes the chosen value, shifts the later ones left and leaves -1
	 * at the end. For a range of 4 and 2 picks, the list starts as [0,1,2,3]; x=1 gives 1 and
	 * leaves [0,2,3,-1], and the next x is drawn from 0..2. numberPicks must not exceed
	 * numberRange, or nextInt receives zero or less and throws.
	 */
	public int[] pickRandomIndices(int numberRange, int numberPicks) {
		int[] rangeOfIndices = new int[numberRange];
		int[] output = new int[numberPicks];

		for (int i = 0; i < numberRange; ++i) {
			rangeOfIndices[i] = i;
		}

		for (int i = 0; i < numberPicks; i++) {
			int x = new Random().nextInt(numberRange - i);

			output[i] = rangeOfIndices[x];

			for (int k = x; k < numberRange - 1; k++)
				rangeOfIndices[k] = rangeOfIndices[k + 1];

			rangeOfIndices[numberRange - 1] = -1;
		}

		return output;

	}

	public void onComplete() {
		for (int i = 0; i < NUMBER_CHOICES; ++i) {
			animalEntities[i].setEnabled(false);
		}

		startRevealSequence();
	}

}
