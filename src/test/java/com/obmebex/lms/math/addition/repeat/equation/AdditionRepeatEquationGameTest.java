/*
 * Plays lesson 57 by tapping every enabled cell of the equation grid until it is correct. It
 * checks that the blanks number NUM_QUESTIONS and that the first blank can go through ten more
 * taps and still be correct. The counted taps are the expected correct weight, and the ten extra
 * taps are the expected incorrect weight; together they set the stored progress.
 */
package com.obmebex.lms.math.addition.repeat.equation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.addition.repeat.equation.entity.AdditionRepeatEquationEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionRepeatEquationGameTest {
    static final int LESSON = 57;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Each blank counts up from 0 with every tap until it shows its number; the first goes once
     * round the ten digits too many. The shown numbers take no taps.
     */
    @Test
    public void everyBlankTappedToItsNumberEndsInTheFinishDialogAndExtraTapsCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionRepeatEquationWorld world = AdditionRepeatEquationGame.getInstance().getWorld();
        int taps = 0;
        int blanks = 0;
        for (AdditionRepeatEquationEntity[] row : world.equationEntities) {
            for (AdditionRepeatEquationEntity cell : row) {
                // Cells that are not enabled show fixed numbers and are skipped without a tap.
                if (!cell.isEnabled()) {
                    continue;
                }
                // The do-while taps each blank at least once before its value is checked.
                do {
                    device.tap(cell);
                    taps++;
                } while (!cell.isCorrect());
                if (blanks++ == 0) {
                    // Ten taps go once round the digits 0 to 9 and bring the cell back to its
                    // right value.
                    for (int t = 0; t < 10; t++) {
                        device.tap(cell);
                    }
                    assertTrue(cell.isCorrect());
                }
            }
        }
        assertEquals(AdditionRepeatEquationWorld.NUM_QUESTIONS, blanks);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(10, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Truncated integer percentage; for example, 20 taps give 2000 / 30 = 66.
        assertEquals(100 * taps / (taps + 10), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
