package com.obmebex.lib.gdx.core;

import com.obmebex.gdx.jade.JadeGame;

/**
 * The games the framework returns to.
 */
public final class GameRegistry {
    /** The game "home" goes back to. */
    public static JadeGame<?, ?> homeGame;

    private GameRegistry() {
    }
}
