/*
 * Robolectric tests for the lateral colour pattern: blank cells of a grid are tapped until each
 * shows its answer colour, then the painted paper animation, the weights, the finish dialog and
 * saved progress are checked. play skips cells whose state is not -1 and counts only the taps a
 * cell needs. In the mistake run it sends the first blank cell one extra round through the
 * colours, so that round is scored as wrong.
 */
package com.obmebex.lms.math.pattern.color.lateral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.color.lateral.entity.PatternColorLateralEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternColorLateralGameTest {
    static final int LESSON = 65;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps each blank cell until it shows its answer colour, the first tap giving colour 0; with a
     * mistake, the first cell goes once round the five colours more. Returns the taps needed.
     */
    private int play(PatternColorLateralWorld world, boolean mistake) {
        int taps = 0;
        boolean first = true;
        for (int i = 0; i < world.entities.length; i++) {
            PatternColorLateralEntity cell = world.entities[i];
            // Only cells in state -1 are tapped; the test treats that state as a blank cell.
            if (cell.getState() != -1) {
                continue;
            }
            // The first tap gives colour 0, so answer 2 takes 3 taps, or 3 + COLOR_NAMES.length
            // with the mistake.
            int count = world.answers[i] + 1 + (mistake && first ? PatternColorLateralWorld.COLOR_NAMES.length : 0);
            for (int k = 0; k < count; k++) {
                device.tap(cell);
            }
            // The extra round is left out, so the returned count equals the expected correct
            // weight in both tests.
            taps += world.answers[i] + 1;
            first = false;
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void rightColoursPaintThePaperAndEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternColorLateralWorld world = PatternColorLateralGame.getInstance().getWorld();
        int taps = play(world, false);
        for (int i = 0; i < world.answers.length; i++) {
            // Paper slots are named color1, color2 and so on, four to a row; cell (x 2, y 1) maps
            // to 1 × 4 + 2 + 1 = 7, slot "color7".
            int slot = (int) (world.cellPositions[i].y * 4 + world.cellPositions[i].x) + 1;
            assertEquals(PatternColorLateralWorld.COLOR_NAMES[world.answers[i]],
                    world.paperAnimation.getSkeleton().findSlot("color" + slot).getAttachment().getName());
        }
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void tapsPastTheColourCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternColorLateralWorld world = PatternColorLateralGame.getInstance().getWorld();
        int taps = play(world, true);
        assertEquals(taps, world.getCorrectWeight(), 0);
        // Every tap of the extra round is scored as wrong.
        assertEquals(PatternColorLateralWorld.COLOR_NAMES.length, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // The 5 is the extra-round tap count, the five colours named in play's comment; for
        // example 10 taps give 100 × 10 / 15 = 66.
        assertEquals(100 * taps / (taps + 5), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
