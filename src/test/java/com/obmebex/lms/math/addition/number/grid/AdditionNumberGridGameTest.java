/*
 * Plays the grid addition lesson by tapping each result cell until it matches its equation,
 * counting those taps, and checks the weights and progress that follow.
 */
package com.obmebex.lms.math.addition.number.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.addition.number.grid.entity.AdditionNumberGridEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionNumberGridGameTest {
    static final int LESSON = 72;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Each result counts up from 1 with every tap until it shows the equation's result; the first
     * goes once round its eighteen results too many.
     */
    @Test
    public void bothResultsTappedInEndInTheFinishDialogAndExtraTapsCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionNumberGridWorld world = AdditionNumberGridGame.getInstance().getWorld();
        int taps = 0;
        for (AdditionNumberGridEntity cell : world.gridEntities) {
            // A do-while, because each cell needs at least one tap before it can match.
            do {
                device.tap(cell);
                taps++;
            } while (!cell.isMatch());
            if (cell == world.gridEntities[0]) {
                // The matched first cell gets NUM_CHOICES - 1 more taps, which run it once round
                // its results back to a match; each of these counts as wrong.
                for (int t = 1; t < AdditionNumberGridWorld.NUM_CHOICES; t++) {
                    device.tap(cell);
                }
                assertTrue(cell.isMatch());
            }
        }
        assertTrue(world.isAllComplete());
        device.host.runFor(3f);
        device.tapEgg(world);
        // Every tap made inside the do-while counts as correct, and only the extra taps on the
        // first cell count as wrong.
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(AdditionNumberGridWorld.NUM_CHOICES - 1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // The 18 here stands for the extra taps; for example, 20 counted taps give 100 * 20 / 38 =
        // 52 after integer division.
        assertEquals(100 * taps / (taps + 18), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
