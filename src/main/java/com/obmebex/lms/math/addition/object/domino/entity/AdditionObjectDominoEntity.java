/*
 * Turns a sprite into a draggable domino piece that carries a number and must be dropped onto one
 * of three grooves in the world taken from the game singleton. onDrop looks for a groove that the
 * piece overlaps, whose number entity matches and whose draw index is still 2. If one is found,
 * moveToGroove records a correct answer, tweens the piece onto it and fills the hole animation's
 * slot; otherwise showIncorrect records a wrong answer and sends the piece back. The world's
 * answerCount and attemptCount are shared by all pieces, and every third correct piece triggers
 * either a switch and scene reset or, on the third attempt, the open animation.
 */
package com.obmebex.lms.math.addition.object.domino.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.shape.ShapeUtils;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.addition.object.domino.AdditionObjectDominoGame;
import com.obmebex.lms.math.addition.object.domino.AdditionObjectDominoWorld;

public class AdditionObjectDominoEntity extends DragAndDropEntityContainer<SpriteEntity> {

    /**
     * Scale while the piece waits to be picked; a wrong drop tweens back to it.
     */
    public static final float SCALE_SELECT = 0.45f;

    /**
     * Full scale, reached on a type 1 touch and when the piece settles into a groove.
     */
    public static final float SCALE_DISPLAY = 1.0f;

    public static final float DURATION_REVERT = 0.2f;

    /**
     * Added to y in getPhysicsShape, so overlap tests use a box shifted 50 units from the sprite's
     * position.
     */
    public static final float ADDITIONAL_Y = 50;

    public static final float DURATION_SCALE = 0.2f;

    public static final float DURATION_SETTLE = 0.2f;
    
    /**
     * Reused by getPhysicsShape: only x and y are refreshed there, and width and height stay as
     * captured in the constructor.
     */
    public Rectangle mPHShape2D;

    /**
     * Subtracted from a groove's centre in moveToGroove to get the point the piece moves to.
     */
    private Vector2 mSettlePos;

    public AdditionObjectDominoWorld mWorld;

    private int mIndex;

    private int mNumber;

    /**
     * Set only when a drop lands in groove 1; read through isDisappear.
     */
    private boolean mDisappear;


    public boolean isDisappear() {
        return mDisappear;

    }

