/*
 * A draggable food item for the blender. When it is dropped inside the blend spine's "bb_blend"
 * box, it takes the lowest free entry in the world's 16-entry filled array, joins the column list
 * containers[n % 4] and tweens into that slot with a random spin. Slot numbers run row by row,
 * four per row, so slot n sits at row n / 4 and column n % 4. Pressing an item that is not in a
 * slot spawns a replacement at its origin. Pressing one that is in a slot frees the top slot of
 * its column, shifts that column down and lets the item be dragged again.
 */
package com.obmebex.lms.math.count.object.blend.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.count.object.blend.CountObjectBlendGame;
import com.obmebex.lms.math.count.object.blend.CountObjectBlendWorld;

import com.obmebex.gdx.util.RandomUtil;

public class CountObjectBlendEntity extends DragAndDropEntityContainer<SpriteEntity> {
    private CountObjectBlendWorld mWorld;
    private boolean mIsMovingRight = true;
    private float mMovingSpeed;
    private Vector2 mOriginPosition = new Vector2();
    private float mTargetCenterX;
    private float mTargetCenterY;
    private int mIndex;
    /**
     * -1 while the item is not in the grid; otherwise its slot number, row * 4 + column, which
     * EntityColumn lowers by 4 when an item below it leaves.
     */
    private int mInContainer = -1;// 所处容器编号
    /**
     * Set from getCenter() once the settle tween ends; update sways the item within FLOAT of this
     * point.
     */
    private Vector2 mContainerPosition = new Vector2(); // 所在容器中心坐标
    private int mCountN;
    /**
     * Starts true so nothing splashes before the first drop; dropIntoContainer clears it, and
     * update sets it back after playing the splash once.
     */
    private boolean isInWater = true; // 是否在水面上
    // 配置
    public TextureRegion mTextureRegion;
    public static final float FLOAT = 10;
    public CountObjectBlendEntity item;
    public static final float DURATION_SETTLE = 2.5f;
    public static final float DURATION_REVERT = .15f;


    public CountObjectBlendEntity(TextureRegion textureRegion, int index, Vector2 position) {
        super(new SpriteEntity(textureRegion));
        setCenter(position);
        mTextureRegion = textureRegion;
        mWorld = CountObjectBlendGame.getInstance().getWorld();
        mIndex = index;
        // Stores the same Vector2 that was passed in; replacements spawned in onTouch are built
        // from this reference.
        mOriginPosition = position;
    }
    //错误选项反弹
    private void revertWrongDrop() {
        mWorld.playVoice("incorrect_1", null);
        setRotation(0f);
        setScale(1f);
        // Only Y is tweened, back to the world's offset plus the item's own height; X stays where
        // the item was let go.
        Tween.to(this, EntityAccessor.Y, DURATION_REVERT)
                .target(mWorld.getOffsetY() + getHeight())
                .ease(Quad.INOUT)
                .start(mWorld.getTweenManager());
    }

    /**
     * 拖拽进桶
     */
    private void dropIntoContainer() {
        isInWater = false;
        // onDrop calls this only after findFreeSlot found a slot, so n is between 0 and 15 here,
        // and a row fills across all four columns before the next row starts.
        int n = findFreeSlot();
        occupySlot(n);
        mInContainer = n;
        mWorld.containers[n % 4].add(this);
        animateToSlot(n);
    }
    /**
     * 查找空闲的位置
     *
     * @return 位置，如果没有则返回-1    n=0+row*4+col
     */
    private int findFreeSlot() {
        for (int i = 0; i < 16; i++) {
            if (!mWorld.filled[i]) {
                return i;
            }
        }
        return -1;
    }

