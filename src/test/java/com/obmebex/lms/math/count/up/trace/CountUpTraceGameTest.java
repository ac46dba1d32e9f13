/*
 * Plays lesson 16 in its three variants. Their worlds name the same fields differently, so play()
 * and closeTwice() take lambdas that select the world, the dot array, the dot count, the current
 * index and the connected count. play() presses a dot other than the first, then traces one line
 * from dot 0 through every dot and back to dot 0. It expects the current index to end at -1 with
 * every dot connected, and scores one right and one wrong, saved as 50. closeTwice() checks that a
 * second line onto the first dot, after the loop is closed, leaves the connected count unchanged.
 */
package com.obmebex.lms.math.count.up.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.count.up.trace2.CountUpTrace2Game;
import com.obmebex.lms.math.count.up.trace3.CountUpTrace3Game;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** Lesson 16 and its variants 2 and 3: one line traced through the numbered dots. */
@RunWith(RobolectricTestRunner.class)
public class CountUpTraceGameTest {
    static final int LESSON = 16;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** A press on a dot other than the first, then one line through every dot in order and back to the first. */
    private <W extends BaseMathWorld> void play(String type, Function<String, W> world, Function<W, Entity[]> dotsOf,
            ToIntFunction<W> pointCount, ToIntFunction<W> current, ToIntFunction<W> connected) {
        device.startHome();
        device.openLesson(LESSON, type);
        W w = world.apply(type);
        // Dot 5 is not the first dot, so the press is the wrong answer and the current index stays
        // 0; the lesson needs at least six dots for this.
        device.tap(dotsOf.apply(w)[5]);
        assertEquals(0, current.applyAsInt(w));
        // From the smallest number through every number in order and back to the first.
        Vector2[] line = new Vector2[pointCount.applyAsInt(w) + 1];
        for (int i = 0; i <= pointCount.applyAsInt(w); i++) {
            // i % count wraps the last point back to dot 0; for example, with 10 dots line[10] is
            // dot 0's centre.
            line[i] = dotsOf.apply(w)[i % pointCount.applyAsInt(w)].getCenter();
        }
        device.trace(line);
        // Once the loop is closed, the current index reads -1 and the connected count equals the
        // dot count.
        assertEquals(-1, current.applyAsInt(w));
        assertEquals(pointCount.applyAsInt(w), connected.applyAsInt(w));
        device.host.runFor(4f);
        device.tapEgg(w);
        assertEquals(1, w.getCorrectWeight(), 0);
        assertEquals(1, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 50 is the closed line as one right answer against the press on dot 5 as one wrong.
        assertEquals(50, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void oneLineThroughTheNumbersEndsInTheFinishDialogAndAPressOnAnotherDotCountsAsWrong() {
        // The world function ignores its argument; the type string only chooses the variant in
        // openLesson.
        play("count.up.trace", t -> CountUpTraceGame.getInstance().getWorld(), w -> w.entities, w -> w.pointCount,
                w -> w.currentIndex, w -> w.connectedCount);
    }

    @Test
    public void trace2OneLineThroughTheNumbersEndsInTheFinishDialogAndAPressOnAnotherDotCountsAsWrong() {
        // In trace2 the current index is read from progress and the connected count from
        // nextIndex.
        play("count.up.trace2", t -> CountUpTrace2Game.getInstance().getWorld(), w -> w.entities, w -> w.pointCount,
                w -> w.progress, w -> w.nextIndex);
    }

    @Test
    public void trace3OneLineThroughTheNumbersEndsInTheFinishDialogAndAPressOnAnotherDotCountsAsWrong() {
        // trace3 keeps its dots in dots and counts connections in completedCount.
        play("count.up.trace3", t -> CountUpTrace3Game.getInstance().getWorld(), w -> w.dots, w -> w.pointCount,
                w -> w.currentIndex, w -> w.completedCount);
    }

    /** One line through every dot and back to the first, then a second line from the second dot onto the first. */
    private <W extends BaseMathWorld> void closeTwice(String type, Function<String, W> world, Function<W, Entity[]> dotsOf,
            ToIntFunction<W> pointCount, ToIntFunction<W> connected) {
        device.startHome();
        device.openLesson(LESSON, type);
        W w = world.apply(type);
        int n = pointCount.applyAsInt(w);
        Vector2[] line = new Vector2[n + 1];
        for (int i = 0; i <= n; i++) {
            line[i] = dotsOf.apply(w)[i % n].getCenter();
        }
        device.trace(line);
        // A stroke from the second dot onto the first, after the loop is already closed.
        device.trace(line[1], line[0]);
        assertEquals(n, connected.applyAsInt(w));
    }

    @Test
    public void aLineOntoTheFirstDotAfterTheLoopIsClosedChangesNothing() {
        // All three variants run in one test, each starting again from the home screen on the same
        // device.
        closeTwice("count.up.trace", t -> CountUpTraceGame.getInstance().getWorld(), w -> w.entities, w -> w.pointCount,
                w -> w.connectedCount);
        closeTwice("count.up.trace2", t -> CountUpTrace2Game.getInstance().getWorld(), w -> w.entities, w -> w.pointCount,
                w -> w.nextIndex);
        closeTwice("count.up.trace3", t -> CountUpTrace3Game.getInstance().getWorld(), w -> w.dots, w -> w.pointCount,
                w -> w.completedCount);
    }
}
