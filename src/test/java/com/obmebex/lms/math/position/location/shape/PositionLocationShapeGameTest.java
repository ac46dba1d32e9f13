/*
 * Plays lesson 59, where arrows lead from a start cell to target cells and each target is tapped
 * until it shows the right shape of the hint. The test reads the targets from placedEntities and
 * the wanted shapes from shuffledNames. It counts every tap it makes, and the tests weigh that
 * count against the correct and wrong weights and the saved progress. The mistake case adds one
 * tap on the start cell.
 */
package com.obmebex.lms.math.position.location.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.position.location.shape.entity.PositionLocationShapeEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PositionLocationShapeGameTest {
    static final int LESSON = 59;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Taps each cell the arrows lead to until it shows the next shape of the hint; returns the taps. */
    private int play(PositionLocationShapeWorld world, boolean mistake) {
        int taps = 0;
        if (mistake) {
            // The start cell is no target: the tap only counts.
            device.tap(world.gridEntities[0][0].getX(), world.gridEntities[0][0].getY());
            // The wrong tap is counted in taps too, so the tests subtract it.
            taps++;
        }
        for (int g = 0; g < PositionLocationShapeWorld.NUM_GAMES; g++) {
            // placedEntities holds the target cell of game g; its shape is read at shuffledNames
            // index g + 1, so index 0 is skipped.
            PositionLocationShapeEntity cell = world.placedEntities.get(g);
            // The test takes a cell to cycle through SHAPE_NAMES one step per tap, so a shape at
            // index n needs n + 1 taps; index 1 takes 2.
            int times = Arrays.asList(PositionLocationShapeWorld.SHAPE_NAMES).indexOf(world.shuffledNames.get(g + 1)) + 1;
            for (int k = 0; k < times; k++) {
                // The cell must not match before each tap, so no earlier tap may already land on
                // the wanted shape.
                assertFalse(cell.isMatch());
                device.tap(cell.getX(), cell.getY());
            }
            assertTrue(cell.isMatch());
            taps += times;
        }
        device.host.runFor(5f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void theShapesTheArrowsLeadToEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        PositionLocationShapeWorld world = PositionLocationShapeGame.getInstance().getWorld();
        int taps = play(world, false);
        // Each tap on a target is expected to count as one correct weight.
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aTapOnACellNoArrowLeadsToCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PositionLocationShapeWorld world = PositionLocationShapeGame.getInstance().getWorld();
        int taps = play(world, true);
        assertEquals(taps - 1, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // One wrong tap among taps gives 100 * (taps - 1) / taps; with 10 taps that is 90.
        assertEquals(100 * (taps - 1) / taps, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
