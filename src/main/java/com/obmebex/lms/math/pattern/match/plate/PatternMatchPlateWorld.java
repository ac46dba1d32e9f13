/*
 * Builds and runs the rotating-plate puzzle. init picks a theme from the game's arguments, places
 * three plate sprites on one shared pivot at random multiples of 30 degrees, and adds the theme's
 * hint picture. The plate entities turn themselves on touch. Once all three read rotation 0 they
 * call onSolved, which after a 0.5 delay hides the plates, plays a sound and plays the turnplate
 * animation dressed in the same theme's skin.
 */
package com.obmebex.lms.math.pattern.match.plate;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer.Task;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.match.plate.entity.PatternMatchPlateEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class PatternMatchPlateWorld extends BaseMathWorld {

	public static final int PLATE_NUMBER = 3;
	/**
	 * Snap step in degrees: 360 / 30 gives 12 resting positions per plate.
	 */
	public static final int ANGLE = 30;
	public static final String[] EGG_COLOR = new String[] { "purple", "red", "yellow" };

	public SpineAnimationEntity turnPlate;
	public SpineAnimationEntity light;
	public String plateTheme;
	public PatternMatchPlateEntity[] plates = new PatternMatchPlateEntity[PLATE_NUMBER];
	public Vector2 center = new Vector2();
	public Random random = new Random();
	/**
	 * Starting step index per plate, from 0 to 11, not degrees.
	 */
	public int[] angles = new int[PLATE_NUMBER];
	/**
	 * Set by the plate entity after each drag ends: true only when every plate reads rotation 0.
	 */
	public boolean solved;
	public Circle innerCircle;
	public Circle outerCircle;

	public PatternMatchPlateWorld(JadeAsset jadeAssets) {
		super(jadeAssets);
	}

	@Override
	public void init() {
		int index = RandomUtil.nextInt(mathGame.getArguments().length);
		plateTheme = mathGame.getArguments()[index];
		// The hint key is set before super.init runs.
		setHintKey(plateTheme);
		super.init();
		getEntity("scene").setCenter(getWidth() / 2, getHeight() / 2);
		turnPlate = (SpineAnimationEntity) getEntity("turnplate");
		light = (SpineAnimationEntity) getEntity("light");
		light.setAnimation("animation", true);
		light.play();
		// All three rotation positions share this point, so it is the pivot that each plate's drag
		// angle is measured around.
		center = getEntity("rotation1").getCenter();
		setRandomEggAnimation(turnPlate, true);

		for (int i = 0; i < PLATE_NUMBER; i++) {
			TextureRegion plateRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "rotation_" + plateTheme + (i + 1));
			TextureRegion plateRegionP = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "rotation_" + plateTheme + (i + 1)
					+ "_p");

			SpriteEntity spriteEntity = new SpriteEntity(plateRegion);
			spriteEntity.setCenter(getEntity("rotation" + (i + 1)).getCenter());
			plates[i] = new PatternMatchPlateEntity(spriteEntity, i, plateRegionP, plateRegion);
			addEntity(plates[i]);

			// nextInt(12) gives 0 to 11; for example, 4 sets the plate to 120 degrees.
			int nowAngle = random.nextInt(360 / ANGLE);
			plates[i].setRotation(nowAngle * ANGLE);
			angles[i] = nowAngle;
			// one drag turns a plate that is off upright
			if (nowAngle != 0) {
				// Only plates that start away from 0 add to the pending weight, so the total is
				// between 0 and 3.
				addPendingCorrectWeight(1);
			}
		}
		plates[0].setHitPadding(50);
		plates[2].setHitBounds(new Circle(plates[2].getCenter(), plates[2].getWidth() / 2));
		plates[1].setHitBounds(new Circle(plates[2].getCenter(), plates[1].getWidth() / 2));
		// Circles around the shared pivot, with radii of half of plates[1]'s height and half of
		// plates[2]'s height.
		innerCircle = new Circle(center, plates[1].getHeight() / 2);
		outerCircle = new Circle(center, plates[2].getHeight() / 2);

		TextureRegion hintRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "hint_" + plateTheme);
		SpriteEntity hint = new SpriteEntity(hintRegion);
		hint.setCenter(getEntity("hint").getCenter());
		addEntity(hint);
	}

	@Override
	public void onStart() {
		startGame();
	}

	public void onSolved() {
		// Weights are updated at once, before the 0.5 delay, while the plates are still shown.
		updateWeights();

		System.out.println("********************" + getTotalWeight());
		System.out.println("********************" + getPendingCorrectWeight());

		schedule(new Task() {
			@Override
			public void run() {
				// Each plate is removed and faded to alpha 0, which clears the puzzle before the
				// turnplate plays with the theme's skin.
				for (int i = 0; i < PLATE_NUMBER; i++) {
					removeEntity(plates[i]);
					plates[i].setAlpha(0);
				}

				PatternMatchPlateWorld.this.playSound("plate", null, false, 1);
				turnPlate.setSkin(plateTheme);
				playEntityThenEgg(turnPlate);
			}

		}, 0.5f);

	}

	public void onExit() {
	}
}
