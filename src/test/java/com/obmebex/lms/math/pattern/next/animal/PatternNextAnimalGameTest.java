/*
 * Robolectric tests for the next-in-pattern animal lesson: each choice animal is dragged onto the
 * cell held in its tag, after which it is disabled and sits at the cell's x. The mistake run first
 * drops the first choice on the answer display and checks that it goes back, then places it. Both
 * tests then tap the egg and check the weights, the finish dialog and saved progress.
 */
package com.obmebex.lms.math.pattern.next.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.next.animal.entity.PatternNextAnimalEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternNextAnimalGameTest {
    static final int LESSON = 36;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drags each animal onto its own cell; with a mistake, the first goes first onto the shown cell and comes back. */
    private void play(PatternNextAnimalWorld world, boolean mistake) {
        for (PatternNextAnimalEntity choice : world.choices) {
            if (mistake && choice == world.choices[0]) {
                // Start x, compared after the drop on the answer display.
                float x = choice.getX();
                device.drag(choice, world.answerDisplay.getCenterX(), world.answerDisplay.getCenterY());
                // Checked with no clock run, so the animal is back as soon as the drag ends.
                assertEquals(x, choice.getX(), 0.01f);
            }
            // The tag of a choice holds the Entity of the cell it belongs on.
            Entity cell = (Entity) choice.getTag();
            device.drag(choice, cell.getCenterX(), cell.getCenterY());
            // A placed animal is disabled and its x snaps to the cell's x.
            assertFalse(choice.isEnabled());
            assertEquals(cell.getX(), choice.getX(), 0.01f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void animalsOnTheirCellsEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextAnimalWorld world = PatternNextAnimalGame.getInstance().getWorld();
        play(world, false);
        // tagIndex is 3 once every choice is placed.
        assertEquals(3, world.tagIndex);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void anAnimalOnAnotherCellGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextAnimalWorld world = PatternNextAnimalGame.getInstance().getWorld();
        play(world, true);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Three correct and one wrong: 100 × 3 / 4 = 75.
        assertEquals(75, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
