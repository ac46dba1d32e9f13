package com.obmebex.gdx.game;

/**
 * Reacts to a named trigger of a stage, such as "INITIAL" when a world starts.
 */
public interface TriggerHandler {
    void onTrigger(GameStage stage, String triggerName, String... params);
}
