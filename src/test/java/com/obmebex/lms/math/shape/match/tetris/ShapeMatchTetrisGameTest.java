package com.obmebex.lms.math.shape.match.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.shape.match.tetris.entity.ShapeMatchTetrisEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeMatchTetrisGameTest {
    static final int LESSON = 11;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drops a piece with its centre on the grid cell at row 0 and the given column. */
    private void place(ShapeMatchTetrisWorld world, ShapeMatchTetrisEntity piece, int column) {
        Vector2 init = world.getEntity("block_init_" + world.variant).getPosition();
        Vector2 block = world.getEntity("block_size").getPosition();
        Entity target = (Entity) piece.getTag();
        device.drag(piece, init.x + column * block.x + target.getWidth() / 2, init.y + target.getHeight() / 2);
    }

    /**
     * The lesson's words pick the variant. Each piece fills its column of the silhouette; the
     * first goes into the last column, is dropped off the silhouette (it goes back there) and is
     * then moved to its own.
     */
    @Test
    public void piecesFillingTheSilhouetteEndInTheFinishDialogAndAPieceMovedAgainCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        ShapeMatchTetrisWorld world = ShapeMatchTetrisGame.getInstance().getWorld();
        assertTrue("abcd".contains(world.variant) && !world.variant.equals("b"));
        int last = world.pieceCount - 1;
        place(world, world.selectEntities[0], last);
        assertEquals(0, world.emptyGrid[0][last]);
        float x = world.selectEntities[0].getX();
        device.drag(world.selectEntities[0], 600, 100);
        assertEquals(x, world.selectEntities[0].getX(), 0.01f);
        for (int k = 0; k < world.pieceCount; k++) {
            place(world, world.selectEntities[k], k);
            assertEquals(0, world.emptyGrid[0][k]);
            assertEquals(0, world.emptyGrid[1][k]);
        }
        assertTrue(world.isGridClear());
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() - 75);
        device.host.runFor(5f);
        assertEquals(world.pieceCount, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100 * world.pieceCount / (world.pieceCount + 1), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
