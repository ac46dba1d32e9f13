/*
 * Draggable piece for the 3×3 grid. A type 1 touch locks input, lifts the piece, frees its cell
 * and spawns a fresh piece on the table. A drop at draw index 1 picks the nearest free overlapping
 * cell: a hit tweens the piece into it and marks it occupied, a miss plays the incorrect voice and
 * tweens it away. Either way, checkSolution then compares occupied with the world's answer mask.
 * Until input locks, update shakes the piece at random frame gaps.
 */
package com.obmebex.lms.math.pattern.match.go2.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.match.go2.PatternMatchGo2Game;
import com.obmebex.lms.math.pattern.match.go2.PatternMatchGo2World;

import com.obmebex.gdx.tween.ShakeEffect;
import com.obmebex.gdx.util.RandomUtil;

/**
 * 可拖动的 Sprite
 */
public class PatternMatchGo2Entity extends DragAndDropEntityContainer<SpriteEntity> {

    public static final float REVERT_DURATION = 0.2f;
    /**
     * Seconds for the snap into a cell and for the miss tween.
     */
    public static final float DURATION_SETTLE = 0.5f;
    public static final float DURATION_DROP = 0.6f;
    public static final int Z_ORDER_FRONT = 1;
    public static final int Z_ORDER_BACK = 0;

    /**
     * Kept so the replacement piece spawned on touch gets the same texture pair.
     */
    private TextureRegion mTexture;
    private TextureRegion mDragTexture;

    /**
     * Frames since the last shake; mCountFlag starts at 0, so the first update shakes at once.
     */
    private int mCount = 0;
    private int mCountFlag;

    /**
     * Hit-test grid: the origin is chess_grid's center less 1.5 cells, its outer corner, so a
     * center of (600,300) with 100×100 cells gives (450,150).
     */
    private float originX;
    private float originY;
    private float boundaryW;
    private float boundaryH;

    // 格子的索引
    private int mIndex = -1;

    private PatternMatchGo2World mWorld;

    public PatternMatchGo2Entity(TextureRegion targetTexture, TextureRegion dragTexture) {
        super(new SpriteEntity(targetTexture));

        // Read through the game singleton, so the game's world must exist and have run init before
        // a piece is built.
        mWorld = PatternMatchGo2Game.getInstance().getWorld();
        this.mTexture = targetTexture;
        this.mDragTexture = dragTexture;

        // 根据 world 中站位计算原始和尺寸
        boundaryW = mWorld.chessSize.x;
        boundaryH = mWorld.chessSize.y;

        originX = mWorld.getEntity("chess_grid").getCenterX() - boundaryW * 1.5f ;
        originY = mWorld.getEntity("chess_grid").getCenterY() - boundaryH * 1.5f ;
    }

    /**
     * Among the unoccupied cells whose rectangle overlaps the piece's collision bounds, keeps the
     * one whose center is nearest the piece's center. The strict < keeps the lower index on a tie,
     * and mIndex ends as -1 when no free cell overlaps.
     */
    private void findNearestSlot() {
        float minDistance = Float.MAX_VALUE;

        Rectangle origin = getCollisionBounds();
        int targetIndex = -1;

        Rectangle boxRectangle;
        Vector2 c = new Vector2();
        for (int i = 0; i < (PatternMatchGo2World.ROW) * (PatternMatchGo2World.ROW); i++) {
            int row = i / 3;
            int col = i % 3;

            boxRectangle = new Rectangle(originX + col * boundaryW, originY + row * boundaryH,
                    boundaryW, boundaryH);

            if (Intersector.overlaps(origin, boxRectangle)) {
                if (!mWorld.occupied[i]) {
                    c.set((float) (originX + (col + 0.5) * boundaryW), (float) (originY + (row + 0.5) * boundaryH));
                    float dist = c.dst(getCenter());
                    if (dist < minDistance) {
                        minDistance = dist;
                        targetIndex = i;
                    }
                }
            }
        }

        mIndex = targetIndex;

        Gdx.app.log("PatternMatchGoEntity", "the index after check :  " + mIndex);
    }

