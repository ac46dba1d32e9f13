/*
 * Robolectric tests for lesson 20 that fill the fence gaps with the six fences from the carts and
 * check the weights, the finish dialog and the stored progress. gap picks the first empty gap of a
 * colour, and play drags each fence there, checking the fence count and the snapped x after every
 * drop. The second test first drops a white fence into a brown gap.
 */
package com.obmebex.lms.math.pattern.sequence.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.sequence.fence.entity.PatternSequenceFenceEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternSequenceFenceGameTest {
    static final int LESSON = 20;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The first empty gap of the fence whose index has that parity (even: white, odd: brown). */
    private static int gap(PatternSequenceFenceWorld world, int parity) {
        // hintNumbers is walked in its own order; the colour is the parity of the gap index, and a
        // draw index of 0 marks a gap that is still empty.
        for (int i : world.hintNumbers) {
            if (i % 2 == parity && world.hintFences[i].getDrawIndex() == 0) {
                return i;
            }
        }
        // No empty gap of the asked colour is left, which fails the test here.
        throw new AssertionError("no gap");
    }

    /**
     * Drags the three white fences (right cart) and the three brown ones (left cart) into the
     * gaps of their colour; with a mistake, the first white one goes first into a brown gap and
     * comes back.
     */
    private void play(PatternSequenceFenceWorld world, boolean mistake) {
        for (int k = 0; k < PatternSequenceFenceWorld.NUM_SELECT_FENCES; k++) {
            PatternSequenceFenceEntity fence = world.selectFences[k];
            // The first three select fences are white (parity 0) and the rest brown (parity 1).
            int parity = k < 3 ? 0 : 1;
            if (mistake && k == 0) {
                float x = fence.getX();
                SpriteEntity brown = world.hintFences[gap(world, 1)];
                device.drag(fence, brown.getCenterX(), brown.getCenterY());
                // One second lets the rejected fence go back before its x is compared.
                device.host.runFor(1f);
                assertEquals(x, fence.getX(), 0.01f);
            }
            // gap is asked anew on each pass, so a gap already filled, whose draw index is no
            // longer 0, is passed over.
            SpriteEntity slot = world.hintFences[gap(world, parity)];
            device.drag(fence, slot.getCenterX(), slot.getCenterY());
            device.host.runFor(1f);
            // fenceCount is expected to rise by one for each accepted fence only, so the wrong
            // drop must leave it unchanged.
            assertEquals(k + 1, world.fenceCount);
            assertEquals(slot.getX(), fence.getX(), 0.01f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void fencesInTheGapsOfTheirColourEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceFenceWorld world = PatternSequenceFenceGame.getInstance().getWorld();
        play(world, false);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aWhiteFenceInABrownGapGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceFenceWorld world = PatternSequenceFenceGame.getInstance().getWorld();
        play(world, true);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 100 * 6 / 7 truncates 85.7 to 85.
        assertEquals(100 * 6 / 7, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
