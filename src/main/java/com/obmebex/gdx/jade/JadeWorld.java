package com.obmebex.gdx.jade;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.audio.Audio;
import com.obmebex.gdx.audio.AudioListener;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntityGroup;
import com.obmebex.gdx.entity.EntityListener;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.GameStage;
import com.obmebex.gdx.game.TriggerHandler;
import com.obmebex.gdx.input.FlingListener;
import com.obmebex.gdx.input.TouchListener;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.tween.FloatTweenable;
import com.obmebex.gdx.widget.ButtonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The scene of a game: the entities of its asset table placed in a world of the design size (y
 * down, as the tables and the games are written), an overlay drawn above them, tweens and tasks that run on the frames' time, and the touches
 * of the screen delivered in world coordinates: to the topmost entity under the finger that takes
 * touches (its listeners, and its own onTouch when it handles touches), to the world's touch listeners and, for swipes,
 * to its fling listeners.
 */
public abstract class JadeWorld implements GameStage {

    static {
        Tween.registerAccessor(Entity.class, new EntityAccessor());
        Tween.registerAccessor(FloatTweenable.class, new FloatTweenable.Accessor());
    }

    /** A layer of entities: the world's own, or those drawn above them. */
    public static class Layer extends EntityGroup {

        public void add(Entity entity) {
            addChild(entity);
        }

        /** Plays the animations of its entities from their start again. */
        public void restart() {
            for (Entity entity : getChildren()) {
                if (entity instanceof SpineAnimationEntity) {
                    ((SpineAnimationEntity) entity).play();
                }
            }
        }

        @Override
        public void measure() {
        }

        @Override
        public void arrange() {
        }
    }

    private static class ScheduledTask {
        final Timer.Task task;
        float delay;
        final float interval;

        ScheduledTask(Timer.Task task, float delay, float interval) {
            this.task = task;
            this.delay = delay;
            this.interval = interval;
        }
    }

    protected JadeAsset asset;
    protected JadeGame<?, ?> game;
    protected final int designWidth;
    protected final int designHeight;

    private final OrthographicCamera camera = new OrthographicCamera();
    private final TweenManager tweenManager = new TweenManager();
    private final Layer root = new Layer();
    private final Layer overlay = new Layer();
    private final Layer panel = new Layer();
    private final Map<String, Entity> namedEntities = new HashMap<String, Entity>();
    private final List<ScheduledTask> tasks = new ArrayList<ScheduledTask>();
    private final List<TouchListener> touchListeners = new ArrayList<TouchListener>();
    private final List<FlingListener> flingListeners = new ArrayList<FlingListener>();
    private final List<TriggerHandler> processors = new ArrayList<TriggerHandler>();
    private final List<Entity> touched = new ArrayList<Entity>();
    private final InputMultiplexer input = new InputMultiplexer();
    private ShapeRenderer shapeRenderer;
    private boolean inputEnabled;
    private boolean frozen;

    public JadeWorld(JadeAsset asset, int width, int height) {
        this.asset = asset;
        this.game = asset.getGame();
        this.designWidth = width;
        this.designHeight = height;
        root.setStage(this);
        overlay.setStage(this);
        panel.setStage(this);
        overlay.add(panel);
        input.addProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                touch(1, screenX, screenY);
                return false;
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                touch(2, screenX, screenY);
                return false;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                touch(3, screenX, screenY);
                return false;
            }

            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
        input.addProcessor(new GestureDetector(new GestureDetector.GestureAdapter() {
            @Override
            public boolean fling(float velocityX, float velocityY, int button) {
                boolean used = false;
                if (inputEnabled) {
                    for (FlingListener listener : new ArrayList<FlingListener>(flingListeners)) {
                        used |= listener.onFling(velocityX, velocityY, button);
                    }
                }
                return used;
            }
        }));
        setViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    // ---------------------------------------------------------------- lifecycle

    /** Builds the entities of the asset table. */
    public void init() {
        JadeAssetInfo[] infos = asset.getAssetInfos();
        for (JadeAssetInfo info : infos) {
            Entity entity = createEntity(info);
            entity.setName(info.name);
            // Of two entries with one name (an image and its animation), the later is the named one.
            namedEntities.put(info.name, entity);
            if (!info.x.isEmpty() || !info.y.isEmpty()) {
                place(entity, info);
                addEntity(entity);
            }
        }
    }