    public AdditionObjectDominoEntity(SpriteEntity entity, int index, int number, Vector2 settlePos) {
        super(entity);
        setScale(SCALE_SELECT);
        mWorld = AdditionObjectDominoGame.getInstance().getWorld();

        // The wrapped sprite is taken out of the world's entity list once it belongs to this
        // container.
        mWorld.removeEntity(entity);

        mIndex = index;
        mSettlePos = settlePos;
        mNumber = number;

        // Built after setScale, so its size is whatever getWidth and getHeight return at the
        // selection scale.
        this.mPHShape2D = new Rectangle(getX(), getY(), getWidth(), getHeight());
        


    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public void onDrag(float x, float y, float startX, float startY, float dx, float dy) {
        getDrawIndex();
        super.onDrag(x, y, startX, startY, dx, dy);
    }
    
    
    public Shape2D getPhysicsShape() {
        mPHShape2D.x = this.getX();
        // The returned object is the shared field, updated in place on each call.
        mPHShape2D.y = this.getY() + ADDITIONAL_Y;
        return this.mPHShape2D;
        
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {//放进数字
        // When the draw index is anything other than 1, onDrop does nothing at all.
        if (getDrawIndex() == 1) {
            int render = -1;
            for (int i = 0; i < 3; i++) {
                // A groove qualifies only if it overlaps the piece, the number entity at the same
                // index has a draw index equal to mNumber, and the groove's own draw index is 2;
                // setting it to 1 makes later drops fail that last check. For example, number 4
                // over groove 0, whose number has draw index 4, gives render 0. render keeps the
                // last match, or -1 if none.
                if (mWorld.grooves[i].collidesWith(this) && (mWorld.numbers[i].getDrawIndex() == mNumber)
                        && mWorld.grooves[i].getDrawIndex() == 2) {
                    mWorld.grooves[i].setDrawIndex(1);
                    render = i;

                }
            }
            if (render != -1) {
                moveToGroove(render);

            }
            else {
                showIncorrect();
            }
            // Only a placement in groove 1 sets mDisappear.
            if (render == 1) {
                mDisappear = true;
            }

        }
    }

    @Override
    public boolean collidesWith(Entity entity) {
        // Tests the shifted physics rectangle rather than the sprite bounds; the cast holds
        // because getPhysicsShape returns the Rectangle field.
        return ShapeUtils.overlaps((Rectangle) getPhysicsShape(), entity.getCollisionBounds());
    }

    private void showIncorrect() {
        mWorld.recordAnswer(false);
        mWorld.playVoice("incorrect_1", null);
        // Shrinks back on the stage's tween manager while revert is called with the same 0.2
        // second duration.
        Tween.to(this, EntityAccessor.SCALE, DURATION_SCALE).target(SCALE_SELECT)
                .start(getStage().getTweenManager());
        revert(DURATION_SCALE);// 回到原位
    }

    private void moveToGroove(final int render) {//移到插的地方
        mWorld.recordAnswer(true);

        // The counter lives on the world and counts correct pieces across all dominoes; the settle
        // callback resets it at 3.
        mWorld.answerCount++;
        Tween.to(this, EntityAccessor.SCALE, DURATION_SCALE).target(SCALE_DISPLAY)
                .start(mWorld.getTweenManager());
        Vector2 vector = new Vector2();
        // mSettlePos is half the piece's size, so the groove centre minus it is the corner that
        // centres the piece on the groove: centre (400, 300) and half size (100, 50) give (300, 250).
        vector.x = mWorld.getIndexedEntity("groove", render).getCenterX() - mSettlePos.x;
        vector.y = mWorld.getIndexedEntity("groove", render).getCenterY() - mSettlePos.y;// 确定终点
        // The callback runs when the move finishes; only then is the piece hidden, disabled and
        // shown in the hole animation.
        moveTo(vector, DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                mWorld.playSound("put", 1.5f);
                setVisibility(Entity.INVISIBLE);
                setEnabled(false);
                // The slot letter comes from the groove index, 0 to a, 1 to b, 2 to c; numbers of
                // 3 and up also get the world's displaySuffix, so number 5 in groove 2 sets
                // display_c to display5 followed by that suffix.
                if (mNumber < 3) {
                    mWorld.holeAnimation.setAttachment("display_" + (char) (render + 97), "display" + mNumber);
                } else {
                    mWorld.holeAnimation.setAttachment("display_" + (char) (render + 97),
                            "display" + mNumber + mWorld.displaySuffix);
                }
                // After the third correct piece the counter restarts and attemptCount grows; once
                // attemptCount reaches 3 the labels light and the open animation plays, otherwise
                // the switch animation runs and the scene is reset.
                if (mWorld.answerCount >= 3) {
                    mWorld.answerCount = 0;
                    mWorld.attemptCount++;
                    if (mWorld.attemptCount >= 3) {
                        mWorld.playSound("light", 1.0f);
                        // All labels fade to full alpha together over 0.7 seconds, and the
                        // callback waits for the whole parallel timeline.
                        Timeline light = Timeline.createParallel();
                        for (int lightOn = 0; lightOn < mWorld.labels.size(); lightOn++) {
                            light.push(Tween.to(mWorld.labels.get(lightOn), EntityAccessor.ALPHA, 0.7f)
                                    .target(1));
                        }
                        light.start(mWorld.getTweenManager());
                        light.setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                mWorld.playOpenAnimation();
                            }
                        });

                    }
                    else {
                        mWorld.playSound("domino_switch", 1.0f);
                        Timeline light = Timeline.createParallel();
                        for (int lightOn = 0; lightOn < mWorld.labels.size(); lightOn++) {
                            light.push(Tween.to(mWorld.labels.get(lightOn), EntityAccessor.ALPHA, 0.7f)
                                    .target(1));
                        }
                        light.start(mWorld.getTweenManager());
                        light.setCallback(new TweenCallback() {

                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                mWorld.holeAnimation.setAnimation("switch", false);
                                mWorld.holeAnimation.play();
                                // resetScene runs only after the switch animation reports
                                // completion.
                                mWorld.holeAnimation.setAnimationListener(new AnimationCompleteListener() {

                                    @Override
                                    public void onComplete(AnimationEntity entity) {
                                        mWorld.resetScene();

                                    }
                                });

                            }
                        });

                    }
                }

            }
        });

    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 plays the pick sound and the tween. Every type still reaches the base
        // handler.
        if (type == 1) {
            mWorld.playSound("pick", 1.0F);
            Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(SCALE_DISPLAY)
                    .start(getStage().getTweenManager());
        }
        super.onTouch(type, x, y);
    }

}
