package com.obmebex.lms.math.addition.number.equation;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.config.DebugFlags;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.number.equation.entity.AdditionNumberEquationEntity;

import com.obmebex.gdx.util.RandomUtil;

public class AdditionNumberEquationWorld extends BaseMathWorld {

	private static final String TAG = "AdditionNumberEquationWorld";

	/**
	 * Operator codes are negative so they never clash with card values 0-9; generateEquation
	 * treats values[i] >= 0 as a digit.
	 */
	public static final int EQUATION = -3;
	public static final int SUBTRACTION = -2;
	public static final int ADDITION = -1;

	public static final int STATUS_SETTLE_IN = 1;
	public static final int STATUS_EMPTY = 2;

	public static final int Z_ORDER_GROOVE = 1; // 槽位Z次序
	public static final int Z_ORDER_LIGHT = 5; // 灯光Z次序
	public static final int Z_ORDER_BACKGROUND = 4; // 卡片背景Z次序
	public static final int Z_ORDER_DOOR = 6; // 门Z次序
	public static final int Z_ORDER_LABEL = 6; // 文字Z次序

	public static final int NUM_DISPLAY = 5; // 显示答案方块数量
	public static final int NUM_SELECT = 5; // 选择方块数量
	public static final int MAX_NUMBER = 9; // 最大答案
	public static final int NUM_GAMES = 3; // 播放等式游戏数量

	/**
	 * These arrays have NUM_DISPLAY (5) slots, one for each position in "a op b = c".
	 */
	public AdditionNumberEquationEntity[] entities = new AdditionNumberEquationEntity[5];
	public SpriteEntity[] grooves = new SpriteEntity[5];
	public SpriteEntity[] lights = new SpriteEntity[5];
	public SpineAnimationEntity doorAnimation;
	public SpineAnimationEntity cardAnimation;

	// value of each card
	public int[] values = new int[5];
	public int entryIndex;
	public int operation;

	public int roundCount;

	public boolean ready;
	public boolean switching;

	public AdditionNumberEquationWorld(JadeAsset asset) {
		super(asset);
	}

	// 按卡片所在的槽位返回每个卡片中的值
	// 若有卡片尚未放入槽位则返回null
	private int[] collectValues() {
		// The result is indexed by slot, not by card. It holds the getIndex of whichever card sits
		// in each slot.
		int[] result = new int[5];
		for (int i = 0; i < 5; i++) {
			// A settle index of -1 means the card is not in any slot yet.
			if (entities[i].getSettleIndex() == -1) {
				return null;
			}
			result[entities[i].getSettleIndex()] = entities[i].getIndex();
		}
		return result;
	}

	// 生成加法或减法等式
	private void generateEquation() {

		// 设置等号位置
		values[3] = EQUATION;

		// Slot 3 is always the equals sign and slot 1 holds the operator.
		boolean addition = RandomUtil.nextBoolean();
		if (addition) {
			operation = ADDITION;
			// 生成加法等式
			values[0] = RandomUtil.nextInt(8) + 1;
			values[2] = RandomUtil.nextInt(9 - values[0]) + 1;
			values[4] = values[0] + values[2];
			values[1] = ADDITION;
		} else {
			operation = SUBTRACTION;
			// 生成减法等式
			values[4] = RandomUtil.nextInt(8) + 1;
			values[2] = RandomUtil.nextInt(9 - values[4]) + 1;
			values[0] = values[4] + values[2];
			values[1] = SUBTRACTION;
		}

		// 载入卡片初始化
		int index = 0;
		// index always equals i here, so entities[i] is the card for slot i.
		for (int i = 0; i < NUM_DISPLAY; i++) {
			grooves[i] = new SpriteEntity(asset.getTextureRegion(asset.getPath() + "/static.txt", "groove"));
			grooves[i].setCenter(getIndexedEntity("groove", i).getCenter());
			grooves[i].setDrawIndex(STATUS_EMPTY);
			addEntity(grooves[i]);

			TextureRegion background;
			TextureRegion label;

			background = asset.getTextureRegion(asset.getPath() + "/static.txt", "select");
			SpriteEntity backgroundEntity = new SpriteEntity(background);
			backgroundEntity.setCenter(getIndexedEntity("select", index).getCenter());

			if (values[i] >= 0) {
				label = asset.getTextureRegion(asset.getPath() + "/static.txt", "select", values[i]);
			} else if (values[i] == ADDITION) {
				label = asset.getTextureRegion(asset.getPath() + "/static.txt", "s_plus");
			} else if (values[i] == SUBTRACTION) {
				label = asset.getTextureRegion(asset.getPath() + "/static.txt", "s_minus");
			} else if (values[i] == EQUATION) {
				label = asset.getTextureRegion(asset.getPath() + "/static.txt", "s_equal");
			} else {
				label = new TextureRegion();
				if (DebugFlags.debug) {
					Gdx.app.log(TAG, "wrong input !");
				}
			}

			SpriteEntity labelEntity = new SpriteEntity(label);
			labelEntity.setCenter(getIndexedEntity("select", index).getCenter());
			labelEntity.setZOrder(Z_ORDER_LABEL);

			// Passes half the background size to the card entity.
			Vector2 size = new Vector2();
			size.x = backgroundEntity.getWidth() / 2;
			size.y = backgroundEntity.getHeight() / 2;

			entities[index] = new AdditionNumberEquationEntity(backgroundEntity, labelEntity, values[i], size);
			entities[index].setZOrder(Z_ORDER_BACKGROUND);
			index++;

			TextureRegion lightTextur = asset.getTextureRegion(asset.getPath() + "/static.txt", "light");
			lights[i] = new SpriteEntity(lightTextur);
			lights[i].setCenter(getIndexedEntity("groove", i).getCenter());
			addEntity(lights[i]);
			lights[i].setAlpha(0);

			lights[i].setZOrder(Z_ORDER_LIGHT);

		}
		addEntities(entities);

	}

