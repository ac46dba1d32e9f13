/*
 * Sets up and finishes the map2 pattern puzzle. init picks six distinct slots out of nine, hides
 * those target sprites and creates one draggable PatternPuzzleMap2Entity for each, tagged with its
 * hidden target and placed on a numbered start spot. Each correct drop raises matchCount, and the
 * sixth calls onComplete, which after a delay reveals every sprite and plays the closing
 * animations and sound. init resets matchCount and fills both entity arrays, so it must run before
 * any drop.
 */
package com.obmebex.lms.math.pattern.puzzle.map2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.puzzle.map2.entity.PatternPuzzleMap2Entity;

import java.util.Random;

public class PatternPuzzleMap2World extends BaseMathWorld {

	public static final int Z_ORDER_GARRET = 3;
	public static final int Z_ORDER_LIGHT = 1;
	public static final int Z_ORDER_APPREAR = 2;
	public static final int APPEAR_NUMBERS = 9;
	public static final int SELECT_NUMBER = 6;

	/**
	 * Correct drops so far; when PatternPuzzleMap2Entity.onDrop brings it to 6 it calls
	 * onComplete.
	 */
	public int matchCount;
	public SpriteEntity appearEntities[] = new SpriteEntity[APPEAR_NUMBERS];
	public PatternPuzzleMap2Entity selectEntities[] = new PatternPuzzleMap2Entity[SELECT_NUMBER];
	public SpineAnimationEntity spineAnimation;
	public SpineAnimationEntity lightAnimation;
	public SpineAnimationEntity garretAnimation;

	public PatternPuzzleMap2World(JadeAsset jadeAsset) {
		super(jadeAsset);
	}

	@Override
	public void init() {
		super.init();

		// 初始化各项数据
		int[] randomNumer = pickRandomIndices(APPEAR_NUMBERS, SELECT_NUMBER);
		int i = 0;
		matchCount = 0;

		lightAnimation = (SpineAnimationEntity) getEntity("light");
		lightAnimation.setAnimation("animation", false);
		lightAnimation.setZOrder(Z_ORDER_LIGHT);

		garretAnimation = (SpineAnimationEntity) getEntity("garret");
		garretAnimation.setVisibility(Entity.INVISIBLE);
		garretAnimation.setZOrder(Z_ORDER_GARRET);

		setRandomEggSkin(garretAnimation, true);

		// 获取九个目标位置并设置层级
		for (i = 0; i < APPEAR_NUMBERS; i++) {
			appearEntities[i] = (SpriteEntity) getIndexedEntity("appear", i);
			appearEntities[i].setZOrder(Z_ORDER_APPREAR);
		}

		// 设置被选中的六个目标位置的可见性
		for (i = 0; i < SELECT_NUMBER; i++) {
			appearEntities[randomNumer[i]].setVisibility(Entity.INVISIBLE);
		}

		// 为每个选中的位置创建可拖动的拼块
		for (i = 0; i < SELECT_NUMBER; i++) {
			// Turns the slot index into a letter: 0 gives 'a' and 8 gives 'i', so slot 2 loads the
			// atlas region select_c.
			char x = (char) (randomNumer[i] + 97);
			String key = "select_" + x;
			TextureRegion atlasRegion = asset.getTextureRegion(asset.getPath()
					+ "/static.txt", key);
			SpriteEntity entity = new SpriteEntity(atlasRegion);
			selectEntities[i] = new PatternPuzzleMap2Entity(entity);
			// Start spots follow pick order through the POSITION entries select_1 to select_6, so
			// a piece's start spot says nothing about which target it fits.
			selectEntities[i].setCenter(getEntity("select_" + (i + 1))
					.getCenter());
			selectEntities[i].setOrigin(appearEntities[randomNumer[i]]
					.getPosition());
			// onDrop casts this tag to SpriteEntity and tests collision against it, so it must be
			// the piece's own target sprite.
			selectEntities[i].setTag(appearEntities[randomNumer[i]]);
			addEntity(selectEntities[i]);
		}
		sortEntities();
	}

	@Override
	public void pause() {
		clear();
	}

	/**
	 * 抽取九宫格中的数字
	 * 
	 * @param spaces
	 *            九宫格位置总数
	 * @param picks
	 *            选取点表的序号总数
	 * @return 随机选出的不重复序号
	 */
	public int[] pickRandomIndices(int spaces, int picks) {
		// Draws without repeats by removal: each pass picks a random index among the entries still
		// in play, copies that value out, shifts the rest left and marks the freed last slot -1,
		// which is never drawn because the bound shrinks by one each pass. With spaces 9, drawing
		// index 2 first leaves 0,1,3,4,5,6,7,8,-1 and the next draw uses nextInt(8). picks must
		// not exceed spaces, or nextInt gets a bound of zero and throws.
		int[] points = new int[spaces];
		int[] result = new int[picks];
		for (int point = 0; point < points.length; point++) {
			points[point] = point;
		}
		int choice = 0;
		for (int pick = 0; pick < picks; pick++) {
			int index = new Random().nextInt(points.length - choice);
			result[pick] = points[index];
			for (int i = index; i < points.length - 1; i++) {
				points[i] = points[i + 1];
			}
			points[points.length - 1] = -1;
			choice++;
		}
		for (int r = 0; r < picks; r++) {
			Gdx.app.log("PositionGridWindowWorld", "the result number is :"
					+ result[r]);
		}
		return result;
	}

	public void onComplete() {

		Timer.Task more = new Timer.Task() {
			// 隐藏待选处的占位格
			public void run() {
				for (int i = 0; i < APPEAR_NUMBERS; i++) {
					appearEntities[i].setVisibility(Entity.VISIBLE);
				}

				// 显示原来做好的选择
				for (int i = 0; i < SELECT_NUMBER; i++) {
					selectEntities[i].setVisibility(Entity.VISIBLE);
				}
				lightAnimation.play();
				garretAnimation.setVisibility(Entity.VISIBLE);

				playSound("sail", null, false, 1.0f);
				playEntityThenEgg(garretAnimation);
			}
		};
		// The 1-second delay is longer than the 0.3-second settle tween of the last piece.
		schedule(more, 1.0f);

		Timer.Task after = new Timer.Task() {
			public void run() {

			}
		};
		schedule(after, 10.0f);
	}

	@Override
	public void onEmptyHook() {
	}

}
