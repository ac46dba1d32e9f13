/*
 * Sets up and tracks one bottle sorting round. init zeroes the per-kind counters and the finished
 * flag and starts the door's egg animation. For each shape kind, it then hides the coloured shapes
 * and wraps each white shape in a ShapeClassifyBottleEntity tagged with that kind's bottle sprite.
 * allFilled reports completion from the counters, onRestart simply reruns init, and
 * scheduleDoorClose plays the door later.
 */
package com.obmebex.lms.math.shape.classify.bottle;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.classify.bottle.entity.ShapeClassifyBottleEntity;

import java.util.ArrayList;
import java.util.List;

public class ShapeClassifyBottleWorld extends BaseMathWorld {
	public static final String[] SHAPE_NAMES = { "round", "square", "triangle" };
	/**
	 * Parallel to SHAPE_NAMES: entry i is how many shapes of that kind exist, so both arrays must
	 * keep the same order and length and match the indexed assets.
	 */
	public static final int[] SHAPE_NUMBERS = { 3, 4, 4 };

	// bottle group for each kind
	public List<ShapeClassifyBottleEntity[]> bottleGroups;
	// keep track of the filled bottles
	public int[] filledCounts = new int[SHAPE_NAMES.length];
	// finish flag
	public boolean finished;
	// door
	public SpineAnimationEntity doorEntity11;

	public ShapeClassifyBottleWorld(JadeAsset asset) {
		super(asset);
		bottleGroups = new ArrayList<ShapeClassifyBottleEntity[]>();
	}

	@Override
	public void init() {
		super.init();
		// Zeroed on every init, not only at construction, so a round started through onRestart
		// begins from zero.
		for (int i = 0; i < filledCounts.length; ++i) {
			filledCounts[i] = 0;
		}
		finished = false;
		doorEntity11 = (SpineAnimationEntity) getEntity("door");
		setRandomEggAnimation(doorEntity11, true);
		// init the bottles
		bottleGroups.clear();
		for (int i = 0; i < SHAPE_NAMES.length; ++i) {
			// init bottles for each kind of shape
			ShapeClassifyBottleEntity[] bottleGroup = new ShapeClassifyBottleEntity[SHAPE_NUMBERS[i]];
			SpriteEntity bottle = (SpriteEntity) getEntity("bottle_" + SHAPE_NAMES[i]);
			// init bottles in each shape
			for (int j = 0; j < SHAPE_NUMBERS[i]; ++j) {
				((SpriteEntity) getIndexedEntity(SHAPE_NAMES[i], j)).setVisibility(Entity.INVISIBLE);
				// The start position is copied from the white shape's coordinates as they are at
				// init.
				SpriteEntity whiteShape = (SpriteEntity) getIndexedEntity(SHAPE_NAMES[i] + "_w", j);
				Vector2 start = new Vector2();
				start.x = whiteShape.getX();
				start.y = whiteShape.getY();
				bottleGroup[j] = new ShapeClassifyBottleEntity(whiteShape, i, start);
				bottleGroup[j].setTag(bottle);
			}
			bottleGroups.add(bottleGroup);
		}

	}

	/**
	 * True only when every kind's counter equals its total, e.g. counts {3, 4, 3} give false
	 * because the triangle count is one short.
	 */
	public boolean allFilled() {
		boolean result = true;
		for (int i = 0; i < filledCounts.length; ++i) {
			if (filledCounts[i] != SHAPE_NUMBERS[i]) {
				result = false;
			}
		}
		return result;
	}

	public void onRestart() {
		init();
	}

	/**
	 * The door animation and its sound start together once the 0.5 delay passed to schedule has
	 * elapsed.
	 */
	public void scheduleDoorClose() {

		// 关门
		schedule(new Timer.Task() {

			@Override
			public void run() {
				playEntityThenEgg(doorEntity11);
				playSound("door", null, false, 1);

			}
		}, 0.5f);
	}
}
