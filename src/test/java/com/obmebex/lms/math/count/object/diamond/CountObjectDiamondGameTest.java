/*
 * Plays lesson 23, a scale that takes diamonds and a bottle. weigh() drops an item on a fixed pan
 * point, waits one second and checks that the item settled there. The test first drops a spare
 * diamond off the pan, where it returns. It then weighs the spare and drags it back off the scale,
 * which returns it and counts as the one wrong answer. Then it weighs the units digit's worth of
 * diamonds plus the bottle until count equals number, which locks the world.
 */
package com.obmebex.lms.math.count.object.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.count.object.diamond.entity.CountObjectDiamondEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountObjectDiamondGameTest {
    static final int LESSON = 23;
    /** A point of the scale's pan. */
    static final float PAN_X = 1125;
    static final float PAN_Y = 300;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private void weigh(CountObjectDiamondEntity item) {
        device.drag(item, PAN_X, PAN_Y);
        device.host.runFor(1f);
        assertTrue(item.isSettle());
    }

    @Test
    public void theBottleAndTheUnitsEndInTheFinishDialogAndADiamondTakenBackCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        CountObjectDiamondWorld world = CountObjectDiamondGame.getInstance().getWorld();
        // units is the last decimal digit of number, for example 37 gives 7; the bottle makes up
        // the rest, as the count check after it shows.
        int units = world.number % 10;
        CountObjectDiamondEntity spare = world.diamonds[8];
        float x = spare.getX();
        device.drag(spare, 600, 400);
        device.host.runFor(1f);
        assertEquals(x, spare.getX(), 0.01f);
        // A drop away from the pan adds nothing to count.
        assertEquals(0, world.count);
        weigh(spare);
        assertEquals(1, world.count);
        Vector2 onScale = Device.box(world.weightSpine, "bb_09");
        // The drag starts at the point of the "bb_09" box of the scale's skeleton, where the
        // weighed spare sits, and ends off the scale.
        device.drag(onScale.x, onScale.y, 600, 400);
        device.host.runFor(1f);
        assertEquals(0, world.count);
        // Taken back, the spare lies at its start x again and count is back to 0.
        assertEquals(x, spare.getX(), 0.01f);
        for (int i = 0; i < units; i++) {
            weigh(world.diamonds[i]);
        }
        // The bottle is the diamond at index ID_BOTTLE - 1.
        weigh(world.diamonds[CountObjectDiamondWorld.ID_BOTTLE - 1]);
        assertEquals(world.number, world.count);
        assertTrue(world.isLocked);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(units + 1, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // For example, units 7 gives 100 * 8 / 9 = 88 in integer arithmetic.
        assertEquals(100 * (units + 1) / (units + 2), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
