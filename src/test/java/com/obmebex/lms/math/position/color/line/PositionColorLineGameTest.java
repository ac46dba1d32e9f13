/*
 * Plays lesson 62, in which the two dots of each colour are joined by a line drawn through grid
 * cells. A breadth-first search finds each line's cells on the live grid, and the Device helper
 * traces the cell centres as one drag. The search shares a used set across colours so that no two
 * lines share a cell. The tests check each line as it is drawn, then the finish dialog, the
 * weights and the saved progress. One test draws cleanly; the other first lets a line go one cell
 * too early.
 */
package com.obmebex.lms.math.position.color.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.position.color.line.entity.PositionColorLineEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PositionColorLineGameTest {
    static final int LESSON = 62;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The shortest way between the two dots of a colour through empty cells not used yet, as cell centres. */
    private static List<Vector2> path(PositionColorLineWorld world, String color, Set<PositionColorLineEntity> used) {
        // Collects the cells showing this colour; the search expects exactly two, taking the first
        // found in row order as the start and the second as the goal.
        List<PositionColorLineEntity> dots = new ArrayList<PositionColorLineEntity>();
        for (PositionColorLineEntity[] row : world.gridEntities) {
            for (PositionColorLineEntity cell : row) {
                if (cell.getColor().equals(color)) {
                    dots.add(cell);
                }
            }
        }
        // Maps each reached cell to the cell it was reached from; the start maps to null, which
        // ends the walk back below.
        Map<PositionColorLineEntity, PositionColorLineEntity> from = new HashMap<PositionColorLineEntity, PositionColorLineEntity>();
        ArrayDeque<PositionColorLineEntity> queue = new ArrayDeque<PositionColorLineEntity>();
        queue.add(dots.get(0));
        from.put(dots.get(0), null);
        // Runs until the goal has a predecessor; if no route exists the queue empties and remove
        // throws, failing the test.
        while (!from.containsKey(dots.get(1))) {
            PositionColorLineEntity cell = queue.remove();
            // Only the four side neighbours are tried, so lines never go diagonally.
            int[][] steps = {{0, 1}, {1, 0}, {0, -1}, {-1, 0}};
            for (int[] step : steps) {
                int r = cell.getRow() + step[0];
                int c = cell.getColumn() + step[1];
                if (r < 0 || c < 0 || r >= PositionColorLineWorld.GRID_ROW || c >= PositionColorLineWorld.GRID_COLUMN) {
                    continue;
                }
                PositionColorLineEntity next = world.gridEntities[r][c];
                // A cell is entered at most once and never if an earlier line took it. It must
                // also be empty, with its colour reading as the string "null", or be this colour's
                // goal dot, so dots of other colours block the way.
                if (!from.containsKey(next) && !used.contains(next) && (next.getColor().equals("null") || next == dots.get(1))) {
                    from.put(next, cell);
                    queue.add(next);
                }
            }
        }
        List<Vector2> points = new ArrayList<Vector2>();
        // Walks back from the goal along the predecessors, inserting at the front so the list runs
        // start to goal; dots at (0,0) and (0,2) with (0,1) empty give the centres of (0,0),
        // (0,1), (0,2). Each cell is marked used for later colours.
        for (PositionColorLineEntity cell = dots.get(1); cell != null; cell = from.get(cell)) {
            points.add(0, cell.getCenter());
            used.add(cell);
        }
        return points;
    }

    /** Draws each colour's line from dot to dot; with a mistake, the first is let go one cell out first. */
    private void play(PositionColorLineWorld world, boolean mistake) {
        // Shared by all colours so lines found later route around the earlier ones.
        Set<PositionColorLineEntity> used = new HashSet<PositionColorLineEntity>();
        for (int j = 0; j < PositionColorLineWorld.NUM_LINES; j++) {
            List<Vector2> points = path(world, PositionColorLineWorld.COLOR_NAMES[j], used);
            if (mistake && j == 0) {
                // Traces only the start dot and the next cell, letting go before the goal; the
                // assert expects that partial line to be cleared.
                device.trace(points.subList(0, 2));
                assertEquals(0, world.colorLists[j].size());
            }
            // allLinesFull must stay false until the last line is complete.
            assertFalse(world.allLinesFull);
            device.trace(points);
            assertTrue(world.colorLists[j].endsInColor());
            // A finished line holds one entry per traced cell, both dots included.
            assertEquals(points.size(), world.colorLists[j].size());
        }
        assertTrue(world.allLinesFull);
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void linesJoiningTheDotsEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        PositionColorLineWorld world = PositionColorLineGame.getInstance().getWorld();
        play(world, false);
        // Five correct weights for the lines and none wrong.
        assertEquals(5, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aLineLetGoBeforeItsDotIsClearedAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PositionColorLineWorld world = PositionColorLineGame.getInstance().getWorld();
        play(world, true);
        assertEquals(5, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 5 correct against 1 wrong gives 100 * 5 / 6 = 83 in integer division, the same as 500 /
        // 6.
        assertEquals(500 / 6, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
