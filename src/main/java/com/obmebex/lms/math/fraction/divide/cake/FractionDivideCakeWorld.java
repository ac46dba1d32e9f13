/*
 * Runs a four-round cake-sharing scene in which 2, 3, 4 and then 6 animals walk in, share a cake
 * cut into that many pieces, and walk out. Control passes through tween and animation callbacks.
 * onStart calls walkAnimalsIn, whose completion runs spinModels, which enables input. cutCake
 * fades the models, plays the cut, and after the cake animation ends schedules nextRound.
 * nextRound walks the animals out and either calls walkAnimalsIn for the next round or brings in
 * the elf. roundIndex is the shared state that picks the animal count, the cake animation and the
 * piece attachment at each step.
 */
package com.obmebex.lms.math.fraction.divide.cake;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationEventListener;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.fraction.divide.cake.entity.FractionDivideCakeEntity;

public class FractionDivideCakeWorld extends BaseMathWorld {

	/**
	 * Values stored in each animal's tag: NONE when it walks in, IN once it holds a piece.
	 */
	public final static int STATUS_CAKE_NONE = 2; //蛋糕不可见
	public final static int STATUS_CAKE_IN = 10; //蛋糕可见

	public final static float DURATION_APPEAR = 1.0f;
	public final static float DURATION_DISAPPEAR = 1.2f;
	public final static float DURATION_WALKING = 2.5f;

	/**
	 * Direction codes accepted by getWalkDistance.
	 */
	public final static int WALKING_IN = 1;
	public final static int WALKING_OUT = 2;

	public final static int NUM_SELECTIONS = 4;
	public final static int NUM_ANIMALS = 6;


	public final static int Z_ORDER_ANIMALS = 5;
	public final static int Z_ORDER_CUTTING_SHAPES = 7;
	/**
	 * Cake and cutting shapes share one layer, drawn above the animals at 5.
	 */
	public final static int Z_ORDER_CAKE = 7;

	// 蛋糕动画名称
	public static final String[] CAKE_ANIMATIONS = {
			"half",
			"one_third",
			"quarter",
			"one_sixth"
	};

	// 动物名称
	public static final String[] ANIMALS = {
            "cat",
            "cow",
            "duck",
            "jaguar",
            "monkey",
            "pig",
    };
	
	/**
	 * Animals per round, aligned by index with CAKE_ANIMATIONS, so round 0 has 2 animals sharing
	 * "half" and round 3 has 6 sharing "one_sixth".
	 */
	public static final int[] ARGUMENTS = {
			2,
				3,
				4,
				6
	};

	/**
	 * Passed in order to the four model entities, model1 through model4.
	 */
	public static final int[] SELECTION_INDEX = {
			4,
			2,
			6,
			3
	};

	public SpineAnimationEntity[] animalEntities;
	public FractionDivideCakeEntity[] modelEntities;
	public SpineAnimationEntity elfEntity;
	public SpineAnimationEntity cakeEntity;

	public SpineAnimationEntity fairy;
	public Vector2[] animalPositions;
	public Vector2[] modelPositions;

	public int roundCount;
	public int roundIndex;

	/**
	 * Holds the same array object as ARGUMENTS, not a copy.
	 */
	public int[] roundArguments;

    public FractionDivideCakeWorld(JadeAsset asset) {
		super(asset);

		animalEntities = new SpineAnimationEntity[NUM_ANIMALS];
		modelEntities = new FractionDivideCakeEntity[NUM_SELECTIONS];
		animalPositions = new Vector2[NUM_ANIMALS];
		modelPositions = new Vector2[NUM_SELECTIONS];
	}
	
