/*
 * Plays lesson 22, where the mirrored half of a figure is drawn by joining dots. For each line the
 * test reads the dot indices from dotLines and traces the centres of the matching dot sprites as
 * one drag, counting each drag as a press. It checks that every link is made, and that the world
 * stays interactive until the last line and stops afterwards. The tests compare the press count
 * with the weights and the progress, and the mistake case adds one drag let go halfway.
 */
package com.obmebex.lms.math.position.symmetry.electrical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.session.GameInfo;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PositionSymmetryElectricalGameTest {
    static final int LESSON = 22;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Draws each line of the figure from dot to dot; with a mistake, the first is first let go
     * between two dots. Returns the presses made.
     */
    private int play(PositionSymmetryElectricalWorld world, boolean mistake) {
        int presses = 0;
        for (int i = 0; i < world.dotLines.length; i++) {
            List<Vector2> points = new ArrayList<Vector2>();
            // Each point of dotLines[i] holds a dot index in x and a joined flag in y;
            // getPointCount gives the dots on that line.
            for (int j = 0; j < world.dotLines[i].getPointCount(); j++) {
                points.add(world.dotSprites[(int) world.dotLines[i].getPoint(j).x].getCenter());
            }
            if (mistake && i == 0) {
                // Lets go halfway between the first two dots, so nothing joins and the first
                // point's y stays 0; the drag still counts as a press.
                device.trace(Arrays.asList(points.get(0), points.get(0).cpy().lerp(points.get(1), 0.5f)));
                assertEquals(0, world.dotLines[0].getPoint(0).y, 0);
                presses++;
            }
            // The world must still accept input before each line is drawn.
            assertTrue(world.interactive);
            device.trace(points);
            presses++;
            // A line of n dots has n - 1 links, and each must now read 1.
            for (int j = 0; j < points.size() - 1; j++) {
                assertEquals(1, world.dotLines[i].getPoint(j).y, 0);
            }
        }
        // After the last line the world stops taking input.
        assertFalse(world.interactive);
        device.host.runFor(3f);
        device.tapEgg(world);
        return presses;
    }

    @Test
    public void theMirroredHalfDrawnEndsInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        PositionSymmetryElectricalWorld world = PositionSymmetryElectricalGame.getInstance().getWorld();
        // The chosen level must be one of the comma-separated names in the lesson's parameter
        // list.
        assertTrue(Arrays.asList(GameInfo.getGame(LESSON).paramList.split(",")).contains(world.levelName));
        int presses = play(world, false);
        assertEquals(1, world.getCorrectWeight(), 0);
        // The test expects one correct weight for the figure and every other press as wrong, so
        // progress is 100 / presses; 3 presses give 33.
        assertEquals(presses - 1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(presses == 1 ? 100 : 100 / presses, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aLineLetGoBetweenDotsJoinsNothingAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PositionSymmetryElectricalWorld world = PositionSymmetryElectricalGame.getInstance().getWorld();
        int presses = play(world, true);
        assertEquals(1, world.getCorrectWeight(), 0);
        assertEquals(presses - 1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // With the extra press, 4 presses give 100 / 4 = 25.
        assertEquals(100 / presses, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
