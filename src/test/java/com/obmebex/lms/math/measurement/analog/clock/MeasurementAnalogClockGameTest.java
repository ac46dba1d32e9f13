/*
 * Plays lesson 52 by dragging the minute hand round the nut to quarter positions. turn() waits 2
 * seconds, drags the hand to a point 150 units from the nut's corner at the angle for the quarter,
 * then waits 1 second. A first turn one quarter past the first answer counts as the wrong answer
 * and leaves the round at 0. Then each of NUM_ROUND answers advances the round and raises that
 * round's light to level 2. The finish shows 3 right and 1 wrong, saved as 75.
 */
package com.obmebex.lms.math.measurement.analog.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementAnalogClockGameTest {
    static final int LESSON = 52;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drags the minute hand round the nut to the quarter given (0 to 3) and lets go once it has stopped spinning. */
    private void turn(MeasurementAnalogClockWorld world, int quarter) {
        device.host.runFor(2f);
        // The hand's angle is that of the finger about the nut's corner plus 90 degrees.
        float angle = quarter * 90 + 5 - 90;
        device.drag(world.minuteHand, world.nutSprite.getX() + 150 * MathUtils.cosDeg(angle),
                world.nutSprite.getY() + 150 * MathUtils.sinDeg(angle));
        device.host.runFor(1f);
    }

    @Test
    public void handsOnTheShownTimesEndInTheFinishDialogAndAWrongTimeCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        MeasurementAnalogClockWorld world = MeasurementAnalogClockGame.getInstance().getWorld();
        // (answer + 1) % 4 is another quarter than the answer; for example, 3 wraps to 0.
        turn(world, (world.answers[0] + 1) % 4);
        assertEquals(0, world.round);
        for (int round = 0; round < MeasurementAnalogClockWorld.NUM_ROUND; round++) {
            turn(world, world.answers[round]);
            assertEquals(round + 1, world.round);
            assertEquals(2, world.lights[round].getLevel());
        }
        assertTrue(world.finished);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 75 is 100 * 3 / 4.
        assertEquals(75, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
