/*
 * Robolectric tests for the animal-and-tail matching lesson: each selector animal is dragged onto
 * the groove of the same index, and the world marks it as correctly placed. The mistake run first
 * drops the first animal 250 units above the second groove, waits for it to go back to its start,
 * and only then places it. Both tests end with the egg tap and check the weights, the finish
 * dialog and saved progress.
 */
package com.obmebex.lms.math.pattern.match.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.match.animal.entity.PatternMatchAnimalEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternMatchAnimalGameTest {
    static final int LESSON = 6;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags each animal onto the groove of its tail; with a mistake, the first is dropped first
     * away from every groove and comes back.
     */
    private void play(PatternMatchAnimalWorld world, boolean mistake) {
        for (int i = 0; i < PatternMatchAnimalWorld.NUM_ANIMALS; i++) {
            PatternMatchAnimalEntity animal = world.selectors[i];
            if (mistake && i == 0) {
                // Start x, kept to check the animal is moved back after the stray drop.
                float x = animal.getX();
                // Aimed 250 above groove 1's centre, a point the test treats as off every groove.
                device.drag(animal, world.grooves[1].getCenterX(), world.grooves[1].getCenterY() + 250);
                // The return is checked only after a second of game time, since the move back
                // takes time.
                device.host.runFor(1f);
                assertEquals(x, animal.getX(), 0.01f);
                assertFalse(animal.isCorrectlyPlaced());
            }
            SpriteEntity groove = world.grooves[i];
            device.drag(animal, groove.getCenterX(), groove.getCenterY());
            // Placement is judged on the drop itself; the groove's draw index then equals
            // STATUS_DISPLAY.
            assertTrue(animal.isCorrectlyPlaced());
            assertEquals(PatternMatchAnimalWorld.STATUS_DISPLAY, groove.getDrawIndex());
        }
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void animalsOnTheirTailsEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternMatchAnimalWorld world = PatternMatchAnimalGame.getInstance().getWorld();
        play(world, false);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void anAnimalDroppedAwayFromTheGroovesGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternMatchAnimalWorld world = PatternMatchAnimalGame.getInstance().getWorld();
        play(world, true);
        assertEquals(3, world.getCorrectWeight(), 0);
        // The stray drop leaves the correct weight at 3 and adds just 1 incorrect.
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Three correct and one wrong: 100 × 3 / 4 = 75.
        assertEquals(75, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
