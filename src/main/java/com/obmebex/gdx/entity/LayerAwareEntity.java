package com.obmebex.gdx.entity;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * An entity that draws itself differently depending on the layer it is drawn in.
 */
public interface LayerAwareEntity {
    void drawInLayer(Batch batch, int zOrder);
}
