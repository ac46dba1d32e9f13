/*
 * Wraps an existing Spine candle so that taps on it count as answers in an ordered candle-lighting
 * sequence kept in the shared PatternShapeCandleWorld. A type-1 tap plays a sound, disables the
 * candle and compares its name with rightAnswers[currentAnswer]. A correct tap lights the candle,
 * advances currentIndex and maps it through inverseOrder to the next expected answer, and at five
 * it starts the egg-holder sequence. A wrong tap resets currentIndex to 0 one second later and
 * quenches and re-enables every candle.
 */
package com.obmebex.lms.math.pattern.shape.candle.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.pattern.shape.candle.PatternShapeCandleGame;
import com.obmebex.lms.math.pattern.shape.candle.PatternShapeCandleWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternShapeCandleEntity extends SpineAnimationEntity implements TouchListener {
    private PatternShapeCandleWorld mWorld;
    private String mName;

    /**
     * Swaps the given entity for this wrapper in the world's entity list, so only the wrapper is
     * drawn and receives touches; the game's world must already exist when this runs.
     */
    public PatternShapeCandleEntity (SpineAnimationEntity entity, String name){
        super(entity);

        mWorld = PatternShapeCandleGame.getInstance().getWorld();
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);
        mName = name;
    }

    public String getName() {
        return mName;
    }

    //对可以触碰物体进行判断处理
    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 is handled. The candle disables itself on the first tap so that repeated
        // taps cannot be scored twice.
        if( type == 1){
            mWorld.playSound("tab", 1.0f);
            setEnabled( false);
            if( mName.equals( mWorld.rightAnswers[mWorld.currentAnswer])){
                onCorrectAnswer();
            }else{
                onWrongAnswer();
            }
        }
    }

    private void onCorrectAnswer(){
        mWorld.recordAnswer (true);
        mWorld.playSound("burning", 1.0f);

        setAttachment("candle", "candle");
        setAnimation("hit", false);
        play();

        // The hit animation runs once, so when it completes the candle switches to the looping
        // idle animation.
        setAnimationListener( new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity entity) {
                setAnimation( "idle", true);
                play();
            }
        });

        // all five candles lit
        if (++mWorld.currentIndex >= 5) {
            mWorld.playSound("eggholder", null, false, 1.0f);
            mWorld.playEntityThenEgg(mWorld.eggHolder);
        }else{
            // The expected answer goes through inverseOrder, so the answer order can differ from
            // tap order: with currentIndex 2 the next correct name is
            // rightAnswers[inverseOrder[2]].
            mWorld.currentAnswer = mWorld.inverseOrder[ mWorld.currentIndex];
        }
    }

    private void onWrongAnswer(){
        mWorld.recordAnswer( false);

        Gdx.app.log("PatternShapeEntity", "it is wrong   ");


        setAttachment("candle", "candle");
        setAnimation("hit", true);
        play();

        // The reset waits 1.0 second so the wrong hit animation shows before everything is
        // quenched.
        mWorld.schedule(new Timer.Task() {
            @Override
            public void run() {
                stop();
                setAnimation("quench", true);
                play();
                setEnabled(true);
                mWorld.currentIndex = 0;
                mWorld.currentAnswer = mWorld.inverseOrder[mWorld.currentIndex];
                // Candles that were already lit are quenched and re-enabled too, so the whole
                // sequence restarts from the first answer.
                for (int i = 0; i < mWorld.candles.length; i++) {
                    mWorld.candles[i].setAnimation("quench", true);
                    mWorld.candles[i].play();
                    mWorld.candles[i].setEnabled(true);
                    mWorld.candles[i].setAttachment("candle", "idle");
                }
            }
        }, 1.0f);
    }
}
