/*
 * A draggable Go piece that snaps into the nearest free cell of the 4x4 player grid. Touch-down
 * raises it, frees its old cell and spawns a fresh copy at the table, so one piece is always
 * waiting there. On drop it picks a free cell it overlaps and tweens there, or it plays the
 * wrong-move voice and tween if none is found. Every drop then compares the world's occupied cells
 * with the target pattern. All shared state lives in the singleton game's world, so that world
 * must already be initialized when a piece is built.
 */
package com.obmebex.lms.math.pattern.match.go.entity;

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
import com.obmebex.lms.math.pattern.match.go.PatternMatchGoGame;
import com.obmebex.lms.math.pattern.match.go.PatternMatchGoWorld;

import com.obmebex.gdx.tween.ShakeEffect;
import com.obmebex.gdx.util.RandomUtil;

public class PatternMatchGoEntity extends DragAndDropEntityContainer<SpriteEntity> {
    public static final float REVERT_DURATION = 0.2f;
    public static final float DURATION_DROP = 0.6f;
    public static final float DURATION_SETTLE = 0.5f;

    public static final int Z_ORDER_BACK = 0;
    public static final int Z_ORDER_FRONT = 1;

    /**
     * These are frame counters for the idle shake. Both start at 0, so the first update shakes at
     * once and then waits a random 100 to 300 frames.
     */
    private int mCountFlag;
    private int mCount;

    /**
     * Bound when the object is created, so a piece stays tied to whichever world the singleton
     * held at that moment.
     */
    private PatternMatchGoWorld mWorld = PatternMatchGoGame.getInstance().getWorld();

    private TextureRegion mTexture;
    private TextureRegion mDragTexture;

    /**
     * The grid cell this piece occupies, or -1 when it is on the table or its last drop found no
     * cell.
     */
    private int mIndex;

    private float originX;
    private float originY;

    private float boundaryW;
    private float boundaryH;

    public PatternMatchGoEntity(TextureRegion texture, TextureRegion dragTexture) {
        super(new SpriteEntity(texture));
        this.mIndex = -1;

        this.mTexture = texture;
        this.mDragTexture = dragTexture;

        this.boundaryW = mWorld.chessSize.x;
        this.boundaryH = mWorld.chessSize.y;

        // Moving from the center of "chess_grid" back by two cells gives the corner of a 4x4 grid
        // centered on it. For example, a center of (600, 300) with 140-pixel cells gives an origin
        // of (320, 20).
        this.originX = mWorld.getEntity("chess_grid").getCenterX() - 2 * boundaryW;
        this.originY = mWorld.getEntity("chess_grid").getCenterY() - 2 * boundaryH;
    }

    /**
     *  通过拖动对象与所有空闲的矩形槽位的相交情况，判定应该在待选范围内的卡槽
     */
    private void findNearestSlot() {
        // Among the cells whose rectangles overlap this piece's bounding box and are not occupied,
        // it keeps the one whose center is nearest the box center. It leaves -1 if none qualifies.
        // The cell the piece just left was freed on touch-down, so it can be chosen again.
        Rectangle boundingBox = getBoundingBox();
        Vector2 center = new Vector2();
        float distance ;
        float closestDistance = Float.MAX_VALUE;
        int closestIndex = -1;

        for (int i = 0; i < PatternMatchGoWorld.TOTAL_POSITION; i++) {
            int row = i / PatternMatchGoWorld.ROW;
            int col = i % PatternMatchGoWorld.ROW;
            Rectangle slotBox = new Rectangle(originX + col * boundaryW, originY + row * boundaryH, boundaryW, boundaryH);
            if (Intersector.overlaps(boundingBox, slotBox)) {
                if (!mWorld.occupied[i]) {
                    center.set((float)(originX + (col + 0.5) * boundaryW), (float)(originY + (row + 0.5) * boundaryH));
                    distance = center.dst(boundingBox.x + boundingBox.width / 2, boundingBox.y + boundingBox.height / 2);
                    if (distance < closestDistance) {
                        closestDistance = distance;
                        closestIndex = i;
                    }
                }
            }
        }
        mIndex = closestIndex;
        Gdx.app.log("PatternMatchGoEntity", "the index after check :  " + mIndex);
    }