    private void animateToSlot(int n) {
        // Disabled during the 2.5 second flight so it cannot be grabbed mid-tween; the completion
        // callback enables it again.
        setEnabled(false);
        int targetRow = n / 4;//所处行  0123为第1行，4567为第2行
        int targetColumn = n % 4; //所处列

        // Example: n = 6 gives row 1, column 2, so the center is initialPosition plus 2 slot
        // widths in x and 1 slot height in y.
        mTargetCenterX = mWorld.initialPosition.x + targetColumn * mWorld.initialSize.x;
        mTargetCenterY = mWorld.initialPosition.y + targetRow * mWorld.initialSize.y;
        float rotation = mWorld.random.nextInt(360) - 180;

        // 移动到目标位置，同时旋转并恢复大小
        Timeline.createParallel()
                .push(Tween.to(this, EntityAccessor.X, DURATION_SETTLE)
                        .target(mTargetCenterX - getWidth() / 2)
                        .ease(Quad.INOUT))
                .push(Tween.to(this, EntityAccessor.Y, DURATION_SETTLE)
                        .target(mTargetCenterY - getHeight())
                        .ease(Quad.INOUT))
                .push(Tween.to(this, EntityAccessor.ROTATION, DURATION_SETTLE)
                        .target(rotation))
                .push(Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                        .target(1))
                .start(mWorld.getTweenManager())
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Lowers the z-order by 1000, the opposite of the +1000 onTouch adds when
                        // lifting an item out, and re-sorts so the change takes effect.
                        setZOrder(getZOrder() - 1000);
                        mWorld.sortEntities();
                        // Taken only after the tween lands, since update centers the sway on this
                        // point.
                        mContainerPosition = getCenter();
                        setEnabled(true);
                    }
                });
    }
    /**
     * 在容器中占据一个位置
     *
     * @param n 位置
     */
    private void occupySlot(int n) {
        mWorld.filled[n] = true;
        // Items whose index equals position2Index count toward correctSlotsA, those equal to
        // position1Index toward correctSlotsB, and correctSlotsC counts every placed item.
        if (mIndex == mWorld.position2Index) { mWorld.correctSlotsA++;}
        else if (mIndex == mWorld.position1Index) {mWorld.correctSlotsB++;}
        mWorld.correctSlotsC++;
    }
    /**
     * 释放容器中某个位置
     *
     * @param n 位置
     */
    private void releaseSlot(int n) {
        // Frees the top occupied slot of column k rather than n itself, because removeAndShift
        // moves every item above the removed one down a row. It reads the column size before
        // removal, so it must run before removeAndShift; e.g. n = 1 in a column of 3 items frees
        // slot 1 + 2 * 4 = 9.
        int k = n % 4;
        int m =k + (mWorld.containers[k].size() - 1) * 4;
        System.out.println("***************************"+ m );
        mWorld.filled[m] = false;
        if (mIndex == mWorld.position2Index) {
            mWorld.correctSlotsA--;
        } else if (mIndex == mWorld.position1Index) {
            mWorld.correctSlotsB--;
        }
        mWorld.correctSlotsC--;
    }
    /**
     * Coordinates of the slot one row lower (slot number minus 4), using the same formula and
     * height offset as animateToSlot; EntityColumn reads this before lowering the slot number.
     */
    public Vector2 getPositionBelow() {
        Vector2 positionBelow = new Vector2();
        int n = getContainerIndex() - 4;
        int targetRow = n / 4;
        int targetColumn = n % 4;
        positionBelow.x = mWorld.initialPosition.x + targetColumn * mWorld.initialSize.x;
        positionBelow.y = mWorld.initialPosition.y + targetRow * mWorld.initialSize.y - getHeight();
        return positionBelow;
    }

    public int getContainerIndex() {
        return mInContainer;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setContainerIndex(int containerMemberIndex) {
        mInContainer = containerMemberIndex;
    }

    /************** override **************/

    @Override
    public void update(float delta) {
        mMovingSpeed = RandomUtil.randomFloat(0.00f, 1.00f);
        mMovingSpeed = 0.5f;
        // mCountN cycles 0 to 4, so the sway moves the item 0.5 units on one frame in five, and
        // only while it sits in a slot.
        mCountN = (mCountN + 1) % 5;
        if (mInContainer != -1 && mCountN == 1) {
            // Direction flips once the center passes FLOAT, 10 units, to either side of the
            // settled center.
            if (getCenterX() >= mContainerPosition.x + FLOAT) {
                mIsMovingRight = false;
            } else if (getCenterX() <= mContainerPosition.x - FLOAT) {
                mIsMovingRight = true;
            }
                // 装在桶里的食物左右浮动
                if (mIsMovingRight) {
                    setX(getX() + mMovingSpeed);
                } else {
                    setX(getX() - mMovingSpeed);
                }
        }
        // 刚入水时，播放入水音效
        if (getY() + getHeight() >= 253.0f && !isInWater) {
            mWorld.playSound("splash", 1f);
            isInWater = true;
        }
        super.update(delta);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Drops are handled only when getDrawIndex() returns 1; otherwise nothing happens here.
        if (getDrawIndex() == 1) {
            if (mWorld.blend.hitBoundingBox("bb_blend", x, y)) {
                // 食物拖到水杯并且有空位
                if (findFreeSlot() != -1) {
                    dropIntoContainer();
                } else {
                    revertWrongDrop();
                }
            } else {
                revertWrongDrop();
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // On press outside a slot, a fresh copy is spawned at the original position with the same
        // texture and index, so the source spot never runs empty.
        if (type == 1) { // 按下
            // Press enlarges the item to 1.4 and release (type 3) restores 1; other touch types
            // only reach the superclass.
            setScale(1.4f);
            mWorld.playSound("pick", 1f);
            //点击得到该item
            if (mInContainer == -1) {
                CountObjectBlendEntity container = new CountObjectBlendEntity(mTextureRegion, mIndex, mOriginPosition);
                container.getContent().setVisibility(Entity.VISIBLE);
                mWorld.addEntity(container);
                mWorld.itemEntities.add(container);
            }
            // 如果在容器中，拖拽出来
            if (mInContainer != -1) {
                // Raises the z-order, then frees the slot while the column still holds this item,
                // and only then removes row mInContainer / 4 from the column; swapping the last
                // two calls would free the wrong slot.
                setZOrder(getZOrder() + 1000);
                mWorld.sortEntities();
                releaseSlot(mInContainer);
                mWorld.containers[mInContainer % 4].removeAndShift(mInContainer / 4);
            }
        }
        if (type == 3) { // 抬起
            setScale(1f);
        }
        super.onTouch(type, x, y);
    }
}
