/*
 * Makes one grid cell a button whose look cycles through a shared array of template buttons. The
 * constructor takes the position and both textures from the template at the starting index.
 * nextShape then moves the index forward and swaps only the two textures, so the cell never moves.
 * state mirrors the index for code that reads it.
 */
package com.obmebex.lms.math.shape.position.grid.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.shape.position.grid.ShapePositionGridGame;
import com.obmebex.lms.math.shape.position.grid.ShapePositionGridWorld;

/**
 * 
 * 本类用于 grid 中的形状 entity ，直接继承于 ButtonEntity
 * 函数概述： nextShape() --- 将该 entity 的形状更改为下一个，从而实现轮流切换
 * 内部参数： 
 *      state --- 记录当前形状的索引
 */
public class ShapePositionGridEntity extends ButtonEntity {
    /**
     * Held by reference, not copied; the entries are read again on every switch.
     */
    private ButtonEntity[] mShapes;
    private int mIndex;
    public ShapePositionGridWorld mWorld;
    // 当前形状的索引
    public int state;

    public ShapePositionGridEntity(ButtonEntity[] shapes, int index) {
        // 初始化参数
        super(shapes[index].getX(), shapes[index].getY(), shapes[index].getNormalTexture(),
                shapes[index].getPressedTexture());
        mShapes = shapes;
        mIndex = index;
        // Read from the game singleton at construction, so the game's world must already exist
        // when cells are built.
        mWorld = ShapePositionGridGame.getInstance().getWorld();
        state = mIndex;
    }

    /**
     * 切换到下一个形状
     */
    public void nextShape() {
        // 索引为 7 时回到 0，否则循环加 1
        if (mIndex == 7) 
            mIndex = 0;
        else 
            mIndex = ((mIndex + 1) % (mShapes.length - 1));
        // Worked example with nine templates: the modulus is 8, so index 6 becomes 7, and 7 wraps
        // back to 0 through the first branch.
        state = mIndex;
        
        // 改变由该 button 的纹理
        setNormalTexture(mShapes[mIndex].getNormalTexture());
        setPressedRegion(mShapes[mIndex].getPressedTexture());
    }

}
