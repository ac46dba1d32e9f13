package com.obmebex.gdx.tween;

import aurelienribon.tweenengine.BaseTween;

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
        for (TweenBuilder builder : builders) {
            last = builder.build();
        }
        return last;
    }
}
