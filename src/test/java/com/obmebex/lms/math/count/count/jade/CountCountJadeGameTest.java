/*
 * Plays lesson 2, where jade blocks are dragged into hollow columns until each column holds as
 * many as its number value. open() taps a block to stop further shakes, then waits out the ones
 * already due. drop() waits 1.5 seconds after each drag so a block has settled before the next
 * step reads the column counts. The main test makes its mistakes first and then fills the columns
 * in order with consecutive blocks. The second test checks that a jade dragged out of a column and
 * dropped nowhere goes back into that column.
 */
package com.obmebex.lms.math.count.count.jade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.count.count.jade.entity.CountCountJadeEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountCountJadeGameTest {
    static final int LESSON = 2;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private void drop(CountCountJadeEntity block, Entity column) {
        device.drag(block, column.getCenterX(), column.getCenterY());
        device.host.runFor(1.5f);
    }

    /**
     * Opens the lesson and touches a jade, which stops further shakes, then waits out the shakes
     * already due, so that none moves a jade that a later step drags.
     */
    private CountCountJadeWorld open() {
        device.startHome();
        device.openLesson(LESSON);
        CountCountJadeWorld world = CountCountJadeGame.getInstance().getWorld();
        device.tap(world.blockEntities[0]);
        device.host.runFor(CountCountJadeWorld.DURATION_SHAKE_DELAY_MAX + 1f);
        return world;
    }

    @Test
    public void columnsFilledToTheDiceEndInTheFinishDialogAndABlockMovedToAnotherColumnCountsAsWrong() {
        CountCountJadeWorld world = open();
        CountCountJadeEntity first = world.blockEntities[0];
        float x = first.getX();
        // (900, 700) is expected to lie in no column, so the block returns to its start x.
        device.drag(first, 900, 700);
        device.host.runFor(1f);
        assertEquals(x, first.getX(), 0.01f);
        // Block 0 goes into column 1 here; the loop below later drags it into its own column, and
        // that move is the one wrong answer.
        drop(first, world.hollowColumns[1]);
        assertEquals(1, world.hollowColumns[1].getJadeCount());
        // Blocks are used in array order, so column i gets the next numberValues[i] blocks.
        int block = 0;
        for (int i = 0; i < CountCountJadeWorld.NUM_CONTAINERS; i++) {
            for (int n = 0; n < world.numberValues[i]; n++) {
                drop(world.blockEntities[block++], world.hollowColumns[i]);
            }
            assertEquals(world.numberValues[i], world.hollowColumns[i].getJadeCount());
            // Once a column holds exactly its number, its match state reads true.
            assertTrue(world.hollowColumns[i].getPreviousMatchState());
        }
        assertTrue(world.running);
        device.host.runFor(4f);
        device.tapEgg(world);
        int blocks = world.totalItems;
        assertEquals(blocks, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // With totalItems right and one wrong, for example 5 blocks give 100 * 5 / 6 = 83 in
        // integer arithmetic.
        assertEquals(100 * blocks / (blocks + 1), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aJadeTakenFromTheFirstColumnAndDroppedAwayGoesBackIntoIt() {
        CountCountJadeWorld world = open();
        drop(world.blockEntities[0], world.hollowColumns[0]);
        // The jade starts inside column 0, so dropping it at an empty spot sends it back to column
        // 0, not to the shelf, and the count stays 1.
        device.drag(world.blockEntities[0], 900, 700);
        device.host.runFor(1.5f);
        assertEquals(1, world.hollowColumns[0].getJadeCount());
    }
}
