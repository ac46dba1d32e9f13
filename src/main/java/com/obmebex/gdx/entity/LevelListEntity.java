package com.obmebex.gdx.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A sprite that shows one of a list of regions: level 1 shows the first.
 */
public class LevelListEntity extends SpriteEntity {
    private final TextureRegion[] regions;
    private int level;

    public LevelListEntity(TextureRegion[] regions) {
        super(regions[0]);
        this.regions = regions;
        this.level = 1;
    }

    public LevelListEntity(LevelListEntity entity) {
        this(entity.getX(), entity.getY(), entity.getRegions());
        setName(entity.getName());
        setZOrder(entity.getZOrder());
        setLevel(entity.getLevel());
    }

    /** Placed with its corner at x, y. */
    public LevelListEntity(float x, float y, TextureRegion[] regions) {
        this(regions);
        setPosition(x, y);
    }

    public TextureRegion[] getRegions() {
        return regions;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        setRegion(regions[level - 1]);
    }
}
