/*
 * Base class for lesson worlds that handles screen transitions, the hint fairy, score tracking and
 * an egg-hatching reward sequence. onenter swaps controllers around prepareWorld, resets the
 * answer weights, clears entities, then adds a door animation scaled to cover the screen and,
 * where allowed, a back button. onLoad shows the hint image, preloads sounds and starts a
 * repeating timer that moves the fairy while fairyReady is true. Scores come from two sources:
 * per-answer weights from recordAnswer, and question counts that syncScores copies over those
 * weights. The reward runs randomizeEgg or randomizeEggTexture, then showEggColor,
 * playEggOnComplete and hatchEgg, whose chained animation listeners end in gameAsset.finish().
 */
package com.obmebex.lms.math;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationListener;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.audio.Audio;
import com.obmebex.gdx.audio.AudioClip;
import com.obmebex.gdx.audio.AudioListener;
import com.obmebex.gdx.audio.AudioSequence;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.Game;
import com.obmebex.gdx.game.GameAsset;
import com.obmebex.gdx.input.ClickListener;
import com.obmebex.gdx.input.InputListener;
import com.obmebex.gdx.manager.GameManager;
import com.obmebex.gdx.rad.RadWorld;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.ui.ButtonEntity;
import com.obmebex.gdx.util.RandomUtil;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;
import com.obmebex.lms.math.ui.lesson.UiLessonWorld;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏基础 世界
 */
public abstract class BaseWorld extends RadWorld implements InputListener {

    /**
     * Default weight for recordAnswer(boolean), so each answer recorded that way adds exactly 1 to
     * one of the two totals.
     */
    public static final float DEFAULT_SCALE = 1.f;
    public static final int TIMEOUT_MS = 1000;

    /**
     * A random index into this array picks the egg colour; the entry is used with an "egg_" prefix
     * on the caller's entity and bare as the skin of the master egg.
     */
    public static final String[] EGG_COLORS = {"purple", "red", "yellow"};

    // hint animation
    public static final float HINT_INTERVAL = 5.f;
    /**
     * Names of entities whose positions are the fairy's patrol waypoints; moveFairy visits them in
     * array order and wraps around.
     */
    public static final String[] FAIRY_NAMES = {"fairy1", "fairy2", "fairy3"};
    /**
     * Where the fairy flies before the hint image appears; getHintOffset() is added to x at tween
     * time.
     */
    public static final Vector2 FAIRY_HINT_POSITION = new Vector2(176, 582.5f);

    // door animation
    public SpineAnimationEntity doorAnimation;

    // egg animation
    public SpineAnimationEntity eggAnimation;

    // image for showing instructions
    public SpriteEntity hintImage;

    // yang animation
    public SpineAnimationEntity yangyangAnimation;

    // hint fairy animation
    public SpineAnimationEntity fairyAnimation;

    // yangyang ready to talk
    public boolean yangyangReady;

    // fairy index
    public int fairyIndex;

    // fairy ready to move
    public boolean fairyReady;

    // back button
    public ButtonEntity backButton;

    // score
    public float totalCorrectWeight;
    /**
     * onenter resets both weights to 0, but it does not reset totalCount or correctCount.
     */
    public float totalIncorrectWeight;

    // question counts of the game
    public float totalCount;
    /**
     * Kept as floats so syncScores can copy them straight into the weight fields.
     */
    public float correctCount;

    // 与asset的联合变量
    protected BaseAsset baseAsset;
    /**
     * Both come from casts in the constructor, so an asset that is not a BaseAsset, or whose game
     * is not a BaseGame, fails with ClassCastException on construction.
     */
    protected BaseGame<?, ?> gameAsset;

    /**
     * Suffix appended to "gamehint" to choose the hint texture; it must be set before onLoad, and
     * null selects the plain "gamehint" name.
     */
    private String gameVariance;

    @Override
    public GameAsset getAsset() {
        return getBaseAsset();
    }

    @Override
    public Game getWorldAsset() {
        return getGameAsset();
    }

    /**
     * World size comes from StorageSettings, not from the asset.
     */
    public BaseWorld(GameAsset asset) {
        super(asset, StorageSettings.WORLD_WIDTH, StorageSettings.WORLD_HEIGHT);

        this.baseAsset = (BaseAsset) asset;
        this.gameAsset = (BaseGame<?, ?>) asset.getGame();
    }

