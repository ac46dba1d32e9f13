/*
 * Runs a three-round clock puzzle. init wires up the door, nut, lights, target-number sprite and a
 * touchable minute hand, and draws the targets into answers. The hand entity calls onCorrectAnswer
 * when its settled angle matches answers[round], and that method either starts the next round or
 * calls onComplete. The hand reads round and finished every frame.
 */
package com.obmebex.lms.math.measurement.analog.clock;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.measurement.analog.clock.entity.MeasurementAnalogClockEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class MeasurementAnalogClockWorld extends BaseMathWorld {
	public static final int RESOLUTION = 30; // 精度

	public static final int NUM_QUESTION_CHOICES = 4;

	public static final int NUM_ROUND = 3; // 游戏关数

	public static final int Z_ORDER_MINUTE = 2;
	public static final int Z_ORDER_NUT = 3;

	public LevelListEntity[] lights = new LevelListEntity[3];
	public SpriteEntity nutSprite;
	public MeasurementAnalogClockEntity minuteHand;
	public SpriteEntity numberSprite;
	public int round;
	public boolean finished;
	public SpineAnimationEntity doorAnimation;

	Vector2 center = new Vector2();

	/**
	 * answers[i] is the target for round i: digit d matches a hand angle of d*90 degrees. Only the
	 * first NUM_ROUND slots are filled.
	 */
	public int[] answers = new int[NUM_QUESTION_CHOICES];

	public MeasurementAnalogClockWorld(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		super.init();

		round = 0;

		finished = false;

		doorAnimation = (SpineAnimationEntity) getEntity("door");
		setRandomEggAnimation(doorAnimation, true);

		nutSprite = (SpriteEntity) getEntity("nut");
		nutSprite.setZOrder(Z_ORDER_NUT);

		for (int i = 0; i < 3; i++) {
			lights[i] = (LevelListEntity) getIndexedEntity("light", i);
		}

		numberSprite = new SpriteEntity();
		numberSprite.setPosition(getEntity("number").getPosition());
		addEntity(numberSprite);

		// The entity constructor swaps the "minute" sprite for itself in the world and reads the
		// "nut" position, so it must run after "nut" is fetched.
		minuteHand = new MeasurementAnalogClockEntity((SpriteEntity) getEntity("minute"));
		minuteHand.setZOrder(Z_ORDER_MINUTE);
		center = minuteHand.getPosition();

		// Picks a whole hour mark: 0 to 330 degrees in steps of 30.
		int angle = RandomUtil.nextInt(12) * 30;
		minuteHand.setAngle(angle);
		minuteHand.setHitPadding(50.0f);

		List<Integer> intList = new ArrayList<Integer>();
		for (int index = 0; index < NUM_QUESTION_CHOICES; ++index) {
			intList.add(new Integer(index));
		}
		// Draws without replacement from 0..3, so the three round targets are distinct.
		for (int i = 0; i < NUM_ROUND; i++) {
			int randomIndex = RandomUtil.nextInt(intList.size());
			// 随机选择一个作为Refrence
			answers[i] = (int)intList.get(randomIndex);
			intList.remove(randomIndex);
		}

		startGame();
		

	}


	public void onCorrectAnswer() {

		minuteHand.setEnabled(false);

		// After 0.15 s the lamp for the finished round turns on. If rounds remain, the hand is
		// reset to a random mark and spins again 0.4 s later, and the next target is shown at 0.7
		// s.
		schedule(new Timer.Task() {
			@Override
			public void run() {

				playSound("light", 1.0f);
				lights[round].setLevel(2);
				round++;

				if (round < NUM_ROUND) {
					schedule(new Timer.Task() {
						@Override
						public void run() {
							int angle = RandomUtil.nextInt(12) * 30;
							minuteHand.setAngle(angle);

							minuteHand.setEnabled(true);

							minuteHand.setRotating(true);
							playSound("rotate", null, true, 1.0f);

						}
					}, .4f);

					schedule(new Timer.Task() {

						@Override
						public void run() {
							showMinuteImage();

						}
					}, .7f);

				} else {

					onComplete();

				}

			}
		}, .15f);
	}

	public void showMinuteImage() {
		playSound("tec", 1.0f);
		// For example, answers[round] = 2 loads region "minute2" from the static.txt atlas.
		int digit = answers[round];
		TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minute" + digit);
		numberSprite.setRegion(textureRegion);
	}

	@Override
	public void onStart() {

		startGame();
		showMinuteImage();
		minuteHand.setRotating(true);
		playSound("rotate", null, true, 1.0f);

	}

	public void onComplete() {
		// Setting finished stops the hand entity's per-frame checks; the door animation plays 0.5
		// s later.
		addPendingCorrectWeight(3);
		updateWeights();
		finished = true;

		schedule(new Timer.Task() {

			@Override
			public void run() {

				playSound("door", null, false, 1.0f);
				playEntityThenEgg(doorAnimation);

			}
		}, .5f);

	}

}
