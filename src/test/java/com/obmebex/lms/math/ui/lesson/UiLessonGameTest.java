/*
 * Checks the lesson grid that the program opens on. The first page holds eight lessons at the
 * position1 to position8 markers. Arrows and horizontal drags turn pages; the last page holds
 * three lessons and hides the right arrow. The page shown is restored after the device stops and
 * starts again.
 */
package com.obmebex.lms.math.ui.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.ui.lesson.entity.UiLessonEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class UiLessonGameTest {
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private static List<Entity> page() {
        // The entities of the page now shown, in slot order.
        return UiLessonGame.getInstance().getWorld().pageSet.getEntities();
    }

    @Test
    public void theProgramStartsOnTheFirstPageOfTheLessonGrid() {
        device.startHome();
        assertSame(UiLessonGame.getInstance(), GameNavigator.getInstance().getCurrentGame());
        UiLessonWorld world = UiLessonGame.getInstance().getWorld();
        assertEquals(0, world.pageIndex);
        assertEquals(8, page().size());
        for (int i = 0; i < 8; i++) {
            UiLessonEntity lesson = (UiLessonEntity) page().get(i);
            // The lesson in slot i sits at the centre of the entity named "position" followed by i
            // + 1.
            assertEquals(world.getEntity("position" + (i + 1)).getCenter(), lesson.getCenter());
        }
        assertEquals(Entity.INVISIBLE, world.leftButton.getVisibility());
        assertEquals(Entity.VISIBLE, world.rightButton.getVisibility());
    }

    /** A tap on an entity's centre, in screen pixels (y down). */
    private void tap(Entity entity) {
        device.host.tap((int) entity.getCenterX(), (int) entity.getCenterY());
        // One second lets the page turn settle.
        device.host.runFor(1f);
    }

    @Test
    public void arrowsAndFlingsTurnThePagesAndThePageIsReopenedOnTheNextStart() {
        device.startHome();
        UiLessonWorld world = UiLessonGame.getInstance().getWorld();
        tap(world.rightButton);
        assertEquals(1, world.pageIndex);
        assertEquals(Entity.VISIBLE, world.leftButton.getVisibility());
        // A page's first draw index is the page number × 8: 8 on page 1 and 72 on page 9.
        assertEquals(8, (page().get(0)).getDrawIndex());

        // A drag from x 900 to x 300 over five frames turns forward; the reverse drag turns back.
        device.host.drag(900, 400, 300, 400, 5);
        device.host.runFor(1f);
        assertEquals(2, world.pageIndex);
        device.host.drag(300, 400, 900, 400, 5);
        device.host.runFor(1f);
        assertEquals(1, world.pageIndex);
        tap(world.leftButton);
        assertEquals(0, world.pageIndex);

        // Nine taps from page 0 reach page 9, the last, so there are 9 × 8 + 3 = 75 lessons.
        for (int i = 0; i < 9; i++) {
            tap(world.rightButton);
        }
        assertEquals(9, world.pageIndex);
        assertEquals(3, page().size());
        assertEquals(72, page().get(0).getDrawIndex());
        assertEquals(Entity.INVISIBLE, world.rightButton.getVisibility());
        // The hidden right arrow no longer turns the page.
        tap(world.rightButton);
        assertEquals(9, world.pageIndex);

        // Back on the grid leaves the grid as the current game.
        device.host.back();
        device.host.runFor(1f);
        assertSame(UiLessonGame.getInstance(), GameNavigator.getInstance().getCurrentGame());

        // A fresh start reopens page 9, so the page index outlives the stop.
        device.stop();
        device.startHome();
        assertEquals(9, UiLessonGame.getInstance().getWorld().pageIndex);
    }
}
