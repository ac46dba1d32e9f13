/*
 * Robolectric tests for lesson 53 that light the candles in the order the world expects and check
 * the weights, the finish dialog and the stored progress. lightAll keeps tapping
 * candles[currentAnswer] until currentIndex reaches NUM_CANDLES, so it ends only if each right tap
 * moves currentIndex on. The second test lights two candles, then a wrong one.
 */
package com.obmebex.lms.math.pattern.shape.candle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.shape.candle.entity.PatternShapeCandleEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternShapeCandleGameTest {
    static final int LESSON = 53;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private void light(PatternShapeCandleEntity candle) {
        device.tap(candle.getX(), candle.getY() - 75);
    }

    /** Lights the candles in the order of their equations' values, then opens the egg. */
    private void lightAll(PatternShapeCandleWorld world) {
        while (world.currentIndex < PatternShapeCandleWorld.NUM_CANDLES) {
            light(world.candles[world.currentAnswer]);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void candlesLitInTheEquationsOrderEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternShapeCandleWorld world = PatternShapeCandleGame.getInstance().getWorld();
        for (int i = 0; i < PatternShapeCandleWorld.NUM_CANDLES; i++) {
            // Each candle's skeleton skin is expected to be named CANDLE_NAMES at its index.
            assertEquals(PatternShapeCandleWorld.CANDLE_NAMES[i], world.candles[i].getSkeleton().getSkin().getName());
        }
        lightAll(world);
        assertEquals(5, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aWrongCandleQuenchesThemAllAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternShapeCandleWorld world = PatternShapeCandleGame.getInstance().getWorld();
        light(world.candles[world.currentAnswer]);
        light(world.candles[world.currentAnswer]);
        // The test relies on inverseOrder[4] not being the candle due third, so this tap is wrong.
        light(world.candles[world.inverseOrder[4]]);
        device.host.runFor(1f);
        // After the wrong candle, currentIndex is back at 0, so every candle must be lit again.
        assertEquals(0, world.currentIndex);
        lightAll(world);
        // The two candles before the mistake plus the five after give seven correct; 100 * 7 / 8 =
        // 87.
        assertEquals(7, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100 * 7 / 8, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