    public void setGameVariance(String variance) {
        this.gameVariance = variance;
    }

    @Override
    public void onenter() {
        // SetupController is only active while prepareWorld runs; WorldController is installed
        // right after it and bound to this world further down.
        setController(com.obmebex.lms.math.controller.SetupController.getInstance());
        prepareWorld();
        setController(com.obmebex.lms.math.controller.WorldController.getInstance()); //reset the controller
        totalCorrectWeight = 0;
        totalIncorrectWeight = 0;
        // The door animation and back button are created after this clear, so it does not remove
        // them.
        getEntityGroup().clear();  //clean up entity
        super.onenter();

        refreshScene();

        com.obmebex.lms.math.controller.WorldController.getInstance().setWorld(this);

        // The door starts hidden on its "open" animation; only openDoor and closeDoor make it
        // visible.
        doorAnimation = new SpineAnimationEntity(baseAsset.loadSkeleton("spine/door.skel"));
        doorAnimation.setAnimation("open");
        doorAnimation.setVisibility(Entity.INVISIBLE);
        getEntityGroup().add(doorAnimation);
        // fitDoorToScreen dereferences doorAnimation, so onResize depends on onenter having run
        // first.
        fitDoorToScreen();
        yangyangReady = true;
        // The back button is skipped only for a UiLessonWorld running on iOS; addBackButton also
        // skips it whenever the current game is UiLessonGame.
        if (!(this instanceof UiLessonWorld) || Gdx.app.getType() != Application.ApplicationType.iOS) {
            addBackButton();
        }
    }

    @Override
    public void onResize(int width, int height) {
        super.onResize(width, height);
        fitDoorToScreen();
    }

    /**
     * Centres the door and scales it up, never down, using the larger of the two ratios so it
     * covers both axes. Example: world 1280x720, door 1024x768 gives scaleX 1.25 and scaleY 1, so
     * the scale becomes 1.25. When the door is already at least as large as the world on both
     * axes, setScale is not called.
     */
    private void fitDoorToScreen() {
        float x = getWidth() / 2;
        float y = getHeight() / 2;
        doorAnimation.setPosition(x, y);

        float scaleX = 1.f;
        float scaleY = 1.f;

        if (getWidth() > doorAnimation.getWidth()) {
            scaleX = getWidth() / doorAnimation.getWidth();
        }

        if (getHeight() > doorAnimation.getHeight()) {
            scaleY = getHeight() / doorAnimation.getHeight();
        }

        if (scaleX > 1.f || scaleY > 1.f) {
            doorAnimation.setScale(scaleX > scaleY ? scaleX : scaleY);
        }
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
    }

    @Override
    public void onhide() {
        super.onhide();
    }

