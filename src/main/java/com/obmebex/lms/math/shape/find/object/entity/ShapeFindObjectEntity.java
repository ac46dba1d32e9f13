/*
 * Wraps one scene object as a draggable item tied to an index into the world's arrays. A drop with
 * draw index 1 tweens it over 1.3 seconds onto its highlight sprite, scaling it to that sprite's
 * width. It then hides itself, shows the highlight, reveals the matching origin after 0.4 seconds
 * and raises the world's shared matchedCount. The fifth match updates the weights and, one second
 * later, hides all highlights and opens the box.
 */
package com.obmebex.lms.math.shape.find.object.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.find.object.ShapeFindObjectGame;
import com.obmebex.lms.math.shape.find.object.ShapeFindObjectWorld;

/*
* 子类，生成的形状物体 判定是否符合条件.
* */
public class ShapeFindObjectEntity extends DragAndDropEntityContainer<SpriteEntity> {

    private ShapeFindObjectWorld mWorld;
    private float amplification;
    private Vector2 settlePos = new Vector2();
    private int mIndex;

    public final static float DURATION_SETTLE = 1.3f;

    public ShapeFindObjectEntity(SpriteEntity e, int index) {
        super(e);

        mIndex = index;
        mWorld = ShapeFindObjectGame.getInstance().getWorld();
        // Width ratio of highlight to object. For example, a 50-wide object under a 100-wide
        // highlight gets 2.
        amplification = mWorld.lightenSprites[mIndex].getWidth() / getWidth();
        // Top-left point that centres the object's unscaled size on the highlight's centre.
        settlePos.x = mWorld.lightenSprites[mIndex].getCenterX() - getWidth() / 2;
        settlePos.y = mWorld.lightenSprites[mIndex].getCenterY() - getHeight() / 2;
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // A type 1 touch plays the pick sound before the base class handles the drag.
        if (type == 1) {
            mWorld.playSound("pick", 1.0f);
        }

        super.onTouch(type, x, y);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {

        // Drops with any other draw index do nothing here.
        if (getDrawIndex() == 1) {
            Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                    .target(amplification)
                    .start(mWorld.getTweenManager());
            // The scale and position tweens share one duration, so they end together. Only the
            // position tween carries the callback that completes the match.
            Tween.to(this, EntityAccessor.XY, DURATION_SETTLE)
                    .target(settlePos.x, settlePos.y)
                    .start(mWorld.getTweenManager())
                    .setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            // 物品放到对应的空位上
                            mWorld.playSound("put",1.0f);
                            setVisibility(Entity.INVISIBLE);
                            // The origin appears 0.4 seconds after the object hides, with its own
                            // sound.
                            mWorld.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    mWorld.originSprites[mIndex].setVisibility(Entity.VISIBLE);
                                    mWorld.playSound("domino",1.0f);
                                }
                            },0.4f);

                            // high_light消失
                            mWorld.lightenSprites[mIndex].setVisibility(Entity.VISIBLE);

                            // 完成一个需求量
                            mWorld.matchedCount++;
                            // The counter is shared by all items, so whichever item settles fifth
                            // runs this block.
                            if (mWorld.matchedCount == mWorld.NUM_ITEMS) {
                                mWorld.updateWeights();
                                mWorld.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        // 高亮闪动
                                        for (int i = 0; i < mWorld.lightenSprites.length; i++) {
                                            mWorld.lightenSprites[i].setVisibility(Entity.INVISIBLE);
                                        }
                                        mWorld.boxAnimation.setAnimation("open", false);
                                        // The open animation is set on the box before
                                        // playEntityThenEgg receives it.
                                        mWorld.playEntityThenEgg(mWorld.boxAnimation);
                                        mWorld.playSound("box",1.0f);
                                    }
                                },1.0f);
                            }
                        }
                    } );

        }
    }
}
