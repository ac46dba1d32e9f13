/*
 * Runs the elevator addition game. init resets the counters, builds the visible question plus a
 * second one hidden behind it, and swaps the scene's keypad buttons for answer-handling entities.
 * Two question sets exist side by side: the current fields and the next* fields. advanceQuestion
 * promotes the next set to current, and prepareNextQuestion refills it. openDoors slides the
 * current doors and numbers apart and, once the slide ends, promotes the prepared question. On the
 * fifth question it reveals the egg instead, and after that it calls finish, which sets
 * inputLocked so clicks stop reaching the buttons.
 */
package com.obmebex.lms.math.addition.number.elevator;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.number.elevator.entity.AdditionNumberElevatorEntity;

import com.obmebex.gdx.input.ClickListener;
import com.obmebex.gdx.touch.DragListener;
import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class AdditionNumberElevatorWorld extends BaseMathWorld {

	/**
	 * Button indices 0 to 9 map to button0 through button9; index 10 is the back button and 11 the
	 * ok button.
	 */
	public static final int NUM_INPUT_BUTTONS = 12;
	public static final int BACK_BUTTON_INDEX = 10;
	public static final int OK_BUTTON_INDEX = 11;
	public static final int NUM_NUMBER = 10;
	public static final int NUM_QUESTIONS = 6;
	/**
	 * DURATION_DOOR_OPEN sets the slide time and also the wait between the end of the slide and
	 * the question swap.
	 */
	public static final float DURATION_DOOR_OPEN = 0.2f;
	public static final float DUREATION_DOOR_OPEN_DELAY = 0.8f;
	public static final int NUM_COLUMNS = 3;

	public static final String[] EGG_COLOR = { "purple", "red", "yellow", };

	/**
	 * The current question uses -1 for numbers and -2 for doors, and the prepared one uses -3 and
	 * -4. advanceQuestion and openDoors move sprites back to the front values.
	 */
	public static final int Z_ORDER_NUMBER = -1;
	public static final int Z_ORDER_DOOR = -2;
	public static final int Z_ORDER_NUMBER_BACK = -3;
	public static final int Z_ORDER_DOOR_BACK = -4;
	public static final int Z_ORDER_FINAL_EGG = -12;
	public static final int Z_ORDER_LIFT = -13;

	public SpriteEntity rightNumber;
	public SpriteEntity leftNumber;
	public SpriteEntity resultTens;
	public SpriteEntity resultOnes;

	public SpriteEntity doorLeft, doorRight;
	public LevelListEntity[] lightEntities;
	public SpriteEntity background;
	public SpriteEntity lift;
	public AdditionNumberElevatorEntity[] buttons;

	public int sum, nextSum;

	public int rightOperand, leftOperand;

	public int nextRightOperand, nextLeftOperand;

	public int currentAnswer;

	/**
	 * openDoors reads this count to choose between swapping questions, revealing the egg and
	 * finishing.
	 */
	public int questionsAnswered = 0;
	/**
	 * updateResult shows the answer digits only while this is set.
	 */
	public boolean hasError = false;

	public Random random = new Random();

	public SpriteEntity nextLeftNumber;
	public SpriteEntity nextDoorLeft;
	public SpriteEntity nextDoorRight;
	public SpriteEntity nextRightNumber;

	/**
	 * While true, clicks are ignored, but the touch-down sound still plays.
	 */
	public boolean inputLocked;

	public AdditionNumberElevatorWorld(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void onEmptyHook() {

	}

	private void initButtons() {
		buttons = new AdditionNumberElevatorEntity[NUM_INPUT_BUTTONS];

		// The light entities are looked up by name, light1 through light6.
		lightEntities = new LevelListEntity[NUM_QUESTIONS];
		for (int i = 0; i < NUM_QUESTIONS; i++) {
			String lightEntityName = "light" + (i + 1);
			lightEntities[i] = (LevelListEntity) getEntity(lightEntityName);
		}
		for (int i = 0; i < NUM_INPUT_BUTTONS; i++) {
			// The listener delay is 0.2 s for every button except ok, which uses 1.0 s.
			float delay = 0.2f;
			ButtonEntity button = null;
			if (i == BACK_BUTTON_INDEX) {
				button = (ButtonEntity) getEntity("button_back");
			} else if (i == OK_BUTTON_INDEX) {
				button = (ButtonEntity) getEntity("button_ok");
				delay = 1.0f;
			} else {
				button = (ButtonEntity) getEntity("button" + i);
			}
			// The wrapper is added and the scene's original button removed, so each button is
			// replaced at its own index.
			AdditionNumberElevatorEntity buttonEntity = new AdditionNumberElevatorEntity(button, i);
			buttonEntity.addListener(new ClickListener() {
				@Override
				public void onClick(Entity entity) {
					if (!inputLocked) {
						((AdditionNumberElevatorEntity) entity).onButtonPressed();
					}
				}
			}.setDelay(delay));

			buttonEntity.addListener(new DragListener() {
				@Override
				public void onTouchDown(Entity entity, int pointer, float x, float y) {
					playSound("tab", 1.0f);
				}

				@Override
				public void onTouchUp(Entity entity, int pointer, float x, float y) {
				}

			}.setDelay(delay));
			buttons[i] = buttonEntity;
			addEntity(buttonEntity);
			removeEntity(button);
		}
		currentAnswer = 0;
	}

	// the prepared question behind the doors becomes the current one
	private void advanceQuestion() {
		// This must only run after prepareNextQuestion has filled the next* fields. It does not
		// re-sort entities; the prepareNextQuestion call that follows in openDoors does that.
		removeEntity(rightNumber);
		removeEntity(leftNumber);
		removeEntity(doorLeft);
		removeEntity(doorRight);

		rightNumber = nextRightNumber;
		leftNumber = nextLeftNumber;
		doorLeft = nextDoorLeft;
		doorRight = nextDoorRight;

		sum = nextSum;

		rightOperand = nextRightOperand;
		leftOperand = nextLeftOperand;

		doorLeft.setZOrder(Z_ORDER_DOOR);
		doorRight.setZOrder(Z_ORDER_DOOR);
		rightNumber.setZOrder(Z_ORDER_NUMBER);
		leftNumber.setZOrder(Z_ORDER_NUMBER);
	}

	/**
	 * 游戏初始化偶的相关结果
	 */
	@Override
	public void init() {
		// init background
		super.init();
		// super.init runs first so the scene entities exist for the getEntity lookups below.
		getEntity("scene").setCenter(getWidth() / 2, getHeight() / 2);

		currentAnswer = 0;

		sum = 0;
		nextSum = 0;
		hasError = false;
		questionsAnswered = 0;

		rightOperand = 0;
		leftOperand = 0;

		nextRightOperand = 0;
		nextLeftOperand = 0;

		resultTens = null;
		resultOnes = null;
		inputLocked = false;

		// Only the first pair of doors comes from the scene; every later pair is a new sprite made
		// in prepareNextQuestion.
		doorLeft = (SpriteEntity) getEntity("door_l");
		doorRight = (SpriteEntity) getEntity("door_r");

		background = (SpriteEntity) getEntity("background");
		lift = (SpriteEntity) getEntity("lift");

		// eggs
		int randomEggIndex = random.nextInt(EGG_COLOR.length);
		// nextInt over the three colours gives an index from 0 to 2.
		initEggAndYangyang(randomEggIndex);

		// The order matters. prepareNextQuestion compares against the current operands and copies
		// the current doors' centres, so the first question must exist before it runs.
		createFirstQuestion();
		prepareNextQuestion();

		initButtons();
	}

	public void prepareNextQuestion() {
		// The loop re-rolls until the pair differs from the current one. For example, with a
		// current 3 + 5 it rejects 3 + 5 but accepts 5 + 3.
		while (true) {
			nextRightOperand = RandomUtil.randomInt(1, NUM_NUMBER);
			nextLeftOperand = RandomUtil.randomInt(1, NUM_NUMBER);
			if (!(nextRightOperand == rightOperand && nextLeftOperand == leftOperand)) {
				break;
			}
		}

		// Texture names are built from the operands, for example "addition7".
		String nextRange = "addition" + nextRightOperand;
		String nextLx = "addition" + nextLeftOperand;

		nextRightNumber = new SpriteEntity(asset.getTextureRegion(nextRange));
		nextRightNumber.setCenter(getEntity("number_right").getCenter());

		nextLeftNumber = new SpriteEntity(asset.getTextureRegion(nextLx));
		nextLeftNumber.setCenter(getEntity("number_left").getCenter());

		addEntity(nextRightNumber);
		addEntity(nextLeftNumber);

		nextDoorLeft = new SpriteEntity(asset.getTextureRegion("door_l"));
		nextDoorRight = new SpriteEntity(asset.getTextureRegion("door_r"));
		// Here doorLeft and doorRight are either the scene doors or freshly promoted doors that
		// have not slid yet, so the new doors start at the closed position.
		nextDoorLeft.setCenter(doorLeft.getCenter());
		nextDoorRight.setCenter(doorRight.getCenter());

		addEntity(nextDoorLeft);
		addEntity(nextDoorRight);

		nextSum = nextRightOperand + nextLeftOperand;
		Gdx.app.log("AdditionNumberElevator", "sumBack:" + nextSum);

		// The back z-orders keep the prepared question hidden behind the current one until it is
		// promoted.
		nextDoorLeft.setZOrder(Z_ORDER_DOOR_BACK);
		nextDoorRight.setZOrder(Z_ORDER_DOOR_BACK);
		nextRightNumber.setZOrder(Z_ORDER_NUMBER_BACK);
		nextLeftNumber.setZOrder(Z_ORDER_NUMBER_BACK);
		sortEntities();
	}

	public void createFirstQuestion() {
		// create question
		rightOperand = RandomUtil.randomInt(1, NUM_NUMBER);
		leftOperand = RandomUtil.randomInt(1, NUM_NUMBER);
		String range = "addition" + rightOperand;
		String lx = "addition" + leftOperand;

		rightNumber = new SpriteEntity(asset.getTextureRegion(range));
		rightNumber.setCenter(getEntity("number_right").getCenter());

		leftNumber = new SpriteEntity(asset.getTextureRegion(lx));
		leftNumber.setCenter(getEntity("number_left").getCenter());

		addEntity(rightNumber);
		addEntity(leftNumber);
		sum = rightOperand + leftOperand;
		Gdx.app.log("AdditionNumberElevator", "sum:" + sum);

	}

	public void openDoors() {

		// The front z-orders are reasserted and entities sorted before the slide, so the lift is
		// placed behind the current doors and numbers.
		doorLeft.setZOrder(Z_ORDER_DOOR);
		doorRight.setZOrder(Z_ORDER_DOOR);
		lift.setZOrder(Z_ORDER_LIFT);
		rightNumber.setZOrder(Z_ORDER_NUMBER);
		leftNumber.setZOrder(Z_ORDER_NUMBER);
		sortEntities();
		// The sound is scheduled after the same 0.8 s delay that the slide uses below.
		schedule(new Timer.Task() {

			@Override
			public void run() {
				playSound("door_open", 1f);
			}
		}, DUREATION_DOOR_OPEN_DELAY);

		// Each door moves outward by its own width. Both numbers move by the right door's width:
		// the right number to the right and the left number to the left.
		Timeline move = Timeline.createParallel().push(Tween.to(doorLeft, EntityAccessor.X, DURATION_DOOR_OPEN).target(doorLeft.getX() - doorLeft.getWidth()).ease(Linear.INOUT))
				.push(Tween.to(doorRight, EntityAccessor.X, DURATION_DOOR_OPEN).target(doorRight.getX() + doorRight.getWidth()).ease(Linear.INOUT))
				.push(Tween.to(rightNumber, EntityAccessor.X, DURATION_DOOR_OPEN).target(rightNumber.getX() + doorRight.getWidth()).ease(Linear.INOUT))
				.push(Tween.to(leftNumber, EntityAccessor.X, DURATION_DOOR_OPEN).target(leftNumber.getX() - doorRight.getWidth()).ease(Linear.INOUT)).start(getTweenManager()).delay(DUREATION_DOOR_OPEN_DELAY);
		Gdx.app.log("AdditionNumberElevator", "questions answered:" + questionsAnswered);
		// With questionsAnswered at 0 to 3 the slide ends in a swap and a new question is
		// prepared. At 4, since 4 + 1 equals 5, the swap reveals the egg instead. At 5 or more,
		// finish is called and no callback is attached.
		if (questionsAnswered + 1 < 5) {
			move.setCallback(new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween<?> source) {
					// The swap waits DURATION_DOOR_OPEN (0.2 s) after the slide ends.
					schedule(new Timer.Task() {

						@Override
						public void run() {
							advanceQuestion();
							prepareNextQuestion();
						}

					}, DURATION_DOOR_OPEN);

				}
			});
		} else if (questionsAnswered + 1 == 5) {
			move.setCallback(new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween<?> source) {
					schedule(new Timer.Task() {

						@Override
						public void run() {
							// The prepared sprites and sum are promoted, but unlike
							// advanceQuestion this leaves the operands and z-orders as they are
							// and prepares no further question.
							removeEntity(rightNumber);
							removeEntity(leftNumber);
							removeEntity(doorLeft);
							removeEntity(doorRight);

							rightNumber = nextRightNumber;
							leftNumber = nextLeftNumber;
							doorLeft = nextDoorLeft;
							doorRight = nextDoorRight;

							sum = nextSum;

							// eggEntity is an inherited field; here it is shown and given the
							// final egg z-order.
							eggEntity.setVisibility(Entity.VISIBLE);
							eggEntity.setZOrder(Z_ORDER_FINAL_EGG);
						}

					}, DURATION_DOOR_OPEN);
				}
			});

		} else {
			finish();
		}
	}

	public void updateResult() {
		// The answer is split into tens and ones digits. For example, 14 uses "result1" and
		// "result4", and 7 uses "result0" and "result7".
		String resultTensImage = "result" + currentAnswer / 10;
		String resultOnesImage = "result" + currentAnswer % 10;
		// The digit sprites are created on the first call; later calls only swap their textures.
		if (resultTens != null && resultOnes != null) {
			resultTens.setRegion(asset.getTextureRegion(resultTensImage));
			resultOnes.setRegion(asset.getTextureRegion(resultOnesImage));
		} else {
			resultTens = new SpriteEntity(asset.getTextureRegion(resultTensImage));
			resultOnes = new SpriteEntity(asset.getTextureRegion(resultOnesImage));
			addEntity(resultTens);
			addEntity(resultOnes);
		}
		// The two digits sit 30 units to either side of the result_position centre.
		resultTens.setCenter(getEntity("result_position").getCenter().x - 30, getEntity("result_position").getCenter().y);
		resultOnes.setCenter(getEntity("result_position").getCenter().x + 30, getEntity("result_position").getCenter().y);

		// Digits appear only when hasError is set and the answer is not zero. Below 10 the tens
		// digit stays hidden, so 7 shows only its ones digit.
		if (hasError && !(currentAnswer == 0)) {
			if (currentAnswer < 10) {
				resultTens.setVisibility(Entity.INVISIBLE);
				resultOnes.setVisibility(Entity.VISIBLE);
			} else {
				resultTens.setVisibility(Entity.VISIBLE);
				resultOnes.setVisibility(Entity.VISIBLE);
			}

		} else {
			resultTens.setVisibility(Entity.INVISIBLE);
			resultOnes.setVisibility(Entity.INVISIBLE);
		}
	}

	public void onReady() {
		startGame();
	}

	public void finish() {
		// Input is locked first. Then the egg plays its idle animation once, and 1.5 s later
		// playEggAnimation runs.
		inputLocked = true;
		eggEntity.setAnimation("idle", false);
		eggEntity.play();
		schedule(new Timer.Task() {

			@Override
			public void run() {
				playEggAnimation();
			}

		}, 1.5f);
	}

}
