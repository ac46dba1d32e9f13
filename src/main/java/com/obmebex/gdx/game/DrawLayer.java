package com.obmebex.gdx.game;

import com.obmebex.gdx.entity.Entity;

import java.util.ArrayList;

/**
 * The entities of one z-order, in the order they were added.
 */
public class DrawLayer extends ArrayList<Entity> {
    private final int zOrder;

    public DrawLayer(int zOrder) {
        this.zOrder = zOrder;
    }

    /** The z-order all entities of this layer share. */
    public int getLayerInfo() {
        return zOrder;
    }
}
