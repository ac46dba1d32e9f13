/*
 * Plays the equation lesson by dragging its five cards into the grooves through a Device, then
 * checks the weights and progress. A second test checks that a sign laid in a number's groove
 * fails checkAnswer.
 */
package com.obmebex.lms.math.addition.number.equation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.addition.number.equation.entity.AdditionNumberEquationEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionNumberEquationGameTest {
    static final int LESSON = 15;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * The five cards (in the order a, sign, b, =, c) go into the five grooves; three equations
     * bring the egg. The first card is dropped away from the grooves before and slides back.
     */
    @Test
    public void threeEquationsLaidEndInTheFinishDialogAndACardOutsideTheGroovesCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionNumberEquationWorld world = AdditionNumberEquationGame.getInstance().getWorld();
        float x = world.entities[0].getX();
        // Dropped at (600, 330), away from every groove, the card goes back to its x and stays
        // unsettled with index -1.
        device.drag(world.entities[0], 600, 330);
        device.host.runFor(0.5f);
        assertEquals(x, world.entities[0].getX(), 0.01f);
        assertEquals(-1, world.entities[0].getSettleIndex());
        for (int round = 0; round < AdditionNumberEquationWorld.NUM_GAMES; round++) {
            assertEquals(round, world.roundCount);
            for (int i = 0; i < AdditionNumberEquationWorld.NUM_DISPLAY; i++) {
                AdditionNumberEquationEntity card = world.entities[i];
                // Card i shows values[i], so dragging each card to groove i lays the equation in
                // order.
                assertEquals(world.values[i], card.getIndex());
                Entity groove = world.getIndexedEntity("groove", i);
                device.drag(card, groove.getCenterX(), groove.getCenterY());
                assertEquals(i, card.getSettleIndex());
            }
            assertTrue(world.checkAnswer());
            // Waits for the next round's cards before the loop drags again.
            device.host.runFor(5f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(15, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Fifteen correct drops (three rounds of five) and one wrong give 100 * 15 / 16 = 93.75,
        // stored as 93.
        assertEquals(93, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    /** The sign laid as a number is no equation: for 1 + b = c, "+ 1 c = b" is not accepted. */
    @Test
    public void theSignLaidAsANumberIsNoEquation() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionNumberEquationWorld world = AdditionNumberEquationGame.getInstance().getWorld();
        // New rounds are drawn until the first card is 1 and the operation is addition, so the
        // groove order below has a known reading.
        while (world.operation != AdditionNumberEquationWorld.ADDITION || world.values[0] != 1) {
            world.startNewRound();
        }
        // Lets the new round's cards settle before dragging.
        device.host.runFor(4f);
        // The groove for each card: card 0 (the 1) goes to groove 1, the sign to 0, b to 4, = to 3
        // and c to 2. Read along the grooves, this gives + 1 c = b.
        int[] grooves = {1, 0, 4, 3, 2};
        for (int i = 0; i < grooves.length; i++) {
            Entity groove = world.getIndexedEntity("groove", grooves[i]);
            device.drag(world.entities[i], groove.getCenterX(), groove.getCenterY());
            assertEquals(grooves[i], world.entities[i].getSettleIndex());
        }
        assertFalse(world.checkAnswer());
    }
}
