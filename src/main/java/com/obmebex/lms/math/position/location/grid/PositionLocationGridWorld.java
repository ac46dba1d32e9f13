/*
 * Builds a location-grid round. It picks one of five case files, lays out the cell grid from the
 * file's rows, places five arrow tiles and five hidden answer lights, and parks the car at the
 * grid origin. startRound disables the arrows, fades in the lights and then calls moveCar. moveCar
 * drives the car along the answer line with a tween timeline and ends with a bump, the wheel sound
 * and the switch animation. isAnswerCorrect compares each arrow's direction name with the answers.
 */
package com.obmebex.lms.math.position.location.grid;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.location.grid.entity.PositionLocationGridEntity;

import com.obmebex.gdx.util.RandomUtil;

public class PositionLocationGridWorld extends BaseMathWorld {
	public static final String[] DIRECTION_NAMES = { "down", "right", "up" };

	public static final int Z_ORDER_DOOR = 2;
	public static final int Z_ORDER_CAR = 3;

	public static final int NUM_ARROWS = 4;
	public static final int NUM_CASES = 5;
	public static final int NUM_STEPS = 5;

	public static final float DURATION_MOVE = 0.8f;
	public static final float DURATION_ROTATION = 0.3f;
	public static final float DURATION_COLLISION = 0.1f;

	/**
	 * Both arrays hold NUM_ARROWS + 1, which is five slots.
	 */
	public PositionLocationGridEntity[] mArrows = new PositionLocationGridEntity[NUM_ARROWS + 1];
	public SpriteEntity[] mLights = new SpriteEntity[NUM_ARROWS + 1];
	/**
	 * Indexed as [row][column]. Row r and column c sit at the origin plus c cell widths and r cell
	 * heights.
	 */
	public SpriteEntity[][] mCells;
	public int mRowCount;
	public int mColumnCount;
	/**
	 * Taken from the last line of the case file. The first five entries drive the lights and the
	 * answer check, and every entry is used when moving the car.
	 */
	public String[] mAnswers;

	public SpineAnimationEntity mWheel;
	public SpineAnimationEntity mCar;
	public SpineAnimationEntity mSwitch;

	public Vector2 mGridOrigin = new Vector2();
	public Vector2 mCellSize = new Vector2();
	public Vector2 mCarOffset = new Vector2();

	public PositionLocationGridWorld(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		super.init();

		mWheel = (SpineAnimationEntity) getEntity("wheel");
		mWheel.setAnimation("animation", false);

		mSwitch = (SpineAnimationEntity) getEntity("switch");
		mSwitch.setZOrder(Z_ORDER_DOOR);
		setRandomEggAnimation(mSwitch, true);

		// 格子
		mGridOrigin = getEntity("normal_init").getCenter();
		mCellSize = getEntity("normal_size").getCenter();
		mCarOffset = getEntity("car_relate").getCenter();

		// 读取关卡
		int caseNumber = RandomUtil.nextInt(NUM_CASES) + 1;
		String mapFile = asset.readText(asset.getPath() + "/case"
				+ caseNumber + ".txt");
		// Case files may use any common line-ending style.
		String[] lines = mapFile.split("\\r\\n|\\r|\\n");

		// Every line except the last is a grid row. A four-line file gives three rows plus the
		// answers. A trailing newline adds no row, because split drops trailing empty strings.
		mRowCount = lines.length - 1;
		String[] cellRows = lines[0].trim().split(",");
		mAnswers = lines[mRowCount].trim().split(",");

		// The column count comes from the first row. Longer rows are cut to that count, and
		// shorter rows make cellRows[c] throw.
		mColumnCount = cellRows.length;

		mCells = new SpriteEntity[mRowCount][mColumnCount];
		for (int r = 0; r < mRowCount; r++) {
			cellRows = lines[r].trim().split(",");
			for (int c = 0; c < mColumnCount; c++) {
				String regionName = cellRows[c];

				TextureRegion region;
				// Cells written as the text "null" fall back to the "normal" region.
				if (!regionName.equals("null")) {
					region = asset.getTextureRegion(asset.getPath() +"/static.txt", regionName);
				} else {
					region = asset.getTextureRegion(asset.getPath() +"/static.txt", "normal");

				}
				mCells[r][c] = new SpriteEntity(region);

				// With origin (100,50) and cell size (200,200), row 1 column 2 is centred at
				// (500,250).
				mCells[r][c].setCenter(mGridOrigin.x + c * mCellSize.x, mGridOrigin.y + r * mCellSize.y);
				addEntity(mCells[r][c]);
			}
		}

		// 箭头图片
		TextureRegion[] arrowTextures = {
				asset.getTextureRegion(asset.getPath() +"/static.txt", "down"),
				asset.getTextureRegion(asset.getPath() +"/static.txt", "right"),
				asset.getTextureRegion(asset.getPath() +"/static.txt", "up"),
				asset.getTextureRegion(asset.getPath() +"/static.txt", "qm") };
		// 按下时的箭头图片
		TextureRegion[] arrowTexturesPressed = {
				asset.getTextureRegion(asset.getPath() +"/static.txt", "down_p"),
				asset.getTextureRegion(asset.getPath() +"/static.txt", "right_p"),
				asset.getTextureRegion(asset.getPath() +"/static.txt", "up_p"),
				asset.getTextureRegion(asset.getPath() +"/static.txt", "qm") };

		for (int i = 0; i < NUM_ARROWS + 1; i++) {
			// Each arrow starts out showing the fourth region of arrowTextures.
			mArrows[i] = new PositionLocationGridEntity(new SpriteEntity(
					arrowTextures[3]), arrowTextures, arrowTexturesPressed);

			mArrows[i].setCenter(getIndexedEntity("arrow_position", i).getCenter());
		}

		// 小车
		mCar = new SpineAnimationEntity(asset.getSpine("car"));
		// The car starts relative to cell (0,0), offset by the car_relate position.
		mCar.setCenter(mGridOrigin.x + mCarOffset.x, mGridOrigin.y + mCarOffset.y);
		addEntity(mCar);
		mCar.setZOrder(Z_ORDER_CAR);
		mCar.setAnimation("idle", true);
		mCar.play();

		// 点亮
		for (int i = 0; i < NUM_ARROWS + 1; i++) {
			// The region name is the answer plus "_l", so the answers line needs at least five
			// entries, each with a matching region.
			TextureRegion region = asset.getTextureRegion(asset.getPath() +"/static.txt", mAnswers[i] + "_l");

			mLights[i] = new SpriteEntity(region);
			mLights[i].setCenter(getIndexedEntity("arrow_position", i).getCenter());
			addEntity(mLights[i]);
			// Kept invisible until startRound fades it to full alpha.
			mLights[i].setAlpha(0);
		}

		// Sorting runs after the z-orders are set, so the switch and the car are layered by them.
		sortEntities();
	}