    @Override
    public void onLoad() {
        // resetScene runs before super.onLoad, here and in onResume alike.
        resetScene();
        super.onLoad();
        // Lesson worlds (UiLessonWorld) get no hint fairy and no patrol timer.
        if (!(this instanceof UiLessonWorld)) {
            showGameHint(gameVariance);
        }

        preloadSound("click_1");
        preloadSound("flap");
        preloadSound("egg_move");
        preloadSound("egg_open");
        preloadSound("door_open");
        preloadSound("door_close");
        preloadSound("bubble");

        if (!(this instanceof UiLessonWorld)) {
            // Fires every HINT_INTERVAL seconds after an initial delay of the same length. It
            // moves the fairy only while fairyReady is true, which is false from the moment the
            // fairy is tapped until the hint image is dismissed.
            scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    if (fairyReady) {
                        moveFairy();
                    }
                }
            }, HINT_INTERVAL, HINT_INTERVAL);
        }

    }

    @Override
    public void onResume() {
        resetScene();
        super.onResume();
    }

    public BaseGame<?, ?> getGameAsset() {
        return gameAsset;
    }

    public BaseAsset getBaseAsset() {
        return baseAsset;
    }

    private void addBackButton() {
        if (GameManager.getInstance().getCurrentGame() != UiLessonGame.getInstance()) {
            TextureRegion trMathGameBack = baseAsset.getTextureRegion("ui/base/static.txt", "back");
            backButton = new ButtonEntity(trMathGameBack, trMathGameBack);
            // Circular hit area with radius half the button width, built from the button's
            // position at creation time.
            backButton.setTouchArea(new Circle(backButton.getX(), backButton.getY(), backButton.getWidth() * 0.5f)); // 设置圆形感应区
            backButton.setName("back");
            backButton.setPressEffect(0.8f, 0.2f);
            getEntityGroup().add(backButton);
            backButton.setClickListener(new ClickListener() {
                @Override
                public void onClick(Entity entity) {
                    playSound("click_1");
                    GameManager.getInstance().goBack();
                }
            });
        }
    }

    /**
     * The door is hidden when "open" completes and only then is the callback run, so the new scene
     * is uncovered before the callback executes. Each call replaces the previous listener.
     */
    @Override
    public void openDoor(final Runnable runnable) {
        playSound("door_open");
        doorAnimation.setTimeScale(1f);
        doorAnimation.setAnimation("open");
        doorAnimation.setVisibility(Entity.VISIBLE);
        doorAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void complete(AnimationEntity entity) {
                doorAnimation.setVisibility(Entity.INVISIBLE);
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        doorAnimation.play();
    }

    @Override
    public void closeDoor(final Runnable runnable) {

        // If the door is already visible and a callback is given, the callback runs at once and no
        // shut animation plays. With a null callback the animation plays even when the door is
        // visible.
        if (doorAnimation.getVisibility() == Entity.VISIBLE && runnable != null) {
            runnable.run();
            return;
        }

        playSound("door_close");
        doorAnimation.setTimeScale(1f);
        doorAnimation.setAnimation("shut");
        doorAnimation.setVisibility(Entity.VISIBLE);
        Gdx.app.log("BaseWorld", "async transition animation start");
        // The door stays visible after "shut" completes and keeps covering the screen until
        // openDoor hides it.
        doorAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void complete(AnimationEntity entity) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        doorAnimation.play();
    }

    // 播放音频
    public void playAudio(String... keys) {
        // Plays the keys in order as one sequence with no completion listener; hatchEgg's
        // playAudio(new String[]{...}) call also resolves to this overload.
        playAudio(keys, null);
    }

    public void playAudio(String key, final AudioListener listener) {
        playAudio(buildAudioInstruction(new String[]{key}), listener);
    }

    public void playAudio(String[] keys, final AudioListener listener) {
        playAudio(buildAudioInstruction(keys), listener);
    }

    /**
     * Always wraps the clips in one AudioSequence, even for a single key.
     */
    private Audio buildAudioInstruction(String... keys) {
        List<Audio> audios = new ArrayList<Audio>();

        for (int i = 0; i < keys.length; i++) {
            Audio audio = buildAudioItem(keys[i]);
            audios.add(audio);
        }

        Audio instruction = new AudioSequence(audios);

        return instruction;
    }

    /**
     * Routes a key to a loader. A key containing "[instruction]" anywhere has that marker removed,
     * e.g. "[instruction]count" loads instruction "count". Keys starting with "i_" or "v_" load
     * localized instructions, and any other key loads a voice clip.
     */
    private Audio buildAudioItem(String key) {
        AudioClip audio;

        // [instruction] 前缀表示读入指令音频
        if (key.contains("[instruction]")) {
            String temp = key.replace("[instruction]", "");
            audio = baseAsset.loadInstruction(temp);
        } else {
            // 以 i_ 和 v_ 开头读入本地化指令音频
            audio = (key.startsWith("i_") || key.startsWith("v_")) ? baseAsset.loadLocalizedInstruction(key) : baseAsset.loadVoice(key);
        }

        return audio;
    }

    public void recordAnswer(boolean correct) {
        recordAnswer(correct, DEFAULT_SCALE);
    }

    /**
     * 记录答案
     *
     * @param correct 正确
     * @param weight  分数. correct 为真时计入正确分数, 否则计入错误分数
     */
    public void recordAnswer(boolean correct, float weight) {
        // Example: recordAnswer(true, 0.5f) twice, then recordAnswer(false) gives a correct total
        // of 1.0 and an incorrect total of 1.0.
        if (correct) {
            totalCorrectWeight += weight;
        } else {
            totalIncorrectWeight += weight;
        }

        if (StorageSettings.DEBUG) {
            System.out.println("BaseWorld: input:" + correct + ", change weight:" + weight + ", total correct:" + totalCorrectWeight + ", total incorrect:" + totalIncorrectWeight);
        }
    }

    /**
     * set the weights from the question counts
     */
    public void syncScores() {
        // Overwrites any weights built up by recordAnswer. Example: totalCount 10 and correctCount
        // 7 give a correct weight of 7 and an incorrect weight of 3.
        totalIncorrectWeight = totalCount - correctCount;
        totalCorrectWeight = correctCount;
    }

    /**
     * increment the total number of questions
     */
    public void incrementTotalCount() {
        totalCount++;
    }

    public void addCorrectCount(int num) {
        // No bounds check: a negative num lowers the count.
        correctCount += num;
    }

    public float getCorrectCount() {
        return correctCount;
    }

    public float getTotalCount() {
        return totalCount;
    }

    /**
     * 得到总分数
     *
     * @return 总分数
     */
    public float getTotalCorrectWeight() {
        return totalCorrectWeight;
    }

    /**
     * 得到错误总分数
     *
     * @return 错误总分数
     */
    public float getTotalIncorrectWeight() {
        return totalIncorrectWeight;
    }

    public void onIdle() {
    }

    /**
     * When mix is true, switches to the non-looping "animation" first. The same random colour
     * index sets the "egg_<colour>" attachment here and is passed to showEggColor, so both eggs
     * match.
     */
    public void randomizeEgg(SpineAnimationEntity entity, boolean mix) {
        if (mix) entity.setAnimation("animation", false);
        int color = RandomUtil.nextInt(EGG_COLORS.length);
        entity.setAttachment("egg", "egg_" + EGG_COLORS[color]);
        showEggColor(color);
    }

    public void randomizeEggTexture(SpineAnimationEntity entity, boolean mix) {
        if (mix) entity.setAnimation("animation", false);
        int color = RandomUtil.nextInt(EGG_COLORS.length);
        // Same as randomizeEgg, but it changes the skin instead of an attachment.
        entity.setSkin("egg_" + EGG_COLORS[color]);
        showEggColor(color);
    }

    /**
     * Requires eggAnimation to have been set by showEggColor. The hatch sequence starts only while
     * the master egg is hidden; once hatchEgg shows it, later calls do nothing.
     */
    public void playEggOnComplete(SpineAnimationEntity entity) {

        if (eggAnimation.getVisibility() != Entity.VISIBLE) {
            entity.play();
            entity.setAnimationListener(new AnimationListener() {
                @Override
                public void complete(AnimationEntity entity) {
                    hatchEgg();
                }
            });
        }
    }

    /**
     * show master egg on screen
     */
    public void showEggColor(int color) {

        // Looks up the entities named "egg" and "yangyang" each time. The master egg stays hidden
        // until hatchEgg, and z-orders 500 and 501 keep yangyang drawn above it.
        eggAnimation = (SpineAnimationEntity) getEntity("egg");
        eggAnimation.setSkin(EGG_COLORS[color]);
        eggAnimation.setVisibility(Entity.INVISIBLE);
        eggAnimation.setZOrder(500);

        yangyangAnimation = (SpineAnimationEntity) getEntity("yangyang");
        yangyangAnimation.setAnimation("idle", true);
        yangyangAnimation.play();
        yangyangAnimation.setZOrder(501);

        refreshScene();
    }

    /**
     * let the egg hatch
     */
    public void hatchEgg() {
        // Blocks yangyang's tap-to-talk for the rest of the sequence; nothing in this sequence
        // sets it back to true.
        yangyangReady = false;
        refreshScene();

        // randomly choose an object from the lesson's egg_items.txt
        final String selectName = pickRandomEggItem();
        playSound("egg_loop", null, true);
        // egg shining on phase 1
        eggAnimation.setVisibility(Entity.VISIBLE);
        eggAnimation.setAnimation("shine", true);
        eggAnimation.play();
        Gdx.app.log("BaseWorld", "play egg animation");
        // Offset from the egg to yangyang, with y shifted by 130 - 300 = -170. Example: yangyang
        // at (600,200) and egg at (640,400) give (-40,-370).
        final Vector2 adjustPosition = new Vector2();
        adjustPosition.x = yangyangAnimation.getX() - eggAnimation.getX();
        adjustPosition.y = yangyangAnimation.getY() - eggAnimation.getY() + 130.f - 300.f;

        // Tapping the shining egg is the only thing that moves the sequence past this point; until
        // then "egg_loop" keeps playing.
        eggAnimation.setClickListener(new ClickListener() {
            @Override
            public void onClick(Entity entity) {
                stopSound("egg_loop");
                playSound("egg_open", 1.0f);

                resetScene();
                eggAnimation.setAttachment("apple", selectName);
                eggAnimation.setAnimation("open", false);
                eggAnimation.play();

                eggAnimation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void complete(AnimationEntity entity) {
                        playSound("egg_move", 1.0f);
                        eggAnimation.setAnimation("disappear", false);
                        eggAnimation.play();
                        // Cleared so that completing "disappear" does not re-enter this listener.
                        eggAnimation.setAnimationListener((AnimationListener) null);

                        playSound("yangyang_1", null, false);
                        // read out the selected item
                        playAudio(new String[]{selectName});

                        refreshScene();

                        // Moves the "apple" attachment of the "happy" animation by the negative
                        // offset; the translation by the positive offset further down undoes it
                        // once "happy" completes.
                        yangyangAnimation.translateAttachment("happy", "apple", 0, -adjustPosition.x, -adjustPosition.y);
                        yangyangAnimation.setAttachment("apple", selectName);
                        yangyangAnimation.setAnimation("happy", false);
                        yangyangAnimation.play();

                        yangyangAnimation.setAnimationListener(new AnimationListener() {
                            @Override
                            public void complete(AnimationEntity entity) {
                                playSound("yangyang_2", null, true);

                                yangyangAnimation.setAttachment("apple", selectName);
                                yangyangAnimation.setAnimation("happy2", true);
                                yangyangAnimation.play();

                                yangyangAnimation.translateAttachment("happy", "apple", 0, adjustPosition.x, adjustPosition.y);

                                scheduleTask(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        // Ends the game half a second after the looping "happy2"
                                        // starts.
                                        gameAsset.finish();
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
     * show game instructions
     */
    public void showGameHint(String option) {
        // the idle fairy
        fairyAnimation = (SpineAnimationEntity) getEntity("fairy");
        // The fairy entity is fetched by name "fairy", set up and added to the entity group, and
        // starts looping "idle".
        setupEntity(fairyAnimation);
        getEntityGroup().add(fairyAnimation);
        fairyReady = true;
        fairyAnimation.setAnimation("idle", true);
        fairyAnimation.play();

        // Example: option "2" gives "gamehint2", and null gives "gamehint".
        String hintSuffix = option != null ? option : "";
        String hintName = "gamehint" + hintSuffix;

        String staticAtlas = baseAsset.getLocaleDir() + "/static.txt";
        String localeAtlas = baseAsset.getLocaleDir() + "/locale.txt";

        TextureRegion trHint;
        // The locale atlas is preferred; the static atlas in the same locale directory is the
        // fallback.
        if (baseAsset.hasTexture(localeAtlas, hintName)) {
            trHint = baseAsset.getTextureRegion(localeAtlas, hintName);
        } else {
            trHint = baseAsset.getTextureRegion(staticAtlas, hintName);
        }

        // The hint image stays hidden and centred on the world until onTouch reveals it.
        hintImage = new SpriteEntity(trHint);
        hintImage.setVisibility(Entity.INVISIBLE);
        getEntityGroup().add(hintImage);

        // put to middle
        Vector2 FairyPosition = new Vector2();
        FairyPosition.x = getWidth() / 2;
        FairyPosition.y = getHeight() / 2;
        hintImage.setPosition(FairyPosition);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only events of type 1 are handled; every other type is ignored.
        if (type == 1) {

            System.out.println("*********************TOUCH DOWN BASE WORLD*********************");
            // A touch while the hint is visible only dismisses it and resumes the patrol; the
            // fairy hit test is skipped for that touch. The yangyang check below runs
            // independently for the same touch.
            if (hintImage != null && hintImage.getVisibility() == Entity.VISIBLE) {
                hintImage.setVisibility(Entity.INVISIBLE);
                fairyReady = true;
            } else if (fairyAnimation != null && fairyAnimation.containsPoint("bb", x, y)) {
                Gdx.app.log("BaseWorld", "*********************play hint animation *************************");
                if (hintImage.getVisibility() == Entity.INVISIBLE) {

                    fairyReady = false;
                    // Flap sound here depends on isFlapEnabled, while moveFairy plays it
                    // unconditionally.
                    if (isFlapEnabled()) {
                        playSound("flap");
                    }

                    // move to the bulletin boards
                    fairyAnimation.setAnimation("move", true);
                    fairyAnimation.play();

                    // One-second flight to the hint position; the image appears on arrival.
                    // fairyReady stays false until a later touch dismisses the hint.
                    Tween.to(fairyAnimation, EntityAccessor.XY, 1.0f).target((FAIRY_HINT_POSITION.x + getHintOffset()), FAIRY_HINT_POSITION.y).start(getTweenManager()).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            fairyAnimation.setAnimation("idle", true);
                            fairyAnimation.play();

                            playSound("bubble", 1.0f);
                            hintImage.setVisibility(Entity.VISIBLE);
                        }

                    });

                } else {
                    hintImage.setVisibility(Entity.INVISIBLE);
                }
            }

            // yangyangReady stops talk clips from overlapping and is restored when "yangyang_egg"
            // finishes.
            if (yangyangAnimation != null && yangyangAnimation.containsPoint("bb_yang", x, y) && yangyangReady) {
                Gdx.app.log("BaseWorld", "**********************play yangyang's talking animation ****************");

                yangyangAnimation.setAnimation("talk", false);
                yangyangAnimation.play();
                yangyangReady = false;

                playSound("yangyang_egg", new AudioListener() {
                    @Override
                    public void onComplete(Audio music) {
                        yangyangReady = true;
                    }
                }, false);

            }
        }
    }

    public void moveFairy() {

        playSound("flap");

        // move to the bulletin boards
        fairyAnimation.setAnimation("move", true);
        fairyAnimation.play();

        // Cycles through the waypoints: starting from 0, the first move goes to index 1
        // ("fairy2"), then 2, then 0.
        fairyIndex = (fairyIndex + 1) % FAIRY_NAMES.length;
        // The waypoint position is read from the named entity at each move, so moving that entity
        // moves the waypoint.
        Vector2 nextPosition = getEntity(FAIRY_NAMES[fairyIndex]).getPosition();
        Tween.to(fairyAnimation, EntityAccessor.XY, 1.0f).target(nextPosition.x, nextPosition.y).start(getTweenManager()).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                fairyAnimation.setAnimation("idle", true);
                fairyAnimation.play();
            }
        });
    }

    // hide back button
    public void hideBackButton() {
        // backButton is null when onenter skipped addBackButton, so these two methods depend on
        // the button having been created.
        backButton.setVisibility(Entity.INVISIBLE);
    }

    // show back button
    public void showBackButton() {
        backButton.setVisibility(Entity.VISIBLE);
    }

    /**
     * Reads the item list, splits it into lines (LF or CRLF) and then on commas. Only whole lines
     * are trimmed, so "apple, pear" yields "apple" and " pear".
     */
    public String pickRandomEggItem() {
        String selectName = new String();
        String fileContent = baseAsset.readText("spine/egg_items.txt");
        // Splits on LF or CRLF line endings.
        String[] strArray = fileContent.split("\\r?\\n");
        List<String> eggList = new ArrayList<String>();
        for (int i = 0; i < strArray.length; i++) {
            String[] strEggList = strArray[i].trim().split(",");
            for (int j = 0; j < strEggList.length; j++) {
                eggList.add(strEggList[j]);
            }
        }

        // Each entry is equally likely. Example: "apple,pear\nbanana" gives three candidates, and
        // the index from RandomUtil.nextInt over the list size picks one.
        int random = RandomUtil.nextInt(eggList.size());

        // the selected item
        selectName = eggList.get(random);
        return selectName;
    }


}
