/*
 * Holds the jade blocks stacked in one column and animates them. flyInJade moves a block to the
 * next free slot, and dropJadesBelow shifts the blocks above a removed one by one block height.
 * Input is turned off while a flight runs. It comes back on only when both isFlying and isDropping
 * are false. When a flight ends, every column's block count is checked against its target in
 * mWorld.numberValues, which plays the right or wrong animation and calls finish once all four
 * match.
 */
package com.obmebex.lms.math.count.count.jade.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.count.count.jade.CountCountJadeGame;
import com.obmebex.lms.math.count.count.jade.CountCountJadeWorld;

import java.util.ArrayList;
import java.util.List;

public class CountCountJadeContainer extends SpriteEntity {

    public final static float DURATION_ANIMATION = 0.3f;
    /**
     * Flight time is distance divided by this speed, so a block 500 units from its slot flies for
     * 500 / 1000 = 0.5 seconds.
     */
    public final static float FLY_SPEED = 1000;

    private int index = -1;//左到右索引
    private int answer = -1;//该正方体的正确答案

    private CountCountJadeWorld mWorld;

    private List<CountCountJadeEntity> jades = new ArrayList<CountCountJadeEntity>();//放在正方体中的方块
    /**
     * isDropping and isFlying are cleared by separate tween callbacks, and input is re-enabled
     * only when both are false.
     */
    private boolean isDropping = false;//标志正方体中的积木是否在下落
    private boolean isFlying = false;

    /**
     * Stores the result of the last count check, so the right and wrong animations play only when
     * the match state changes, not on every landing.
     */
    private boolean mPreviousMatchState = false;//默认状态为不匹配状态


    /**
     * Takes over the given sprite: this container is added to the world and the original entity is
     * removed.
     */
    public CountCountJadeContainer(int index, int answer, SpriteEntity entity) {
        super(entity);
        this.index = index;
        this.answer = answer;
        mWorld = CountCountJadeGame.getInstance().getWorld();
        mWorld.addEntity(this);
        mWorld.removeEntity(entity);

    }

    public boolean getPreviousMatchState() {
        return mPreviousMatchState;
    }

    public int getJadeCount() {
        return jades.size();
    }

    public void setPreviousMatchState(boolean field) {
        mPreviousMatchState = field;
    }

