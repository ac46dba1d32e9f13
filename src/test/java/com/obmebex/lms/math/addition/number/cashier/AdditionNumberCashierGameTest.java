/*
 * Plays the cashier addition lesson through a Device. Digits are tapped on the keypad and the
 * total is confirmed each round, and the final weights and stored progress are checked.
 */
package com.obmebex.lms.math.addition.number.cashier;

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
public class AdditionNumberCashierGameTest {
    static final int LESSON = 25;
    /**
     * Index of the confirm key in world.buttons.
     */
    static final int OK = 11;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The key of a digit: 1-8 are keys 0-7, 9 is key 9 and 0 is key 10 (key 8 deletes). */
    private static int key(int digit) {
        // For example, 5 maps to key 4, 9 to key 9 and 0 to key 10.
        return digit == 0 ? 10 : digit == 9 ? 9 : digit - 1;
    }

    /**
     * Handles at most two digits, tens first, and checks that the world's sum matches what was
     * typed.
     */
    private void type(AdditionNumberCashierWorld world, int number) {
        if (number >= 10) {
            device.tap(world.buttons[key(number / 10)]);
        }
        device.tap(world.buttons[key(number % 10)]);
        assertEquals(number, world.currentSum);
    }

    /**
     * The price of both things on the belt typed and confirmed packs them and brings the next
     * pair; after four the egg rides in. The first total is confirmed wrong once (one too many).
     */
    @Test
    public void fourTotalsTypedEndInTheFinishDialogAndAWrongTotalCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionNumberCashierWorld world = AdditionNumberCashierGame.getInstance().getWorld();
        // Lets the first pair arrive on the belt before typing.
        device.host.runFor(5f);
        type(world, world.targetSum + 1);
        // Confirming one more than the total is the single wrong answer; it clears the sum and
        // leaves the round index at 1.
        device.tap(world.buttons[OK]);
        device.host.runFor(1f);
        assertEquals(0, world.currentSum);
        assertEquals(1, world.roundIndex);
        for (int round = 1; round <= AdditionNumberCashierWorld.QUESTIONS; round++) {
            assertTrue(world.isInputEnabled());
            // Each round's pair is at item 2·round − 2 and the one after it, e.g. round 2 uses
            // items 2 and 3; their draw indices add up to the target.
            int i = 2 * round - 2;
            assertEquals(world.carrierItems[i].getDrawIndex() + world.carrierItems[i + 1].getDrawIndex(), world.targetSum);
            type(world, world.targetSum);
            device.tap(world.buttons[OK]);
            assertEquals(round + 1, world.roundIndex);
            // Eight seconds lets the belt bring the next pair before the loop types again.
            device.host.runFor(8f);
        }
        device.tapEgg(world);
        // Four correct and one wrong, so the stored progress is 100 * 4 / 5 = 80.
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
