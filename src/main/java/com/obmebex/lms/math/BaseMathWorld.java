/*
 * Shared world for the math games, covering a hint fairy, an egg reward, door and cloud
 * transitions and answer weights. init moves the fairy and a hint picture onto the overlay,
 * schedules the fairy's repeating moves and builds the transition entities; enter resets the
 * weights and attaches the sound processors. Touches drive the hint, the fairy and the yangyang
 * talk animation. playEntityThenEgg or playEggAnimation run a chain of animation callbacks that
 * ends in mathGame.finish(), which reads the weights. Audio names pass through resolveAsset, which
 * picks a loader by name pattern, and are played as one AudioSequence.
 */
package com.obmebex.lms.math;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.config.GdxConfig;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lib.gdx.core.rad.RadWorld;
import com.obmebex.lms.math.audio.SoundProcessor;
import com.obmebex.lms.math.audio.VoiceProcessor;
import com.obmebex.lms.math.ui.lesson.UiLessonWorld;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.obmebex.gdx.audio.Audio;
import com.obmebex.gdx.audio.AudioListener;
import com.obmebex.gdx.audio.AudioSequence;
import com.obmebex.gdx.input.TouchListener;
import com.obmebex.gdx.input.ClickListener;
import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base world of the math games: hint fairy, egg reward animation,
 * door and cloud transitions and answer weights.
 **/
public abstract class BaseMathWorld extends RadWorld implements TouchListener {

    public static final int Z_ORDER_FAIRY = 1000;
    public static final float FAIRY_MOVE_DURATION = 1;
    /**
     * Passed to the repeating fairy task in init as both its first delay and its interval;
     * FAIRY_MOVE_DURATION is the length of each fairy tween.
     */
    public static final float FAIRY_MOVE_INTERVAL = 5;

    protected BaseMathAsset mathAsset;
    public BaseMathGame<?, ?> mathGame;
    public SpineAnimationEntity doorEntity;

    /**
     * One random index into this array picks both the target's attachment or skin and the egg
     * entity's skin, so they show the same color.
     */
    public static final String EGG_COLOR[] = {"purple", "red", "yellow"};

    public BaseMathWorld(JadeAsset asset) {
        super(asset, GdxConfig.width, GdxConfig.height);
        // The asset must be a BaseMathAsset and its game a BaseMathGame; otherwise these casts
        // throw ClassCastException.
        this.mathAsset = (BaseMathAsset) asset;
        this.mathGame = (BaseMathGame<?, ?>) asset.getGame();
    }
    
    /**
     * Cleared while the hint opens from a fairy tap, and set again when a touch hides the visible
     * hint sprite.
     */
    public boolean hintReady;// 为true时小仙女循环移动
    public static final String FAIRY_POSITIONS[] = {"fairy1", "fairy2", "fairy3"};
    /**
     * Starts at 0, so the first move goes to "fairy2", then "fairy3", then back to "fairy1".
     */
    public int fairyPositionIndex;
    public SpineAnimationEntity fairyEntity;
    /**
     * Target of the fairy tween when the hint opens; onTouch adds getOffsetX() to x and uses y
     * unchanged.
     */
    public static final Vector2 FAIRY_HINT_POSITION = new Vector2(176, 582.5f);
    public SpriteEntity hintSprite;
    
    /**
     * Set true at the end of init and again when the yangyang_egg audio completes; cleared while
     * that audio plays and when the egg animation starts.
     */
    public boolean talkReady;//等待点击杨杨
    
    /**
     * Appended to "gamehint" to find the hint picture; it must be set through setHintKey before
     * init to take effect.
     */
    private String hintKey;
    
    /**
     * Chooses the loader by name. A name containing "[instruction]" has the marker removed and is
     * loaded from the instruction folder, so "[instruction]add" becomes voice/instruction/add.ogg.
     * Names starting with "i_" or "v_" use the language-prefixed lookup, and anything else is a
     * plain music asset.
     */
    private Audio resolveAsset(final String assetName) {
    	
    	final String name = assetName;
    	
    	if (name.contains("[instruction]")) {
			String instruction = assetName.replace("[instruction]", "");
			return this.mathAsset.loadVoiceInstruction(instruction);
		} else if (name.startsWith("i_") || name.startsWith("v_")) {
			return this.mathAsset.loadLocalizedTexture(name);
		} else {
			return this.mathAsset.getMusicAsset(name);
		}
    	
    }
    
    public SpineAnimationEntity eggEntity;
    public SpineAnimationEntity yangyangEntity;

    /**
     * 将尝试使用combine进行音频合并播放
     */
    public void playAudio(String... audio) {
    	playAudioWithListener(audio, null);
    }
    
