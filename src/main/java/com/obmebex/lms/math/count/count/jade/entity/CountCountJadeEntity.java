/*
 * Draggable jade block. Touching it lifts it out of whichever column holds it, and the blocks
 * above it drop down. On drop it flies into the first of the four columns whose bounds it overlaps
 * and that holds fewer than six blocks. If none fits, it plays a sound and returns to its start,
 * or goes back to the last column it landed in.
 */
package com.obmebex.lms.math.count.count.jade.entity;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.count.count.jade.CountCountJadeGame;
import com.obmebex.lms.math.count.count.jade.CountCountJadeWorld;

public class CountCountJadeEntity extends DragAndDropEntityContainer<SpriteEntity> {
    private CountCountJadeWorld mWorld;

    public static final float DURATION_REVERT = 0.15F;

    /**
     * Index of the column this block last landed in, or -1 if it never landed. It is set only in
     * onDrop, not from the constructor argument.
     */
    private int container = -1;



    public CountCountJadeEntity(SpriteEntity entity, int container) {
        super(entity);
        mWorld = CountCountJadeGame.getInstance().getWorld();
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);
    }


    //复位：回到初始位置或放回原来的正方体
    private void revertJade() {
        mWorld.playSound("incorrect_1", 1.0f);
        if (container < 0) {
            revert(DURATION_REVERT);
        } else {
            mWorld.hollowColumns[container].flyInJade(this);
        }
    }

    public void resetAfterFlight() {
        // Lowers the z-order by 1000, then re-sorts the world's entities so the new draw order
        // takes effect.
        setZOrder(getZOrder() - 1000);
        mWorld.sortEntities();
        setDrawIndex(0);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // On touch type 1, the block is scaled to 1.4 and removed from every column that lists it.
        // dropJadesBelow is called before remove, because it needs the block's index in the list.
        if (type == 1) {
            mWorld.finished = true;
            mWorld.playAudio("tap_2");
            this.setScale(1.4f);

            for (int i = 0; i < mWorld.hollowColumns.length; i++) {
                CountCountJadeContainer col = mWorld.hollowColumns[i];
                if (col.getJades().contains(this)) {
                    col.dropJadesBelow(col.getJades().indexOf(this));
                    col.getJades().remove(this);
                }
            }
        }
        if (type == 3) {
            this.setScale(1f);
        }
        super.onTouch(type, x, y);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Drops are handled only when the draw index is 1, which resetAfterFlight sets back to 0.
        if (getDrawIndex() == 1) {
            boolean included = false;
            // Columns are tried in order 0 to 3 and the loop stops at the first match. A block
            // overlapping two columns therefore goes to the lower index.
            for (int i = 0; i < 4; i++) {
                Rectangle bin = mWorld.hollowColumns[i].getBoundingBox();
                Rectangle cube = this.getBoundingBox();
                if (mWorld.hollowColumns[i].getJadeCount() < 6 && Intersector.overlaps(bin, cube)) {
                    included = true;
                    container = i;
                    mWorld.hollowColumns[i].flyInJade(this);
                    mWorld.incrementTotalWeight();
                    break;
                }
            }
            if (!included) {
                revertJade();
            }
        }
    }
}
