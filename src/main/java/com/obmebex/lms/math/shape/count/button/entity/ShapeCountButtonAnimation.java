/*
 * Handles touches on a Spine panel of three button rows, with rows a, b and c holding five buttons
 * each. On touch type 1 it counts an attempt, plays a sound, stops the world's light entity if it
 * is playing, and records for each row which button's bounding box was hit. On touch type 3 it
 * redraws every row from those recorded counts, using the matching display shape's name, and tells
 * the world to finish once every row's count equals that shape's answer. The constructor takes
 * over the given entity's place in the world.
 */
package com.obmebex.lms.math.shape.count.button.entity;

import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.shape.count.button.ShapeCountButtonGame;
import com.obmebex.lms.math.shape.count.button.ShapeCountButtonWorld;

import com.obmebex.gdx.input.TouchListener;

public class ShapeCountButtonAnimation extends SpineAnimationEntity implements TouchListener {
    public ShapeCountButtonWorld mWorld;
    /**
     * One entry per row, indexed like mWorld.displayShapes: 0 means nothing chosen yet, otherwise
     * 1 to 5 is the chosen button's number.
     */
    public int[] currentStates = new int[3];

    public ShapeCountButtonAnimation(SpineAnimationEntity spineAnimation) {
        super(spineAnimation);
        mWorld = ShapeCountButtonGame.getInstance().getWorld();
        // The wrapped entity is removed before this one is added, so the world holds only this
        // touch-aware copy.
        mWorld.removeEntity(spineAnimation);
        mWorld.addEntity(this);
    }

    @Override
    public void onTouch(int type, float x, float y) {

        if (type == 1) {
            mWorld.incrementTotalWeight();
            mWorld.playSound("tab", 1f);

            if(mWorld.lightEntity.isPlaying()){
                mWorld.lightEntity.pause();
                this.setZOrder(3);
                mWorld.lightEntity.stop();
            }

            // Row index i maps to a letter through i + 97, so rows 0, 1 and 2 use "a", "b" and "c"
            // in box and slot names.
            for (int i = 0; i < 3; i++) {
                for (int num = 0; num < 5; num += 1) {
                    Character a = (char) (i +97);
                    // A touch inside "bb_b3" sets slot "b_b3" to "press" and stores 3 in
                    // currentStates[1]; if boxes in one row overlap, the higher number wins
                    // because it is checked last.
                    if (hitBoundingBox(""+"bb_"+""+a+ (num + 1) ,x,y)){
                        setAttachment("b_"+""+a+ (num + 1) ,"press");
                        currentStates[i] = num+1;
                    }
                }
            }
        }
        if (type == 3) {
            // Every row is reset to "idle" first, so a lower choice than before leaves no filled
            // slots behind.
            for (int i = 0; i < currentStates.length; i++) {
                if(currentStates[i]==0){
                    for (int num = 0; num < 5; num += 1) {
                        Character a = (char) (i +97);
                        setAttachment("b_"+""+a+ (num + 1) ,"idle");
                    }
                }else {
                    for (int num = 0; num < 5; num += 1) {
                        Character a = (char) (i + 97);
                        setAttachment("b_"+""+a+ (num + 1),"idle");
                    }
                    // Fills the first currentStates[i] slots with the row's shape name, e.g. a
                    // count of 4 in row c fills "b_c1" to "b_c4" and leaves "b_c5" idle.
                    for (int num = 0; num <currentStates[i]; num += 1) {
                        Character a = (char) (i + 97);
                        setAttachment("b_"+""+a+ (num + 1), mWorld.displayShapes[i].getName());
                    }
                }

            }
            //判断currentStates的值和displayShapes的答案是否为同一个值
            if (matchesStates()) {
                mWorld.finish();
            }
        }

    }

    /**
     * Returns true only when all three rows equal their shape's answer; a row still at 0 never
     * matches a positive answer.
     */
    private boolean matchesStates() {
        boolean isCorrect = true;
        for (int i = 0; i < currentStates.length; i++) {
            if(mWorld.displayShapes[i].getAnswer()!=currentStates[i]){
                isCorrect = false;
            }
        }
        return isCorrect;
    }
}