    /**
     * Resolves every name and plays the results as one sequence; listener may be null, as
     * playAudio(String...) passes it.
     */
    public void playAudioWithListener(String[] audio, AudioListener listener) {
    	
    	Audio combine = combineAssets(audio);
    	
    	playAudio(combine, listener);
    	
    }

	/**
	 * Combines the resolved audio assets into one sequence.
     */
    private Audio combineAssets(String... audio) {

    	// Assets are added in the order the names are given, and the sequence plays them in that
    	// order; an empty array gives an empty sequence.
    	List<Audio> assets = new ArrayList<Audio>();

        for(int i = 0; i < audio.length; i++) {

			Audio asset = resolveAsset(audio[i]);

			assets.add(asset);
        }
        
        return new AudioSequence(assets);
    }

    /**
     * Wraps a single name in a one-element sequence so it goes through the same name resolution as
     * playAudio.
     */
    public void playVoice(String name, AudioListener listener) {
    	
    	Audio voice = combineAssets(name);
    	
    	playAudio(voice, listener);
    	
    }
    
    /**
     * totalWeight counts questions through incrementTotalWeight. correctWeight and incorrectWeight
     * are what finish() turns into the score. pendingCorrectWeight collects correct points until
     * updateWeights commits them.
     */
    public float totalWeight;
	
	public float correctWeight;
	
	public float incorrectWeight;
	
	public float pendingCorrectWeight;
	
	public float getPendingCorrectWeight() {
		return pendingCorrectWeight;
	}
	
	public float getTotalWeight() {
		return totalWeight;
	}
	
	public void incrementTotalWeight() {
		totalWeight++;
	}
	
	public float getCorrectWeight() {
		return correctWeight;
	}
	
	public float getIncorrectWeight() {
		return incorrectWeight;
	}

	public void addPendingCorrectWeight(int value) {
    	pendingCorrectWeight += value;
    }

	/**
	 * A plain answer counts with weight 1.
	 */
	public void recordAnswer(boolean isCorrect) {
		this.recordWeightedAnswer(isCorrect, 1f);
	}
	
	/**
	 * 正确权重取待定正确权重,其余总权重计为错误
	 */
	public void updateWeights() {
		// With total 5 and pending 3, correct becomes 3 and incorrect 2, replacing whatever
		// recordWeightedAnswer had added.
		incorrectWeight = totalWeight - pendingCorrectWeight;
		correctWeight = pendingCorrectWeight;
	}
	
	/**
	 * Adds to the running totals instead of replacing them; enter() resets both to 0.
	 */
	public void recordWeightedAnswer(boolean isCorrect, float weight) {
    	if(isCorrect){
			correctWeight+=weight;
    	}else{
    		incorrectWeight+=weight;
    	}
		if (GdxConfig.debug) {
			System.out.println("BaseWorld: input:" + isCorrect + ", change weight:" + weight
					+ ", total correct:" + correctWeight + ", total incorrect:" + incorrectWeight);
		}
    }
	
	/**
	 * While the egg is visible nothing happens, so a second call cannot restart the reward.
	 * Otherwise the entity plays, and its completion starts playEggAnimation.
	 */
	public void playEntityThenEgg(SpineAnimationEntity entity) {
		
		if (eggEntity.getVisibility() != Entity.VISIBLE) {
			entity.play();
		} else {
			return;
		}
		entity.setAnimationListener(new AnimationCompleteListener() {

			@Override
			public void onComplete(AnimationEntity entity) {
				playEggAnimation();
			}
			
		});
		
	}
	
	/**
	 * Colors the egg by setting its "egg" attachment, while setRandomEggSkin sets a skin instead.
	 * Both may first switch the target to the non-looping "animation", then prepare the shared egg
	 * and yangyang entities with the same color index.
	 */
	public void setRandomEggAnimation(SpineAnimationEntity target, boolean open) {
        if (open) {
            target.setAnimation("animation", false);
        }
        int colorIndex = RandomUtil.nextInt(EGG_COLOR.length);
        target.setAttachment("egg", "egg_" + EGG_COLOR[colorIndex]);
        initEggAndYangyang(colorIndex);
    }

    public void setRandomEggSkin(SpineAnimationEntity target, boolean open) {
        if (open) {
            target.setAnimation("animation", false);
        }
        int colorIndex = RandomUtil.nextInt(EGG_COLOR.length);
        target.setSkin("egg_" + EGG_COLOR[colorIndex]);
        initEggAndYangyang(colorIndex);
    }

