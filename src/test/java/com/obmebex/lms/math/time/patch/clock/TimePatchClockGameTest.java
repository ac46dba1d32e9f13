/*
 * Drags the clock lesson's numbers onto the face. One number is first dropped on another's place
 * and must return unplaced; then every number is dragged to its own place, which disables it and
 * pins it there. The test ends at the finish dialog with full progress.
 */
package com.obmebex.lms.math.time.patch.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.time.patch.clock.entity.TimePatchClockEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimePatchClockGameTest {
    static final int LESSON = 60;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void numbersOnTheClockEndInTheFinishDialogAndAWrongPlaceSendsTheNumberBack() {
        device.startHome();
        device.openLesson(LESSON);
        TimePatchClockWorld world = TimePatchClockGame.getInstance().getWorld();
        TimePatchClockEntity first = world.numberSlots[0];
        float x = first.getX();
        float y = first.getY();
        // Each number's tag is the Entity of its own place, so slot 1's tag is a wrong place for
        // slot 0.
        Entity other = (Entity) world.numberSlots[1].getTag();
        device.drag(first, other.getCenterX(), other.getCenterY());
        // After a wrong drop, the number is back at its starting point, within 0.01.
        assertEquals(x, first.getX(), 0.01f);
        assertEquals(y, first.getY(), 0.01f);
        assertEquals(0, world.placedCount);
        for (TimePatchClockEntity number : world.numberSlots) {
            Entity place = (Entity) number.getTag();
            device.drag(number, place.getCenterX(), place.getCenterY());
            // A placed number is disabled and sits at its place's x.
            assertFalse(number.isEnabled());
            assertEquals(place.getX(), number.getX(), 0.01f);
        }
        assertEquals(TimePatchClockWorld.NUM_NUMBERS, world.placedCount);
        // After every number is placed, three seconds pass before the egg can end the game.
        device.host.runFor(3f);
        device.tapEgg(world);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // The game records no weights, so the score is full.
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
