package com.obmebex.gdx.game;

/**
 * What a game tells its listeners.
 */
public enum GameEvent {
    /** The game is over; the parameter is its score. */
    FINISH
}
