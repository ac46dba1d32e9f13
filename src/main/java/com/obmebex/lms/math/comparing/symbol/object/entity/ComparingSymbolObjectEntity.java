/*
 * Wraps a sprite as a drag-and-drop piece in the comparing-symbol world. The piece takes the
 * sprite's place among the world's entities and grows while held. On drop it is checked against
 * the dock sprite stored as its tag. A hit records a correct answer and animates the piece into
 * the dock, while a miss records a wrong answer and reverts it. A counter on the world, shared by
 * all pieces, starts a closing highlight and door sequence at the sixth correct drop.
 */
package com.obmebex.lms.math.comparing.symbol.object.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.comparing.symbol.object.ComparingSymbolObjectGame;
import com.obmebex.lms.math.comparing.symbol.object.ComparingSymbolObjectWorld;

public class ComparingSymbolObjectEntity extends DragAndDropEntityContainer<SpriteEntity> {

    ComparingSymbolObjectWorld mWorld;

    public static final float DURATION_SETTLE = 0.2f;
    public static final float DURATION_REVERT = 0.3f;

    /**
     * The game singleton's world must already exist, because the bare sprite is removed from it
     * and this container is added in its place.
     */
    public ComparingSymbolObjectEntity(SpriteEntity dragAndDropEntity) {

        super(dragAndDropEntity);

        mWorld = ComparingSymbolObjectGame.getInstance().getWorld();
        mWorld.removeEntity(dragAndDropEntity);
        mWorld.addEntity(this);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // 拿起
        if (type == 1) {
            mWorld.playSound("pick", 1f);
            this.setScale(1.1f);
        }
        
        // 放下
        if (type == 3) {
            this.setScale(1.0f);
        }

        super.onTouch(type, x, y);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Only a piece whose draw index is 1 reacts to a drop. For any other piece the drop is
        // ignored and no answer is recorded.
        if (this.getDrawIndex() == 1) {
            // The tag must hold the target dock sprite; a tag of another type throws
            // ClassCastException here.
            SpriteEntity dockEntity = (SpriteEntity)getTag();

            if (dockEntity.collidesWith(this)) {
                settleInto(dockEntity, x, y);
            } else { // 错误处理
                showIncorrect();
            }
        }
    }

    private void showIncorrect() {
        mWorld.recordAnswer(false);
        mWorld.playVoice("incorrect_1", null);
        revert(DURATION_REVERT);
    }

    private void settleInto(SpriteEntity dockEntity, float x, float y) {
        
        mWorld.recordAnswer(true);
        
        setEnabled(false);

        // 归位动画
        Vector2 center = dockEntity.getCenter();
        // This scale makes the piece as wide as the dock: a 60-wide dock and a 100-wide piece give
        // 0.6.
        final float scale = dockEntity.getWidth() / this.getWidth(); 
        // The tween targets the top-left corner so that the piece's center meets the dock center:
        // a center of (300, 200) and a 100 by 80 piece give (250, 160).
        Tween.to(this, EntityAccessor.XY, DURATION_SETTLE)
            .target(center.x - this.getWidth() / 2, center.y - this.getHeight() / 2).start(mWorld.getTweenManager());;

        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(scale)
            .start(mWorld.getTweenManager()).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int arg0, BaseTween<?> arg1) {
                    mWorld.playSound("put", 1f);
                    ComparingSymbolObjectEntity.this.setZOrder(getZOrder() - 1000);
                    mWorld.sortEntities();
                }
            });;

            // 所有元素归位后的动画
            if (++mWorld.count >= 6) {
                mWorld.schedule(new Timer.Task() {

                        @Override
                        public void run() {
                            mWorld.playSound("light", 1f);
                        }
                    }, 0.5f);

                // In parallel, each highlight fades in over 0.1 after a 0.5 delay and fades out
                // over 1.0 after a 1.0 delay, so it stays fully lit for 0.4.
                Timeline t = Timeline.createParallel();
                for (int i = 0; i < mWorld.highlightSprites.length; i++) {
                    t.push(Tween.to(mWorld.highlightSprites[i], EntityAccessor.ALPHA, 0.1f).target(1f).delay(0.5f));
                    t.push(Tween.to(mWorld.highlightSprites[i], EntityAccessor.ALPHA, 1.0f).target(0f).delay(1f));
                }
                t.start(mWorld.getTweenManager());
                // With the default trigger this runs when the timeline completes, at 2.0. The
                // doorEntity3 animation and its sound follow one second after the unlock sound.
                t.setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int arg0, BaseTween<?> arg1) {
                            
                            mWorld.playSound("unlock", 1f);
                            mWorld.schedule(new Timer.Task() {

                                    @Override
                                    public void run() {
                                        mWorld.playSound("door", 1f);
                                        mWorld.playEntityThenEgg(mWorld.doorEntity3);
                                        
                                    }
                                }, 1f);
                        }

                    }
                );
            }

    }

}
