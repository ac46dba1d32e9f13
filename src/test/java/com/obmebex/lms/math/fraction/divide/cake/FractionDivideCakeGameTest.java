/*
 * Plays lesson 40, where for each round the cake-cutting shape whose index equals the round's
 * animal count must be dragged out. shape() returns the first model that matches, or with other
 * the first that does not, and fails the test if there is none. A wrong shape dragged away snaps
 * back and counts one wrong. Then each round's right shape is dragged and 10 seconds pass, after
 * which roundIndex must have advanced. The finish dialog shows 4 right and 1 wrong, saved as 80.
 */
package com.obmebex.lms.math.fraction.divide.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.fraction.divide.cake.entity.FractionDivideCakeEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FractionDivideCakeGameTest {
    static final int LESSON = 40;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The cutting shape for that many animals, or with other, one for another number. */
    private FractionDivideCakeEntity shape(FractionDivideCakeWorld world, int animals, boolean other) {
        for (FractionDivideCakeEntity model : world.modelEntities) {
            // Comparing with other flips the test: false returns a shape whose index equals
            // animals, true one whose index differs.
            if ((model.getIndex() == animals) != other) {
                return model;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void theShapesForTheAnimalsEndInTheFinishDialogAndAnotherShapeCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        FractionDivideCakeWorld world = FractionDivideCakeGame.getInstance().getWorld();
        // Four seconds pass before the check below that the first animal stands at its place's
        // height.
        device.host.runFor(4f);
        // The animals stand in the row of the table's animal places.
        assertEquals(world.animalPositions[0].y, world.animalEntities[0].getCenterY(), 0.01f);
        FractionDivideCakeEntity wrong = shape(world, world.roundArguments[0], true);
        float x = wrong.getX();
        device.drag(wrong, 600, 400);
        // After the wrong drop at (600, 400) the shape is back at its start x and the round is
        // still 0.
        assertEquals(x, wrong.getX(), 0.01f);
        assertEquals(0, world.roundIndex);
        for (int round = 0; round < world.roundArguments.length; round++) {
            device.drag(shape(world, world.roundArguments[round], false), 600, 400);
            // Ten seconds pass before roundIndex is checked for the next round.
            device.host.runFor(10f);
            assertEquals(round + 1, world.roundIndex);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 80 is 100 * 4 / 5.
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
