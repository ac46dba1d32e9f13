/*
 * Plays lesson 18, where each bar of a Spine board is set by pressing a numbered button. A press
 * is a tap at the centre of the button's named bounding-box attachment. The test first presses a
 * wrong count on bar 0, then sets every bar to the world's case count, and checks the score, the
 * finish dialog and the stored progress.
 */
package com.obmebex.lms.math.shape.count.button;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.utils.FloatArray;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeCountButtonGameTest {
    static final int LESSON = 18;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Presses button n of bar i (bounding box "bb_" + a..c + n of the board). */
    private void press(ShapeCountButtonWorld world, int bar, int n) {
        SkeletonBounds bounds = new SkeletonBounds();
        // Computes the skeleton's bounding-box polygons at its current pose before the button's
        // polygon is read.
        bounds.update(world.animation.getSkeleton(), true);
        // Bar 1, button 3, for instance, names the slot "bb_b3".
        String name = "bb_" + (char) ('a' + bar) + n;
        FloatArray polygon = bounds.getPolygon((BoundingBoxAttachment) world.animation.getSkeleton().findSlot(name).getAttachment());
        float x = 0;
        float y = 0;
        // Averages the vertices. The polygon stores x, y pairs, so each coordinate is weighted 2 /
        // size; with four vertices, size is 8 and each weight is 1/4.
        for (int i = 0; i < polygon.size; i += 2) {
            x += polygon.get(i) * 2 / polygon.size;
            y += polygon.get(i + 1) * 2 / polygon.size;
        }
        device.tap(x, y);
    }

    /** Each bar set to the count of its shape, the first after a press on a wrong count. */
    @Test
    public void barsAtTheShapeCountsEndInTheFinishDialogAndAWrongPressCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        ShapeCountButtonWorld world = ShapeCountButtonGame.getInstance().getWorld();
        // The counts are cloned so the expected values stay fixed however the world's array
        // changes during play.
        int[] counts = world.caseCounts.clone();
        // counts[0] % 5 + 1 is a button from 1 to 5 that differs from any count from 0 to 5: a
        // count of 5 gives 1, and a count of 2 gives 3.
        press(world, 0, counts[0] % 5 + 1);
        // The wrong press still moves bar 0's state to the pressed button.
        assertEquals(counts[0] % 5 + 1, world.animation.currentStates[0]);
        for (int i = 0; i < counts.length; i++) {
            press(world, i, counts[i]);
        }
        assertArrayEquals(counts, world.animation.currentStates);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 3 correct and 1 incorrect give 100 * 3 / 4 = 75.
        assertEquals(75, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
