package com.obmebex.gdx.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.input.TouchListener;

/**
 * An entity that draws a texture region at its size, turned and scaled around its origin.
 */
public class SpriteEntity extends Entity implements TouchListener {
    protected TextureRegion region;

    public SpriteEntity() {
        super();
    }

    public SpriteEntity(TextureRegion region) {
        this(0, 0, region.getRegionWidth(), region.getRegionHeight(), region);
    }

    public SpriteEntity(float x, float y, float width, float height, TextureRegion region) {
        super(x, y, width, height);
        this.region = region;
    }

    public SpriteEntity(SpriteEntity entity) {
        this(entity.getX(), entity.getY(), entity.getWidth(), entity.getHeight(), entity.getRegion());
        setName(entity.getName());
        setZOrder(entity.getZOrder());
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
    }

    @Override
    public void act(float delta) {
    }

    @Override
    public void draw(Batch batch) {
        // An empty region (a new Sprite()) has nothing to draw.
        if (region == null || region.getTexture() == null) {
            return;
        }
        Color color = batch.getColor();
        float alpha = color.a;
        batch.setColor(color.r, color.g, color.b, getAlpha());
        batch.draw(region, getX(), getY(), getOrigin().x, getOrigin().y, getWidth(), getHeight(), getScale(), getScale(),
                getRotation());
        batch.setColor(color.r, color.g, color.b, alpha);
    }

    /** Touches of the world on this entity; nothing by default. */
    @Override
    public void onTouch(int type, float x, float y) {
    }
}
