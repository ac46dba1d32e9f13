/*
 * Robolectric tests for lesson 47, where each row's blank cell cycles through the numbers on every
 * tap until it matches the row's pattern. The play method taps every cell in world.entityRows that
 * isClicking until it isMatching, counting those taps, and for the mistake case goes once more
 * round NUM_NUMBERS. It then waits 3 seconds and taps the egg. The tests check that counted taps
 * become correct weight, that the extra round becomes incorrect weight, and what progress is
 * stored.
 */
package com.obmebex.lms.math.pattern.next.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.next.number.entity.PatternNextNumberEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternNextNumberGameTest {
    static final int LESSON = 47;
    /**
     * Each test gets a fresh device, and stop() releases it afterwards.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps each row's blank cell until it shows its number; with a mistake, the first goes once
     * more round the ten numbers. Returns the taps needed.
     */
    private int play(PatternNextNumberWorld world, boolean mistake) {
        int taps = 0;
        for (List<PatternNextNumberEntity> row : world.entityRows) {
            for (PatternNextNumberEntity cell : row) {
                // Cells that are not clicking are the given numbers of the row and are skipped.
                if (!cell.isClicking()) {
                    continue;
                }
                // The do-while taps at least once, and every tap up to the match counts toward
                // taps.
                do {
                    device.tap(cell);
                    taps++;
                } while (!cell.isMatching());
                if (mistake) {
                    // Only the first clickable cell takes the extra round.
                    mistake = false;
                    // The puzzle must not count as all matched while the cell cycles through all
                    // NUM_NUMBERS values back to its match; these taps are not counted in taps.
                    for (int k = 0; k < PatternNextNumberWorld.NUM_NUMBERS; k++) {
                        assertFalse(world.isAllMatched());
                        device.tap(cell);
                    }
                }
            }
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void rightNumbersEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextNumberWorld world = PatternNextNumberGame.getInstance().getWorld();
        int taps = play(world, false);
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void tapsPastTheNumberCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextNumberWorld world = PatternNextNumberGame.getInstance().getWorld();
        int taps = play(world, true);
        int extra = PatternNextNumberWorld.NUM_NUMBERS;
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(extra, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // The score uses integer division; for example, 12 counted taps and 10 extra give 1200 /
        // 22 = 54.
        assertEquals(100 * taps / (taps + extra), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
