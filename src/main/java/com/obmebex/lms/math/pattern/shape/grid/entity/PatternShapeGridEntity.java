/*
 * Tappable grid cell that cycles through four shape images in an overlay sprite and tracks whether
 * the shown shape matches its target name. Each accepted tap advances the shape, updates the match
 * flag and asks the shared world whether all cells are answered; if so, every cell is reset to its
 * normal texture and marked idle before the world's onAnswerFinished runs.
 */
package com.obmebex.lms.math.pattern.shape.grid.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.pattern.shape.grid.PatternShapeGridGame;
import com.obmebex.lms.math.pattern.shape.grid.PatternShapeGridWorld;

public class PatternShapeGridEntity extends ButtonEntity  {

    public static final int STATUS_CLICK = 1;
    public static final int STATUS_IDLE = 2;
    public static final int Z_ORDER_SHAPE_ENTITY = 1;

    // 当前显示的形状序号
    private int mState = -1;

    // 纹理结构数组
    private TextureRegion[] mRegions = new TextureRegion[4];

    // world
    private PatternShapeGridWorld mWorld = PatternShapeGridGame.getInstance().getWorld();

    // 是否匹配inputname
    private boolean mIsMatch;

    // 获取名字用于匹配目标
    private String mName;

    private SpriteEntity mShapeEntity;

    /**
     * Field initializers run before this body, so mWorld is already set when the overlay is added
     * to it; regions must hold at least four entries because taps index it from 0 to 3.
     */
    public PatternShapeGridEntity(float x, float y, TextureRegion normal, TextureRegion pressed, TextureRegion regions[], String name) {
        super(x, y, normal, pressed);
        mName = name;
        mRegions = regions;
        mShapeEntity  = new SpriteEntity();
        mShapeEntity.setCenter(getCenter());
        mWorld.addEntity(mShapeEntity);
        mShapeEntity.setZOrder(Z_ORDER_SHAPE_ENTITY);
        mWorld.sortEntities();
        mClickStatus = STATUS_CLICK;
    }

    private int mClickStatus;

    public boolean isMatch(){
        return  mIsMatch;
    }

    public String getName(){
        return mName;
    }



    @Override
    public void onTouch(int type, float x, float y) {
        // super.onTouchEvent below still runs for every type, including while the world is
        // disabled.
        if (type == 1 && mWorld.enabled) {
            mWorld.incrementTotalWeight();

            // 按钮交互音
            mWorld.playSound("tab", 1.0f);

            if (mState == -1 ){
                mState = 0;
            } else {
                // Wraps after the fourth shape, e.g. state 3 becomes 4 % 4 = 0; the first tap
                // moves from -1 to index 0.
                mState = ++mState % 4;
            }

            mShapeEntity.setRegion(mRegions[mState]);

            // The target name is compared with the world's shape list at the same index, so that
            // list needs at least four entries and mName must not be null.
            if (mName.equals(PatternShapeGridWorld.SHAPE_NAMES[mState])) {
                mIsMatch = true;
            } else {
                mIsMatch = false;
            }

            if (mWorld.isAllAnswered()) {
                for (int i = 0; i<mWorld.gridEntities.length; i++) {
                    mWorld.gridEntities[i].setClickStatus(STATUS_IDLE);
                    // This runs on the tap that completes the grid, so cells answered earlier are
                    // reset along with this one.
                    mWorld.gridEntities[i].setRegion(mWorld.gridEntities[i].getNormalTexture());
                }
                mWorld.onAnswerFinished();
            }

        }
        super.onTouch(type, x, y);
    }

    public void setClickStatus(int status) {
        mClickStatus = status;
    }

    // 高亮情况
    public void setHighlighted(Boolean highlighted) {

        if (highlighted) {
            mShapeEntity.setVisibility(Entity.VISIBLE);
        } else {
            mShapeEntity.setVisibility(Entity.INVISIBLE);
        }

    }

}
