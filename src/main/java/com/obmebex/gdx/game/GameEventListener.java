/*
 * Receives a game's events along with an event-specific parameter.
 */
package com.obmebex.gdx.game;

public interface GameEventListener {
    void onEvent(GameEvent event, Object param);
}
