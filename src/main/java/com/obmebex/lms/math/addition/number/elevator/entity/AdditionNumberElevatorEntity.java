package com.obmebex.lms.math.addition.number.elevator.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.addition.number.elevator.AdditionNumberElevatorGame;
import com.obmebex.lms.math.addition.number.elevator.AdditionNumberElevatorWorld;

/**
 * One keypad key. Indexes 0-9 enter a digit, 10 deletes the last digit and 11 submits the answer.
 */
public class AdditionNumberElevatorEntity extends ButtonEntity{
    public static final float DURATION_LIGHT_DELAY = 0.5f;
    private AdditionNumberElevatorWorld mWorld = AdditionNumberElevatorGame.getInstance().getWorld();
    private  int mIndex ;

    /**
     * Bounds are copied from the given button, but the original button is what gets registered
     * with the world.
     */
    public AdditionNumberElevatorEntity(ButtonEntity buttonEntity, int index) {
        super(buttonEntity.getX(),buttonEntity.getY(),buttonEntity.getNormalTexture(),buttonEntity.getPressedTexture());
        this.mIndex = index;

        mWorld.removeEntity(buttonEntity);
    }

    public void onButtonPressed() {
        // Set before any branch, so presses count as an error until a delayed task clears the
        // flag.
        mWorld.hasError = true;
        if (mIndex == 11){//ok
            Gdx.app.log("AdditionNumberElevatorEntity","it is a OK button" );
            // A correct answer opens the doors at once. The light, counter and reset follow
            // DURATION_LIGHT_DELAY (0.5 s) later.
            if (mWorld.currentAnswer == mWorld.sum){//输入的答案正确
                mWorld.recordAnswer(true);
                mWorld.openDoors();
                mWorld.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        //-------------------------亮灯-----------------------------------

                        mWorld.playSound("light",1.0f);
                        // questionsAnswered must stay below lightEntities.length, or this index
                        // goes out of bounds.
                        mWorld.lightEntities[mWorld.questionsAnswered].setLevel(2);
                        mWorld.questionsAnswered++;
                        mWorld.currentAnswer = 0;
                        mWorld.hasError = false;
                        mWorld.updateResult();
                    }
                },DURATION_LIGHT_DELAY);


            }else{
                mWorld.recordAnswer(false);
                // A wrong answer is cleared only after the same delay, so the entered number stays
                // on screen for 0.5 s.
                mWorld.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        mWorld.currentAnswer = 0;
                        mWorld.hasError = false;
                        mWorld.updateResult();
                        mWorld.playSound("wrong",1.0f);

                    }
                },DURATION_LIGHT_DELAY);

            }
        }else if (mIndex == 10){ //back
            Gdx.app.log("AdditionNumberElevatorEntity","it is a back button" );

            int currentAnswer = mWorld.currentAnswer;
            // Deletes the last digit, so 57 becomes 5 and 5 becomes 0.
            if (currentAnswer <= 9){
                mWorld.currentAnswer = 0;
            } else{
                mWorld.currentAnswer = currentAnswer / 10;
            }
        }else{//正常输入
            Gdx.app.log("AdditionNumberElevatorEntity","button number is :" + mIndex );

            int currentAnswer = mWorld.currentAnswer;
            // The answer is at most two digits. A third digit plays feedback and leaves the value
            // as it was.
            if (currentAnswer > 9){
                Gdx.app.log("AdditionNumberElevatorEntity","cannot input" );
                mWorld.playSound("wrong_answer_1");
            } else if(currentAnswer == 0){
                mWorld.currentAnswer = mIndex;
            }else{
                mWorld.currentAnswer = currentAnswer * 10 + mIndex;
            }
        }
     Gdx.app.log("AdditionNumberElevatorEntity" , "the enter code is :" + mWorld.currentAnswer);

        mWorld.updateResult();
    }
}
