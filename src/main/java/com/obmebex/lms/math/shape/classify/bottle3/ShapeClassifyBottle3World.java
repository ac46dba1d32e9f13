/*
 * Sets up the bottle-three scene: filled slots are hidden and one draggable entity is built per
 * open shape sprite. Each entity is tagged with its shape's bottle. Per-shape placed counts and a
 * shared tap flag are zeroed on every init. isAllPlaced compares those counts against the expected
 * totals. win plays the door and egg animation half a second after it is called.
 */
package com.obmebex.lms.math.shape.classify.bottle3;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.classify.bottle3.entity.ShapeClassifyBottle3Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 将相同形状的积木放到盒子中。
 */
public class ShapeClassifyBottle3World extends BaseMathWorld {
    public static final String[] SHAPE_NAMES = {"round", "square", "triangle"};
    /**
     * Parallel to SHAPE_NAMES: entry i is how many pieces shape i has, so round has 3 and square
     * and triangle 4 each.
     */
    public static final int[] SHAPE_NUMBERS = {3, 4, 4};

    /**
     * One array per shape, added in SHAPE_NAMES order.
     */
    public List<ShapeClassifyBottle3Entity[]> bottles;
    public SpineAnimationEntity doorAnimation;
    public int[] placedCounts;
    public boolean tapped;

    public ShapeClassifyBottle3World(JadeAsset jadeAsset) {
        super(jadeAsset);

        bottles = new ArrayList<ShapeClassifyBottle3Entity[]>();
        placedCounts = new int[SHAPE_NAMES.length];
    }

    @Override
    public void init() {
        super.init();

        //初始化
        for (int i = 0; i < placedCounts.length; i++) {
            placedCounts[i] = 0;
        }
        tapped = false;

        //动画效果
        doorAnimation = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation(doorAnimation, true);

        //可拖动组件
        for (int i = 0; i < SHAPE_NAMES.length; ++i) {
            int number = SHAPE_NUMBERS[i];
            ShapeClassifyBottle3Entity[] temp = new ShapeClassifyBottle3Entity[number];
            // Stored as the tag of every piece of this shape.
            SpriteEntity shapeBottle = (SpriteEntity) getEntity("bottle_" + SHAPE_NAMES[i]);

            for (int j = 0; j < number; ++j) {
                SpriteEntity shape = (SpriteEntity) getIndexedEntity(SHAPE_NAMES[i], j);
                shape.setVisibility(Entity.INVISIBLE);

                // The "_w" sprite becomes the draggable piece. Its width and height are copied so
                // the entity keeps them.
                SpriteEntity shapeIn = (SpriteEntity) getIndexedEntity(SHAPE_NAMES[i] + "_w", j);
                Vector2 size = new Vector2();
                size.x = shapeIn.getWidth();
                size.y = shapeIn.getHeight();

                temp[j] = new ShapeClassifyBottle3Entity(shapeIn, i, size, j);
                temp[j].setTag(shapeBottle);
            }

            bottles.add(temp);
        }
    }

    public boolean isAllPlaced() {
        boolean result = true;
        // Checks every shape without stopping early. Counts of {3, 4, 3} give false because
        // triangle needs 4.
        for (int i = 0; i < placedCounts.length; i++) {
            if (placedCounts[i] != SHAPE_NUMBERS[i]) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void win() {
        //游戏胜利执行的代码
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playEntityThenEgg(doorAnimation);
                playSound("door", null, false, 1f);
            }
        }, 0.5f);
    }
}
