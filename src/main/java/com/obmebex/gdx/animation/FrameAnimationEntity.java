/*
 * Draws a sequence of texture regions that advances with act's deltas after play, and shows the
 * first region before that. play builds the libGDX Animation from the current frame duration, so
 * setFrameDuration takes effect at the next play.
 */
package com.obmebex.gdx.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * An animation of texture regions shown one after another at its size, each for the frame
 * duration; once played it stays on its last frame.
 */
public class FrameAnimationEntity extends AnimationEntity {
    private final TextureRegion[] frames;
    private Animation<TextureRegion> animation;
    private float frameDuration = 0.1f;
    /**
     * The value -1 means not yet played; act only advances the time from 0 on.
     */
    private float stateTime = -1f;

    public FrameAnimationEntity(TextureRegion[] frames) {
        this.frames = frames;
        // The first frame sets the size, so at least one frame is needed.
        setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
    }

    public void setFrameDuration(float frameDuration) {
        this.frameDuration = frameDuration;
    }

    @Override
    public void play() {
        animation = new Animation<TextureRegion>(frameDuration, new Array<TextureRegion>(frames));
        stateTime = 0;
    }

    @Override
    public void act(float delta) {
        if (stateTime >= 0) {
            stateTime += delta;
        }
    }

    @Override
    public void draw(Batch batch) {
        // A non-looping getKeyFrame holds the last frame: with four frames of 0.1s, time 0.25
        // shows the third and time 1.0 the fourth.
        TextureRegion frame = stateTime >= 0 ? animation.getKeyFrame(stateTime, false) : frames[0];
        Color color = batch.getColor();
        float alpha = color.a;
        batch.setColor(color.r, color.g, color.b, getAlpha());
        batch.draw(frame, getX(), getY(), getOrigin().x, getOrigin().y, getWidth(), getHeight(), getScale(), getScale(),
                getRotation());
        // Restores the batch's alpha so that later draws are unaffected.
        batch.setColor(color.r, color.g, color.b, alpha);
    }
}
