package com.obmebex.lms.math.subtraction.number.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.subtraction.number.painting.entity.SubtractionNumberPaintingEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtractionNumberPaintingGameTest {
    static final int LESSON = 33;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * The lesson's variant 1: the first two blocks take purple (two taps), the other four yellow
     * (one tap); the first block goes once more round both colours.
     */
    @Test
    public void eachBlockInItsColourEndsInTheFinishDialogAndExtraTapsCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "subtraction.number.painting");
        SubtractionNumberPaintingWorld world = SubtractionNumberPaintingGame.getInstance().getWorld();
        for (int i = 0; i < SubtractionNumberPaintingWorld.NUM_QUESTIONS; i++) {
            SubtractionNumberPaintingEntity block = world.choiceEntities[i];
            int taps = i == 0 ? 4 : i < 2 ? 2 : 1;
            for (int t = 0; t < taps; t++) {
                device.tap(block);
            }
            assertTrue(block.isColorCorrect());
            assertEquals(i < 2 ? 2 : 1, block.getLevel());
        }
        assertTrue(world.isAllCorrect());
        device.host.runFor(5f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() - 75);
        device.host.runFor(5f);
        assertEquals(8, world.getCorrectWeight(), 0);
        assertEquals(2, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
