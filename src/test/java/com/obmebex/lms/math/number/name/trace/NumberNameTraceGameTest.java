/*
 * Plays lesson 1, tracing every stroke of NUM_ROUNDS numbers by dragging the arrow along the
 * world's tracePoints. play() checks the round and the arrow's stroke count before each stroke. It
 * reads strokes and tracePoints again each time, expecting them to hold the current number and
 * stroke. With a mistake, the first stroke begins with a drag to a far point, which counts one
 * wrong and leaves the stroke count at 0. After the last round the door must be open; the egg tap
 * then ends the lesson.
 */
package com.obmebex.lms.math.number.name.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberNameTraceGameTest {
    static final int LESSON = 1;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags the arrow along every stroke of the three numbers; with a mistake, the first stroke
     * is first left for a point far off the path.
     */
    private void play(NumberNameTraceWorld world, boolean mistake) {
        for (int round = 0; round < NumberNameTraceWorld.NUM_ROUNDS; round++) {
            assertEquals(round, world.currentRound);
            int strokes = world.strokes.size();
            for (int s = 0; s < strokes; s++) {
                assertEquals(s, world.arrow.getStrokeCount());
                if (mistake && round == 0 && s == 0) {
                    Vector2 start = world.tracePoints.get(0).cpy();
                    // (1190, 790) lies more than 1000 units from the start of the path, as the
                    // next line checks.
                    Vector2 far = new Vector2(1190, 790);
                    assertTrue(far.dst(start) > 1000);
                    device.trace(Arrays.asList(start, far));
                    assertEquals(1, world.getIncorrectWeight(), 0);
                    assertEquals(0, world.arrow.getStrokeCount());
                }
                List<Vector2> points = new ArrayList<Vector2>();
                // Every fifth path point, plus the last, keeps the drag on the path; for example,
                // 23 points give indexes 0, 5, 10, 15, 20 and 22.
                for (int k = 0; k < world.tracePoints.size(); k += 5) {
                    points.add(world.tracePoints.get(k).cpy());
                }
                points.add(world.tracePoints.get(world.tracePoints.size() - 1).cpy());
                device.trace(points);
                // One second between strokes, and three after a number's last stroke, before the
                // next round is checked.
                device.host.runFor(s < strokes - 1 ? 1f : 3f);
            }
        }
        assertTrue(world.doorOpened);
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void threeNumbersTracedEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        NumberNameTraceWorld world = NumberNameTraceGame.getInstance().getWorld();
        play(world, false);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Three right and none wrong give 100.
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aDragFarOffThePathCountsAsWrongAndStopsTheArrow() {
        device.startHome();
        device.openLesson(LESSON);
        NumberNameTraceWorld world = NumberNameTraceGame.getInstance().getWorld();
        play(world, true);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 75 is 100 * 3 / 4.
        assertEquals(75, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
