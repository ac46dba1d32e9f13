/*
 * Plays lesson 69, where two tap counters must reach the world's two answers. Each tap lands at
 * the centre of a counter's touch square. The left counter is overshot by one, then tapped 15 more
 * times to wrap back to its answer, and the test checks the resulting wrong weights and progress.
 */
package com.obmebex.lms.math.shape.count.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeCountSkyGameTest {
    static final int LESSON = 69;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private void tap(Vector2 counter, int times) {
        for (int i = 0; i < times; i++) {
            // Each tap hits the middle of the TOUCH_SIZE square whose corner is the counter's
            // position.
            device.tap(counter.x + ShapeCountSkyWorld.TOUCH_SIZE / 2, counter.y + ShapeCountSkyWorld.TOUCH_SIZE / 2);
        }
    }

    /** Both counters tapped up to their counts, the left once past it and round again through 15 to 0. */
    @Test
    public void countersAtTheirCountsEndInTheFinishDialogAndTapsPastACountAreWrong() {
        device.startHome();
        device.openLesson(LESSON);
        ShapeCountSkyWorld world = ShapeCountSkyGame.getInstance().getWorld();
        int left = world.answers[0];
        int right = world.answers[1];
        tap(world.leftNumberPosition, left + 1);
        assertEquals(left + 1, world.leftCount);
        // The count cycles through 0 to 15, so 15 taps from left + 1 land back on left. With left
        // at 3, the count goes from 4 up to 15, then to 0, and ends on 3, since 4 + 15 = 19 and 19
        // mod 16 = 3.
        tap(world.leftNumberPosition, 15);
        assertEquals(left, world.leftCount);
        tap(world.rightNumberPosition, right);
        assertEquals(right, world.rightCount);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(left + right, world.getCorrectWeight(), 0);
        // The overshoot tap and the 15 wrap taps make 16 incorrect weights.
        assertEquals(16, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // For example, left 3 and right 4 give 100 * 7 / 23 = 30.
        assertEquals(100 * (left + right) / (left + right + 16), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
