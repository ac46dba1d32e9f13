/*
 * Plays lesson 30. Pressing the blend button before any fruit is in counts one wrong. blend() then
 * drags fruits of a given kind from the shelf to the point of the blender's "bb_blend" box, once
 * per fruit. Once correctSlotsC equals sumResult, a second press finishes the world. After 18
 * seconds the egg tap shows the finish dialog with one right and one wrong, saved as 50.
 */
package com.obmebex.lms.math.count.object.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.count.object.blend.entity.CountObjectBlendEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountObjectBlendGameTest {
    static final int LESSON = 30;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drags the fruit of that kind from its shelf place into the blender the given number of times. */
    private void blend(CountObjectBlendWorld world, int kind, int times) {
        // The drop point is the one Device.box gives for the "bb_blend" box of world.blend; it is
        // worked out once and reused for every fruit.
        Vector2 blender = Device.box(world.blend, "bb_blend");
        for (int n = 0; n < times; n++) {
            CountObjectBlendEntity onShelf = null;
            // A fruit taken from the shelf leaves a new one in its place.
            for (CountObjectBlendEntity item : world.itemEntities) {
                // A container index of -1 marks a fruit still on the shelf. The loop keeps the
                // last such fruit of the kind, so each search finds the fruit that replaced the
                // one taken before.
                if (item.getIndex() == kind && item.getContainerIndex() == -1) {
                    onShelf = item;
                }
            }
            device.drag(onShelf, blender.x, blender.y);
        }
    }

    @Test
    public void theFruitsOfTheSumEndInTheFinishDialogAndAWrongBlendCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        CountObjectBlendWorld world = CountObjectBlendGame.getInstance().getWorld();
        // A press with the blender still empty is the wrong answer checked just after.
        device.tap(world.button);
        device.host.runFor(3f);
        assertEquals(1, world.getIncorrectWeight(), 0);
        blend(world, world.position2Index, world.firstNumber);
        blend(world, world.position1Index, world.secondNumber);
        // The counts from both kinds together must equal sumResult before the button is pressed
        // again.
        assertEquals(world.sumResult, world.correctSlotsC);
        device.tap(world.button);
        assertTrue(world.finished);
        device.host.runFor(18f);
        device.tapEgg(world);
        assertEquals(1, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 50 is one right answer out of two.
        assertEquals(50, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