	@Override
	public void init() {
		super.init();

		entryIndex = 0;
		roundCount = 0;
		switching = false;

		for (int i = 0; i < values.length; i++) {
			values[i] = 0;
		}

		doorAnimation = (SpineAnimationEntity) getEntity("door");
		setRandomEggAnimation(doorAnimation, true);

		cardAnimation = (SpineAnimationEntity) getEntity("card");
		generateEquation();

	}

	public void showHint() {
		moveFairy();
	}

	public boolean checkAnswer() {

		int[] result = collectValues();

		if (result == null) {
			return false;
		}

		if (DebugFlags.debug) {
			StringBuilder sb = new StringBuilder();
			for (int item : result) {
				sb.append(item);
				sb.append(" ");
			}
			Gdx.app.log(TAG, "current index: " + sb.toString());
		}

		// The equals sign is accepted only in slot 1 or slot 3.
		if (result[3] != EQUATION && result[1] != EQUATION) {
			return false;
		}
		if (result[1] == EQUATION ? result[3] != operation : result[1] != operation) {
			return false;
		}
		// 若result[1]为等号, 则等式形如 a = b ○ c
		if (operation == ADDITION) {
			if (result[1] == EQUATION) {
				// For example, 5 = 2 + 3 here, and 2 + 3 = 5 in the else branch.
				if (result[0] == result[2] + result[4]) {
					return true;
				}
			} else {
				if (result[0] + result[2] == result[4]) {
					return true;
				}
			}
		} else if (operation == SUBTRACTION) {
			if (result[1] == EQUATION) {
				// For example, 2 = 7 - 5 here, and 7 - 5 = 2 in the else branch.
				if (result[0] == result[2] - result[4]) {
					return true;
				}
			} else {
				if (result[0] - result[2] == result[4]) {
					return true;
				}
			}
		}
		return false;
	}

