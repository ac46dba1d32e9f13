/*
 * Plays lesson 49, where animals on a shelf are dragged into the empty windows of a building. Each
 * animal's tag holds the window entity it belongs in. The test uses that tag both to place the
 * animal and to pick a wrong window for the mistake case. After each drop it checks the window's
 * hasAnimal flag and the running counter, then lets the end play out and taps the egg. The tests
 * then check the finish dialog, the weights and the progress.
 */
package com.obmebex.lms.math.position.grid.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.position.grid.window.entity.PositionGridWindowEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PositionGridWindowGameTest {
    static final int LESSON = 49;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drops the animal at the window's centre point.
     */
    private void drag(PositionGridWindowEntity animal, Entity window) {
        device.drag(animal, window.getCenterX(), window.getCenterY());
    }

    /** Drags each shelf animal into its empty window; with a mistake, the first into another's first. */
    private void play(PositionGridWindowWorld world, boolean mistake) {
        if (mistake) {
            float x = world.animalEntities[0].getX();
            // Animal 1's window belongs to another animal, so this drop is wrong; after 3 seconds
            // the animal is expected back at its start x within half a unit, with one wrong weight
            // recorded.
            drag(world.animalEntities[0], (Entity) world.animalEntities[1].getTag());
            device.host.runFor(3f);
            assertEquals(1, world.getIncorrectWeight(), 0);
            assertEquals(x, world.animalEntities[0].getX(), 0.5f);
        }
        for (int k = 0; k < PositionGridWindowWorld.NUMBER_CHOICES; k++) {
            Entity window = (Entity) world.animalEntities[k].getTag();
            drag(world.animalEntities[k], window);
            // indexOf finds the window's slot in windowFrames through equals; a window missing
            // from the frames would give -1 and the array read would throw.
            assertTrue(world.hasAnimal[Arrays.asList(world.windowFrames).indexOf(window)]);
            // counter rises by one per animal placed.
            assertEquals(k + 1, world.counter);
        }
        device.host.runFor(7f);
        device.tapEgg(world);
    }

    @Test
    public void animalsInTheirWindowsEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        PositionGridWindowWorld world = PositionGridWindowGame.getInstance().getWorld();
        // Before play starts, the scene entity must be centred in the world within half a unit.
        assertEquals(world.getWidth() / 2, world.getEntity("scene").getCenterX(), 0.5f);
        assertEquals(world.getHeight() / 2, world.getEntity("scene").getCenterY(), 0.5f);
        play(world, false);
        assertTrue(world.finished);
        // Eight animals placed give 8 correct weights.
        assertEquals(8, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void anAnimalInAnotherEmptyWindowCountsAsWrongAndGoesBack() {
        device.startHome();
        device.openLesson(LESSON);
        PositionGridWindowWorld world = PositionGridWindowGame.getInstance().getWorld();
        play(world, true);
        assertEquals(8, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 8 correct against 1 wrong gives 800 / 9 = 88.
        assertEquals(800 / 9, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
