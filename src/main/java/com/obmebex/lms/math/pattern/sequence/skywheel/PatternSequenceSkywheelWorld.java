/*
 * Runs the skywheel sequence puzzle. Eight number sprites sit on wheel slots, rotated by a random
 * offset, and each round two of them are taken out as draggable pieces with shadows marking their
 * gaps. init builds the first layout. Each startRound picks new gaps, drops the pieces from their
 * old slots onto their drop locations, and then turns the wheel half a turn. finish clears the
 * board and plays the final wheel and egg animations.
 */
package com.obmebex.lms.math.pattern.sequence.skywheel;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.sequence.skywheel.entity.PatternSequenceSkywheelEntity;

import com.obmebex.gdx.tween.ShakeEffect;
import com.obmebex.gdx.audio.Audio;
import com.obmebex.gdx.audio.AudioListener;
import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PatternSequenceSkywheelWorld extends BaseMathWorld {
	
	public static final int NUM_GAMES = 3;

	/**
	 * Each number index i maps to sprite select_(a+i), shown at wheel slot (i + offset) %
	 * NUM_NUMBERS.
	 */
	public static final int NUM_NUMBERS = 8;
	/**
	 * Number of gaps the player must refill; entities and shadows are sized by it.
	 */
	public static final int NUM_CHOICES = 2;
	public static final int Z_ORDER_PAD = 1;
	public static final int Z_ORDER_DRAGGING_NUMBER = 2;
	public static final float DURATION_PARABOLA = .6f;

	public SpineAnimationEntity skywheel;
	/**
	 * entities[k] and shadows[k] form a pair, and each entity's tag holds its own shadow.
	 */
	public PatternSequenceSkywheelEntity entities [] = new PatternSequenceSkywheelEntity[NUM_CHOICES];
	public SpriteEntity shadows[] = new SpriteEntity[NUM_CHOICES];
	public List<SpriteEntity> spareSelects = new ArrayList<SpriteEntity>();
	/**
	 * Each round shifts slot positions by round * NUM_NUMBERS / 2, which is half the wheel, so
	 * shadows follow the turning wheel.
	 */
	public int round;
	public int offset;
	public int stage;
	
	public PatternSequenceSkywheelWorld( JadeAsset asset ) {
		super( asset);
	}
	
    private void animateSpareSelects() {
        for (int i = 0; i < spareSelects.size(); i++) {
        	final int index = i;
            // After a 0.5 s delay each spare sprite shakes for 0.3 s, repeated twice, and is then
            // hidden and the entities re-sorted; index is copied into a final local so the
            // callback can read it.
            spareSelects.get(i).tween(new ShakeEffect(1, 20f).setDuration(.3f).setRepeatCount(2).delay(.5f)).setCallback(new TweenCallback() {

                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    spareSelects.get(index).setVisibility(Entity.INVISIBLE);
                    sortEntities();
                } 
            });
         }
    }


	@Override
	public void init() {
		super.init();
		stage = 0;
		round = 0;
		skywheel = (SpineAnimationEntity) getEntity("skywheel");
		setRandomEggAnimation(skywheel, true);
		// Chooses two distinct numbers to remove; the random offset rotates the whole ring.
		int[] rand = pickDistinctIndices(NUM_NUMBERS, NUM_CHOICES);
		offset = RandomUtil.nextInt(NUM_NUMBERS);
		int count = 0;
		for (int i = 0; i < NUM_NUMBERS; i++) {
			boolean status = false;
			for (int j = 0; j < NUM_CHOICES; j++) {
				if (rand[j] == i) {
					status = true;
				}
			}
			if (status) {
				TextureRegion region;
				region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "shadow");
				shadows[count] = new SpriteEntity(region);
				// Example: with offset 5 and i = 6, the shadow sits on select slot (6 + 5) % 8 =
				// 3.
				shadows[count].setCenter(getIndexedEntity("select", (i + offset) % NUM_NUMBERS).getPosition());
				shadows[count].setZOrder(Z_ORDER_DRAGGING_NUMBER);
				addEntity(shadows[count]);			
				// pad background
				region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt","pad");
				SpriteEntity padEntity = new SpriteEntity(region);
				padEntity.setCenter(getIndexedEntity("pad", count).getPosition());
				padEntity.setZOrder(Z_ORDER_PAD);
				addEntity(padEntity);

				region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "select_" + (char) ('a' + i));
				SpriteEntity cn = new SpriteEntity(region);
				cn.setCenter(getIndexedEntity("location", count).getPosition());
				// The piece keeps its number index i and is placed at drop location count, on the
				// pad with the same count.
				entities[count] = new PatternSequenceSkywheelEntity(cn,i);
				entities[count].setZOrder(Z_ORDER_DRAGGING_NUMBER);
				entities[count].setTag(shadows[count]);
				count++;
			} else {
				// Numbers that stay are shown both as a wheel attachment at the rotated slot
				// letter and as a sprite kept in spareSelects.
				skywheel.setAttachment("position_" + (char) ('a' + (offset + i) % NUM_NUMBERS), "select_" + (char) ('a' + i));
				TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "select_" + (char) ('a' + i));
				SpriteEntity padEntity = new SpriteEntity(region);
				padEntity.setCenter(getIndexedEntity("select", (i + offset) % NUM_NUMBERS).getPosition());
				padEntity.setZOrder(Z_ORDER_DRAGGING_NUMBER);
				addEntity(padEntity);
				spareSelects.add(padEntity);
			}

		}
	}

	public void startRound() {
		for (int i = 0; i < spareSelects.size(); i++) {
			removeEntity(spareSelects.get(i));
		}
		spareSelects.clear();
		// New gaps are picked each round; the wheel slots that hold the chosen numbers show the
		// shadow attachment.
		int[] rand = pickDistinctIndices(NUM_NUMBERS, NUM_CHOICES);
		int count = 0;
		for (int i = 0; i < NUM_NUMBERS; i++) {
			boolean status = false;
			for (int j = 0; j < NUM_CHOICES; j++) {
				if (rand[j] == i) {
					status = true;
				}
			}
			if (status) {
				skywheel.setAttachment("position_" + (char) ('a' + (offset + i) % NUM_NUMBERS), "shadow");
				TextureRegion region;
				region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "shadow");
				shadows[count].setRegion(region);
				// round * NUM_NUMBERS / 2 evaluates as (round * 8) / 2, so each round moves the
				// shadow four slots further round the ring.
				shadows[count].setCenter(getIndexedEntity("select", (i + offset + round * NUM_NUMBERS / 2) % NUM_NUMBERS).getPosition());
				shadows[count].setZOrder(Z_ORDER_DRAGGING_NUMBER);

				region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "select_" + (char) ('a' + i));
				SpriteEntity cn = new SpriteEntity(region);
				cn.setCenter(getIndexedEntity("location", count).getPosition());
				// Top-left corner of the drop location; the fall tweens aim here, not at the
				// sprite's centre.
				Vector2 position = new Vector2();
				position.x = cn.getCenterX() - cn.getWidth() / 2;
				position.y = cn.getCenterY() - cn.getHeight() / 2;
				entities[count] = new PatternSequenceSkywheelEntity(cn, i);
				entities[count].setZOrder(Z_ORDER_DRAGGING_NUMBER);
				entities[count].setTag(shadows[count]);
				
				// The piece starts on the slot its number held one half-turn earlier, using round
				// - 1, and then falls to its drop location.
				entities[count].setCenter(getIndexedEntity("select", (i + offset + (round - 1) * NUM_NUMBERS / 2) % NUM_NUMBERS).getPosition());
				playSound("fall", 1f);
				Timeline timeline = Timeline.createSequence();
				// Over 0.2 s, Y moves by -150 with Quad.OUT, then over 0.4 s to the resting Y with
				// Quad.IN, while X moves linearly for the full 0.6 s, which traces an arc.
				timeline.push(Tween.to(entities[count], EntityAccessor.Y, DURATION_PARABOLA * 1f / 3).target(entities[count].getY() - 150).ease(Quad.OUT));
				timeline.push(Tween.to(entities[count], EntityAccessor.Y, DURATION_PARABOLA * 2f / 3).target(position.y).ease(Quad.IN));
				timeline.start(getTweenManager());
				Tween.to(entities[count], EntityAccessor.X, DURATION_PARABOLA).target(position.x).ease(Linear.INOUT).start(getTweenManager());
				
				count++;
			} else {
				skywheel.setAttachment("position_" + (char) ('a' + (offset + i) % NUM_NUMBERS), "select_" + (char) ('a' + i));
				TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "select_" + (char) ('a' + i));
				SpriteEntity padEntity = new SpriteEntity(region);
				padEntity.setCenter(getIndexedEntity("select", (i + offset + round * NUM_NUMBERS / 2) % NUM_NUMBERS).getPosition());
				padEntity.setZOrder(Z_ORDER_DRAGGING_NUMBER);
				spareSelects.add(padEntity);
			}
		}
		startGame();
		// The wheel waits until the pieces have landed, DURATION_PARABOLA, before it starts to
		// turn.
		schedule(new Timer.Task() {
			@Override
			public void run() {
				playHalfAnimation();
			}
		}, DURATION_PARABOLA);
	}

	public void playHalfAnimation() {
		// Odd rounds play "half1" and even rounds play "half2".
		if(round%2 == 1)skywheel.setAnimation("half1", false);
		else skywheel.setAnimation("half2", false);
		skywheel.play();
		playSound("half", 1f);
		// Shadows are added back only when the half-turn completes, so they appear at their new
		// rotated slots.
		skywheel.setAnimationListener(new AnimationCompleteListener(){
			@Override
			public void onComplete ( AnimationEntity entity) {
				// add shadows back
				for(int i = 0; i < NUM_CHOICES; i ++){
					addEntity(shadows[i]);
				}
			}
		});
	}
	
	public void onExit(){
		animateSpareSelects();
	}

	// picks amount distinct values from 0..size-1 at random
	public int[] pickDistinctIndices(int size, int amount) {
		// Draws from a shrinking pool: each pick removes the chosen value by shifting the tail
		// left, so no value repeats.
		int[] arr = new int[size];
		int[] rst = new int[amount];
		for (int i = 0; i < size; i++) {
			arr[i] = i;
		}

		for (int i = 0; i < amount; i++) {
			Random random = new Random();
			// Example with size 8: a first draw of 3 yields 3 and leaves [0,1,2,4,5,6,7,-1]; a
			// second draw of 5 then yields 6. amount must not exceed size, or nextInt gets a
			// non-positive bound and throws IllegalArgumentException.
			int index = random.nextInt(size - i);
			rst[i] = arr[index];
			for (int j = index; j < size - 1; j++) {
				arr[j] = arr[j + 1];
			}
			arr[size - 1] = -1;
		}
		return rst;
	}


	public void finish() {
		// After 0.5 s the board is cleared of spare sprites, pieces and shadows; only after the
		// "skywheel" sound completes does the wheel play "animation", followed by the egg.
		schedule(new Timer.Task() {
			@Override
			public void run() {
				for(int i = 0; i < spareSelects.size(); i++){
					removeEntity(spareSelects.get(i));
				}
				for(int i = 0; i < entities.length; i ++){
					removeEntity(entities[i]);
					removeEntity(shadows[i]);
				}
				playSound("skywheel", new AudioListener(){
					@Override
					public void onComplete(Audio audio) {
						skywheel.setAnimation("animation", false);
						playEntityThenEgg(skywheel);
					}

					
					public void onStart(Audio audio){}
				}, false, 1f);
			}
		}, .5f);
	}
}
