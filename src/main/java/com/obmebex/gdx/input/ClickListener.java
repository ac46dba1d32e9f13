package com.obmebex.gdx.input;

import com.obmebex.gdx.entity.Entity;

/**
 * Called when an entity is tapped: pressed and released inside it. A delay sets the shortest
 * time between two accepted clicks.
 */
public abstract class ClickListener {
    private float delay;

    public abstract void onClick(Entity entity);

    public ClickListener setDelay(float seconds) {
        this.delay = seconds;
        return this;
    }

    public float getDelay() {
        return delay;
    }
}
