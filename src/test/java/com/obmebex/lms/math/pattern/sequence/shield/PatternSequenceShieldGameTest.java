/*
 * Robolectric tests for lesson 46 that drag the tiles behind the doors into their shield cells and
 * check the egg index, the weights, the finish dialog and the stored progress. Tile k belongs in
 * cell 2k+1 of world.shields, so cells 1, 3, 5 and onward are the targets. The second test first
 * drops the first tile into cell 3.
 */
package com.obmebex.lms.math.pattern.sequence.shield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.sequence.shield.entity.PatternSequenceShieldEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternSequenceShieldGameTest {
    static final int LESSON = 46;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags the tile behind door k into its cell 2k+1, the first once more after it is in; with a
     * mistake, the first goes first into another empty cell and comes back. Then the sword and the egg door play before the egg.
     */
    private void play(PatternSequenceShieldWorld world, boolean mistake) {
        for (int k = 0; k < PatternSequenceShieldWorld.NUM_DOORS; k++) {
            PatternSequenceShieldEntity tile = world.doorEntities[k];
            if (mistake && k == 0) {
                float x = tile.getX();
                // Cell 3 is the target of tile 1, so it is still empty when tile 0 is tried there,
                // and wrong for tile 0.
                device.drag(tile, world.shields[3].getCenterX(), world.shields[3].getCenterY());
                // No time is run before the compare, so the rejected tile must be back at once.
                assertEquals(x, tile.getX(), 0.01f);
            }
            Entity cell = world.shields[2 * k + 1];
            device.drag(tile, cell.getCenterX(), cell.getCenterY());
            // Centers are compared, as a placed tile is expected to line up with its cell's
            // center.
            assertEquals(cell.getCenterX(), tile.getCenterX(), 0.01f);
            if (k == 0) {
                // A tile in its cell stays there: a drag finds nothing to take.
                device.drag(tile, world.shields[3].getCenterX(), world.shields[3].getCenterY());
                assertEquals(cell.getCenterX(), tile.getCenterX(), 0.01f);
                // selectedEggIndex is expected to be 1 after the first tile and 4 once all are in.
                assertEquals(1, world.selectedEggIndex);
            }
        }
        // Five seconds let the sword and the egg door play out before the egg is tapped.
        device.host.runFor(5f);
        device.tapEgg(world);
    }

    @Test
    public void tilesInTheirCellsOpenTheEggDoorAndEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceShieldWorld world = PatternSequenceShieldGame.getInstance().getWorld();
        play(world, false);
        assertEquals(4, world.selectedEggIndex);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aTileInAnotherCellGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceShieldWorld world = PatternSequenceShieldGame.getInstance().getWorld();
        play(world, true);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // One wrong drop among four correct gives 100 * 4 / 5 = 80.
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
