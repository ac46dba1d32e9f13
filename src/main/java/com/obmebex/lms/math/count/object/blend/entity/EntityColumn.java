/*
 * Holds one column of the blender grid, using list position as the row, as onTouch passes
 * mInContainer / 4. removeAndShift tweens each item above a removed one down a row and lowers its
 * slot number by 4 before deleting the entry.
 */
package com.obmebex.lms.math.count.object.blend.entity;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.count.object.blend.CountObjectBlendGame;
import com.obmebex.lms.math.count.object.blend.CountObjectBlendWorld;

import java.util.ArrayList;
import java.util.List;

public class EntityColumn {

    //描述EntityColumn里面有什么

    public static final float DURATION_SETTLE = 2.5f;
    private CountObjectBlendWorld world;
    //记录各个物体
    private List<CountObjectBlendEntity> entities = new ArrayList<>();
    public EntityColumn() {
        world = CountObjectBlendGame.getInstance().getWorld();
    }

    public void add(CountObjectBlendEntity entity) {
        entities.add(entity);
    }

    public int size() {
        return entities.size();
    }

    /**
     * 删除图片
     */
    public void removeFromWorldAt(int i) {
        // Removes the entity from the world only; it stays in this list.
        world.removeEntity(entities.get(i));
    }
    /**
     * 删除item之后，tween所有剩余drawable，并改变indicator
     * @param i 被删除的编号
     */
    public void removeAndShift(int i) {
        for (int j = i + 1; j < entities.size(); j++) {
            //图片tween下来
            Tween.to(entities.get(j), EntityAccessor.Y, DURATION_SETTLE)
                    .target(entities.get(j).getPositionBelow().y)
                    .ease(Quad.INOUT)
                    .start(world.getTweenManager());
            //item编号前移
            int shiftedIndex = entities.get(j).getContainerIndex() - 4;
            entities.get(j).setContainerIndex(shiftedIndex);
        }
        entities.remove(i);
    }
    public int getIndex(int i) {
        return entities.get(i).getIndex();
    }

    public void clear() {
        entities.clear();
    }

}
