/*
 * Robolectric tests that drive the number-pairing book lesson through a Device helper: open the
 * lesson from home, pair pictures by taps, run the host clock, tap the egg, then check the world's
 * weights, the top dialog and the stored lesson progress. The shared play helper can make one
 * wrong pairing first, so both tests take the same path and differ only in the expected score.
 */
package com.obmebex.lms.math.number.represent.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class NumberRepresentBookGameTest {
    /**
     * Lesson number passed to openLesson and used as the key when reading saved progress.
     */
    static final int LESSON = 41;
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Device,
     * stopped again in stop.
     */
    private final Device device = Device.fresh();

    /**
     * JUnit runs this after every test, even a failing one, so the device is always stopped.
     */
    @After
    public void stop() {
        device.stop();
    }

    /** Pairs each left picture with its twin on the right; with a mistake, first with another's. */
    private void play(NumberRepresentBookWorld world, boolean mistake) {
        if (mistake) {
            device.tap(world.leftItems[0]);
            device.tap(world.rightItems[1]);
            // The wrong pair is judged and undone over time, so the clock runs before the
            // selection (-1 means none) and the match flag are checked.
            device.host.runFor(1.5f);
            assertEquals(-1, world.currentIndex);
            assertFalse(world.leftItems[0].isMatch());
        }
        for (int i = 0; i < world.leftItems.length; i++) {
            // A second tap on the selected picture lets it go.
            device.tap(world.leftItems[i]);
            device.tap(world.leftItems[i]);
            assertEquals(-1, world.currentIndex);
            device.tap(world.leftItems[i]);
            device.tap(world.rightItems[i]);
            // Checked with no clock run, so the match is marked during the tap itself.
            assertTrue(world.leftItems[i].isMatch() && world.rightItems[i].isMatch());
            device.host.runFor(0.5f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void pairedPicturesEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        NumberRepresentBookWorld world = NumberRepresentBookGame.getInstance().getWorld();
        play(world, false);
        // One correct per pair; the select-and-release taps add nothing to either weight.
        assertEquals(5, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void picturesOfTwoPairsCountAsWrongAndAreLetGo() {
        device.startHome();
        device.openLesson(LESSON);
        NumberRepresentBookWorld world = NumberRepresentBookGame.getInstance().getWorld();
        play(world, true);
        assertEquals(5, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Progress is the truncated integer share of correct weight: 100 × 5 / 6 gives 83.
        assertEquals(500 / 6, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
