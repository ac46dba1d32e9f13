/*
 * Robolectric tests for lesson 14, where tiles turn a quarter on each tap and the puzzle is solved
 * when all are upright. The play method first finds the last tile that is turned, then taps each
 * tile until it is aligned and counts those taps. For the mistake case, just before that last
 * tile, it spins an upright tile a full turn with four uncounted taps. The tests check that the
 * window shows the theme's skin, and that counted taps become correct weight while the four extra
 * taps become incorrect weight.
 */
package com.obmebex.lms.math.pattern.puzzle.line;

import static org.junit.Assert.assertArrayEquals;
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
public class PatternPuzzleLineGameTest {
    static final int LESSON = 14;
    /**
     * Each test gets a fresh device, and stop() releases it afterwards.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps each turned tile until it is upright, a quarter turn a tap; with a mistake, an upright
     * tile is first turned once round before the last tile. Returns the taps needed.
     */
    private int play(PatternPuzzleLineWorld world, boolean mistake) {
        int last = 0;
        for (int i = 0; i < world.puzzleEntities.length; i++) {
            // If every tile is already upright, last stays 0.
            if (!world.puzzleEntities[i].isAligned()) {
                last = i;
            }
        }
        int taps = 0;
        for (int i = 0; i < world.puzzleEntities.length; i++) {
            if (mistake && i == last) {
                for (int k = 0; k < 4; k++) {
                    // The spun tile is tile 0, unless the last turned tile is 0 itself, in which
                    // case it is tile 1; four quarter turns bring it back upright, and since last
                    // is the final turned tile this happens while the puzzle is still unsolved.
                    device.tap(world.puzzleEntities[last == 0 ? 1 : 0]);
                }
            }
            // A while loop, not a do-while, so tiles that are already upright get no taps.
            while (!world.puzzleEntities[i].isAligned()) {
                device.tap(world.puzzleEntities[i]);
                taps++;
            }
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void uprightTilesOpenTheWindowOfTheThemeAndEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternPuzzleLineWorld world = PatternPuzzleLineGame.getInstance().getWorld();
        // The game is opened with the arguments a, b, c and d.
        assertArrayEquals(new String[] {"a", "b", "c", "d"}, PatternPuzzleLineGame.getInstance().getArguments());
        int taps = play(world, false);
        // Once solved, the window's skin is named after the world's theme.
        assertEquals(world.theme, world.windowEntity.getSkeleton().getSkin().getName());
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aTurnTooManyCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternPuzzleLineWorld world = PatternPuzzleLineGame.getInstance().getWorld();
        int taps = play(world, true);
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(4, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // For example, 8 counted taps with 4 extra give 800 / 12 = 66.
        assertEquals(100 * taps / (taps + 4), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
