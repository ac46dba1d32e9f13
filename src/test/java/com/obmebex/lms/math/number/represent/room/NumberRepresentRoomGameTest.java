/*
 * Robolectric tests for the dial lesson: each dial on the door is stepped by taps on its hit-box
 * bone until it reaches the count of its picture, then the egg is tapped and the correct and
 * incorrect weights, the finish dialog and saved progress are checked. play returns the number of
 * taps it made, so the tests can derive the expected score, since the target counts come from the
 * world.
 */
package com.obmebex.lms.math.number.represent.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.esotericsoftware.spine.Bone;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberRepresentRoomGameTest {
    static final int LESSON = 17;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private void tapDial(NumberRepresentRoomWorld world, int dial, int times) {
        // A dial's hit area is the skeleton bone named "bb_" plus its entry in NAMES; taps go to
        // that bone's world position.
        Bone box = world.doorEntity4.getSkeleton().findBone("bb_" + NumberRepresentRoomWorld.NAMES[dial]);
        for (int k = 0; k < times; k++) {
            device.tap(box.getWorldX(), box.getWorldY());
        }
    }

    /** Steps each dial to the count of its picture; with a mistake, the first goes once round more. */
    private int play(NumberRepresentRoomWorld world, boolean mistake) {
        int taps = 0;
        // A tap on the door outside the dials does nothing.
        device.tap(world.doorEntity4.getSkeleton().findBone("bb_red").getWorldX() - 150, 400);
        assertEquals(0, world.getTotalWeight(), 0);
        for (int i = 0; i < NumberRepresentRoomWorld.NAMES.length; i++) {
            int target = world.targetAnswers[i];
            // Adding MAX_NUMBER taps sends the first dial once round and back to the same value,
            // which the next assert relies on.
            int times = target + (mistake && i == 0 ? NumberRepresentRoomWorld.MAX_NUMBER : 0);
            tapDial(world, i, times);
            taps += times;
            assertEquals(target, world.answers[i]);
            // finished stays false until the last dial is set, then turns true at once, with no
            // clock run.
            assertEquals(i == NumberRepresentRoomWorld.NAMES.length - 1, world.finished);
        }
        assertArrayEquals(world.targetAnswers, world.answers);
        device.host.runFor(3f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void dialsSetToThePicturesEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        NumberRepresentRoomWorld world = NumberRepresentRoomGame.getInstance().getWorld();
        int taps = play(world, false);
        // Every tap up to a dial's target counts as one correct.
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aDialTurnedPastItsCountCountsTheExtraTapsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        NumberRepresentRoomWorld world = NumberRepresentRoomGame.getInstance().getWorld();
        int taps = play(world, true);
        // The extra round is the only wrong part: MAX_NUMBER taps, scored as incorrect.
        int right = taps - NumberRepresentRoomWorld.MAX_NUMBER;
        assertEquals(right, world.getCorrectWeight(), 0);
        assertEquals(NumberRepresentRoomWorld.MAX_NUMBER, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Integer division; for instance 12 right taps out of 16 would give 75.
        assertEquals(100 * right / taps, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
