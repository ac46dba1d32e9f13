/*
 * A sprite button that swaps to its pressed region while touched and returns to the normal region
 * a set time after the release. onTouch sets the state, scaleTo runs the optional shrink tween,
 * and act restores the normal region once the stored release time has passed.
 */
package com.obmebex.gdx.widget;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.tween.EntityAccessor;

/**
 * A sprite that shows its pressed region while touched, and may shrink while pressed.
 */
public class ButtonEntity extends SpriteEntity {
    private TextureRegion normalTexture;
    private TextureRegion pressedTexture;
    private float touchUpDuration;
    private float pressScale = 1f;
    private float pressDuration;
    /**
     * A negative value means no restore is pending.
     */
    private float releaseTime = -1f;

    public ButtonEntity(float x, float y, TextureRegion normal) {
        // With a single region, pressing changes only the scale, never the picture.
        this(x, y, normal, normal);
    }

    public ButtonEntity(float x, float y, TextureRegion normal, TextureRegion pressed) {
        // The button's size comes from the normal region, so a pressed region of another size is
        // drawn at this size.
        super(x, y, normal.getRegionWidth(), normal.getRegionHeight(), normal);
        this.normalTexture = normal;
        this.pressedTexture = pressed;
    }

    public TextureRegion getNormalTexture() {
        return normalTexture;
    }

    public TextureRegion getPressedTexture() {
        return pressedTexture;
    }

    public void setNormalTexture(TextureRegion normal) {
        this.normalTexture = normal;
        setRegion(normal);
    }

    public void setPressedRegion(TextureRegion pressed) {
        this.pressedTexture = pressed;
    }

    /** How long the pressed region stays after the release, in seconds. */
    public void setTouchUpDuration(float touchUpDuration) {
        this.touchUpDuration = touchUpDuration;
    }

    /** While pressed the button is scaled to the given scale, over the given seconds. */
    public void setPressEffect(float scale, float duration) {
        this.pressScale = scale;
        this.pressDuration = duration;
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            // Clearing the pending restore keeps a quick second press from being cut short by the
            // earlier release.
            releaseTime = -1f;
            setRegion(pressedTexture);
            scaleTo(pressScale);
        } else if (type == 3) {
            // For example, at total time 5.0 with a touch-up duration of 0.2, the normal region
            // comes back on the first act at or after 5.2.
            releaseTime = getTotalTime() + touchUpDuration;
            scaleTo(1f);
        }
    }

    private void scaleTo(float scale) {
        // With the default press scale of 1 no tween runs, and without a stage there is no tween
        // manager to run one.
        if (pressScale != 1f && getStage() != null) {
            Tween.to(this, EntityAccessor.SCALE, pressDuration).target(scale).start(getStage().getTweenManager());
        }
    }

    @Override
    public void act(float delta) {
        // Checked on each frame, so the restore lands on the first frame past the release time.
        if (releaseTime >= 0 && getTotalTime() >= releaseTime) {
            releaseTime = -1f;
            setRegion(normalTexture);
        }
    }
}
