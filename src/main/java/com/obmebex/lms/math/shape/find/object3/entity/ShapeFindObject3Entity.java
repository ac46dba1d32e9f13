/*
 * A draggable sprite that settles onto its matching light spot in the world when it is dropped.
 * The constructor reaches the world through the game singleton and works out two values from
 * lightSprites[index]: the target scale and the top-left settle position. A drop with draw index 1
 * starts two tweens that grow and move the sprite. When the move ends, the sprite hides itself and
 * reveals the light at once and the origin sprite 0.4 s later. It then increments the world's
 * shared placedCount, and the fourth placement starts the box finale.
 */
package com.obmebex.lms.math.shape.find.object3.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.find.object3.ShapeFindObject3Game;
import com.obmebex.lms.math.shape.find.object3.ShapeFindObject3World;

public class ShapeFindObject3Entity extends DragAndDropEntityContainer<SpriteEntity> {

    /**
     * The scale and move tweens share this duration so they finish together, which lets the
     * callback on the move tween stand for the whole settle.
     */
    public static final float DURATION_SETTLE = 1.3f;

    private ShapeFindObject3World mWorld;
    private float amplification;
    private int mIndex;
    private Vector2 settlePos = new Vector2();

    public ShapeFindObject3Entity(SpriteEntity spriteEntity, int index) {
        super(spriteEntity);
        mIndex = index;
        mWorld = ShapeFindObject3Game.getInstance().getWorld();
        // Width ratio of the light sprite to this entity, used as the target scale; for example, a
        // 200-wide light and a 100-wide entity give 2.
        amplification = mWorld.lightSprites[mIndex].getWidth() / getWidth();
        // The top-left is worked out from the unscaled size, so the entity's unscaled centre lands
        // on the light's centre; for example, a centre x of 500 and a width of 100 give x 450.
        settlePos.x = mWorld.lightSprites[mIndex].getCenterX() - getWidth() / 2;
        settlePos.y = mWorld.lightSprites[mIndex].getCenterY() - getHeight() / 2;
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // The base handler picks the entity up first; then touch ID 1 plays the pick sound and
        // disables the entity, so it cannot be picked up again.
        super.onTouch(type, x, y);
        if (type == 1) {
            mWorld.playSound("pick", 1f);
            setEnabled(false);
        }
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Any other draw index ends the drop here, with no tween and no change to placedCount.
        if (getDrawIndex() == 1) {
            // grow to the size of the light spot and move onto its centre
            Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                    .target(amplification)
                    .start(mWorld.getTweenManager());
            Tween.to(this, EntityAccessor.XY, DURATION_SETTLE)
                    .target(settlePos.x, settlePos.y)
                    .start(mWorld.getTweenManager())
                    .setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            mWorld.playSound("put", 1f);
                            ShapeFindObject3Entity.this.setVisibility(Entity.INVISIBLE);

                            mWorld.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    mWorld.originSprites[mIndex].setVisibility(Entity.VISIBLE);
                                    mWorld.playSound("domino", 1f);
                                }
                            }, 0.4f);

                            mWorld.lightSprites[mIndex].setVisibility(Entity.VISIBLE);

                            // placedCount lives on the world and is shared by every instance; the
                            // equality test starts the finale only on the step from 3 to 4.
                            mWorld.placedCount++;
                            if (mWorld.placedCount == 4) {
                                mWorld.updateWeights();

                                // One second after the fourth settle, every light sprite is hidden
                                // and the four lighten attachments are set before the box
                                // animation is chosen. The box is then handed to
                                // playEntityThenEgg.
                                mWorld.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < mWorld.lightSprites.length; i++) {
                                            mWorld.lightSprites[i].setVisibility(Entity.INVISIBLE);
                                        }

                                        mWorld.boxAnimation.setAttachment("lighten1", "lighten1");
                                        mWorld.boxAnimation.setAttachment("lighten2", "lighten2");
                                        mWorld.boxAnimation.setAttachment("lighten3", "lighten3");
                                        mWorld.boxAnimation.setAttachment("lighten4", "lighten4");
                                        mWorld.boxAnimation.setAnimation("animation", false);
                                        mWorld.playEntityThenEgg(mWorld.boxAnimation);
                                        mWorld.playSound("box", 1f);
                                    }
                                }, 1f);
                            }
                        }
                    });
        }

    }
}
