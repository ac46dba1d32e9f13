/*
 * Builds and replays the domino equation scene, where each round draws three numbers forming an
 * addition or a subtraction within MAX_NUMBER. The numbers are shown with sign, equals and number
 * sprites over a spine "hole" animation, with one draggable domino per value. init creates every
 * sprite once; resetScene reuses the sign, number and label sprites, rebuilds the grooves and
 * dominoes with fresh values, and slides the dominoes in from the left one after another.
 * playOpenAnimation, run after a delay, clears the grooves and the finished dominoes and plays the
 * hole's open animation with the chosen displays attached. Both setup paths index the shared
 * labels list by position, so its fill order must not change.
 */
package com.obmebex.lms.math.addition.object.domino;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.object.domino.entity.AdditionObjectDominoEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class AdditionObjectDominoWorld extends BaseMathWorld {

	/**
	 * Z order values fed to sortEntities; resetScene later spreads the dominoes over
	 * Z_ORDER_SELECT plus their index.
	 */
	public static final int Z_ORDER_HOLE_ANIMATION = 0;

	public static final int Z_ORDER_GROOVE = 3;

	public static final int Z_ORDER_NUMBER = 4;

	public static final int Z_ORDER_SELECT = 5;

	public static final int Z_ORDER_HOLE_FRONT = 7;

	public static final int STATUS_SETTLE_IN = 1;

	/**
	 * Draw index given to every groove when it is built.
	 */
	public static final int STATUS_EMPTY = 2;

	/**
	 * Upper bound for the three values: both branches keep the largest term at or below it.
	 */
	public static final int MAX_NUMBER = 9;

	public static final int NUM_GAMES = 3;

	public static final int NUM_CHOICES = 3;

	public static final int NUM_SIGNS = 2;

	public static final int SIGN_ADDITION = 0;

	public static final int SIGN_SUBTRACTION = 1;

	public SpineAnimationEntity holeAnimation;

	public SpriteEntity[] signs = new SpriteEntity[NUM_SIGNS];

	public SpriteEntity[] grooves = new SpriteEntity[NUM_GAMES];

	public SpriteEntity[] numbers = new SpriteEntity[NUM_GAMES];

	public AdditionObjectDominoEntity[] dominoes = new AdditionObjectDominoEntity[NUM_GAMES];

	public SpriteEntity[] equals = new SpriteEntity[NUM_SIGNS];

	/**
	 * Hint sprites created at alpha 0, in a fixed order: the two sign twins at 0 and 1, the three
	 * number twins at 2 to 4, and the two equal twins at 5 and 6.
	 */
	public List<SpriteEntity> labels = new ArrayList<SpriteEntity>();

	/**
	 * The equation's terms by slot: values[0] and values[1] are the operands and values[2] the
	 * result, for both signs.
	 */
	public int[] values = new int[NUM_GAMES];

	public int answerCount;

	public int attemptCount;

	/**
	 * Chosen once in init and kept by resetScene, so every round uses the same display texture
	 * variant until init runs again.
	 */
	public String displaySuffix;

	public AdditionObjectDominoWorld(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		super.init();

		answerCount = 0;

		attemptCount = 0;

		int ran = RandomUtil.nextInt(NUM_SIGNS);

		// ran + 'a' turns 0 into 'a' and 1 into 'b', giving "_a" or "_b".
		displaySuffix = "_" + (char) (ran + 'a');

		holeAnimation = (SpineAnimationEntity) getEntity("hole");
		setRandomEggAnimation(holeAnimation, false);
		holeAnimation.setVisibility(Entity.VISIBLE);
		holeAnimation.setZOrder(Z_ORDER_HOLE_ANIMATION);

		// Both slots are cleared so the hole starts without its hole and egg images; resetScene
		// clears them again.
		holeAnimation.setAttachment("hole", null);
		holeAnimation.setAttachment("egg", null);

		TextureRegion signA;
		TextureRegion signB;
		if (RandomUtil.nextInt(NUM_SIGNS) == SIGN_ADDITION) {
			// Addition: if nextInt(n) stays below n, values[0]=5 leaves nextInt(4)+1, so values[1]
			// is at most 4 and values[2] is at most 5+4=9.
			values[0] = RandomUtil.nextInt(8) + 1;
			values[1] = RandomUtil.nextInt(MAX_NUMBER - values[0]) + 1;
			values[2] = values[0] + values[1];

			signA = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "plus_a");
			signB = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "plus_b");
		} else {
			// Subtraction picks the result first and builds the first operand from it. For
			// example, values[2]=3 and values[1]=5 give values[0]=8, shown as 8 - 5 = 3, so the
			// result stays positive and values[0] stays within MAX_NUMBER.
			values[2] = RandomUtil.nextInt(8) + 1;
			values[1] = RandomUtil.nextInt(MAX_NUMBER - values[2]) + 1;
			values[0] = values[2] + values[1];

			signA = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minus_a");
			signB = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minus_b");
		}

		//Setup signs.
		for (int i = 0; i < NUM_SIGNS; i++) {
			// Both sign slots show the same sign. The visible sprite is shifted by -30 on Y from
			// its layout point, and its "b" twin, hidden at alpha 0, takes that shifted center.
			signs[i] = new SpriteEntity(signA);
			signs[i].setCenter(getIndexedEntity("sign", i).getCenter());
			addEntity(signs[i]);
			signs[i].setZOrder(Z_ORDER_NUMBER);
			signs[i].setCenterY(signs[i].getCenterY() - 30);

			SpriteEntity signTemp = new SpriteEntity(signB);
			signTemp.setCenter(signs[i].getCenter());
			addEntity(signTemp);
			signTemp.setZOrder(Z_ORDER_NUMBER);
			signTemp.setAlpha(0);
			labels.add(signTemp);
		}

		for (int i = 0; i < NUM_GAMES; i++) {
			//Setup grooves
			TextureRegion grooveTR = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "groove");
			grooves[i] = new SpriteEntity(grooveTR);
			grooves[i].setCenter(getIndexedEntity("groove", i).getCenter());
			grooves[i].setZOrder(Z_ORDER_GROOVE);
			grooves[i].setDrawIndex(STATUS_EMPTY);
			addEntity(grooves[i]);
			grooves[i].setAlpha(0);

			// Each groove slot of the spine shows its same-named attachment, while each display
			// slot stays empty until playOpenAnimation fills it.
			holeAnimation.setAttachment("groove_" + ((char) (i + 'a')), "groove_" + ((char) (i + 'a')));
			holeAnimation.setAttachment("display_" + ((char) (i + 'a')), null);

			//Setup numbers
			TextureRegion numberTR = mathAsset
					.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + values[i], 0);
			numbers[i] = new SpriteEntity(numberTR);
			// number_offset is read as a plain offset added to each groove center, so every number
			// sits at the same displacement from its groove.
			float offsetX = getEntity("number_offset").getCenterX();
			float offsetY = getEntity("number_offset").getCenterY();
			numbers[i].setCenter(getIndexedEntity("groove", i).getCenterX() + offsetX, getIndexedEntity("groove", i).getCenterY() + offsetY);
			numbers[i].setDrawIndex(values[i]);
			numbers[i].setZOrder(Z_ORDER_NUMBER);
			addEntity(numbers[i]);
			numbers[i].setCenterY(numbers[i].getCenterY());

			numberTR = mathAsset
					.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + values[i], 1);
			SpriteEntity numbTemp = new SpriteEntity(numberTR);
			numbTemp.setCenter(getIndexedEntity("groove", i).getCenterX() + offsetX, getIndexedEntity("groove", i).getCenterY() + offsetY);
			numbTemp.setZOrder(Z_ORDER_NUMBER);
			addEntity(numbTemp);
			numbTemp.setAlpha(0);
			labels.add(numbTemp);

			TextureRegion displayTR = mathAsset.getTextureRegion(
					mathAsset.getPath() + "/static.txt",
					"display" + values[i] + displaySuffix);
			SpriteEntity display = new SpriteEntity(displayTR);
			display.setCenter(getIndexedEntity("select", i).getCenter());

			// middle is the display's half-size, its center measured from its own corner, handed
			// to the domino with the slot index and value.
			Vector2 middle = new Vector2();
			middle.x = display.getWidth() / 2;
			middle.y = display.getHeight() / 2;
			dominoes[i] = new AdditionObjectDominoEntity(display, i, values[i], middle);
			dominoes[i].setZOrder(Z_ORDER_SELECT);
			addEntity(dominoes[i]);
		}

		addEntities(dominoes);

		for (int i = 0; i < equals.length; i++) {
			TextureRegion equalA = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "equal_a");
			equals[i] = new SpriteEntity(equalA);
			equals[i].setCenter(getIndexedEntity("equal", i).getCenter());
			addEntity(equals[i]);
			equals[i].setZOrder(Z_ORDER_NUMBER);
			equals[i].setCenterY(equals[i].getCenterY() - 30);

			TextureRegion equalB = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "equal_b");
			SpriteEntity equalTemp = new SpriteEntity(equalB);
			equalTemp.setCenter(equals[i].getCenter());
			addEntity(equalTemp);
			equalTemp.setZOrder(Z_ORDER_NUMBER);
			equalTemp.setAlpha(0);
			labels.add(equalTemp);
		}

		// One sort after all z orders are set, so the draw order reflects them.
		sortEntities();
	}

	/**
	 * Starts a new round on the existing scene with new values and sign, new textures on reused
	 * sprites, fresh grooves and dominoes, and then a slide-in. It reads signs, numbers, labels
	 * and holeAnimation as built by init, so init must run first.
	 */
	public void resetScene() {
		holeAnimation.stop();

		holeAnimation.setAttachment("hole", null);
		holeAnimation.setAttachment("egg", null);

		for (int i = 0; i < NUM_GAMES; i++) {
			// Old dominoes are hidden before their array slots are overwritten with new ones
			// below.
			dominoes[i].setVisibility(Entity.INVISIBLE);
		}

		TextureRegion signA;
		TextureRegion signB;
		if (RandomUtil.nextInt(NUM_SIGNS) == SIGN_ADDITION) {
			values[0] = RandomUtil.nextInt(8) + 1;
			values[1] = RandomUtil.nextInt(9 - values[0]) + 1;
			values[2] = values[0] + values[1];

			signA = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "plus_a");
			signB = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "plus_b");
		} else {
			values[2] = RandomUtil.nextInt(8) + 1;
			values[1] = RandomUtil.nextInt(9 - values[2]) + 1;
			values[0] = values[2] + values[1];

			signA = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minus_a");
			signB = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minus_b");
		}

		//Setup signs.
		for (int i = 0; i < NUM_SIGNS; i++) {
			signs[i].setRegion(signA);
			signs[i].setCenter(getIndexedEntity("sign", i).getCenter());
			signs[i].setCenterY(signs[i].getCenterY() - 30);
			TextureRegion signTR = signB;
			// Labels 0 and 1 are the sign twins added first in init.
			labels.get(i).setRegion(signTR);
		}

		for (int i = 0; i < NUM_GAMES; i++) {
			//Setup grooves
			TextureRegion grooveTR = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "groove");
			grooves[i] = new SpriteEntity(grooveTR);
			grooves[i].setCenter(getIndexedEntity("groove", i).getCenter());
			grooves[i].setZOrder(Z_ORDER_GROOVE);
			grooves[i].setDrawIndex(STATUS_EMPTY);
			addEntity(grooves[i]);
			grooves[i].setAlpha(0);

			holeAnimation.setAttachment("groove_" + ((char) (i + 'a')), "groove_" + ((char) (i + 'a')));
			holeAnimation.setAttachment("display_" + ((char) (i + 'a')), null);

			//Setup numbers
			TextureRegion numberTR = mathAsset
					.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + values[i], 0);
			numbers[i].setRegion(numberTR);
			float offsetX = getEntity("number_offset").getCenterX();
			float offsetY = getEntity("number_offset").getCenterY();
			numbers[i].setCenter(getIndexedEntity("groove", i).getCenterX() + offsetX, getIndexedEntity("groove", i).getCenterY() + offsetY);
			numbers[i].setDrawIndex(values[i]);
			numbers[i].setZOrder(Z_ORDER_NUMBER);

			TextureRegion labelTR = mathAsset
					.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + values[i], 1);
			// Number twins follow the two sign twins, so slot i's twin is at i + 2; the equal
			// twins at 5 and 6 keep their textures.
			labels.get(i + 2).setRegion(labelTR);

			TextureRegion displayTR = mathAsset.getTextureRegion(
					mathAsset.getPath() + "/static.txt",
					"display" + values[i] + displaySuffix);
			SpriteEntity display = new SpriteEntity(displayTR);
			display.setCenter(getIndexedEntity("select", i).getCenter());

			Vector2 middle = new Vector2();
			middle.x = display.getWidth() / 2;
			middle.y = display.getHeight() / 2;
			dominoes[i] = new AdditionObjectDominoEntity(display, i, values[i], middle);
			dominoes[i].setZOrder(Z_ORDER_SELECT);
			addEntity(dominoes[i]);
		}

		// Every hint goes back to alpha 0 for the new round.
		for (int i = 0; i < labels.size(); i++) {
			labels.get(i).setAlpha(0);
		}

		addEntities(dominoes);
		Vector2[] newPos = new Vector2[dominoes.length];
		Timeline t = Timeline.createSequence();

		for (int i = 0; i < dominoes.length; i++) {
			// Distinct z orders from Z_ORDER_SELECT to Z_ORDER_SELECT+2 give the three dominoes a
			// fixed stacking once sorted.
			dominoes[i].setZOrder(Z_ORDER_SELECT + i);
		}
		sortEntities();
		// slide each domino in from the left edge
		for (int i = 0; i < newPos.length; i++) {
			newPos[i] = new Vector2();
			// The target is a copy of the layout position, taken before setX moves the domino off
			// to the left.
			newPos[i] = dominoes[i].getPosition().cpy();
			float speed = 2000;
			float deltaX = newPos[i].x - 0L;
			deltaX = deltaX + 150;
			// Duration scales with the distance from x = -150 at 2000 units per second: a domino
			// at x=350 travels 500 units in 0.25 seconds.
			float duration = deltaX / speed;

			dominoes[i].setX(-150L);
			// Tweens pushed into a sequence play one after another, and each one plays the domino
			// sound when it completes.
			t.push(Tween.to(dominoes[i], EntityAccessor.X, duration).target(newPos[i].x).setCallback(new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween<?> source) {
					playSound("domino", 1);
				}
			}));
		}
		t.start(getTweenManager());
	}

	@Override
	public void onStart() {
		startGame();
	}

	/**
	 * Everything below runs from a task passed to schedule with a 0.5 delay, not at call time.
	 */
	public void playOpenAnimation() {

		schedule(new Timer.Task() {

			@Override
			public void run() {
				for (int i = 0; i < NUM_GAMES; i++) {
					removeEntity(grooves[i]);
					grooves[i].setAlpha(0);
					// Only dominoes that report isDisappear are taken off the scene; the others
					// stay.
					if (dominoes[i].isDisappear()) {
						removeEntity(dominoes[i]);
						dominoes[i].setAlpha(0);
					}
				}

				playSound("domino_door", 1);

				holeAnimation.stop();
				for (int i = 0; i < dominoes.length; i++) {
					// Values 1 and 2 use the display attachment without displaySuffix; values of 3
					// and above add "_a" or "_b".
					if (values[i] < 3) {
						holeAnimation.setAttachment(
								"display_" + ((char) (i + 'a')),
								"display" + values[i]);
					} else {
						holeAnimation.setAttachment(
								"display_" + ((char) (i + 'a')),
								"display" + values[i] + displaySuffix);
					}
				}

				// The segment bound is the animation's frame count less five; with 40 frames it is
				// 35.
				int duration = holeAnimation.getFrameCount() - 5;
				holeAnimation.setSegments(new SpineAnimationEntity.Segment(0, 0, duration), new SpineAnimationEntity.Segment(10, duration));

				setRandomEggAnimation(holeAnimation, false);
				sortEntities();
				System.out.println("*************EGG Z ORDER***********" + eggEntity.getZOrder());
				System.out.println("*************YANGYANG Z ORDER***********" + yangyangEntity.getZOrder());
				holeAnimation.setVisibility(Entity.VISIBLE);
				holeAnimation.setAnimation("open", false); holeAnimation.play();

				playEntityThenEgg(holeAnimation);
			}
		}, 0.5f);
	}
}