    /**
     * Looks up the world entities named "egg" and "yangyang". The egg is hidden until
     * playEggAnimation shows it and gets z order 500, one below yangyang's 501.
     */
    public void initEggAndYangyang(int colorIndex) {

        eggEntity = (SpineAnimationEntity) getEntity("egg");
        eggEntity.setSkin(EGG_COLOR[colorIndex]);
        eggEntity.setVisibility(Entity.INVISIBLE);
        eggEntity.setZOrder(500);

        yangyangEntity = (SpineAnimationEntity) getEntity("yangyang");
        yangyangEntity.setAnimation("idle", true);
        yangyangEntity.play();
        yangyangEntity.setZOrder(501);
    }

    /**
     * Triggers an egg animation, when it has been completed will call
     * {@link BaseMathGame#finish()}
     */
    public void playEggAnimation() {
    	
    	talkReady = false;
    	
        // Picked once and used three times: for the egg's "apple" attachment, for the spoken audio
        // and for yangyang's apple.
        final String eggItem = pickRandomEggItem();
        playMusic("egg_loop", null, true);
        eggEntity.setVisibility(Entity.VISIBLE);
        eggEntity.setAnimation("shine", true);
        eggEntity.play();

        Gdx.app.log("BaseWorld", "play egg animation");

        // Distance from the egg's center to yangyang's, with y shifted by 130 - 300 = -170. For
        // example, yangyang at (600,400) and the egg at (300,500) give (300,-270). The apple bone
        // is moved by -offset, then back by +offset when happy2 starts.
        final Vector2 offset = new Vector2();
        offset.x = yangyangEntity.getCenterX() - eggEntity.getCenterX();
        offset.y = yangyangEntity.getCenterY() - eggEntity.getCenterY() + 130 - 300;

        eggEntity.addListener(new ClickListener() {
            @Override
            public void onClick(Entity entity) {
                stopMusic("egg_loop");
                playSound("egg_open", 1);
                cancelTasks();
                eggEntity.setAttachment("apple", eggItem);
                eggEntity.setAnimation("open", false);
                eggEntity.play();
                eggEntity.setAnimationListener(new AnimationCompleteListener() {

					@Override
					public void onComplete(AnimationEntity entity) {
						
						playSound("egg_move", 1);
						
						eggEntity.setAnimation("disappear", false);
	                        eggEntity.play();
	
	                        // Clears the egg's listener, because the end of "disappear" would
	                        // otherwise call this same callback again and replay it.
	                        eggEntity.setAnimationListener((AnimationCompleteListener) null);
	
	                        playMusic("yangyang_1", null, false);
	
	                        // The item name goes through resolveAsset, so an item starting with
	                        // "i_" or "v_" is played in its localized variant.
	                        playAudio(eggItem);
	                        yangyangEntity.moveBone("happy", "apple", 0, -offset.x, -offset.y);
	                        yangyangEntity.setAttachment("apple", eggItem);
	                        yangyangEntity.setAnimation("happy", false);
	                        yangyangEntity.play();
	                        yangyangEntity.setAnimationListener(new AnimationCompleteListener() {
	
								@Override
								public void onComplete(AnimationEntity entity) {
	
									playMusic("yangyang_2", null, true);
	                                yangyangEntity.setAttachment("apple", eggItem);
	                                yangyangEntity.setAnimation("happy2", true);
	                                yangyangEntity.play();
	                                yangyangEntity.moveBone("happy", "apple", 0, offset.x, offset.y);
	                                
	                                // Finishing waits 0.5 after the looping happy2 starts, then
	                                // submits the score from the current weights.
	                                schedule(new Timer.Task() {
										
										@Override
										public void run() {
											mathGame.finish();
										}
									}, 0.5f);
									
								}
        	
        	                });
						}
                	
                });

            }
        });
    }

    /**
     * Picks a random egg item listed in egg_items.txt
     *
     * @return name of egg item present in the Spine animation file
     */
    public String pickRandomEggItem() {
        String eggItem = new String();

        String allEggItems = mathAsset.readText(mathAsset.rootPath
                + "/egg_items.txt");

        // Lines are split on LF or CRLF endings and trimmed. Words are not trimmed, so in "a,
        // b" the second name is " b".
        String[] lines = allEggItems.split("\\r?\\n");

        List<String> elements = new ArrayList<>();

        for (int i = 0; i < lines.length; i++) {
            String[] words = lines[i].trim().split(",");
            for (int j = 0; j < words.length; j++) {
                elements.add(words[j]);
            }
        }

        // Each listed name is equally likely, and repeats count extra. A blank line adds an empty
        // name, so "apple,pear\n\nplum" yields apple, pear, "" and plum.
        eggItem = elements.get(RandomUtil.nextInt(elements.size()));

        return eggItem;
    }
    
