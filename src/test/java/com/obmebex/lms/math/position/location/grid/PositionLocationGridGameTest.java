/*
 * Plays lesson 34, where a row of arrows is turned by taps to spell out the car's route and the
 * car then drives it. The test taps each arrow until it shows its answer and checks the direction
 * name shown. It then runs the host and checks where the car stopped before tapping the egg. The
 * tests compare the taps made with the weights, the finish dialog and the saved progress.
 */
package com.obmebex.lms.math.position.location.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PositionLocationGridGameTest {
    static final int LESSON = 34;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps each arrow until it shows the route's direction; with a mistake, the first goes once
     * round more. Returns the taps made.
     */
    private int play(PositionLocationGridWorld world, boolean mistake) {
        int taps = 0;
        for (int i = 0; i < world.mArrows.length; i++) {
            // The test takes each tap to turn the arrow one step through DIRECTION_NAMES from
            // before the first entry, so an answer at index n needs n + 1 taps; one at index 2
            // takes 3.
            int times = Arrays.asList(PositionLocationGridWorld.DIRECTION_NAMES).indexOf(world.mAnswers[i]) + 1;
            if (mistake && i == 0) {
                // A full cycle more brings the arrow round to the same direction, so the extra
                // taps are the wrong ones.
                times += PositionLocationGridWorld.DIRECTION_NAMES.length;
            }
            for (int k = 0; k < times; k++) {
                device.tap(world.mArrows[i]);
            }
            taps += times;
            assertEquals(world.mAnswers[i], world.mArrows[i].getDirectionName());
        }
        // The car's x is recorded before the 12 seconds in which it drives.
        float x = world.mCar.getX();
        device.host.runFor(12f);
        int rights = 0;
        // Counts the right steps in the route; the position check takes only these to move the car
        // along x.
        for (String step : world.mAnswers) {
            rights += step.equals("right") ? 1 : 0;
        }
        // The car drives the route, then bumps 115 further against the switch.
        assertEquals(x + rights * world.mCellSize.x + 115, world.mCar.getX(), 0.5f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void theRouteSetInArrowsDrivesTheCarToTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        PositionLocationGridWorld world = PositionLocationGridGame.getInstance().getWorld();
        int taps = play(world, false);
        // For this route the taps total 8, matching the 8 correct weights.
        assertEquals(8, taps);
        assertEquals(8, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void anArrowTurnedPastItsDirectionCountsTheExtraTapsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PositionLocationGridWorld world = PositionLocationGridGame.getInstance().getWorld();
        play(world, true);
        assertEquals(8, world.getCorrectWeight(), 0);
        // The extra cycle is expected to add 3 wrong weights; 8 correct against 3 wrong gives 800
        // / 11 = 72.
        assertEquals(3, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(800 / 11, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
