package com.obmebex.lms.math.audio;

import com.obmebex.gdx.game.GameStage;
import com.obmebex.gdx.game.TriggerHandler;
import com.obmebex.lms.math.BaseMathWorld;

/**
 * Speaks the voices a trigger names: each parameter is a voice of the world.
 */
public class VoiceProcessor implements TriggerHandler {
    private static VoiceProcessor instance;

    public static VoiceProcessor getInstance() {
        if (instance == null) {
            instance = new VoiceProcessor();
        }
        return instance;
    }

    @Override
    public void onTrigger(GameStage stage, String triggerName, String... params) {
        if (params.length > 0) {
            ((BaseMathWorld) stage).playAudio(params);
        }
    }
}
