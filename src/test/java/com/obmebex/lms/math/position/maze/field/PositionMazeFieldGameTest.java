package com.obmebex.lms.math.position.maze.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.position.maze.field.entity.PositionMazeFieldEntity;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PositionMazeFieldGameTest {
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The way from the start to the house by the roads' own exits, as cell centres. */
    private static List<Vector2> way(PositionMazeFieldWorld world) {
        PositionMazeFieldEntity start = world.cells[world.currentRow][world.currentColumn];
        PositionMazeFieldEntity house = world.cells[PositionMazeFieldWorld.FINISH_ROW][PositionMazeFieldWorld.FINISH_COLUMN];
        Map<PositionMazeFieldEntity, PositionMazeFieldEntity> from = new HashMap<PositionMazeFieldEntity, PositionMazeFieldEntity>();
        Map<PositionMazeFieldEntity, int[]> at = new HashMap<PositionMazeFieldEntity, int[]>();
        ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
        queue.add(new int[]{world.currentRow, world.currentColumn});
        from.put(start, null);
        while (!from.containsKey(house)) {
            int[] cell = queue.remove();
            world.onCellSelected(cell[0], cell[1]);
            for (int m = 0; m < PositionMazeFieldWorld.POSITIONS; m += 2) {
                int r = world.neighbors[m];
                int c = world.neighbors[m + 1];
                if (r != -1 && c != -1 && !from.containsKey(world.cells[r][c])) {
                    from.put(world.cells[r][c], world.cells[cell[0]][cell[1]]);
                    queue.add(new int[]{r, c});
                }
            }
        }
        List<Vector2> points = new ArrayList<Vector2>();
        for (PositionMazeFieldEntity cell = house; cell != null; cell = from.get(cell)) {
            points.add(0, cell.getCenter());
        }
        return points;
    }

    /** Drags the path along the roads to the house; with a mistake, first onto the grass beside the start. */
    private void play(PositionMazeFieldWorld world, boolean mistake) {
        List<Vector2> points = way(world);
        if (mistake) {
            Vector2 grass = world.cells[0][0].getCenter();
            assertEquals("grass", world.cells[0][0].getTag());
            device.trace(Arrays.asList(points.get(0), grass));
            assertEquals(1, world.path.size());
            assertEquals(PositionMazeFieldWorld.INITIAL_ROW, world.currentRow);
        }
        device.trace(points);
        assertEquals(PositionMazeFieldWorld.FINISH_ROW, world.currentRow);
        assertEquals(PositionMazeFieldWorld.FINISH_COLUMN, world.currentColumn);
        assertFalse(world.gameFinished);
        device.host.runFor(2f);
        assertTrue(world.gameFinished);
        device.host.runFor(2f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
    }

    @Test
    public void aPathAlongTheRoadsToTheHouseEndsInTheFinishDialog() {
        device.startHome();
        device.openGame(AssetInfo.TYPE);
        PositionMazeFieldWorld world = PositionMazeFieldGame.getInstance().getWorld();
        play(world, false);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(GameManager.getInstance().getCurrentIndex()));
    }

    @Test
    public void aMoveOntoTheGrassIsIgnored() {
        device.startHome();
        device.openGame(AssetInfo.TYPE);
        PositionMazeFieldWorld world = PositionMazeFieldGame.getInstance().getWorld();
        play(world, true);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
    }
}
