/*
 * Runs a two-digit addition puzzle on a strongbox spine. init picks two operands and their sum,
 * lays the six digits out in six slots, hides both digits of one number, and registers a touch
 * listener. Each press on a hidden slot steps that slot's digit from 0 to 9. Once both entered
 * digits match, playIntro marks the puzzle solved, which stops further input, and starts the
 * opening animation after a short delay.
 */
package com.obmebex.lms.math.addition.number.math;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;

import com.obmebex.gdx.util.RandomUtil;
import com.obmebex.gdx.entity.EntityListener;
import com.obmebex.gdx.input.TouchListener;

public class AdditionNumberMathWorld extends BaseMathWorld implements TouchListener {

    /**
     * Number of hidden digits, which is one whole two-digit number.
     */
    public static final int NUM_COUNT = 2;
    /**
     * Tens and ones digits for each of the two operands and the sum, in order.
     */
    public static final int NUM_NUMBERS = 6;

    // assets
    public SpineAnimationEntity strongboxEntity;

    // var
    public int[] operands = new int[3];
    /**
     * Digit indices (0 to 5) of the hidden slots, ascending and consecutive.
     */
    public int[] answerSlots = new int[NUM_COUNT];
    /**
     * Expected digit for each hidden slot, in the same order as answerSlots.
     */
    public int[] correctDigits = new int[NUM_COUNT];
    /**
     * Digit entered per hidden slot; -1 means not yet tapped.
     */
    public int[] enteredDigits = new int[NUM_COUNT];
    public boolean solved;
    public int lastSlot;
    public int hiddenSlot;
    /**
     * Together with hiddenSlot, this ends up holding the later of the two hidden digits.
     */
    public int hiddenValue;
    /**
     * Index into answerSlots of the slot held down, or -1; it is used to restore the square on
     * release.
     */
    public int pressedSlot;

    public AdditionNumberMathWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

        solved = false;
        lastSlot = -1;
        for (int i = 0; i < enteredDigits.length; ++i) {
            enteredDigits[i] = -1;
        }
        pressedSlot = -1;

        // setup strongbox
        strongboxEntity = (SpineAnimationEntity) getEntity("strongbox");
        setRandomEggAnimation(strongboxEntity, true);

        // pick omission
        int omission = RandomUtil.nextInt(NUM_NUMBERS);
        System.out.println("**************" + omission + "*****************");
        for (int i = 0; i < answerSlots.length; ++i) {
            // Rounding down to even hides a whole number: omission 3 gives 3 / 2 * 2 = 2, so slots
            // 2 and 3, the second operand's tens and ones, are hidden.
            answerSlots[i] = i + omission / 2 * 2;
            System.out.println("**************" + answerSlots[i] + "*****************");
        }

        // pick operands
        operands[0] = RandomUtil.randomInt(10, 90);
        // The second operand's upper bound shrinks as the first grows, which keeps the sum
        // bounded.
        operands[1] = RandomUtil.randomInt(10, 100 - operands[0]);
        operands[2] = operands[0] + operands[1];

        // setup slots
        for (int digit = 0, length = 0; digit < NUM_NUMBERS; ++digit) {
            // Even indices take tens and odd indices take ones; with a sum of 57, digit 4 is 5 and
            // digit 5 is 7.
            int number = (digit % 2 == 0) ? (operands[digit / 2] / 10) : (operands[digit / 2] % 10);

            // Walks the hidden slots in order: a digit is shown unless it is the next hidden slot,
            // and after both are found all remaining digits are shown.
            if (length < NUM_COUNT && digit != answerSlots[length] || length >= NUM_COUNT) {
                // revealed
            	strongboxEntity.setAttachment("square_" + (char) (digit + 'a'), "square_a");
                strongboxEntity.setAttachment("number_" + (char) (digit + 'a'), String.valueOf(number));
            } else {
                if (length < NUM_COUNT) {
                    // hidden
                	strongboxEntity.setAttachment("square_" + (char) (digit + 'a'), "square_b");
                    strongboxEntity.setAttachment("number_" + (char) (digit + 'a'), "question_mark");
                    hiddenSlot = digit;
                    hiddenValue = number;
                    correctDigits[length] = number;
                    ++length;
                }
            }
        }

        // update game weight
        for (int i = 0; i < correctDigits.length; ++i) {
            // Entered digits start at -1 and the first tap gives 0, so reaching digit d takes d +
            // 1 taps; that is the pending weight.
            addPendingCorrectWeight(correctDigits[i] + 1);
        }

        // set listener
        strongboxEntity.addListener(new EntityListener() {

            @Override
            public void onTouch(Entity entity, int type, float x, float y) {

                int pressed = -1;
                // touch down
                if (type == 1) {

                    // Counted on every press, even one outside the hidden slots.
                    incrementTotalWeight();
                    playSound("tap_2", 1.0f);

                    for (int i = 0; i < answerSlots.length; ++i) {
                        // Once solved, no slot registers; if both boxes contain the point, the
                        // later index wins.
                        if (strongboxEntity.hitBoundingBox("bb_" + (char) (answerSlots[i] + 'a'), x, y) && !solved) {
                            pressedSlot = i;
                            pressed = i;
                        }
                    }

                    if (pressed != -1) {
                        // increase count
                        enteredDigits[pressed] = (enteredDigits[pressed] + 1) % 10;
                        strongboxEntity.setAttachment("number_" + (char) (answerSlots[pressed] + 'a'), String.valueOf(enteredDigits[pressed]));
                        strongboxEntity.setAttachment("square_" + (char) (answerSlots[pressed] + 'a'), "square_a");

                        // check
                        boolean completed = true;
                        // Both hidden digits must match before the puzzle counts as done.
                        for (int i = 0; i < answerSlots.length; ++i) {
                            if (enteredDigits[i] != correctDigits[i]) {
                                completed = false;
                            }
                        }
                        if (completed) {
                            playIntro();
                        }
                    }
                }

                // touch up
                if (type == 3) {
                    System.out.println("******************************Touch up" + pressed);
                    // Restores the pressed slot's square to "square_b" on release and clears the
                    // pressed index.
                    if (pressedSlot != -1) {
                    	strongboxEntity.setAttachment("square_" + (char) (answerSlots[pressedSlot] + 'a'), "square_b");
                        System.out.println("******************************Touch up");
                        pressedSlot = -1;
                    }
                }
            }
        });

    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Sets solved first so the listener ignores further slot taps, updates weights, and after 0.5
     * seconds plays the strongbox sound and animation.
     */
    public void playIntro() {
        solved = true;
        updateWeights();
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("strongbox", null, false, 1);
                playEntityThenEgg(strongboxEntity);
            }
        }, 0.5f);
    }

}