    @Override
    public void init() {
    	super.init();

    	// Resetting here makes a new run start again at the halves round.
    	roundIndex = 0;
    	roundArguments = ARGUMENTS;

    	
        // init elf entity
        elfEntity = (SpineAnimationEntity) getEntity("elf");
        elfEntity.setVisibility(Entity.INVISIBLE);
        setRandomEggAnimation(elfEntity, false);
        
        // init cake entity
        cakeEntity = (SpineAnimationEntity) getEntity("cake");
        // The cake loops the current round's animation until cutCake replays it once.
        cakeEntity.setAnimation(CAKE_ANIMATIONS[0], true);
        cakeEntity.setZOrder(Z_ORDER_CAKE);

        // All six animals share the "animals" spine and differ only by skin. Each is centered on
        // its POSITION anchor, and those anchors are later read by getWalkDistance.
        for (int i = 0; i < NUM_ANIMALS; ++i) {
        	animalEntities[i] = new SpineAnimationEntity(mathAsset.getSpine("animals"));
        	animalPositions[i] = new Vector2();
        	animalPositions[i] = getEntity("animal" + (i + 1)).getCenter();
        	animalEntities[i].setCenter(animalPositions[i]);
        	animalEntities[i].setSkin(ANIMALS[i]);
        	animalEntities[i].setZOrder(Z_ORDER_ANIMALS);
        	animalEntities[i].setAnimation("idle", true);
        	animalEntities[i].play();
        }

        for (int i = 0; i < NUM_SELECTIONS; ++i) {
        	SpriteEntity modelEntity = (SpriteEntity) getEntity("model" + (i + 1));
        	modelPositions[i] = new Vector2();
        	modelPositions[i] = modelEntity.getCenter();
        	modelEntities[i] = new FractionDivideCakeEntity(modelEntity, SELECTION_INDEX[i]);
        	// Models start at scale 0, so they stay hidden until spinModels grows them.
        	modelEntities[i].setScale(0);
        	modelEntities[i].setZOrder(Z_ORDER_CUTTING_SHAPES);
        }

        addEntities(modelEntities);

        layoutPositions(NUM_ANIMALS, new Vector2(598, 199), new Vector2(150, 0));

        startGame();

    }
    
