/*
 * Robolectric tests for a second peg-pattern lesson: pegs are taken one at a time from the table
 * and dragged onto the cells in chessPositions until the world's matched flag is set, then the egg
 * is tapped and the weights, the finish dialog and saved progress are checked. put maps a
 * row-major cell index to a point on the grid, and play can first put the first peg on a cell
 * outside targetPositions and then move it on. That peg taken off the wrong cell is the one wrong
 * answer the second test expects.
 */
package com.obmebex.lms.math.pattern.match.go2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.match.go2.entity.PatternMatchGo2Entity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternMatchGo2GameTest {
    static final int LESSON = 28;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drags a peg onto the centre of a cell. */
    private void put(PatternMatchGo2World world, PatternMatchGo2Entity peg, int cell) {
        // Column c lies at the grid centre plus (c − 1) cell widths, so columns 0, 1 and 2 fall at
        // −1, 0 and +1 widths.
        float x = world.getEntity("chess_grid").getCenterX() + (cell % PatternMatchGo2World.ROW - 1) * world.chessSize.x;
        // Rows use cell / ROW and the cell height, placed the same way vertically.
        float y = world.getEntity("chess_grid").getCenterY() + (cell / PatternMatchGo2World.ROW - 1) * world.chessSize.y;
        // The peg is dragged straight to the cell centre, with no offset for its own size.
        device.drag(peg, x, y);
        // occupied is set as soon as the drag ends.
        assertTrue(world.occupied[cell]);
    }

    /** The peg lying on the table, a new one after each pick. */
    private static PatternMatchGo2Entity tablePeg(PatternMatchGo2World world) {
        // The last entry of entities is taken as the peg still on the table.
        return world.entities.get(world.entities.size() - 1);
    }

    /**
     * Puts a peg on each cell of the hint's pattern; with a mistake, the first peg goes first on a
     * cell outside the pattern and is moved from there.
     */
    private void play(PatternMatchGo2World world, boolean mistake) {
        for (int k = 0; k < PatternMatchGo2World.CHESS_NUMBER; k++) {
            PatternMatchGo2Entity peg = tablePeg(world);
            if (mistake && k == 0) {
                int wrong = 0;
                // Stops at the first cell not in targetPositions; the pattern must leave at least
                // one such cell.
                while (world.targetPositions[wrong]) {
                    wrong++;
                }
                put(world, peg, wrong);
                // A second of game time passes before the peg is moved to its real cell.
                device.host.runFor(1f);
                put(world, peg, world.chessPositions[k]);
                // The wrong cell is freed when its peg moves on.
                assertFalse(world.occupied[wrong]);
            } else {
                put(world, peg, world.chessPositions[k]);
            }
        }
        // matched is true right after the last placement, before the clock runs.
        assertTrue(world.matched);
        device.host.runFor(5f);
        device.tapEgg(world);
    }

    @Test
    public void pegsOnThePatternEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternMatchGo2World world = PatternMatchGo2Game.getInstance().getWorld();
        play(world, false);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aPegMovedOffAWrongCellCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternMatchGo2World world = PatternMatchGo2Game.getInstance().getWorld();
        play(world, true);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Four correct and one wrong: 100 × 4 / 5 = 80.
        assertEquals(100 * 4 / 5, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