	// 隐藏旧的等式方块 并生成新等式 调用方块滑入动画
	public void startNewRound() {
		// While ready is false, draw() skips the lights and card labels.
		ready = false;
		for (int i = 0; i < entities.length; i++) {
			entities[i].setVisibility(Entity.INVISIBLE);
		}

		generateEquation();

		final int NUM_ENTITIES = entities.length;
		final Vector2[] position = new Vector2[NUM_ENTITIES];
		Timeline timeline = Timeline.createSequence();

		for (int i = 0; i < entities.length; i++) {
			// Later cards get a higher z order, so the cards on the right are drawn above those on
			// the left.
			entities[i].setZOrder(i + 5);
		}

		for (int i = 0; i < NUM_ENTITIES; i++) {
			position[i] = new Vector2();
			position[i] = entities[i].getPosition().cpy();

			float offsetX = -200;
			// Each card starts at x = -200 and slides back to its place. The delay grows with
			// distance: x = 600 gives (600 + 200) / 2000 = 0.4 s.
			float startDelay = (position[i].x - offsetX) / 2000;

			entities[i].setX(offsetX);

			timeline.push(Tween.to(entities[i], EntityAccessor.X, startDelay).target(position[i].x)
					.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							playSound("domino", 1.0f);
						}
					}));
		}
		timeline.start(getTweenManager());

	}

	// 展示当前的等式
	public void showAnswer() {
		int[] result = collectValues();
		if (result != null) {
			for (int i = 0; i < result.length; i++) {
				if (result[i] == ADDITION) {
					// Slots 0-4 map to the attachments display_a through display_e.
					cardAnimation.setAttachment("display_" + (char) (i + 'a'), "d_plus");
				} else if (result[i] == SUBTRACTION) {
					cardAnimation.setAttachment("display_" + (char) (i + 'a'), "d_minus");
				} else if (result[i] == EQUATION) {
					cardAnimation.setAttachment("display_" + (char) (i + 'a'), "d_equal");
				} else {
					cardAnimation.setAttachment("display_" + (char) (i + 'a'), "display" + result[i]);
				}
			}
		}

		// Cards stay disabled until the next round or the win sequence.
		for (int i = 0; i < entities.length; i++) {
			entities[i].setEnabled(false);
		}

		schedule(new Timer.Task() {
			@Override
			public void run() {

				ready = true;
				roundCount++;
				// Rounds 1 and 2 flash the lights and play the card switch. After the NUM_GAMES-th
				// (3rd) round, onWin runs instead.
				if (roundCount < NUM_GAMES) {
					playSound("light", null, false, 1.0f);

					Timeline timeline = Timeline.createParallel();
					for (int i = 0; i < lights.length; i++) {
						timeline.push(Tween.to(lights[i], EntityAccessor.ALPHA, 0.4f).target(1.0f).repeatYoyo(1, 0.0f));
					}
					timeline.start(getTweenManager());

					timeline.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							playSound("card_switch", 1.0f);
							// switching stays true until the switch animation completes.
							switching = true;

							for (int i = 0; i < entities.length; i++) {
								entities[i].getLabelEntity().setAlpha(0);
							}

							// Raised to 100 during the switch so the animation covers the cards,
							// then reset to 0.
							cardAnimation.setZOrder(100);
							cardAnimation.setAnimation("switch", false);
							cardAnimation.play();
							cardAnimation.setAnimationListener(new AnimationCompleteListener() {

								@Override
								public void onComplete(AnimationEntity entity) {
									switching = false;

									for (int i = 0; i < entities.length; i++) {
										entities[i].getLabelEntity().setAlpha(0);
									}
									cardAnimation.setZOrder(0);
									startNewRound();

								}

							});
						}
					});
				} else {

					onWin();
				}
			}
		}, 0.5f);

	}

	// 灯光闪烁的动画过度
	// 然后开门, 蛋出现
	public void onWin() {

		// 禁用所有卡片
		for (int i = 0; i < entities.length; i++) {
			entities[i].setEnabled(false);
		}
		schedule(new Timer.Task() {
			@Override
			public void run() {

				// ready must be true so draw() shows the flashing lights.
				ready = true;
				playSound("light", null, false, 1.0f);

				Timeline timeline = Timeline.createParallel();
				for (int i = 0; i < lights.length; i++) {
					timeline.push(Tween.to(lights[i], EntityAccessor.ALPHA, 0.2f).target(1.0f));
				}
				timeline.start(getTweenManager());

				timeline.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						playSound("door_open", null, false, 1.0f);
						// Runs only after every light tween and the wait tween have finished.
						playEntityThenEgg(doorAnimation);
					}
				});
			}
		}, 0.1f);

	}

	@Override
	public void onStart() {
		super.onStart();
		doorEntity.setVisibility(Entity.INVISIBLE);
	}

	@Override
	public void draw(Batch batch) {

		// Lights and labels are drawn after the world, so they appear on top of it.
		super.draw(batch);

		// 展示灯和卡片文字
		if (ready) {
			for (int i = 0; i < lights.length; i++) {
				lights[i].draw(batch);
			}

			// This loop uses lights.length to index entities, so both arrays must stay the same
			// length.
			for (int i = 0; i < lights.length; i++) {
				entities[i].getLabelEntity().draw(batch);
			}
			// 展示彩蛋有关内容
			if (eggEntity.getVisibility() == Entity.VISIBLE) {
				eggEntity.draw(batch);
			}

			fairyEntity.draw(batch);
		}

		// 门的动画
		if (doorEntity.getVisibility() == Entity.VISIBLE) {
			doorEntity.draw(batch);
		}

	}

}