    @Override
    public String getTransitionAnimationName(JadeGame from, JadeGame to) {
    	// Opens when going to this world's own game and closes for any other destination,
    	// including null.
    	if(to == mathGame){
    		return "open";
    	}else{
    		return "close";
    	}
    }
    
    @Override
    public void init() {
    	cancelTasks();
        super.init();
        
        // Lesson worlds get no hint fairy and no fairy task. setupHint uses the key set through
        // setHintKey, or plain "gamehint" when none was set.
        boolean isLessonGame = this instanceof UiLessonWorld;
		if (!isLessonGame) {
			setupHint(hintKey);//hint默认隐藏
		}
        
        preloadSound("click_1");
        preloadSound("flap");
        preloadSound("egg_move");
        preloadSound("egg_open");
        preloadSound("bubble");
        
        if (!isLessonGame) {
			// First runs after 5 and then every 5; while hintReady is false a run does nothing, so
			// the fairy stays beside the open hint.
			schedule(new Timer.Task() {

				@Override
				public void run() {
					if (hintReady) {
						moveFairy();
					}
				}
			}, FAIRY_MOVE_INTERVAL, FAIRY_MOVE_INTERVAL);//hint中的小仙女进行循环的位置移动效果
		}

        // The door sits hidden on the overlay and is laid out again in resize.
        doorEntity = new SpineAnimationEntity(mathAsset.getSpine(mathAsset.rootPath + "/door.skel"));
        
        doorEntity.setDefaultAnimation("open");
        doorEntity.setVisibility(Entity.INVISIBLE);
        getOverlay().add(doorEntity);
        layoutEntity(doorEntity);
        
    
        // shouldShowCloud gates both creating the cloud here and laying it out in resize.
        if(shouldShowCloud()){
        	cloudEntity = new SpineAnimationEntity(mathAsset.getSpine(mathAsset.sharedPath + "/cloud.skel"));
        	
        	cloudEntity.setDefaultAnimation("open");
        	cloudEntity.setVisibility(Entity.INVISIBLE);
	        getOverlay().add(cloudEntity);
	        layoutEntity(cloudEntity);
        }
        
        talkReady = true;
    }

    public SpineAnimationEntity cloudEntity;
    @Override
    public SpineAnimationEntity getTransitionEntity(JadeGame oldGame, JadeGame newGame) {
    	
    	// Counts how many of the two games have "academy" in their class name. One or two matches
    	// select cloudEntity, and none selects the door.
    	int academyTypeCount = 0;
    	
    	if(null != oldGame && oldGame.getClass().getName().contains("academy")){
    		academyTypeCount++;
    	}
    	
    	if(null != newGame && newGame.getClass().getName().contains("academy")){
    		academyTypeCount++;
    	}
    	
    	if(academyTypeCount > 0){
    		return cloudEntity;
    	}
    	
        return doorEntity;
    }

    @Override
    public void startTransition(JadeGame oldGame, JadeGame newGame, Runnable runnable) {
        // Checks getName() for exactly "academy", whereas getTransitionEntity checks class names,
        // and a null game counts as not academy. Entering mathGame plays door_open and leaving
        // plays door_close, each with 0.5f passed.
        if ((oldGame == null || !oldGame.getName().equals("academy")) &&
                (newGame == null || !newGame.getName().equals("academy"))) {
            if (newGame == mathGame) {
                playMusic("door_open", null, false, 0.5f);
            } else {
                playMusic("door_close", null, false, 0.5f);
            }
        }
        super.startTransition(oldGame, newGame, runnable);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        layoutEntity(doorEntity);
        if (shouldShowCloud()) {
            layoutEntity(cloudEntity);
        }
    }

	@Override
	public void enter() {
        // VoiceProcessor is added before sortEntities and SoundProcessor after. Each entry resets
        // only the correct and incorrect weights, not totalWeight or pendingCorrectWeight.
        addProcessor(VoiceProcessor.getInstance());
        sortEntities();
        addProcessor(SoundProcessor.getInstance());
        correctWeight = 0;//重置权重
        incorrectWeight = 0;
        getOverlay().restart();
        super.enter();

        SoundProcessor.getInstance().attach(this);

    }

    @Override
    public void pause() {
        super.pause();
    }
    
    public void onEmptyHook() {
    	
    }

    @Override
    public void exit() {
    	cancelTasks();
        super.exit();
    }

    @Override
    public BaseMathAsset getAsset() {
        return mathAsset;
    }

