/*
 * Robolectric tests for the shape colour pattern: blank cells are tapped until each shows its
 * colour, then the painting's finished attachment, the weights, the finish dialog and saved
 * progress are checked. The mistake run adds one full round of world.colorCount taps to the first
 * blank cell, and the tests expect exactly that round as the incorrect weight.
 */
package com.obmebex.lms.math.pattern.color.shape;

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
public class PatternColorShapeGameTest {
    static final int LESSON = 31;
    /**
     * Attachment name of the painting's "fin" slot once it is done, indexed by world.level, so
     * level must lie in 0 to 2.
     */
    static final String[] FINISHED = {"fin", "f_cake", "f_flower"};
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps each blank cell until it shows its colour, the first tap showing colour 0; with a
     * mistake, the first cell goes once more round its colours. Returns the taps needed.
     */
    private int play(PatternColorShapeWorld world, boolean mistake) {
        int taps = 0;
        for (int i = 0; i < world.entities.length; i++) {
            // A cell whose initColor is -1 starts blank; any other cell is already coloured and is
            // not tapped.
            if (world.initColor[i] != -1) {
                continue;
            }
            // taps is 0 only before the first blank cell, since every cell adds at least one;
            // colorIndex 1 with colorCount 4 takes 2 + 4 = 6 taps.
            int count = world.colorIndex[i] + 1 + (mistake && taps == 0 ? world.colorCount : 0);
            for (int k = 0; k < count; k++) {
                device.tap(world.entities[i]);
            }
            // Only the needed taps are counted, matching the correct weight.
            taps += world.colorIndex[i] + 1;
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        return taps;
    }

    @Test
    public void rightColoursFinishThePaintingAndEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternColorShapeWorld world = PatternColorShapeGame.getInstance().getWorld();
        int taps = play(world, false);
        assertEquals(FINISHED[world.level], world.paintingAnimation.getSkeleton().findSlot("fin").getAttachment().getName());
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void tapsPastTheColourCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternColorShapeWorld world = PatternColorShapeGame.getInstance().getWorld();
        int taps = play(world, true);
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(world.colorCount, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Correct over correct plus one round, truncated; 8 taps with colorCount 4 give 800 / 12 =
        // 66.
        assertEquals(100 * taps / (taps + world.colorCount), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
