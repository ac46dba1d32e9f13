/*
 * Runs the train time-matching round. init reads one H:M time per line from time.txt, stores each
 * as an hour and a quarter code, and picks TOTAL_COUNT distinct rows at random. It then wraps the
 * train spine in a TimeMatchTrainEntity and plays the clock's case animation for the first pick,
 * enabling the train only after that animation completes. TimeMatchTrainEntity shares the public
 * fields: it sets the selections, advances questionIndex and calls onGameComplete after the last
 * answer.
 */
package com.obmebex.lms.math.time.match.train;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.time.match.train.entity.TimeMatchTrainEntity;

import java.util.Random;

public class TimeMatchTrainWorld extends BaseMathWorld {
    public static final int Z_ORDER_YANGYANG = 2;
    public static final int TOTAL_COUNT = 3;

    public SpineAnimationEntity clockEntity;
    public TimeMatchTrainEntity trainEntity;

    public int selectedHour;
    public int selectedMinute;
    /**
     * Indices into timeTable for the questions, in play order; init replaces this array.
     */
    public int[] caseOrder = new int[TOTAL_COUNT];
    public int questionIndex;
    public int questionCount;
    /**
     * One row per line of time.txt: column 0 is the hour and column 1 the quarter code, from 1 to
     * 4.
     */
    public int timeTable[][];


    public TimeMatchTrainWorld(JadeAsset jade) {
        super(jade);

    }

    @Override
    public void init() {
        super.init();
        selectedHour = 0;
        selectedMinute = 0;
        //record  the question index
        questionIndex = 0;
        // get the time table
        String timeContent = mathAsset.readText(mathAsset.getPath() + "/time.txt");
        // Accepts LF or CRLF line endings; String.split drops trailing empty strings, so a final
        // newline adds no question.
        String[] timePattern = timeContent.split("\\r?\\n");
        questionCount = timePattern.length;
        timeTable = new int[questionCount][2];

        for (int i = 0; i < timePattern.length; i++) {

            String[] singlePattern = timePattern[i].trim().split(":");
            timeTable[i][0] = Integer.parseInt(singlePattern[0]);
            timeTable[i][1] = Integer.parseInt(singlePattern[1]);
            // After this log, integer division turns the minutes into quarter codes: 0 gives 1, 15
            // gives 2, 30 gives 3, 45 gives 4, and 50 would also give 4.
            Gdx.app.log("TimeMatchTrainWorld", "the time is:  " +timeTable[i][0]+" : "+timeTable[i][1]);
            //change the minute to 1, 2, 3, 4
            timeTable[i][1] = timeTable[i][1] / 15 + 1;
        }


        //progress questions ,choose 3 cases
        caseOrder = pickRandomIndices(questionCount, TOTAL_COUNT);


        removeEntity((SpineAnimationEntity) getEntity("train"));
        trainEntity = new TimeMatchTrainEntity((SpineAnimationEntity) getEntity("train"));
        trainEntity.setAnimation("idle", true);
        trainEntity.setEnabled(false);
        addEntity((Entity) trainEntity);

        setRandomEggAnimation(trainEntity, false);
        clockEntity = (SpineAnimationEntity) getEntity("clock");
        // Clock animations are 1-based, so row 0 of time.txt plays case1.
        clockEntity.setAnimation("case" + (caseOrder[questionIndex] + 1), false);
        clockEntity.play();
        clockEntity.setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity entity) {
                schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        trainEntity.setEnabled(true);
                    }
                }, 0.3f);
            }
        });

        startGame();

        // Each picked question adds both its hour and its quarter code, so 7:30 adds 7 and 3.
        for (int i = 0; i < TOTAL_COUNT; i++) {
            for (int j = 0; j < 2; j++) {
                addPendingCorrectWeight(timeTable[caseOrder[i]][j]);
                //addpending
                System.out.println("*******CHOICE CASES********" + timeTable[caseOrder[i]][j]);
            }

        }

    }

    @Override
    public void onEmptyHook() {

    }

    @Override
    public void onStart() {
        startGame();
    }


    //pick some of random indices
    public int[] pickRandomIndices(int indexNum, int selectCount) {

        // Draws selectCount distinct values from 0 to indexNum-1. Each pick removes the chosen
        // value by shifting later values left and marking the freed end with -1. With 5 indices,
        // if nextInt(5) gives 2, the method selects 2 and leaves 0,1,3,4; if nextInt(4) then gives
        // 3, it selects 4. If selectCount is above indexNum, nextInt gets a bound of 0 and throws.
        int[] result = new int[indexNum];
        int[] select = new int[selectCount];
        int length = indexNum;
        for (int i = 0; i < indexNum; i++) {
            result[i] = i;

        }
        for (int i = 0; i < selectCount; i++) {
            int index = new Random().nextInt(length - i);
            select[i] = result[index];
            for (int j = index; j < length - 1; j++) {
                result[j] = result[j + 1];
            }
            result[length - 1] = -1;

        }
        return select;
    }

    /**
     * The entity calls this after the last correct answer. After 1.2 seconds the train plays its
     * final animation with a sound, and the egg animation follows.
     */
    public void onGameComplete() {
        updateWeights();
        System.out.println("***************" + getTotalWeight());
        System.out.println("***************" + getPendingCorrectWeight());

        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("train", null, false, 1.0f);
                trainEntity.setAnimation("final", false);
                trainEntity.play();
                trainEntity.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        playEggAnimation();
                    }
                });
            }
        }, 1.2f);
    }


}
