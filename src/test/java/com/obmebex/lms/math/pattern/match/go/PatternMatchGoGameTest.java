/*
 * Robolectric tests for a peg-pattern lesson on a grid: pegs are taken one at a time from the
 * table and dragged onto the cells in chessPositions until the world reports a match, then the egg
 * is tapped and the score is checked. put turns a cell index into grid coordinates, tablePeg takes
 * the newest peg, and play can first put one peg on a cell outside the pattern and then move it
 * on. That peg moved off a wrong cell is what the second test expects to be scored as wrong.
 */
package com.obmebex.lms.math.pattern.match.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.match.go.entity.PatternMatchGoEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternMatchGoGameTest {
    static final int LESSON = 55;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drags a peg so that its corner (the point the game measures from) lies on the centre of a cell. */
    private void put(PatternMatchGoWorld world, PatternMatchGoEntity peg, int cell) {
        // Only the width is read, and it is used for both axes.
        float size = world.chessSize.x;
        // Cells are row-major, ROW to a row; column c lies at the grid centre plus (c − 1.5) cell
        // sizes, so column 0 is 1.5 sizes left and column 3 is 1.5 sizes right.
        float x = world.getEntity("chess_grid").getCenterX() + (cell % PatternMatchGoWorld.ROW - 1.5f) * size;
        // The row is cell / ROW, placed the same way on the y axis.
        float y = world.getEntity("chess_grid").getCenterY() + (cell / PatternMatchGoWorld.ROW - 1.5f) * size;
        // Shifting by the peg's centre-to-corner offset lands the corner, not the centre, on the
        // cell.
        device.drag(peg, x + peg.getCenterX() - peg.getX(), y + peg.getCenterY() - peg.getY());
        // The cell is marked occupied as soon as the drag ends, with no clock run.
        assertTrue(world.occupied[cell]);
    }

    /** The peg lying on the table, a new one after each pick. */
    private static PatternMatchGoEntity tablePeg(PatternMatchGoWorld world) {
        return world.chessEntities.get(world.chessEntities.size() - 1);
    }

    /**
     * Puts a peg on each cell of the hint's pattern; with a mistake, the first peg goes first on a
     * cell outside the pattern and is moved from there.
     */
    private void play(PatternMatchGoWorld world, boolean mistake) {
        for (int k = 0; k < PatternMatchGoWorld.CHESS_NUMBER; k++) {
            PatternMatchGoEntity peg = tablePeg(world);
            if (mistake && k == 0) {
                // First index whose correctSlots entry is false, the first cell outside the
                // pattern; the pattern must leave at least one such cell.
                int wrong = 0;
                while (world.correctSlots[wrong]) {
                    wrong++;
                }
                put(world, peg, wrong);
                // A second of game time passes before the same peg is moved to its real cell.
                device.host.runFor(1f);
                put(world, peg, world.chessPositions[k]);
                // Moving the peg on frees the wrong cell.
                assertFalse(world.occupied[wrong]);
            } else {
                put(world, peg, world.chessPositions[k]);
            }
        }
        // isMatched is set once the last pattern cell is filled, before the clock runs.
        assertTrue(world.isMatched);
        device.host.runFor(5f);
        device.tapEgg(world);
    }

    @Test
    public void pegsOnThePatternEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternMatchGoWorld world = PatternMatchGoGame.getInstance().getWorld();
        play(world, false);
        assertEquals(8, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aPegMovedOffAWrongCellCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternMatchGoWorld world = PatternMatchGoGame.getInstance().getWorld();
        play(world, true);
        assertEquals(8, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Eight correct and one wrong: 800 / 9 truncates to 88.
        assertEquals(100 * 8 / 9, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