    /**
     * Each model turns two full rotations while growing from scale 0 to 1 over one second. The
     * callback resets rotation to 0 and only then enables input, so no choice can be made while
     * the models are still appearing.
     */
    public void spinModels() {
    	Timeline timeline = Timeline.createParallel();
        for (int i = 0; i < NUM_SELECTIONS; ++i) {
        	timeline.push(Tween.to(modelEntities[i], EntityAccessor.ROTATION, DURATION_APPEAR).target(720.0f));
        	timeline.push(Tween.to(modelEntities[i], EntityAccessor.SCALE, DURATION_APPEAR).target(1));
        }

        timeline.start(getTweenManager());
        timeline.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				for (int i = 0; i < NUM_SELECTIONS; ++i) {
					modelEntities[i].setRotation(0);
				}
				enableInput();
			}
        	
        });
    }
    
    /**
     * Fades all models out over 1.2 s. On completion it restores them to their centers at full
     * alpha but scale 0, so they are hidden yet ready for the next spin, and plays the current
     * round's cut once.
     */
    public void cutCake() {
        Timeline timeline = Timeline.createParallel();
        
        for (int i = 0; i < NUM_SELECTIONS; ++i) {
        	timeline.push(Tween.to(modelEntities[i], EntityAccessor.ALPHA, DURATION_DISAPPEAR).target(0));
        }

        timeline.start(getTweenManager());
        timeline.setCallback(new TweenCallback() {

            @Override
            public void onEvent( int type, BaseTween<?> source ) {

                addEntities(modelEntities);
                
                for (int i = 0; i < NUM_SELECTIONS; ++i) {
                	modelEntities[i].setCenter(modelPositions[i]);
                	modelEntities[i].setZOrder(Z_ORDER_CUTTING_SHAPES);
                	modelEntities[i].setRotation(0);
                	modelEntities[i].setAlpha(1.0f);
                	modelEntities[i].setScale(0);
                }
                
                playSound("cut", DURATION_APPEAR);
                
                // Not looping, so the completion listener below can fire.
                cakeEntity.setAnimation(CAKE_ANIMATIONS[roundIndex], false);
                cakeEntity.play();

                final int count = roundArguments[roundIndex];
                
                // Each animation event gives a piece to the first of this round's animals not yet
                // tagged IN. A cake with count events therefore serves count animals, and any
                // extra events change nothing. The attachment letter is 'a' plus roundIndex: round
                // 0 gives "piece_a" and round 3 gives "piece_d".
                cakeEntity.setEventListener(new AnimationEventListener() {
                	@Override
                	public void onEvent( AnimationEntity entity, String event, String animationPath) {
	                	for (int i = 0; i < count; ++i) {
	                    	if ((Integer) animalEntities[i].getTag() != STATUS_CAKE_IN) {
	                    		playSound("put", DURATION_APPEAR);
	                    		animalEntities[i].setAttachment("piece", "piece_" + (char)(roundIndex + 97));
	                    		animalEntities[i].setTag(STATUS_CAKE_IN);
	                    		break;
	                    	}
	                	}
                	}
                });
                
                cakeEntity.setAnimationListener(new AnimationCompleteListener() {

					@Override
					public void onComplete(AnimationEntity entity) {
						// The listener is cleared so completion triggers only one delayed
						// nextRound.
						cakeEntity.setAnimationListener(null);
						
						schedule(new Timer.Task() {
							@Override
							public void run() {
								nextRound();
							}
						}, 1.0f);
					}});
            }
            
        });
    }
    
    /**
     * Centers count animals in a row around x 578, 150 apart and shifted by getOffsetX; for count
     * 3 that gives 428, 578 and 728 before the shift. Each animal is tagged NONE. Animals beyond
     * count are removed, and the walk-in tween moves each animal from off to the left onto its
     * slot in 2.5 s.
     */
    public void walkAnimalsIn() {
    	addEntities(animalEntities);
    	
    	// layout positions according to round arguments
    	final int count = roundArguments[roundIndex];
    	Vector2[] positions = new Vector2[count];
    	positions = layoutPositions(count, new Vector2(578, 199), new Vector2(150, 0));
    	for (int i = 0; i < count; ++i) {
    		positions[i].x = positions[i].x + getOffsetX();
    		animalEntities[i].setCenter(positions[i]);
    		addEntity(animalEntities[i]);
    		Integer status = new Integer(STATUS_CAKE_NONE);
    		animalEntities[i].setTag(status);
    		// stop spine animation
        	animalEntities[i].stop();
    	}
    	for (int i = count; i < NUM_ANIMALS; ++i) {
    		removeEntity(animalEntities[i]);
    	}
    	
    	Timeline timeline = Timeline.createParallel();
        for (int i = 0; i < count; ++i) {
        	// play sound
            playSound("walkin", null, true, 1.0f);
        	// play spine animation
        	animalEntities[i].setAnimation("walkin", true);
        	animalEntities[i].play();
        	// update position tweened
        	float posX = animalEntities[i].getX() - getWalkDistance(WALKING_IN);
        	// Tween.from makes each animal start at posX and end at the x it was just given.
        	timeline.push(Tween.from(animalEntities[i], EntityAccessor.X, DURATION_WALKING).target(posX));
        }

        timeline.start(getTweenManager());
        // Applies the start values at once, so the animals are not drawn at their final spots
        // before the walk begins.
        getTweenManager().update(0);
        timeline.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {

	        	for(int i = 0; i < count; ++i) {
	        		animalEntities[i].setAnimation("idle", true);
		        	animalEntities[i].play();
	        	}

                stopSound("walkin");
                
                spinModels();
			}
        	
        });
    }

    /**
     * Shows the elf and plays its jump-in clip once.
     */
    public void elfJumpIn() {
        playSound("jumpin", DURATION_APPEAR);
        elfEntity.setVisibility(Entity.VISIBLE);
        elfEntity.setAnimation("jumpin_egg", false);
        playEntityThenEgg(elfEntity);
    }

	/**
	 * Walks this round's animals to the right by the walk-out distance. Once they finish, the
	 * round advances: after the last round the elf appears and input is enabled, and otherwise the
	 * animals are removed, the cake loops the next animation and walkAnimalsIn restarts the cycle.
	 */
	public void nextRound() {
		final int count = roundArguments[roundIndex];
        Timeline timeline = Timeline.createParallel();

        for(int i = 0; i < count; ++i) {
        	// play sound
        	playSound("walkin", null, true, 1.0f);
        	// play spine animation
        	animalEntities[i].setAnimation("walkin", true);
        	animalEntities[i].play();
        	// update position tweened
        	float posX = animalEntities[i].getX() + getWalkDistance(WALKING_OUT);
        	timeline.push(Tween.to(animalEntities[i], EntityAccessor.X, DURATION_WALKING).target(posX));
        }

        timeline.start(getTweenManager());
        timeline.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {

	        	stopSound("walkin");
					
	            // Pre-increment: finishing round 3 makes roundIndex 4, which equals the array
	            // length and ends the game.
	            if (++roundIndex >= roundArguments.length) {
	                elfJumpIn();
	                enableInput();
	            } else {
	            	
	            	for (int i = 0; i < count; ++i) {
	            		removeEntity(animalEntities[i]);
	            	}
	            	
	            	cakeEntity.setAnimation(CAKE_ANIMATIONS[roundIndex], true);
	            	
	            	walkAnimalsIn();
	            }
			}
        	
        });
    }
	
	@Override
	public void onStart() {
		walkAnimalsIn();
	}

	public static final float WALKING_DISTANCE_OFFSET = 120.0f;
	/**
	 * The local roundIndex holds the animal count for the round, not the round number. Walking in
	 * uses the anchor x at count-1 for even counts and count-2 for odd counts, so both 2 and 3
	 * animals use anchor 1. Walking out uses the width minus the anchor x at count-2 for even
	 * counts and count-1 for odd counts, so 2 animals use anchor 0 and 3 use anchor 2. The 120
	 * offset is added in both cases, and any other direction logs and returns 0.
	 */
	public float getWalkDistance(int direction) {

		float distance = 0.0f;

		int roundIndex = roundArguments[this.roundIndex];
		if (direction == WALKING_IN) {
			if (roundIndex % 2 == 0) {
				distance = animalPositions[roundIndex - 1].x;
			} else {
				distance = animalPositions[roundIndex - 2].x;
			}
		} else if (direction == WALKING_OUT) {
			if (roundIndex % 2 == 0) {
				distance = getWidth() - animalPositions[roundIndex - 2].x;
			} else {
				distance = getWidth() - animalPositions[roundIndex - 1].x;
			}
		} else {
			Gdx.app.log("FractionDivideCakeWorld", "wrong input ! ");
			return 0.0f;
		}

		return distance + WALKING_DISTANCE_OFFSET;
	}

	@Override
	public void onEmptyHook() {  }

	/**
	 * Input is disabled first so nothing reacts during the half-second before the game finishes.
	 */
	public void onGameComplete() {
		disableInput();
		schedule(new Timer.Task() {
			@Override
			public void run() {
				mathGame.finish();
			}
		}, 0.5f);
	}
	
	/**
	 * Builds a horizontal row centered on begin.x. With count 4, begin x 578 and offset 150, the
	 * half width is 225, giving 353, 503, 653 and 803. The offset's y is ignored, and a count of 0
	 * returns an empty array.
	 */
	public Vector2[] layoutPositions(int count, Vector2 begin, Vector2 offset) {
		Vector2[] positions = new Vector2[count];
		
		float halfDistance = (count - 1) / 2.0f * offset.x;
		Vector2 start = new Vector2(begin.x - halfDistance, begin.y);
		
		for (int i = 0; i < count; ++i) {
			positions[i] = new Vector2();
			positions[i].x = start.x + i * offset.x;
			positions[i].y = start.y;
		}
		
		return positions;
	}

}
