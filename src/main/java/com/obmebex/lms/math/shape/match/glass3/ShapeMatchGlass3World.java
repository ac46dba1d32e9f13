/*
 * Builds the glass3 board and runs its ending. onStart adds 13 glass targets and select sprites,
 * wraps each select sprite in a ShapeMatchGlass3Entity tagged with the glass sprite of the same
 * index, and layers the hint art below the pieces. The pieces share placedCount through this world
 * and call onAllPlaced once all 13 have settled. That call lifts the mechanism and paint above the
 * pieces and plays the closing animation.
 */
package com.obmebex.lms.math.shape.match.glass3;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.match.glass3.entity.ShapeMatchGlass3Entity;

public class ShapeMatchGlass3World extends BaseMathWorld {

    // 关于层级定义的常量
    public static final int Z_ORDER_HINT = 10;
    public static final int Z_ORDER_DRAG = 11;
    public static final int NUM_SHAPES = 13;

    public SpriteEntity[] glassEntities = new SpriteEntity[NUM_SHAPES];
    public ShapeMatchGlass3Entity[] dragEntities = new ShapeMatchGlass3Entity[NUM_SHAPES];
    public SpineAnimationEntity mechanismEntity;

    /**
     * Reset to 0 in onStart and raised only by the pieces' settle callbacks.
     */
    public int placedCount;

    public ShapeMatchGlass3World(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void onStart() {
        super.onStart();

        for (int i = 0; i < NUM_SHAPES; i++) {
            glassEntities[i] = (SpriteEntity)getIndexedEntity("glass", i);
            addEntity(glassEntities[i]);
            addEntity(getIndexedEntity("select", i));
        }
        placedCount = 0;

        mechanismEntity = (SpineAnimationEntity) getEntity("mechanism");
        setRandomEggAnimation(mechanismEntity, false);

        getEntity("windows").setZOrder(Z_ORDER_HINT);
        getEntity("line").setZOrder(Z_ORDER_HINT );

        mechanismEntity.setAnimation("animation", false);

        for (int i = 0; i < NUM_SHAPES; i++) {
            SpriteEntity selectEntity = (SpriteEntity)getIndexedEntity("select", i);
            dragEntities[i] = new ShapeMatchGlass3Entity(selectEntity);
            // Piece and target share an index; ShapeMatchGlass3Entity.onDrop reads this tag back
            // as the only target it accepts.
            dragEntities[i].setTag(glassEntities[i]);
            addEntity(dragEntities[i]);
            // Z order 11 draws the pieces above windows and line, which sit at 10.
            dragEntities[i].setZOrder(Z_ORDER_DRAG);
        }

        // Runs after every z order above is set, so the sort sees the final layers.
        sortEntities();
    }

    public void onExit() {
        dispose();
    }

    @Override
    public void onEmptyHook() {

    }

    public void onAllPlaced() {
        // The ending runs as a scheduled task with a delay argument of 1.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < NUM_SHAPES; i++) {
                    addEntity(dragEntities[i]);
                }
                // The mechanism goes to 12, above the pieces at 11, and paint goes to 13, above
                // the mechanism.
                mechanismEntity.setZOrder(Z_ORDER_DRAG + 1);
                getEntity("paint").setZOrder(mechanismEntity.getZOrder() + 1);

                sortEntities();

                mechanismEntity.setAnimation("animation", false);
                playEntityThenEgg(mechanismEntity);// 结局动画
                playSound("mechanism",null,false, 1);
            }
        }, 1);
    }
}
