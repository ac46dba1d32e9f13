/*
 * Main scene of the bottle-4 game. init zeroes the counts and the tapped flag and starts the door
 * animation. It then hides every real shape and wraps every outline image in a draggable entity
 * tagged with its shape's bottle, grouped per shape in bottleSlots. isAllFilled compares the
 * per-shape counts with SHAPE_NUMBERS, onRedo reruns init, and finish closes the door after a
 * delay.
 */
package com.obmebex.lms.math.shape.classify.bottle4;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.classify.bottle4.entity.ShapeClassifyBottle4Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏主场景
 */
public class ShapeClassifyBottle4World extends BaseMathWorld {

    // 形状名,形状数量
    public static final String[] SHAPE_NAMES = new String[]{"heart", "oval", "pentagon"};
    /**
     * Parallel to SHAPE_NAMES: index i is the shape id passed to each entity and the slot used in
     * shapeCounts.
     */
    public static final int[] SHAPE_NUMBERS = new int[]{4, 4, 4};

    public List<ShapeClassifyBottle4Entity[]> bottleSlots;
    public int[] shapeCounts;

    /**
     * Shared by all shape entities, so it is reset in init along with the counts.
     */
    public boolean tapped;                          // 是否触摸，取消闪耀

    public SpineAnimationEntity doorAnimation;

    public ShapeClassifyBottle4World(JadeAsset jadeAsset) {
        super(jadeAsset);

        bottleSlots = new ArrayList<ShapeClassifyBottle4Entity[]>();
        shapeCounts = new int[SHAPE_NAMES.length];
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        super.init();

        // 所有数量清零
        for (int i = 0; i < shapeCounts.length; i++) {
            shapeCounts[i] = 0;
        }

        tapped = false;

        // 门的动画
        doorAnimation = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation(doorAnimation, true);

        // 隐藏所有形状
        bottleSlots.clear();
        for (int i = 0; i < SHAPE_NAMES.length; i++) {
            int shapeNumber = SHAPE_NUMBERS[i];    // 该形状的数量
            ShapeClassifyBottle4Entity[] bottleSlot = new ShapeClassifyBottle4Entity[shapeNumber];

            // 获得瓶子
            SpriteEntity bottle = (SpriteEntity) getEntity("bottle_" + SHAPE_NAMES[i]);
            for (int j = 0; j < shapeNumber; j++) {
                // 隐藏真实形状
                SpriteEntity realShape = (SpriteEntity) getIndexedEntity(SHAPE_NAMES[i], j);
                realShape.setVisibility(Entity.INVISIBLE);

                // 增加幻影(即白色区域的现状)
                SpriteEntity ghostEntity = (SpriteEntity) getIndexedEntity(SHAPE_NAMES[i] + "_w", j);
                Vector2 ghostSize = new Vector2();
                ghostSize.x = ghostEntity.getWidth();
                ghostSize.y = ghostEntity.getHeight();
                bottleSlot[j] = new ShapeClassifyBottle4Entity(ghostEntity, i, ghostSize, j);
                bottleSlot[j].setTag(bottle);   // 关联瓶子
            }

            bottleSlots.add(bottleSlot);
        }
    }

    /**
     * 是否放满了形状
     */
    public boolean isAllFilled() {
        // True only when every count equals its target exactly; a count above its target also
        // gives false.
        boolean filled = true;
        for (int i = 0; i < shapeCounts.length; i++) {
            if (shapeCounts[i] != SHAPE_NUMBERS[i]) {
                filled = false;
            }
        }
        return filled;
    }

    /**
     * 重做游戏
     */
    public void onRedo() {
        init();
    }

    /**
     * 完成游戏,延时后关门
     */
    public void finish() {
        // The door closes 0.5 seconds after finish is called, with the door sound played at the
        // same moment.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playEntityThenEgg(doorAnimation);
                playSound("door", null, false, 1);     // 关门
            }
        }, 0.5f);
    }
}
