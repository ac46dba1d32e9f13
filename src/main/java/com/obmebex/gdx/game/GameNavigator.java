/*
 * A singleton that tracks the game on screen and a stack of dialogs above it. render draws the
 * current game first, then each dialog from bottom to top, so later dialogs appear over earlier
 * ones. Dismissing a dialog enters the world now on top and enables its input; that is the next
 * dialog, or else the current game. Only classes in this package can change the current game.
 */
package com.obmebex.gdx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.core.GameRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the game on the screen and the dialogs shown above it, and draws them.
 */
public class GameNavigator {
    private static GameNavigator instance;

    private JadeGame<?, ?> currentGame;
    /**
     * The list is ordered from bottom to top, and the last element is the top dialog.
     */
    private final List<JadeGame<?, ?>> dialogs = new ArrayList<JadeGame<?, ?>>();

    public static GameNavigator getInstance() {
        if (instance == null) {
            instance = new GameNavigator();
        }
        return instance;
    }

    public JadeGame<?, ?> getCurrentGame() {
        return currentGame;
    }

    void setCurrentGame(JadeGame<?, ?> game) {
        this.currentGame = game;
    }

    /** The dialog on top, if one is shown. */
    public JadeGame<?, ?> getTopDialog() {
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /** A dialog already shown stays as it is. */
    public void showDialog(JadeGame<?, ?> dialog) {
        // Showing an already shown dialog would start it twice and stack it twice, and this check
        // prevents that.
        if (dialogs.contains(dialog)) {
            return;
        }
        // The dialog is started, added and entered at once. onStart is called right away, with no
        // transition.
        dialog.start();
        dialogs.add(dialog);
        dialog.getWorld().enter();
        dialog.getWorld().onStart();
    }

    public void dismissDialog(JadeGame<?, ?> dialog) {
        // remove returns false for a dialog that is not shown, so dismissing it twice does
        // nothing.
        if (dialogs.remove(dialog)) {
            dialog.stop();
            if (getTopDialog() != null) {
                getTopDialog().getWorld().enter();
                getTopDialog().getWorld().enableInput();
            } else if (currentGame != null && currentGame.isStarted()) {
                currentGame.getWorld().enter();
                currentGame.getWorld().enableInput();
            }
        }
    }

    /** Forgets the games of an earlier start of the program, whose graphics are gone. */
    public void reset() {
        // Each dialog is stopped before the list is cleared. Then the current game is stopped and
        // dropped, so the next launch finds no current game and shows its game without an outgoing
        // transition.
        for (JadeGame<?, ?> dialog : dialogs) {
            dialog.stop();
        }
        dialogs.clear();
        if (currentGame != null) {
            currentGame.stop();
            currentGame = null;
        }
    }

    /** Back to the home game. */
    public void returnHome() {
        GameLauncher.getInstance().launch(GameRegistry.homeGame);
    }

    public void render(Batch batch, float delta) {
        if (currentGame != null && currentGame.isStarted()) {
            currentGame.render(batch, delta);
        }
        // The loop runs over a copy, so a dialog shown or dismissed during rendering does not
        // disturb it.
        for (JadeGame<?, ?> dialog : new ArrayList<JadeGame<?, ?>>(dialogs)) {
            if (dialog.isStarted()) {
                dialog.render(batch, delta);
            }
        }
    }

    public void resize(int width, int height) {
        if (currentGame != null && currentGame.isStarted()) {
            currentGame.getWorld().resize(width, height);
        }
        // Dialogs are resized whether or not they have started, unlike the current game.
        for (JadeGame<?, ?> dialog : dialogs) {
            dialog.getWorld().resize(width, height);
        }
    }
}
