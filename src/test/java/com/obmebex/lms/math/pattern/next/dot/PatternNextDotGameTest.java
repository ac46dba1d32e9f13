/*
 * Robolectric tests for lesson 50, where each row has blank cards that cycle through patterns on
 * every tap until they match the row. The play method taps every clickable card in
 * world.dotEntities until isMatched, counting those taps, and optionally goes once more round all
 * NUM_PATTERNS patterns. It then waits and taps the egg. The tests compare the counted taps and
 * the extra taps with the world's correct and incorrect weights, and with the progress the
 * DataManager stores.
 */
package com.obmebex.lms.math.pattern.next.dot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.next.dot.entity.PatternNextDotEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternNextDotGameTest {
    static final int LESSON = 50;
    /**
     * Each test gets a fresh device, and stop() releases it afterwards.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private void tap(PatternNextDotEntity card) {
        // Cards are hit 120 units below their y position, not at their origin.
        device.tap(card.getX(), card.getY() - 120);
    }

    /**
     * Taps each row's blank card until it shows its pattern; with a mistake, the first goes once
     * more round the four patterns. Returns the taps needed.
     */
    private int play(PatternNextDotWorld world, boolean mistake) {
        int taps = 0;
        for (PatternNextDotEntity[] row : world.dotEntities) {
            for (PatternNextDotEntity card : row) {
                // Cards that cannot be clicked are part of the shown pattern and are never tapped.
                if (!card.isClickable()) {
                    continue;
                }
                // Every tap up to and including the matching one is counted; the test expects each
                // of them as correct weight.
                do {
                    tap(card);
                    taps++;
                } while (!card.isMatched());
                if (mistake) {
                    // Clearing the flag keeps the wrong round to the first clickable card only.
                    mistake = false;
                    // NUM_PATTERNS taps bring the card round to its match again, and the puzzle
                    // must stay unsolved during that round; these taps are not added to taps.
                    for (int k = 0; k < PatternNextDotWorld.NUM_PATTERNS; k++) {
                        assertFalse(world.isSolved());
                        tap(card);
                    }
                }
            }
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void rightPatternsEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextDotWorld world = PatternNextDotGame.getInstance().getWorld();
        for (PatternNextDotEntity[] row : world.dotEntities) {
            for (PatternNextDotEntity card : row) {
                // Before any tap, the "card" slot of a clickable card shows an attachment starting
                // with "select_0", and every other card shows one starting with "display_".
                String shown = card.getSkeleton().findSlot("card").getAttachment().getName();
                assertTrue(shown, shown.startsWith(card.isClickable() ? "select_0" : "display_"));
            }
        }
        int taps = play(world, false);
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void tapsPastThePatternCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextDotWorld world = PatternNextDotGame.getInstance().getWorld();
        int taps = play(world, true);
        int extra = PatternNextDotWorld.NUM_PATTERNS;
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(extra, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // The score is integer percent of the correct taps over all taps; for example, with 6
        // counted taps and 4 extra ones it is 100 * 6 / 10 = 60.
        assertEquals(100 * taps / (taps + extra), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
