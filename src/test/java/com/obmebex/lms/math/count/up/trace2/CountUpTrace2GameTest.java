package com.obmebex.lms.math.count.up.trace2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountUpTrace2GameTest {
    static final int LESSON = 16;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void oneLineThroughTheNumbersEndsInTheFinishDialogAndAPressOnAnotherDotCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "count.up.trace2");
        CountUpTrace2World world = CountUpTrace2Game.getInstance().getWorld();
        device.tap(world.entities[5]);
        assertEquals(0, world.progress);
        // From the smallest number through every number in order and back to the first.
        Vector2[] line = new Vector2[world.pointCount + 1];
        for (int i = 0; i <= world.pointCount; i++) {
            line[i] = world.entities[i % world.pointCount].getCenter();
        }
        device.trace(line);
        assertEquals(-1, world.progress);
        assertEquals(world.pointCount, world.nextIndex);
        device.host.runFor(4f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() - 75);
        device.host.runFor(5f);
        assertEquals(1, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(50, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
