package com.obmebex.lms.math.shape.match.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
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

    /** Drops a piece with its top left corner on a cell of the grid. */
    private void place(ShapeMatchTetrisWorld world, ShapeMatchTetrisEntity piece, int row, int column) {
        Vector2 init = world.getEntity("block_init_" + world.variant).getPosition();
        Vector2 block = world.getEntity("block_size").getPosition();
        device.drag(piece, init.x + column * block.x + piece.getWidth() / 2, init.y + row * block.y + piece.getHeight() / 2);
        // Taken: the piece lies on the drawn silhouette.
        assertTrue(world.emptyEntity.getBoundingBox().contains(piece.getCenterX(), piece.getCenterY()));
    }

    /** Drops a piece with its corner on the first free cell of the grid, row by row from the top. */
    private void placeOnFirstFreeCell(ShapeMatchTetrisWorld world, ShapeMatchTetrisEntity piece) {
        for (int row = 0; row < world.emptyGrid.length; row++) {
            for (int column = 0; column < world.emptyGrid[row].length; column++) {
                if (world.emptyGrid[row][column] == 1) {
                    place(world, piece, row, column);
                    return;
                }
            }
        }
    }

    /**
     * The lesson's words pick the variant. The pieces, in turn, fill the silhouette from its top
     * left cell; the first goes first into the bottom right corner, is dropped below the
     * silhouette (it goes back there) and is then moved to its own place.
     */
    @Test
    public void piecesFillingTheSilhouetteEndInTheFinishDialogAndAPieceMovedAgainCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        ShapeMatchTetrisWorld world = ShapeMatchTetrisGame.getInstance().getWorld();
        assertTrue("abcd".contains(world.variant) && !world.variant.equals("b"));
        ShapeMatchTetrisEntity first = world.selectEntities[0];
        int rows = world.emptyGrid.length;
        int columns = world.emptyGrid[0].length;
        place(world, first, rows - first.mShapeData.length, columns - first.mShapeData[0].length);
        assertEquals(0, world.emptyGrid[rows - 1][columns - 1]);
        float x = first.getX();
        device.drag(first, 600, 720);
        assertEquals(x, first.getX(), 0.01f);
        for (int k = 0; k < world.pieceCount; k++) {
            placeOnFirstFreeCell(world, world.selectEntities[k]);
        }
        assertTrue(world.isGridClear());
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(world.pieceCount, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100 * world.pieceCount / (world.pieceCount + 1), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
