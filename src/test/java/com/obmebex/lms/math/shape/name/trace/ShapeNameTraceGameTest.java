/*
 * Plays lesson 19, where three shapes are traced stroke by stroke. Raw touch events go to the
 * host, with one frame stepped after each. A first check shows that a move far off the first
 * stroke freezes the draw progress. Then every stroke of each round is traced in order, and the
 * test expects a perfect score.
 */
package com.obmebex.lms.math.shape.name.trace;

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

import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class ShapeNameTraceGameTest {
    static final int LESSON = 19;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Type 1 is down, type 2 is drag and any other value is up; coordinates are rounded to whole
     * pixels.
     */
    private void touch(int type, Vector2 point) {
        int x = Math.round(point.x);
        int y = Math.round(point.y);
        if (type == 1) {
            device.host.touchDown(x, y);
        } else if (type == 2) {
            device.host.touchDragged(x, y);
        } else {
            device.host.touchUp(x, y);
        }
        // Stepping one frame after each event lets the world handle it before the next one.
        device.host.step(1);
    }

    /** Puts the finger on the pen at the stroke's start and moves it along every 5th point to the end. */
    private void trace(List<Vector2> stroke) {
        touch(1, stroke.get(0));
        // Moves ahead 5 points at a time, then sends the last point separately. For example, a
        // 23-point stroke drags to points 5, 10, 15 and 20, then to point 22.
        for (int i = 5; i < stroke.size(); i += 5) {
            touch(2, stroke.get(i));
        }
        touch(2, stroke.get(stroke.size() - 1));
        touch(3, stroke.get(stroke.size() - 1));
    }

    /**
     * Each stroke of the three shapes traced in order; a move far off the first stroke stops the
     * pen until the finger is put down again.
     */
    @Test
    public void tracedShapesEndInTheFinishDialogAndAMoveOffTheStrokeStopsThePen() {
        device.startHome();
        device.openLesson(LESSON);
        ShapeNameTraceWorld world = ShapeNameTraceGame.getInstance().getWorld();
        List<Vector2> first = world.curves.get(0);
        touch(1, first.get(0));
        touch(2, first.get(5));
        assertTrue(world.drawCount > 0);
        // This move is 300 units off point 5. The drawCount taken after it must not grow when the
        // finger moves on to point 20.
        touch(2, first.get(5).cpy().add(0, 300));
        int reached = world.drawCount;
        touch(2, first.get(20));
        assertEquals(reached, world.drawCount);
        // After this lift, round 0 still has no completed stroke, as the checks below require.
        touch(3, first.get(20));
        for (int round = 0; round < ShapeNameTraceWorld.NUM_ROUNDS; round++) {
            assertEquals(round, world.roundIndex);
            for (int k = 0; k < world.curves.size(); k++) {
                // Strokes are completed in order: before stroke k is traced, exactly k are done.
                assertEquals(k, world.traceEntity.getStrokeCount());
                trace(world.curves.get(k));
            }
            device.host.runFor(2f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        // Three correct and no wrong weights give progress 100; the off-stroke move is not scored.
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
