/*
 * Sprite entity for the counting game. Its hit area is the rectangle given at construction, and
 * each draw also paints the world's shared number sprites over its own image. It holds an integer
 * value through setValue and getValue.
 */
package com.obmebex.lms.math.shape.count.sky.entity;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.shape.count.sky.ShapeCountSkyGame;
import com.obmebex.lms.math.shape.count.sky.ShapeCountSkyWorld;

public class MathCountShapeEntity extends SpriteEntity {

    private ShapeCountSkyWorld mWorld;
    // 模块中的值
    private int mValue;

    public MathCountShapeEntity(Vector2 position, Vector2 size) {
        // 自定义 BoundingBox
        setHitBounds(new Rectangle(position.x, position.y, size.x, size.y));
        // The world is read from the game singleton here, and draw uses it every frame, so that
        // world must be available before these entities are built.
        mWorld = ShapeCountSkyGame.getInstance().getWorld();
    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);
        mWorld.leftNumberSprite.draw(batch);
        mWorld.rightNumberSprite.draw(batch);
        // The two ones sprites are drawn only when they are set. The two main number sprites are
        // always drawn.
        if (mWorld.leftNumberOnesSprite != null) {
            mWorld.leftNumberOnesSprite.draw(batch);
        }
        if (mWorld.rightNumberOnesSprite != null) {
            mWorld.rightNumberOnesSprite.draw(batch);
        }

    }

    public void reset() {}

    public void setValue(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }


}
