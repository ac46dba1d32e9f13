package com.obmebex.lms.math.addition.number.elevator;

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
public class AdditionNumberElevatorGameTest {
    static final int LESSON = 12;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Types a number on the keypad: a third digit is refused, the back key deletes the last. */
    private void type(AdditionNumberElevatorWorld world, int number) {
        if (number >= 10) {
            device.tap(world.buttons[number / 10]);
        }
        device.tap(world.buttons[number % 10]);
        assertEquals(number, world.currentAnswer);
    }

    /**
     * Each sum typed and confirmed lights a lamp and opens the doors on the next sum; the sixth
     * brings the egg. The first sum is confirmed wrong once (its value plus one) before.
     */
    @Test
    public void sixSumsTypedEndInTheFinishDialogAndAWrongSumCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionNumberElevatorWorld world = AdditionNumberElevatorGame.getInstance().getWorld();
        type(world, world.sum + 1);
        device.tap(world.buttons[AdditionNumberElevatorWorld.OK_BUTTON_INDEX]);
        device.host.runFor(1f);
        assertEquals(0, world.currentAnswer);
        assertEquals(0, world.questionsAnswered);
        for (int q = 0; q < AdditionNumberElevatorWorld.NUM_QUESTIONS; q++) {
            type(world, world.sum);
            device.tap(world.buttons[AdditionNumberElevatorWorld.OK_BUTTON_INDEX]);
            device.host.runFor(2f);
            assertEquals(q + 1, world.questionsAnswered);
            assertEquals(2, world.lightEntities[q].getLevel());
        }
        assertTrue(world.inputLocked);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(85, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