    private Entity createEntity(JadeAssetInfo info) {
        if (info.kind.equals("IMAGE")) {
            return new SpriteEntity(asset.getTextureRegion(info.name));
        } else if (info.kind.equals("LIST")) {
            return new LevelListEntity(asset.getRegions(info.name));
        } else if (info.kind.equals("BUTTON")) {
            String atlas = info.file.isEmpty() ? "static.txt" : info.file;
            String pressed = info.name + "_pressed";
            return new ButtonEntity(0, 0, asset.getTextureRegion(atlas, info.name),
                    asset.hasRegion(atlas, pressed) ? asset.getTextureRegion(atlas, pressed) : asset.getTextureRegion(atlas, info.name));
        } else if (info.kind.equals("SPINE")) {
            String file = info.file.isEmpty() ? info.name : info.file;
            return new SpineAnimationEntity(asset.getSpine(file.endsWith(".skel") ? file : file + ".skel"));
        }
        return new SpriteEntity();
    }

    /**
     * Places an entity by the coordinates of its table entry, the world's own (y down): "c" places
     * the centre, "b" the bottom edge, a plain value the left or top edge; "!" takes the values as
     * they are; a "t" prefix is read like a plain value.
     */
    private void place(Entity entity, JadeAssetInfo info) {
        if (info.x.startsWith("!")) {
            entity.setPosition(number(info.x), number(info.y));
            if (info.x.endsWith("c")) {
                entity.setCenter(number(info.x), number(info.y));
            }
            return;
        }
        float x = number(info.x) + getOffsetX();
        float y = number(info.y) + getOffsetY();
        entity.setX(info.x.endsWith("c") ? x - entity.getWidth() / 2 : x);
        if (info.y.endsWith("c")) {
            entity.setY(y - entity.getHeight() / 2);
        } else if (info.y.endsWith("b")) {
            entity.setY(y - entity.getHeight());
        } else {
            entity.setY(y);
        }
        if (!info.extra.isEmpty()) {
            entity.setRotation(number(info.extra));
        }
    }

    private static float number(String value) {
        String digits = value.replace("!", "").replace("t", "").replace("c", "").replace("b", "");
        return digits.isEmpty() ? 0 : Float.parseFloat(digits);
    }

    /** Shown: the screen's touches come here, taken once the game starts. */
    public void enter() {
        Gdx.input.setInputProcessor(input);
        inputEnabled = false;
    }

    /** The game begins, once the transition into it has ended. */
    public void onStart() {
        startGame();
    }

    /** The game lets the player play. */
    public void startGame() {
        enableInput();
    }

    public void exit() {
        if (Gdx.input.getInputProcessor() == input) {
            Gdx.input.setInputProcessor(null);
        }
        inputEnabled = false;
    }

    public void pause() {
    }

    public void resize(int width, int height) {
        setViewport(width, height);
    }

    /** The world shows the design height, y down; a wider screen shows more of its width. */
    private void setViewport(int width, int height) {
        float viewHeight = designHeight;
        float viewWidth = height == 0 ? designWidth : Math.max(designWidth, width * viewHeight / height);
        camera.setToOrtho(true, viewWidth, viewHeight);
        camera.update();
    }

    public void update(float delta) {
        if (frozen) {
            overlay.update(delta);
            return;
        }
        for (ScheduledTask scheduled : new ArrayList<ScheduledTask>(tasks)) {
            scheduled.delay -= delta;
            if (scheduled.delay <= 0 && tasks.contains(scheduled)) {
                if (scheduled.interval > 0) {
                    scheduled.delay += scheduled.interval;
                } else {
                    tasks.remove(scheduled);
                }
                scheduled.task.run();
            }
        }
        tweenManager.update(delta);
        root.update(delta);
        overlay.update(delta);
    }

    /** Its game is being left: only the transition over it plays on, the rest stands still. */
    public void freeze() {
        disableInput();
        frozen = true;
    }

    /** Draws the world into a batch that has begun. */
    public void draw(Batch batch) {
        batch.setProjectionMatrix(camera.combined);
        root.draw(batch);
        overlay.draw(batch);
    }

