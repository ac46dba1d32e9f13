/*
 * Plays lesson 43 on a keypad, where touchEntities 0 to 9 type digits and index BACK deletes, and
 * currentSlot and input track what has been typed. A wrong first digit is typed and deleted, then
 * the four answers are typed in order. One more key is pressed after solving, and then the
 * weights, the finish dialog and the progress are checked.
 */
package com.obmebex.lms.math.addition.pattern.password;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionPatternPasswordGameTest {
    static final int LESSON = 43;
    /**
     * Index of the delete key in touchEntities, just after the ten digit keys.
     */
    static final int BACK = 10;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * The four results typed in order open the computer; a wrong first digit is typed and
     * deleted before. A key pressed once the password is found changes nothing.
     */
    @Test
    public void theFourResultsTypedEndInTheFinishDialogAndADeletedDigitCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionPatternPasswordWorld world = AdditionPatternPasswordGame.getInstance().getWorld();
        // (answer + 1) % 10 is a digit that always differs from the first answer, wrapping 9 to 0.
        device.tap(world.touchEntities[(world.answer[0] + 1) % 10]);
        assertEquals(1, world.currentSlot);
        device.tap(world.touchEntities[BACK]);
        assertEquals(0, world.currentSlot);
        // Deleting moves back a slot and resets its input to -1.
        assertEquals(-1, world.input[0]);
        for (int slot = 0; slot < AdditionPatternPasswordWorld.NUM_EQUATIONS; slot++) {
            device.tap(world.touchEntities[world.answer[slot]]);
        }
        assertArrayEquals(world.answer, world.input);
        assertTrue(world.solved);
        // This press comes after solving, and the weights asserted below must still be 4 and 1.
        device.tap(world.touchEntities[0]);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Four correct and one incorrect give 100 * 4 / 5 = 80.
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
