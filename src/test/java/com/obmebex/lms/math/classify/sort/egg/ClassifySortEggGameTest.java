/*
 * Plays lesson 26 by dragging eggs into frames: the first egg is dropped away from every frame,
 * then into frame 1, and finally each egg i goes into frame i. The drop helper aims at a frame's
 * centre. world() reads the game's current world each time it is called, so it only works after
 * the lesson is opened.
 */
package com.obmebex.lms.math.classify.sort.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.classify.sort.egg.entity.ClassifySortEggEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifySortEggGameTest {
    static final int LESSON = 26;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private void drop(ClassifySortEggEntity egg, int frame) {
        device.drag(egg, world().frameEntities[frame].getCenterX(), world().frameEntities[frame].getCenterY());
    }

    private ClassifySortEggWorld world() {
        return ClassifySortEggGame.getInstance().getWorld();
    }

    @Test
    public void eggsInTheirFramesEndInTheFinishDialogAndAnEggInAnotherFrameCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        ClassifySortEggWorld world = world();
        ClassifySortEggEntity first = world.selectEntities[0];
        float x = first.getX();
        // The point (600, 400) is expected to miss every frame, so the egg returns to its x and no
        // weight is recorded.
        device.drag(first, 600, 400);
        assertEquals(x, first.getX(), 0.01f);
        assertEquals(0, world.getTotalWeight(), 0);
        // Frame 1 is the wrong frame for egg 0: the egg stays unsettled while the frame's draw
        // index shows STATUS_SETTLE.
        drop(first, 1);
        assertFalse(first.isSettled());
        assertEquals(ClassifySortEggWorld.STATUS_SETTLE, world.frameEntities[1].getDrawIndex());
        for (int i = 0; i < ClassifySortEggWorld.NUM_EGG; i++) {
            drop(world.selectEntities[i], i);
            assertTrue(world.selectEntities[i].isSettled());
        }
        assertTrue(world.isAllPlaced());
        device.host.runFor(4f);
        device.tapEgg(world);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // The miss added no weight, so the only incorrect weight is the drop on frame 1, and four
        // correct eggs give 100 * 4 / 5 = 80.
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
