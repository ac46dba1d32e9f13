/*
 * Sets up and tracks a round of the second bottle game. init zeroes the per-shape counts and the
 * tapped flag, and hides every slot sprite. It wraps each draggable sprite in a
 * ShapeClassifyBottle2Entity tagged with its shape's bottle. isComplete compares the counts with
 * SHAPE_NUMBERS, and scheduleDoorClose plays the door animation and sound after a delay.
 */
package com.obmebex.lms.math.shape.classify.bottle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.classify.bottle2.entity.ShapeClassifyBottle2Entity;

import java.util.ArrayList;
import java.util.List;

public class ShapeClassifyBottle2World extends BaseMathWorld {

	public static final String[] SHAPE_NAMES = { "heart", "oval", "pentagon" };
	/**
	 * Piece counts parallel to SHAPE_NAMES: 4 hearts, 6 ovals and 5 pentagons, 15 in all.
	 */
	public static final int[] SHAPE_NUMBERS = { 4, 6, 5 };

	/**
	 * Each call to init appends one array per shape type, in SHAPE_NAMES order.
	 */
	public List<ShapeClassifyBottle2Entity[]> shapeBottles = new ArrayList<ShapeClassifyBottle2Entity[]>();

	public int[] shapeCounts = new int[SHAPE_NAMES.length];

	public boolean tapped;

	public SpineAnimationEntity doorEntity12;

	public ShapeClassifyBottle2World(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		super.init();
		// init logic
		for (int i = 0; i < shapeCounts.length; i++) {
			shapeCounts[i] = 0;
		}

		tapped = false;
		
		doorEntity12 = (SpineAnimationEntity) getEntity("door");
		// The door is looked up here, so any later scheduleDoorClose acts on the entity from the
		// latest init.
		setRandomEggAnimation(doorEntity12, true);

		for (int type = 0; type < SHAPE_NAMES.length; type++) {
			int number = SHAPE_NUMBERS[type];
			ShapeClassifyBottle2Entity[] entities = new ShapeClassifyBottle2Entity[number];
			SpriteEntity bottleEntity = (SpriteEntity) getEntity("bottle_"
					+ SHAPE_NAMES[type]);

			for (int i = 0; i < number; i++) {
				((SpriteEntity) getIndexedEntity(SHAPE_NAMES[type], i)).setVisibility(Entity.INVISIBLE);

				SpriteEntity entity = (SpriteEntity) getIndexedEntity(SHAPE_NAMES[type]
						+ "_w", i);

				// The size is captured from the bare sprite before it is wrapped and passed into
				// the entity.
				Vector2 size = new Vector2();
				size.x = entity.getWidth();
				size.y = entity.getHeight();

				entities[i] = new ShapeClassifyBottle2Entity(entity, type, size);
				// Every piece of one shape shares the same bottle sprite as its tag.
				entities[i].setTag(bottleEntity);
			}
			shapeBottles.add(entities);
		}
	}

	/**
	 * Every shape must match exactly, so counts of {4, 6, 4} give false, and so does any count
	 * above its target.
	 */
	public boolean isComplete() {
		boolean complete = true;
		for (int i = 0; i < shapeCounts.length; i++) {
			if (shapeCounts[i] != SHAPE_NUMBERS[i]) {
				complete = false;
			}
		}
		return complete;
	}

	public void onRestart() {
		init();
	}
	
	/**
	 * The door animation and its sound start together, 0.5 after this call.
	 */
	public void scheduleDoorClose() {
		schedule(new Timer.Task() {
			@Override
			public void run() {
				playEntityThenEgg(doorEntity12);
				playSound("door", null, false, 1);
			}
		}, 0.5f);
	}
}
