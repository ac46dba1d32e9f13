/*
 * Robolectric tests for lesson 8 that tap the elevator buttons until each shows its answer, then
 * check the weights, the finish dialog and the stored progress. The play routine returns how many
 * taps the answers needed. The tests compare the correct weight with that count and the wrong
 * weight with the extra taps.
 */
package com.obmebex.lms.math.pattern.sequence.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.sequence.elevator.entity.PatternSequenceElevatorTouch;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternSequenceElevatorGameTest {
    static final int LESSON = 8;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps each blank button until it shows its own number (the first tap shows 1); with a
     * mistake, the first goes once more round the sixteen numbers. Returns the taps needed.
     */
    private int play(PatternSequenceElevatorWorld world, boolean mistake) {
        int taps = 0;
        for (int k = 0; k < world.answers.length; k++) {
            PatternSequenceElevatorTouch button = world.elevatorTouches[k];
            // A button needs answers[k] + 1 taps because the first tap shows 1; with a mistake,
            // the first button gets NUM_NUMBERS more, a full turn that ends on the same state:
            // answer 4 takes 5 taps, or 5 + 16.
            for (int n = 0; n < world.answers[k] + 1 + (mistake && k == 0 ? PatternSequenceElevatorWorld.NUM_NUMBERS : 0); n++) {
                device.tap(button);
            }
            assertEquals(world.answers[k] + 1, button.getState());
            // Only the needed taps are summed, so the extra turn is left out of the returned
            // count.
            taps += world.answers[k] + 1;
        }
        device.host.runFor(4f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void rightNumbersEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceElevatorWorld world = PatternSequenceElevatorGame.getInstance().getWorld();
        int taps = play(world, false);
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void tapsPastTheNumberCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceElevatorWorld world = PatternSequenceElevatorGame.getInstance().getWorld();
        int taps = play(world, true);
        int extra = PatternSequenceElevatorWorld.NUM_NUMBERS;
        assertEquals(taps, world.getCorrectWeight(), 0);
        // Each tap of the extra turn is expected to count as one wrong answer.
        assertEquals(extra, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Integer division truncates: with 20 needed taps and 16 extra, 2000 / 36 gives 55.
        assertEquals(100 * taps / (taps + extra), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