    /**
     * Plays the incorrect voice and tweens y to the piece's height plus 1200; mIndex stays -1.
     */
    private void returnToStart() {
        mWorld.playVoice("incorrect_1", null);

        Tween.to(this, EntityAccessor.Y, DURATION_DROP).target(getHeight() + 1200).ease(Quad.INOUT).start(mWorld.getTweenManager()).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {

            }
        });
    }

    /**
     * The targets subtract half the piece's size so that its center lands where init centered
     * chess hole mIndex.
     */
    private void snapToSlot() {
        mWorld.incrementTotalWeight();
        final int row = mIndex / 3;
        final int col = mIndex % 3;
        // 放入指定格子中
        Timeline.createParallel()
                .push(Tween.to(this, EntityAccessor.X, DURATION_SETTLE)
                        .target(mWorld.chessInitPos.x + col * mWorld.chessSize.x - getWidth() / 2)
                        .ease(Quad.INOUT)
                )
                .push(Tween.to(this, EntityAccessor.Y, DURATION_SETTLE)
                        .target(mWorld.chessInitPos.y + row * mWorld.chessSize.y - getHeight() / 2)
                        .ease(Quad.INOUT)
                )
                .start(mWorld.getTweenManager()).setCallback(new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {

                // Once settled, the piece drops to the back layer, so pieces dragged later draw
                // above it.
                setZOrder(Z_ORDER_BACK);
                Gdx.app.log("PatternMatchGoEntity", "the droped Z order is :  " + getZOrder());
                mWorld.sortEntities();

                mWorld.playSound("put", 1f);
            }
        });
    }

    /**
     * 获取占用情况，与正确答案比对，判断是否完成（全部正确填充）。
     */
    private void checkSolution() {
        // Any difference fails, including an extra filled cell: five occupied cells that contain
        // all four targets still leave matched false.
        mWorld.matched = true;

        for (int index = 0; index < PatternMatchGo2World.TOTAL_POSITION; index++) {
            if (mWorld.occupied[index] != mWorld.targetPositions[index]) {
                Gdx.app.log("PatternMatchGoEntity", "It is not matched:  " + index);
                mWorld.matched = false;
                break;
            }
        }

        if (mWorld.matched == true) {
            Gdx.app.log("PatternMatchGoEntity", "It is finished !");
            mWorld.playFinishAnimation();
        }
    }

    /*
    更新时候定时晃动
     */
    @Override
    public void update(float delta) {

        // With mCountFlag at 120 the piece shakes on every 121st frame; while input is locked the
        // counter still resets, but the flag keeps its value and no shake runs.
        if (mCount >= mCountFlag) {
            mCount = 0;
            if (!mWorld.inputLocked) {
                // 晃一晃
                tween(new ShakeEffect(1, 10f).setDuration(0.2f).setRepeatCount(3));
                mCountFlag = RandomUtil.randomInt(50, 200);
            }

        } else {
            mCount++;
        }

        super.update(delta);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

        if (getDrawIndex() == 1) {
            findNearestSlot();

            if (mIndex != -1) {
                snapToSlot();
                // The cell is marked as soon as the tween starts, so checkSolution below already
                // counts it.
                mWorld.occupied[mIndex] = true;
            } else {
                returnToStart();
            }
            checkSolution();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        super.onTouch(type, x, y);

        // Z order 1001 lifts the piece above every piece at order 1 or 0, and the cell it held is
        // freed so checkSolution no longer counts it.
        if (type == 1) {

            mWorld.inputLocked = true;
            mWorld.dragging = true;
            mWorld.playSound("pick", 1f);

            setZOrder(1000 + Z_ORDER_FRONT);
            Gdx.app.log("PatternMatchGoEntity", "the dragging Z order is :  " + getZOrder());

            // 恢复不属于任何位置
            if (mIndex != -1) {
                mWorld.occupied[mIndex] = false;
            }
            // 重置挂在桌面上的
            PatternMatchGo2Entity chessEntity = new PatternMatchGo2Entity(mTexture, mDragTexture);
            chessEntity.setCenter(mWorld.getEntity("chess_table").getCenter());
            chessEntity.getContent().setRegion(mDragTexture);
            mWorld.addEntity(chessEntity);
            // Listed in entities so that playFinishAnimation disables it too.
            mWorld.entities.add(chessEntity);

            chessEntity.setZOrder(Z_ORDER_BACK);

            mWorld.sortEntities();

        }
    }
}
