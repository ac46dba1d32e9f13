/*
 * Plays lesson 35, where a picture on a cave wall is traced line by line through numbered dots.
 * For each line the test builds the dot centres from linkStates and traces them as one drag,
 * counting each drag as a press. It checks that every link of the line is made, then that
 * allLinked is set once all are done. The tests compare the press count with the weights and the
 * progress, and the mistake case adds one drag let go halfway.
 */
package com.obmebex.lms.math.position.match.cave2;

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
public class PositionMatchCave2GameTest {
    static final int LESSON = 35;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Traces each line of the picture from dot to dot; with a mistake, the first is first let go
     * between two dots. Returns the presses made.
     */
    private int play(PositionMatchCave2World world, boolean mistake) {
        int presses = 0;
        for (int i = 0; i < world.gridCoords.length; i++) {
            List<Vector2> points = new ArrayList<Vector2>();
            // linkStates[i] lists the dot indices of line i in x, ended by -1 or after
            // maxLineLength entries; y reads 1 once a link is made.
            for (int j = 0; j < world.maxLineLength && world.linkStates[i][j].x != -1; j++) {
                points.add(world.dots[(int) world.linkStates[i][j].x].getCenter());
            }
            if (mistake && i == 0) {
                // Lets go halfway between the first two dots, so no link is made and y stays 0;
                // this drag counts as a press.
                device.trace(Arrays.asList(points.get(0), points.get(0).cpy().lerp(points.get(1), 0.5f)));
                assertEquals(0, world.linkStates[0][0].y, 0);
                presses++;
            }
            assertFalse(world.allLinked);
            device.trace(points);
            presses++;
            // A line of n dots has n - 1 links, and each must now read 1.
            for (int j = 0; j < points.size() - 1; j++) {
                assertEquals(1, world.linkStates[i][j].y, 0);
            }
        }
        assertTrue(world.allLinked);
        device.host.runFor(3f);
        device.tapEgg(world);
        return presses;
    }

    @Test
    public void thePictureTracedOnTheWallEndsInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        PositionMatchCave2World world = PositionMatchCave2Game.getInstance().getWorld();
        // The chosen theme must be one of the comma-separated names in the lesson's parameter
        // list.
        assertTrue(Arrays.asList(GameInfo.getGame(LESSON).paramList.split(",")).contains(world.themeName));
        int presses = play(world, false);
        assertEquals(1, world.getCorrectWeight(), 0);
        // The test expects one correct weight for the whole picture and every other press as
        // wrong, so progress is 100 / presses; 4 presses give 25.
        assertEquals(presses - 1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(presses == 1 ? 100 : 100 / presses, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aLineLetGoBetweenDotsLinksNothingAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PositionMatchCave2World world = PositionMatchCave2Game.getInstance().getWorld();
        int presses = play(world, true);
        assertEquals(1, world.getCorrectWeight(), 0);
        assertEquals(presses - 1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // With the extra press, 5 presses give 100 / 5 = 20.
        assertEquals(100 / presses, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