    @Override
    public BaseMathGame<?, ?> getGame() {
        return mathGame;
    }
    
    @Override
    public void onTouch(int type, float x, float y) {
        // Only touch type 1 is handled. A visible hint is closed first and re-enables the fairy
        // loop, and the fairy's "bb" box is tested only if the hint was not visible. The yangyang
        // check is separate, so one touch can both close the hint and start the talk.
        if (type == 1) {
            if (hintSprite != null && hintSprite.getVisibility() == Entity.VISIBLE) {
                hintSprite.setVisibility(Entity.INVISIBLE);
                hintReady = true;
            } else if (fairyEntity != null && fairyEntity.hitBoundingBox("bb", x, y)) {
                Gdx.app.log("BaseWorld", "*********************play hint animation *************************");
                // hintReady goes false so the repeating task leaves the fairy where this tween
                // puts it; the hint picture appears only when the tween ends.
                if (hintSprite.getVisibility() == Entity.INVISIBLE) {
                	hintReady = false;
                	if (isSoundEnabled()) {
                		playSound("flap");
                	}
                    fairyEntity.setAnimation("move", true);
                    fairyEntity.play();
                    Tween.to(fairyEntity, EntityAccessor.XY, FAIRY_MOVE_DURATION).target(FAIRY_HINT_POSITION.x + getOffsetX(),
                            FAIRY_HINT_POSITION.y).start(this.getTweenManager()).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							fairyEntity.setAnimation("idle", true);
		                    fairyEntity.play();
		                    
		                    playSound("bubble", 1);
		                    
		                    hintSprite.setVisibility(Entity.VISIBLE);
						}
					});
                } else {
                    hintSprite.setVisibility(Entity.INVISIBLE);
                }
            }
            // talkReady blocks further taps until yangyang_egg completes and its listener sets the
            // flag back.
            if (yangyangEntity != null && yangyangEntity.hitBoundingBox("bb_yang", x, y) && talkReady) {
                Gdx.app.log("BaseWorld", "**********************play yangyang's talking animation ****************");
                yangyangEntity.setAnimation("talk", false);
                yangyangEntity.play();
                talkReady = false;
                playMusic("yangyang_egg", new AudioListener() {

					@Override
					public void onComplete(Audio asset) {
						talkReady = true;
					}
					
				}, false);
                
            }
        }
    }
    
    public void moveFairy() {
                    playSound("flap");
                    fairyEntity.setAnimation("move", true);
                    fairyEntity.play();
                    fairyPositionIndex++;
                    // Wraps modulo 3, so 2 goes back to 0; each target is the position of the
                    // entity with that name.
                    fairyPositionIndex %= FAIRY_POSITIONS.length;
                    Entity target = getEntity(FAIRY_POSITIONS[fairyPositionIndex]);
                    Vector2 position = target.getPosition();
                    Tween moveTween = Tween.to(fairyEntity, EntityAccessor.XY,
                    		FAIRY_MOVE_DURATION).target(position.x, position.y);
                    moveTween.start(getTweenManager()).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							fairyEntity.setAnimation("idle", true);
		                    fairyEntity.play();
						}
					});
    }
    
    public void setHintKey(String key) {
    	this.hintKey = key;
    }
    
    /**
     * 初始状态HIDE
     */
    public void setupHint(String key) {
    	// Takes the "fairy" entity out of the world and puts it on the overlay, idle, with the
    	// move loop enabled.
    	fairyEntity =  (SpineAnimationEntity)getEntity("fairy");
    	removeEntity(fairyEntity);
        getOverlay().add(fairyEntity);
        hintReady = true;
        fairyEntity.setAnimation("idle", true);
        fairyEntity.play();
        
        // For key "3", "gamehint3" is looked up in locale.txt first and in static.txt otherwise; a
        // null key gives "gamehint".
        String hintKey = "gamehint" + (key == null ? "" : key);
        String staticAsset = mathAsset.getPath() + "/static.txt";
        String localeAsset = mathAsset.getPath() + "/locale.txt";
        
        TextureRegion background;
        if (mathAsset.hasRegion(localeAsset, hintKey)) {
        	background = mathAsset.getTextureRegion(localeAsset, hintKey);
		} else {
			background = mathAsset.getTextureRegion(staticAsset, hintKey);
		}
        
        hintSprite = new SpriteEntity(background);
        hintSprite.setVisibility(Entity.INVISIBLE);
        getOverlay().add(hintSprite);
        
        // The hint is centered on half the world's width and height.
        Vector2 position = new Vector2();
        position.x = getWidth() / 2;
        position.y = getHeight() / 2;
        hintSprite.setCenter(position);
        
    }
}