    public void dispose() {
        cancelTasks();
        tweenManager.killAll();
        if (shapeRenderer != null) {
            shapeRenderer.dispose();
        }
    }

    /** The entity whose animation shows the change from one game to another, if any. */
    public SpineAnimationEntity getTransitionEntity(JadeGame from, JadeGame to) {
        return null;
    }

    public String getTransitionAnimationName(JadeGame from, JadeGame to) {
        return null;
    }

    /**
     * Plays the transition animation from one game to another, then hides its entity and runs
     * the runnable.
     */
    public void startTransition(JadeGame from, JadeGame to, final Runnable runnable) {
        final SpineAnimationEntity entity = getTransitionEntity(from, to);
        if (entity == null) {
            runnable.run();
            return;
        }
        entity.setVisibility(Entity.VISIBLE);
        entity.setAnimation(getTransitionAnimationName(from, to), false);
        entity.setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity animation) {
                entity.setAnimationListener(null);
                entity.setVisibility(Entity.INVISIBLE);
                runnable.run();
            }
        });
        entity.play();
    }

    /** The player has solved the world's puzzle. */
    public void win() {
    }

    /** The world is done: its game ends. */
    public void finish() {
        game.finish();
    }

    /** Told when the world is done. */
    public void onFinish() {
    }

    /** The player leaves the world. */
    public void leave() {
    }

    /** Whether the world is a menu of games. */
    public boolean isMenu() {
        return false;
    }

    /** Whether the world is the home screen. */
    public boolean isMainScreen() {
        return false;
    }

    /** The back key; by default the game goes back to where it came from. */
    public void onBackPressed() {
        game.onBackPressed();
    }

    // ---------------------------------------------------------------- entities

    public Entity getEntity(String name) {
        return namedEntities.get(name);
    }

    /** The entity named prefix + "_" + the index as a letter: ("select", 0) is "select_a". */
    public Entity getIndexedEntity(String prefix, int index) {
        return getEntity(prefix + "_" + (char) ('a' + index));
    }

    public void addEntity(Entity entity) {
        root.addChild(entity);
    }

    public void addEntities(Entity... entities) {
        for (Entity entity : entities) {
            addEntity(entity);
        }
    }

    /** The entity named prefix + "_" + row and column as letters: ("position", 0, 2) is "position_a_c". */
    public Entity findGridEntity(String prefix, int row, int column) {
        return getEntity(prefix + "_" + (char) ('a' + row) + "_" + (char) ('a' + column));
    }

    /** Deals the centres of the entities out among them again, in a random order. */
    public void shufflePositions(Entity... entities) {
        List<Vector2> centers = new ArrayList<Vector2>();
        for (Entity entity : entities) {
            centers.add(entity.getCenter());
        }
        Collections.shuffle(centers, MathUtils.random);
        for (int i = 0; i < entities.length; i++) {
            entities[i].setCenter(centers.get(i));
        }
    }

    /** Takes an entity out of the world; one not in the world (or none) is left as it is. */
    public void removeEntity(Entity entity) {
        if (entity != null && entity.getParent() != null) {
            entity.getParent().removeChild(entity);
        }
    }

    /** Orders the entities again by z-order. */
    public void sortEntities() {
        root.getChildren().sort();
    }

    /** Takes the listeners off the entities of the asset table, so that they can be set up again. */
    public void clear() {
        for (Entity entity : namedEntities.values()) {
            entity.clearListeners();
        }
    }

    public Layer getOverlay() {
        return overlay;
    }

    /** The buttons drawn above the game, part of the overlay. */
    public Layer getPanel() {
        return panel;
    }

    /** Centres an entity on the screen. */
    public void layoutEntity(Entity entity) {
        entity.setCenter(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public EntityGroup getRootEntity() {
        return root;
    }

    @Override
    public OrthographicCamera getRootCamera() {
        return camera;
    }

    @Override
    public OrthographicCamera getChildCamera() {
        return camera;
    }

    @Override
    public TweenManager getTweenManager() {
        return tweenManager;
    }

    public float getWidth() {
        return camera.viewportWidth;
    }

    public float getHeight() {
        return camera.viewportHeight;
    }

    /** How far the design area is moved right to sit in the middle of a wider screen. */
    public float getOffsetX() {
        return (getWidth() - designWidth) / 2;
    }

    public float getOffsetY() {
        return (getHeight() - designHeight) / 2;
    }

    public ShapeRenderer getShapeRenderer() {
        if (shapeRenderer == null) {
            shapeRenderer = new ShapeRenderer();
        }
        shapeRenderer.setProjectionMatrix(camera.combined);
        return shapeRenderer;
    }

    /** Ends the batch and begins shapes of the given type. */
    public ShapeRenderer beginShapes(Batch batch, ShapeRenderer.ShapeType type) {
        batch.end();
        ShapeRenderer renderer = getShapeRenderer();
        renderer.begin(type);
        return renderer;
    }

    /** Ends the shapes and begins the batch again. */
    public void endShapes(Batch batch) {
        shapeRenderer.end();
        batch.begin();
    }

    // ---------------------------------------------------------------- time

    public void schedule(Timer.Task task, float delay) {
        schedule(task, delay, 0);
    }

    /** Runs the task after the delay and then every interval, in the world's time. */
    public void schedule(Timer.Task task, float delay, float interval) {
        tasks.add(new ScheduledTask(task, delay, interval));
    }

    public void cancelTasks() {
        tasks.clear();
    }

    // ---------------------------------------------------------------- triggers and sound

    public void addProcessor(TriggerHandler processor) {
        if (!processors.contains(processor)) {
            processors.add(processor);
        }
    }

    /** Plays an audio; the listener hears when it ends. */
    public void playAudio(Audio audio, AudioListener listener) {
        if (listener != null) {
            audio.addListener(listener);
        }
        audio.play();
    }

    /** Whether the world shows the cloud transition; the door shows by default. */
    public boolean shouldShowCloud() {
        return false;
    }

    /** Whether sounds play; this program has no setting that turns them off. */
    public boolean isSoundEnabled() {
        return true;
    }

    // ---------------------------------------------------------------- input

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void addFlingListener(FlingListener listener) {
        flingListeners.add(listener);
    }

    private final Vector3 point = new Vector3();

    /** Hands a touch to the entities under it and to the world's listeners; gestures see it after. */
    private void touch(int type, int screenX, int screenY) {
        if (!inputEnabled) {
            touched.clear();
            return;
        }
        point.set(screenX, screenY, 0);
        camera.unproject(point, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        float x = point.x;
        float y = point.y;
        if (type == 1) {
            touched.clear();
            List<Entity> under = overlay.getEntitiesAt(x, y);
            under.addAll(root.getEntitiesAt(x, y));
            under.remove(overlay);
            under.remove(panel);
            under.remove(root);
            // The topmost entity that takes touches gets them; the ones it covers do not.
            for (Entity entity : under) {
                if (takesTouches(entity)) {
                    touched.add(entity);
                    break;
                }
            }
        }
        for (Entity entity : new ArrayList<Entity>(touched)) {
            for (EntityListener listener : entity.getListeners()) {
                listener.onTouch(entity, type, x, y);
            }
            if (entity instanceof TouchListener) {
                ((TouchListener) entity).onTouch(type, x, y);
            }
        }
        if (this instanceof TouchListener) {
            ((TouchListener) this).onTouch(type, x, y);
        }
        for (TouchListener listener : new ArrayList<TouchListener>(touchListeners)) {
            // An entity that is also a listener hears the touch once.
            if (!touched.contains(listener)) {
                listener.onTouch(type, x, y);
            }
        }
        if (type == 3) {
            touched.clear();
        }
    }

    /** Whether an entity handles touches: it has listeners, or an onTouch of its own. */
    private static boolean takesTouches(Entity entity) {
        try {
            Class<?> handler = entity instanceof TouchListener
                    ? entity.getClass().getMethod("onTouch", int.class, float.class, float.class).getDeclaringClass() : null;
            return !entity.getListeners().isEmpty()
                    || handler != null && handler != SpriteEntity.class && handler != SpineAnimationEntity.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public JadeAsset getAsset() {
        return asset;
    }

    public JadeGame<?, ?> getGame() {
        return game;
    }

}
