/*
 * Runs a spot-the-difference round. init picks a random level prefix from the game arguments, sets
 * it as the mirror's skin, and builds eight difference entities from that level's positions and
 * sizes, plus four lights. Each type-1 touch adds to the total weight before the base world
 * handles it. onWin scores the round, hides the difference circles after 0.5 seconds, and plays
 * the mirror and then the egg 0.8 seconds after that.
 */
package com.obmebex.lms.math.comparing.match.difference;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.comparing.match.difference.entity.ComparingMatchDifferenceEntity;

import com.obmebex.gdx.input.TouchListener;
import com.obmebex.gdx.util.RandomUtil;

public class ComparingMatchDifferenceWorld extends BaseMathWorld implements TouchListener {

	public static final int NUM_DIFFERENCE = 4;
	public int foundCount;

	/**
	 * Two entries per difference, both filled in init from the chosen level's entries.
	 */
	public ComparingMatchDifferenceEntity[] differenceEntities = new ComparingMatchDifferenceEntity[NUM_DIFFERENCE * 2];
	public SpineAnimationEntity mirrorAnimation;
	public LevelListEntity[] lightEntities = new LevelListEntity[NUM_DIFFERENCE];
	
	// 不同字母的问题前缀（比如a,b,c)
	public String levelPrefix;

	public ComparingMatchDifferenceWorld(JadeAsset jadeAsset) {
		super(jadeAsset);
	}

	@Override
	public void init() {
		// Each game argument must be a prefix with matching AssetInfo keys and a mirror skin of
		// the same name. For example, with arguments {"a", "b", "c"} and random index 1, the keys
		// become "b_difference1_l" and so on. The hint key is set before super.init runs.
		int levelid = RandomUtil.nextInt(mathGame.getArguments().length);
		levelPrefix = mathGame.getArguments()[levelid];
		setHintKey(levelPrefix);
		super.init();
		foundCount = 0;

		mirrorAnimation = (SpineAnimationEntity) getEntity("mirror");
		mirrorAnimation.setSkin(levelPrefix);
		setRandomEggAnimation(mirrorAnimation, true);

		// 左侧差异索引为 0 到 3，右侧对应差异索引为 4 到 7
		for (int i = 0; i < NUM_DIFFERENCE; i++) {
			Vector2 position1 = getEntity(levelPrefix + "_difference" + (i+1) + "_l").getPosition();
			Vector2 position2 = getEntity(levelPrefix + "_difference" + (i+1) + "_r").getPosition();
			// The _size entry is read as a position, and its x and y are passed on as the
			// difference's width and height.
			Vector2 size = getEntity(levelPrefix + "_difference" + (i+1) + "_size").getPosition();

			differenceEntities[i] = new ComparingMatchDifferenceEntity(position1.x, position1.y, size.x, size.y, new Sprite(), i);
			differenceEntities[i + NUM_DIFFERENCE] = new ComparingMatchDifferenceEntity(position2.x, position2.y, size.x, size.y,
					new Sprite(), i + NUM_DIFFERENCE);

			lightEntities[i] = (LevelListEntity) getIndexedEntity("light", i);
		}

		sortEntities();
	}

	@Override
	public void onStart() {
		startGame();
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			// Every type-1 touch counts toward total weight before being passed on.
			incrementTotalWeight();
		}
		super.onTouch(type, x, y);
	}

	public void onWin() {
		// Adds one correct weight per difference, four in total.
		addPendingCorrectWeight(NUM_DIFFERENCE);
		updateWeights();

		schedule(new Timer.Task() {
			public void run() {
				playSound("disappear", 1.0f);
				// Hides the circles on both copies of all four differences.
				for (int i = 0; i < NUM_DIFFERENCE * 2; i++) {
					differenceEntities[i].setCirclesState(false);
				}
				schedule(new Timer.Task() {
					public void run() {
						playSound("mirror", null, false, 1.5f);
						playEntityThenEgg(mirrorAnimation);
					}
				}, 0.8f);
			}
		}, 0.5f);
	}
}
