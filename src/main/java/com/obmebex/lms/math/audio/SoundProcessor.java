package com.obmebex.lms.math.audio;

import com.obmebex.gdx.game.GameStage;
import com.obmebex.gdx.game.TriggerHandler;

/**
 * Plays the sounds of the sound table for the triggers of a math world, and loads a world's
 * sounds when it is attached, then opens it with its "INITIAL" sound.
 */
public class SoundProcessor implements TriggerHandler {
    private static SoundProcessor instance;

    public static SoundProcessor getInstance() {
        if (instance == null) {
            instance = new SoundProcessor();
        }
        return instance;
    }

    public void attach(GameStage world) {
        SoundManager.getInstance().loadSceneSounds(world);
        onTrigger(world, "INITIAL");
    }

    @Override
    public void onTrigger(GameStage stage, String triggerName, String... params) {
        SoundManager.getInstance().onTrigger(stage, triggerName, params);
    }
}
