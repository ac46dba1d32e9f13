package com.obmebex.gdx.tween;

import aurelienribon.tweenengine.BaseTween;

import com.obmebex.gdx.game.GameStage;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the tweens of its builders together.
 */
public class TweenSequence extends TweenBuilder {
    private final List<TweenBuilder> builders = new ArrayList<TweenBuilder>();

    public TweenBuilder add(TweenBuilder builder) {
        builders.add(builder);
        return this;
    }

    @Override
    public BaseTween<?> build() {
        BaseTween<?> last = null;
        GameStage stage = null;
        for (TweenBuilder builder : builders) {
            // An entity that another one draws (a label on a card) is on no stage of its own; it
            // tweens on the stage of the entities before it.
            if (builder.target.getStage() == null) {
                builder.target.setStage(stage);
            }
            stage = builder.target.getStage();
            last = builder.build();
        }
        return last;
    }
}
