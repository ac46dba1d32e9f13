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
            assertEquals(world.getEntity("position" + (i + 1)).getCenter(), lesson.getCenter());
        }
        assertEquals(Entity.INVISIBLE, world.leftButton.getVisibility());
        assertEquals(Entity.VISIBLE, world.rightButton.getVisibility());
    }
}