    //把index之后的积木全部下移
    public void dropJadesBelow(int index) {
        Gdx.app.log("CountCountJadeContainer", "move down jades in container:" + this.index);
        Timeline t = Timeline.createParallel();
        // The loop starts after index, so only blocks added later than the removed one move. If
        // index is the last entry, no tween is pushed and isDropping stays unchanged.
        for (int i = index + 1; i < jades.size(); i++) {
            isDropping = true;
            CountCountJadeEntity jade = jades.get(i);
            Timeline t2 = Timeline.createSequence();
            // Each block sinks one block height, rises 10 units and settles again, with each
            // bounce step taking DURATION_ANIMATION / 6 = 0.05 s.
            t2.push(Tween.to(jade, EntityAccessor.Y, DURATION_ANIMATION).target(jade.getY() + mWorld.blockSize.y).ease(Quad.IN));
            t2.push(Tween.to(jade, EntityAccessor.Y, DURATION_ANIMATION / 6).target(jade.getY() + mWorld.blockSize.y - 10).ease(Quad.IN));
            t2.push(Tween.to(jade, EntityAccessor.Y, DURATION_ANIMATION / 6).target(jade.getY() + mWorld.blockSize.y).ease(Quad.IN));
            t.push(t2);
        }

        // The callback clears only isDropping, and it re-enables input only if no flight is still
        // running in this container.
        t.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                isDropping = false;
                if (!isFlying && !isDropping) {
                    mWorld.enableInput();
                }
            }
        });
        t.start(mWorld.getTweenManager());
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getAnswer() {
        return answer;
    }

    public int getIndex() {
        return index;
    }

    public List<CountCountJadeEntity> getJades() {
        return jades;
    }

    public void setJades(List<CountCountJadeEntity> jades) {
        this.jades = jades;
    }

    //把积木放入正方体中
    public void flyInJade(final CountCountJadeEntity obj) {
        mWorld.disableInput();
        isFlying = true;

        Vector2 curPos = obj.getPosition();
        // The target slot is centred on this column's put position and raised one block height for
        // each block already held. With 2 blocks and a blockSize.y of 100, it sits 200 units above
        // the base. The count is read before jades.add below, so a block flying in gets slot n
        // when n blocks are present.
        Vector2 instanPos = new Vector2(mWorld.putPositions[index].x - obj.getWidth() / 2, mWorld.putPositions[index].y - obj.getHeight() / 2
                - this.getJadeCount() * mWorld.blockSize.y);

        Timeline t;

        float timeUsedToFly = curPos.dst(instanPos.x, instanPos.y) / FLY_SPEED;

        // A target at or above the current y gets one straight XY tween. A lower target gets
        // separate X and Y tweens, where Y eases in and ends with a small bounce.
        if (instanPos.y <= curPos.y) {
            // The sound is scheduled for timeUsedToFly, so it plays as the block reaches its slot.
            mWorld.schedule(new Timer.Task() {

                @Override
                public void run() {
                    mWorld.playSound("block", 1.0f);
                }
            }, timeUsedToFly);

            t = Timeline.createParallel().push(Tween.to(obj, EntityAccessor.XY, timeUsedToFly).target(instanPos.x, instanPos.y)).start(mWorld.getTweenManager()).setCallback(new TweenCallback() {

                @Override
                public void onEvent(int type, BaseTween<?> source) {

                }
            });

        } else {
            mWorld.schedule(new Timer.Task() {

                @Override
                public void run() {
                    mWorld.playSound("block_2", 1.0f);
                }
            }, timeUsedToFly);
            Timeline.createParallel().push(Tween.to(obj, EntityAccessor.X, timeUsedToFly).target(instanPos.x)).start(mWorld.getTweenManager());
            // Here t is the Y sequence, which lasts timeUsedToFly plus the two 0.05 s bounce
            // steps, so the landing callback waits for the bounce.
            t = Timeline.createSequence()
                    .push(Tween.to(obj, EntityAccessor.Y, timeUsedToFly).target(instanPos.y).ease(Quad.IN))
                    .push(Tween.to(obj, EntityAccessor.Y, DURATION_ANIMATION / 6).target(instanPos.y - 10).ease(Quad.IN))
                    .push(Tween.to(obj, EntityAccessor.Y, DURATION_ANIMATION / 6).target(instanPos.y).ease(Quad.IN)).start(mWorld.getTweenManager());
        }
        // Replaces any callback set above, so this is the one that runs when the flight timeline
        // completes.
        t.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                obj.resetAfterFlight();
                isFlying = false;
                if (!isFlying && !isDropping) {
                    mWorld.enableInput();
                }
                // Assumes hollowColumns and numberValues have at least four entries. A column
                // becoming correct plays "right" and the "light" sound, and a correct column that
                // loses its match plays "wrong".
                for (int i = 0; i < 4; i++) {
                    if (!mWorld.hollowColumns[i].getPreviousMatchState()) {
                        if (mWorld.hollowColumns[i].getJadeCount() == mWorld.numberValues[i]) {
                            mWorld.numberAnimations[i].setAnimation("right", false);
                            mWorld.numberAnimations[i].play();
                            mWorld.hollowColumns[i].setPreviousMatchState(true);

                            mWorld.playSound("light", 1.0f);
                        }
                    }
                    if (mWorld.hollowColumns[i].getPreviousMatchState()) {
                        if (mWorld.hollowColumns[i].getJadeCount() != mWorld.numberValues[i]) {
                            mWorld.numberAnimations[i].setAnimation("wrong", false);
                            mWorld.numberAnimations[i].play();
                            mWorld.hollowColumns[i].setPreviousMatchState(false);
                        }
                    }
                }

                // All four counts must equal their targets for the round to finish.
                boolean correctResult = true;
                for (int i = 0; i < 4; i++) {
                    if (mWorld.hollowColumns[i].getJadeCount() != mWorld.numberValues[i]) {
                        correctResult = false;
                        break;
                    }
                }
                if (correctResult) {
                    mWorld.finish();
                }
            }
        });

        // The block is added right away rather than in the callback. A second flight started
        // before this one lands still reads the count including this block and gets the next slot
        // up.
        jades.add(obj);
    }

    public boolean canAcceptJade() {
        return false;
    }

}