	public void moveCar() {
		playSound("car", null, true, 1.0f);
		mCar.setAnimation("move", true);
		mCar.play();

		// A copy, so stepping the planned position does not move the car itself.
		Vector2 currentPos = mCar.getPosition().cpy();
		float currentRotation = mCar.getRotation();

		Timeline timeline = Timeline.createSequence();

		// Each "right" adds one cell width to x and each "down" adds one cell height to y; other
		// entries add no steps. A turn tween is pushed only when the tracked rotation changes. For
		// example, right, down, down, right gives: X, turn to 90, Y, Y, turn to 0, X.
		for (int i = 0; i < mAnswers.length; i++) {
			if (mAnswers[i].equals("right")) {
				currentPos.x += mCellSize.x;
				currentPos.y = currentPos.y;

				if (currentRotation != 0) {
					timeline.push(Tween
							.to(
									mCar, 4,
									DURATION_ROTATION).target(0)
							.ease(Linear.INOUT));

					currentRotation = 0;
				}

				timeline.push(Tween.to(mCar, EntityAccessor.X, DURATION_MOVE).target(currentPos.x)
						.ease(Linear.INOUT));
			}

			if (mAnswers[i].equals("down")) {
				currentPos.x = currentPos.x;
				currentPos.y += mCellSize.y;

				if (currentRotation != 90) {
					timeline.push(Tween
							.to(
									mCar, 4,
									DURATION_ROTATION).target(90)
							.ease(Linear.INOUT));

					currentRotation = 90;
				}
				timeline.push(Tween.to(mCar, EntityAccessor.Y, DURATION_MOVE).target(currentPos.y)
						.ease(Linear.INOUT));
			}
		}

		// Turns the car back to 0 if the last step left it at 90.
		if (currentRotation == 90) {
			timeline.push(Tween
					.to(
							mCar, 4,
							DURATION_ROTATION).target(0)
					.ease(Linear.INOUT));
		}

		timeline.start(getTweenManager());

		timeline.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int i, BaseTween<?> baseTween) {
				// All three bump targets are read from the car's X when this callback runs. At
				// X=700 they are 815, 785 and 815.
				Timeline timeline1 = Timeline.createSequence();

				timeline1.push(Tween.to(mCar, EntityAccessor.X, DURATION_MOVE)
						.target(mCar.getX() + 15 + 100)
						.ease(Quad.IN));

				timeline1.push(Tween.to(mCar, EntityAccessor.X, DURATION_COLLISION)
						.target(mCar.getX() - 15 + 100).ease(Quad.IN));

				timeline1.push(Tween.to(mCar, EntityAccessor.X, DURATION_COLLISION)
						.target(mCar.getX() + 15 + 100).ease(Quad.IN));

				timeline1.start(getTweenManager());


				timeline1.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int i, BaseTween<?> baseTween) {
						// The looping car sound stops only after the bump, and the wheel and
						// switch play after it.
						stopSound("car");
						playSound("wheel", 1.0f);
						mWheel.play();
						playEntityThenEgg(mSwitch);
					}
				});

			}
		});
	}

	public boolean isAnswerCorrect() {
		boolean isAnswerCorrect = true;
		// Checks all five slots without stopping early; a single mismatch makes the result false.
		for (int i = 0; i < NUM_ARROWS + 1; i++) {
			if (!mArrows[i].getDirectionName().equals(mAnswers[i])) {
				isAnswerCorrect = false;
			}
		}
		return isAnswerCorrect;
	}

	public void restart() {
		init();
	}

	/**
	 * Runs in this order: the arrows are disabled, 0.5 s later the lights fade in together over
	 * 0.1 s, and 0.5 s after that the car starts moving.
	 */
	public void startRound() {
		addPendingCorrectWeight(8);
		updateWeights();

		for (int i = 0; i < NUM_ARROWS + 1; i++) {
			mArrows[i].setEnabled(false);
		}

		schedule(new Timer.Task(){
			@Override
			public void run() {
				playSound("light", 1.0f);

				// 点亮
				Timeline timeline = Timeline.createParallel();
				for (int i = 0; i < NUM_ARROWS + 1; i++) {
					timeline.push(Tween.to(mLights[i], EntityAccessor.ALPHA, 0.1f).target(1));
				}

				timeline.start(getTweenManager());

				timeline.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int i, BaseTween<?> baseTween) {
						schedule(new Timer.Task(){
							@Override
							public void run() {
								moveCar();
							}
						}, 0.5f);
					}
				});
			}
		},0.5f);
	}
}
