/*
 * Makes the train spine the answer input for the time-matching round, reading and writing the
 * world's public fields. A touch-down on the hour or minute box advances selectedHour through 1 to
 * 12 or selectedMinute through 1 to 4. The new value is shown as an attachment and checkAnswer
 * runs. A touch-up on a box clears its press attachment. A correct pair disables the train and
 * advances questionIndex. After timed delays, the entity then either plays the next clock case and
 * resets the inputs, or ends the game.
 */
package com.obmebex.lms.math.time.match.train.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.time.match.train.TimeMatchTrainGame;
import com.obmebex.lms.math.time.match.train.TimeMatchTrainWorld;

import com.obmebex.gdx.input.TouchListener;

public class TimeMatchTrainEntity extends SpineAnimationEntity implements TouchListener {
    /**
     * Indexed by quarter code minus one, so code 1 shows zero and code 4 shows 3quarter.
     */
    public static final String[] CLOCK_MINUTE = {"zero", "quarter", "half", "3quarter"};
    public TimeMatchTrainWorld mWorld;

    public SpineAnimationEntity mEntity;

    public TimeMatchTrainEntity(SpineAnimationEntity trainEntity) {
        super(trainEntity);
        mWorld = TimeMatchTrainGame.getInstance().getWorld();
        mEntity = trainEntity;

    }

    public SpineAnimationEntity getEntity() {
        return mEntity;
    }

    /**
     * Both the hour and the quarter code must equal the row chosen by caseOrder[questionIndex]. A
     * partial or wrong pair does nothing, so the player keeps tapping.
     */
    public void checkAnswer() {
        if (mWorld.selectedHour == mWorld.timeTable[mWorld.caseOrder[mWorld.questionIndex]][0]
                && mWorld.selectedMinute == mWorld.timeTable[mWorld.caseOrder[mWorld.questionIndex]][1]) {
            // The train stays disabled through the delays until the next clock animation
            // completes.
            setEnabled(false);
            // This increment happens before the delayed task runs. The first correct answer
            // therefore plays bingo1, and the third leaves questionIndex at TOTAL_COUNT, which
            // takes the else branch.
            mWorld.questionIndex++;
            mWorld.schedule(new Timer.Task() {
                @Override
                public void run() {
                    mWorld.playSound("correct", 1f);
                    setAnimation("bingo" + mWorld.questionIndex, false);
                    play();
                    if (mWorld.questionIndex < TimeMatchTrainWorld.TOTAL_COUNT) {
                        mWorld.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                mWorld.clockEntity.setAnimation("case" + (mWorld.caseOrder[mWorld.questionIndex] + 1), false);
                                mWorld.clockEntity.play();
                                mWorld.clockEntity.setAnimationListener(new AnimationCompleteListener() {
                                    @Override
                                    public void onComplete(AnimationEntity entity) {
                                        mWorld.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                // Zeroed so that the next tap on a box starts again
                                                // at 1.
                                                mWorld.selectedHour = 0;
                                                mWorld.selectedMinute = 0;
                                                setAttachment("hour", "question_mark");
                                                setAttachment("minute", "question_mark");
                                                setEnabled(true);
                                            }
                                        }, 0.3f);
                                    }
                                });
                            }
                        }, 1f);
                    } else {
                        mWorld.onGameComplete();
                    }
                }
            }, 0.65f);


        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("tap_2");
            if (hitBoundingBox("bb_hour", x, y)) {
                Gdx.app.log("TimeMatchTrainEntity", "it is touch hour  ! ");
                mWorld.selectedHour = cycleClockValue(mWorld.selectedHour, 0);
                this.setAttachment("hour", Integer.toString(mWorld.selectedHour));
                checkAnswer();
                setAttachment("press_l", "press");

            }

            // The two boxes are tested separately, so a point inside both would change both
            // values.
            if (hitBoundingBox("bb_minute", x, y)) {
                Gdx.app.log("TimeMatchTrainEntity", "it is touch minute  ! ");
                mWorld.selectedMinute = cycleClockValue(mWorld.selectedMinute, 1);
                // The cycled value runs from 1 to 4, so the array index stays within 0 to 3.
                this.setAttachment("minute", CLOCK_MINUTE[mWorld.selectedMinute - 1]);
                checkAnswer();
                setAttachment("press_r", "press");
            }


        }
        // A touch up (type 3) clears the press attachment that the touch-down branch set.
        if (type == 3) {
            if (hitBoundingBox("bb_hour", x, y)) {
                Gdx.app.log("TimeMatchTrainEntity", "it is touch hour  ! **********");
                this.setAttachment("press_l", (String) null);

            }

            if (hitBoundingBox("bb_minute", x, y)) {
                Gdx.app.log("TimeMatchTrainEntity", "it is touch minute  ! ***********");
                this.setAttachment("press_r", (String) null);
            }
        }

    }

    /**
     * Hour type 0 steps through 1 to 12 and wraps, so 12 becomes 1. Minute type 1 steps through 1
     * to 4, so 4 becomes 1. A value of 0 gives 1 for both types, and any other clockType returns
     * the value unchanged.
     */
    public int cycleClockValue(int value, int clockType) {
        //hour type 0
        //minute type 1
        if (clockType == 0) {
            if (value == 0) {
                return 1;
            } else {
                int temp = value % 12;
                return temp + 1;
            }

        }
        if (clockType == 1) {
            if (value == 0) {
                return 1;
            } else {
                int temp = value % 4;
                return temp + 1;
            }

        }

        return value;
    }

}
