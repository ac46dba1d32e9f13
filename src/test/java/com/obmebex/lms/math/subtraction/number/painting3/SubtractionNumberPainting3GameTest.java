package com.obmebex.lms.math.subtraction.number.painting3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.subtraction.number.painting3.entity.SubtractionNumberPainting3Entity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtractionNumberPainting3GameTest {
    static final int LESSON = 33;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * The lesson's variant 3: block i takes colour i after i + 1 taps; the first block goes once
     * round the four colours too many.
     */
    @Test
    public void eachBlockInItsColourEndsInTheFinishDialogAndExtraTapsCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "subtraction.number.painting3");
        SubtractionNumberPainting3World world = SubtractionNumberPainting3Game.getInstance().getWorld();
        for (int i = 0; i < SubtractionNumberPainting3World.NUM_COLORS; i++) {
            SubtractionNumberPainting3Entity block = world.choiceEntities[i];
            int taps = i == 0 ? 5 : i + 1;
            for (int t = 0; t < taps; t++) {
                device.tap(block);
            }
            assertTrue(block.isColorMatched());
            assertEquals(i + 1, block.getLevel());
        }
        assertTrue(world.isAllMatched());
        device.host.runFor(5f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() - 75);
        device.host.runFor(5f);
        assertEquals(10, world.getCorrectWeight(), 0);
        assertEquals(4, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(71, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
