/*
 * A singleton that switches games. If no game is shown, or the shown game has not started, the new
 * game is shown at once. Otherwise the current world is frozen and plays its outgoing transition,
 * and the switch is posted to the application loop once that finishes. show stops the old game,
 * starts the new one and registers it with GameNavigator. It then sizes and enters the new world
 * and calls onStart after the incoming transition.
 */
package com.obmebex.gdx.game;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.jade.JadeGame;

/**
 * Puts a game on the screen: the game shown plays its transition out, then the new game is
 * built, entered and plays its transition in, and starts.
 */
public class GameLauncher {
    private static GameLauncher instance;

    public static GameLauncher getInstance() {
        if (instance == null) {
            instance = new GameLauncher();
        }
        return instance;
    }

    public void launch(final JadeGame<?, ?> next) {
        final GameNavigator navigator = GameNavigator.getInstance();
        final JadeGame<?, ?> current = navigator.getCurrentGame();
        if (current == null || !current.isStarted()) {
            show(current, next);
            return;
        }
        current.getWorld().freeze();
        current.getWorld().startTransition(current, next, new Runnable() {
            @Override
            public void run() {
                // Posting the swap makes it run on a later pass of the application loop, not
                // inside the transition's callback.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        show(current, next);
                    }
                });
            }
        });
    }

    private void show(JadeGame<?, ?> previous, final JadeGame<?, ?> next) {
        if (previous != null) {
            // The previous game is stopped before the next one starts, so this method never leaves
            // both started.
            previous.stop();
        }
        next.start();
        GameNavigator.getInstance().setCurrentGame(next);
        // The world is sized to the current screen before enter, so its layout matches the window.
        next.getWorld().resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        next.getWorld().enter();
        next.getWorld().startTransition(previous, next, new Runnable() {
            @Override
            public void run() {
                next.getWorld().onStart();
            }
        });
    }
}
