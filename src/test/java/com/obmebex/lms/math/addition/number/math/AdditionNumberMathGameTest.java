/*
 * Plays the strongbox addition lesson by aiming taps at the digit touch boxes of its Spine
 * skeleton. One tap on a shown digit is the wrong answer, and the hidden digits are then tapped up
 * to their values. The weights and stored progress are checked at the end.
 */
package com.obmebex.lms.math.addition.number.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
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
public class AdditionNumberMathGameTest {
    static final int LESSON = 64;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The centre of a digit's touch box on the strongbox: "bb_a" is the tens of the first number. */
    private static Vector2 box(AdditionNumberMathWorld world, int slot) {
        // Bounds are computed from the skeleton's current pose, so the point matches where the box
        // sits now.
        SkeletonBounds bounds = new SkeletonBounds();
        bounds.update(world.strongboxEntity.getSkeleton(), true);
        for (BoundingBoxAttachment box : bounds.getBoundingBoxes()) {
            // Slot 0 names bb_a, slot 1 names bb_b, and so on.
            if (box.getName().equals("bb_" + (char) ('a' + slot))) {
                FloatArray polygon = bounds.getPolygon(box);
                Vector2 centre = new Vector2();
                for (int i = 0; i < polygon.size; i += 2) {
                    centre.add(polygon.get(i), polygon.get(i + 1));
                }
                // The polygon holds x,y pairs, so the sum is divided by size / 2 vertices; four
                // vertices (size 8) scale by 1/4.
                return centre.scl(2f / polygon.size);
            }
        }
        throw new AssertionError("no box " + slot);
    }

    /**
     * Each hidden digit counts up from 0 with every tap on it; a tap on a digit that is shown
     * counts as wrong.
     */
    @Test
    public void theHiddenDigitsTappedToTheSumEndInTheFinishDialogAndATapElsewhereCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionNumberMathWorld world = AdditionNumberMathGame.getInstance().getWorld();
        assertEquals(world.operands[0] + world.operands[1], world.operands[2]);
        // The slot two after the first hidden one, wrapped by NUM_NUMBERS, is taken as a shown
        // digit, so this tap is the wrong answer.
        int shown = (world.answerSlots[0] + 2) % AdditionNumberMathWorld.NUM_NUMBERS;
        Vector2 point = box(world, shown);
        device.tap(point.x, point.y);
        // Both hidden digits start at -1 and are unchanged by the tap on a shown one.
        assertArrayEquals(new int[] {-1, -1}, world.enteredDigits);
        int least = 0;
        for (int i = 0; i < AdditionNumberMathWorld.NUM_COUNT; i++) {
            point = box(world, world.answerSlots[i]);
            // From -1 the first tap gives 0, so digit d needs d + 1 taps.
            for (int t = 0; t <= world.correctDigits[i]; t++) {
                device.tap(point.x, point.y);
            }
            // For example, hidden digits 3 and 0 need 4 + 1 = 5 taps.
            least += world.correctDigits[i] + 1;
        }
        assertArrayEquals(world.correctDigits, world.enteredDigits);
        assertTrue(world.solved);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(least, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // With 5 correct taps and 1 wrong, the stored progress is 100 * 5 / 6 = 83.
        assertEquals(100 * least / (least + 1), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
