/*
 * Plays lesson 32, where each sticker is dragged into the window frame of the same index. In the
 * mistake case it first drops sticker 0 on frame 1 and checks three things: one wrong weight, the
 * frame unchanged and the sticker back in place. Each right drop is checked through the frame's
 * draw index and the choice counter. The tests then check the finish dialog, the weights and the
 * progress.
 */
package com.obmebex.lms.math.position.grid.window2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionGridWindow2GameTest {
    static final int LESSON = 32;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drags each sticker into the window it names; with a mistake, the first into the next window first. */
    private void play(PositionGridWindow2World world, boolean mistake) {
        if (mistake) {
            float x = world.windowEntities[0].getX();
            // Frame 1 belongs to sticker 1, so this drop is wrong.
            device.drag(world.windowEntities[0], world.windowFrames[1].getCenterX(), world.windowFrames[1].getCenterY());
            device.host.runFor(3f);
            assertEquals(1, world.getIncorrectWeight(), 0);
            // Frame 1 keeps draw index 1, the value the test expects for an unfilled frame, and
            // sticker 0 returns to its start x within half a unit.
            assertEquals(1, world.windowFrames[1].getDrawIndex());
            assertEquals(x, world.windowEntities[0].getX(), 0.5f);
        }
        for (int i = 0; i < PositionGridWindow2World.WINDOWS_NUMBER; i++) {
            device.drag(world.windowEntities[i], world.windowFrames[i].getCenterX(), world.windowFrames[i].getCenterY());
            // A filled frame is expected at draw index 2, and choiceIndex counts the stickers
            // placed so far.
            assertEquals(2, world.windowFrames[i].getDrawIndex());
            assertEquals(i + 1, world.choiceIndex);
        }
        // 4 seconds of host time pass before the egg is tapped.
        device.host.runFor(4f);
        device.tapEgg(world);
    }

    @Test
    public void stickersInTheirWindowsEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        PositionGridWindow2World world = PositionGridWindow2Game.getInstance().getWorld();
        play(world, false);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aStickerInAnotherWindowCountsAsWrongAndGoesBack() {
        device.startHome();
        device.openLesson(LESSON);
        PositionGridWindow2World world = PositionGridWindow2Game.getInstance().getWorld();
        play(world, true);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 4 correct against 1 wrong gives 100 * 4 / 5 = 80.
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
