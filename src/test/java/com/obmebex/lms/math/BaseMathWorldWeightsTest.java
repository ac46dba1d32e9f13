/*
 * Checks how a math world's correct, incorrect, pending and total weights change through answers,
 * then updateWeights, then a fresh enter, using lesson 58 opened on a Device.
 */
package com.obmebex.lms.math;

import static org.junit.Assert.assertEquals;

import com.obmebex.lms.math.data.ScoreCalculator;
import com.obmebex.lms.math.pattern.next.arrow.PatternNextArrowGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The answer weights a math world keeps, which the score is made of. */
@RunWith(RobolectricTestRunner.class)
public class BaseMathWorldWeightsTest {

    @Test
    public void answersAddWeightsAndPendingWeightsReplaceThemAtTheEnd() {
        Device device = Device.fresh().startHome();
        try {
            device.openLesson(58);
            final BaseMathWorld world = PatternNextArrowGame.getInstance().getWorld();
            world.recordAnswer(true);
            world.recordAnswer(true);
            world.recordAnswer(true);
            world.recordWeightedAnswer(false, 1f);
            // Three correct answers and one wrong of weight 1 give 3 / (3 + 1) = 75 percent.
            assertEquals(75f, ScoreCalculator.getPercent(world.getCorrectWeight(), world.getIncorrectWeight()), 0.01f);

            world.incrementTotalWeight();
            world.incrementTotalWeight();
            float pending = world.getPendingCorrectWeight();
            float total = world.getTotalWeight();
            // updateWeights replaces the answer tally: correct becomes the pending weight and
            // incorrect becomes the rest of the total.
            world.updateWeights();
            assertEquals(pending, world.getCorrectWeight(), 0f);
            assertEquals(total - pending, world.getIncorrectWeight(), 0f);

            // enter runs on the program's loop, so it is posted there and one step is run before
            // the weights are read.
            device.host.postRunnable(new Runnable() {
                @Override
                public void run() {
                    world.enter();
                }
            });
            device.host.step(1);
            // Entering clears only the answer weights; total and pending keep their values.
            assertEquals(0f, world.getCorrectWeight(), 0f);
            assertEquals(0f, world.getIncorrectWeight(), 0f);
            assertEquals(total, world.getTotalWeight(), 0f);
            assertEquals(pending, world.getPendingCorrectWeight(), 0f);
        } finally {
            // Stopping in finally means a failed assertion does not leave the activity running.
            device.stop();
        }
    }
}