    /**
     *  错误时的动画提示
     */
    private void playIncorrectAnimation() {
        // Plays the wrong-move voice and tweens Y to getHeight() + 1200, far beyond the board,
        // over 0.6 seconds.
        mWorld.playVoice("incorrect_1", null);
        Tween.to(this, EntityAccessor.Y, 0.6f)
                .target(getHeight() + 1200)
                .ease(Quad.INOUT)
                .start(mWorld.getTweenManager())
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                    }
                });
    }

    /**
     *  自动吸附至指定卡槽
     */
    private void snapToSlot() {
        // Each successful landing calls incrementTotalWeight before the move.
        mWorld.incrementTotalWeight();
        int row = mIndex / PatternMatchGoWorld.ROW;
        int col = mIndex % PatternMatchGoWorld.ROW;
        // The targets come from chessInit and chessSize, shifted back by half the piece's width
        // and height. Detection in findNearestSlot uses the origin taken from "chess_grid"
        // instead.
        Timeline.createParallel()
                .push(Tween.to(this, EntityAccessor.X, DURATION_SETTLE)
                        .target(mWorld.chessInit.x + col * mWorld.chessSize.x - this.getWidth() / 2)
                        .ease(Quad.INOUT))
                .push(Tween.to(this, EntityAccessor.Y, DURATION_SETTLE)
                        .target(mWorld.chessInit.y + row * mWorld.chessSize.y - this.getHeight() / 2)
                        .ease(Quad.INOUT))
                .start(mWorld.getTweenManager())
                .setCallback( new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Runs when the parallel timeline completes: the piece drops back to
                        // z-order 0 under newly lifted pieces, and the "put" sound plays.
                        setZOrder(Z_ORDER_BACK);
                        Gdx.app.log("PatternMatchGoEntity", "the droped Z order is :  " + getZOrder());
                        mWorld.sortEntities();
                        mWorld.playSound("put", 1);
                    }
                });
    }

    /**
     *  最终完成检测
     */
    private void checkCompletion() {
        // The check stops at the first mismatch. An extra piece in a non-target cell fails it even
        // when all 8 target cells are filled.
        mWorld.isMatched = true;
        for (int i = 0; i < PatternMatchGoWorld.TOTAL_POSITION; i++) {
            if (mWorld.occupied[i] != mWorld.correctSlots[i]) {
                Gdx.app.log("PatternMatchGoEntity", "It is not matched:  " + i);
                mWorld.isMatched = false;
                break;
            }
        }
        if (mWorld.isMatched) {
            Gdx.app.log("PatternMatchGoEntity", "It is finished !");
            mWorld.onComplete();
        }
    }

    @Override
    public void update(float delta) {
        // While isPickedUp is true, mCount still resets but mCountFlag keeps its old value, so no
        // shake fires until nothing is held.
        if (mCount >= mCountFlag) {
            mCount = 0;
            if (!mWorld.isPickedUp) {
                this.tween(new ShakeEffect(1, 10).setDuration(0.2f).setRepeatCount(3));
                mCountFlag = RandomUtil.randomInt(100, 300);
            }
        } else {
            mCount++;
        }

        super.update(delta);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Acts only when getDrawIndex() returns 1.
        if (this.getDrawIndex() == 1) {
            findNearestSlot();
            if (mIndex != -1) {
                snapToSlot();
                // The cell is marked at once, before the snap tween ends, so the checkCompletion
                // call just below already counts it.
                mWorld.occupied[mIndex] = true;
            } else {
                playIncorrectAnimation();
            }
            // Runs after failed drops too, so a drop that frees a cell can still complete the
            // pattern.
            checkCompletion();
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        super.onTouch(type, x, y);

        // Runs only on a touch down (type 1).
        if (type == 1) {
            mWorld.isPickedUp = true;
            mWorld.isDragging = true;
            mWorld.playSound("pick", 1);
            // The value 1001 lifts the dragged piece above every entity in the world's z-orders.
            this.setZOrder(1000 + Z_ORDER_FRONT);
            Gdx.app.log("PatternMatchGoEntity", "the dragging Z order is :  " + getZOrder());

            // create a new copy on the table
            PatternMatchGoEntity newPatternMatchGoEntity = new PatternMatchGoEntity(mTexture, mDragTexture);
            newPatternMatchGoEntity.moveTo(mWorld.getEntity("chess_table").getPosition());
            newPatternMatchGoEntity.getContent().setRegion(mDragTexture);
            mWorld.addEntity(newPatternMatchGoEntity);
            mWorld.chessEntities.add(newPatternMatchGoEntity);
            newPatternMatchGoEntity.setZOrder(Z_ORDER_BACK);
            mWorld.sortEntities();

            // clear occupied slots
            if (mIndex != -1) {
                // Frees the old cell so findNearestSlot and the completion check no longer count
                // it for this piece.
                mWorld.occupied[mIndex] = false;
            }
        }
    }
}
