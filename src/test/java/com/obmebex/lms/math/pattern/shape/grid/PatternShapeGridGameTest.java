/*
 * Robolectric tests for lesson 24 that tap each rock button until it shows its own shape and check
 * the joined board, the weights, the finish dialog and the stored progress. play loops on isMatch
 * for each button. The second test gives the first button one more full round of shapes after it
 * matches.
 */
package com.obmebex.lms.math.pattern.shape.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.shape.grid.entity.PatternShapeGridEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternShapeGridGameTest {
    static final int LESSON = 24;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps each rock button until it shows its own shape; with a mistake, the first goes once more
     * round the four shapes.
     */
    private void play(PatternShapeGridWorld world, boolean mistake) {
        for (PatternShapeGridEntity button : world.gridEntities) {
            do {
                device.tap(button);
            } while (!button.isMatch());
            if (mistake) {
                // Cleared here so only the first button gets the extra taps.
                mistake = false;
                // NUM_SHAPES more taps bring the button round to the same shape, and the grid must
                // not count as all answered before any of them.
                for (int k = 0; k < PatternShapeGridWorld.NUM_SHAPES; k++) {
                    assertFalse(world.isAllAnswered());
                    device.tap(button);
                }
            }
        }
        // Six seconds let the boards join before the egg is tapped.
        device.host.runFor(6f);
        device.tapEgg(world);
    }

    @Test
    public void rightShapesJoinTheBoardsAndEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternShapeGridWorld world = PatternShapeGridGame.getInstance().getWorld();
        play(world, false);
        for (int i = 0; i < PatternShapeGridWorld.NUM_SHAPES; i++) {
            assertEquals(PatternShapeGridWorld.SHAPE_NAMES[i] + "block",
                    world.matchEntity.getSkeleton().findSlot("block" + world.shapeIndices[i]).getAttachment().getName());
        }
        // The left board is expected to be centered on the plus entity within half a unit.
        assertEquals(world.getEntity("plus").getCenterX(), world.leftBoard.getCenterX(), 0.5f);
        assertEquals(10, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void tapsPastTheShapeCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternShapeGridWorld world = PatternShapeGridGame.getInstance().getWorld();
        play(world, true);
        assertEquals(10, world.getCorrectWeight(), 0);
        // Each extra tap counts as one wrong, so 100 * 10 / 14 truncates to 71.
        assertEquals(PatternShapeGridWorld.NUM_SHAPES, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100 * 10 / 14, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
