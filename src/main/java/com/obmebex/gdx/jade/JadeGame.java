package com.obmebex.gdx.jade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.obmebex.gdx.game.GameEvent;
import com.obmebex.gdx.game.GameEventListener;
import com.obmebex.gdx.game.GameNavigator;

import java.util.ArrayList;
import java.util.List;

import app.plugin.JadeLoader;

/**
 * A game: its asset and world, built by the loader from its type key the first time it is
 * started, the arguments it is started with, and the listeners of its events.
 */
public abstract class JadeGame<W extends JadeWorld, A extends JadeAsset> {

    /** Builds the parts of every game; set at the program's start. */
    public static JadeLoader loader;

    protected W world;
    protected A asset;
    private String[] arguments;
    private int mode;
    private final List<GameEventListener> eventListeners = new ArrayList<GameEventListener>();

    /** The key of the game's asset table and folder, e.g. "count.count.jade". */
    public abstract String getType();

    public String getName() {
        return getType();
    }

    /** The folder all games of this app live under. */
    public String getAssetRoot() {
        return getName();
    }

    public W getWorld() {
        return world;
    }

    public A getAsset() {
        return asset;
    }

    public void setArguments(String[] arguments) {
        this.arguments = arguments;
    }

    public String[] getArguments() {
        return arguments;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public boolean isStarted() {
        return world != null;
    }

    /** Builds the asset and the world, and the world's scene. */
    @SuppressWarnings("unchecked")
    public void start() {
        if (asset == null) {
            asset = (A) loader.loadAsset(this);
        }
        world = (W) loader.loadWorld(this);
        world.init();
    }

    /** Frees the world and the asset. */
    public void stop() {
        if (world != null) {
            world.exit();
            world.dispose();
            world = null;
        }
        if (asset != null) {
            asset.dispose();
            asset = null;
        }
    }

    public void render(Batch batch, float delta) {
        world.update(delta);
        world.draw(batch);
    }

    public void addEventListener(GameEventListener listener) {
        eventListeners.add(listener);
    }

    protected void fireEvent(GameEvent event, Object param) {
        for (GameEventListener listener : new ArrayList<GameEventListener>(eventListeners)) {
            listener.onEvent(event, param);
        }
    }

    /** The game is over with this score. */
    protected void submitScore(Float score) {
        fireEvent(GameEvent.FINISH, score);
    }

    /** Ends the game. */
    public void finish() {
        submitScore(null);
    }

    /** The back key in this game: home. */
    public void onBackPressed() {
        GameNavigator.getInstance().returnHome();
    }
}
