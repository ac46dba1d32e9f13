package com.obmebex.gdx.entity;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Something that acts each frame and draws itself.
 */
public interface Renderable {

    void act(float delta);

    void draw(Batch batch);
}
