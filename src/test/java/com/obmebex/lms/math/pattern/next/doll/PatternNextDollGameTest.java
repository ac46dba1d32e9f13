/*
 * Robolectric tests for lesson 38, where the last three dolls of each shelf must be dragged onto
 * their own places. The play method drags each missing doll from world.dolls onto the position in
 * its dollStates entry. It checks that each placed doll is disabled but not yet revealed, and that
 * six are pending. After 4 seconds it taps the egg, and the tests then check the correct and wrong
 * weights and the stored progress.
 */
package com.obmebex.lms.math.pattern.next.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.next.doll.entity.PatternNextDollEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternNextDollGameTest {
    static final int LESSON = 38;
    /** The missing dolls: the last three of each shelf. */
    static final int[] MISSING = {5, 6, 7, 13, 14, 15};
    /**
     * Each test gets a fresh device, and stop() releases it afterwards.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags each missing doll onto its place on the shelf; with a mistake, the first goes first
     * onto the place of a doll of the other kind and comes back.
     */
    private void play(PatternNextDollWorld world, boolean mistake) {
        for (int i : MISSING) {
            PatternNextDollEntity doll = world.dolls[i];
            // Only the first missing doll, index 5, makes the wrong move.
            if (mistake && i == MISSING[0]) {
                float x = doll.getX();
                // The state DOLL_COLUMN indices further on holds the place of a doll of the other
                // kind, so dropping there is refused.
                Vector2 other = world.dollStates[i + PatternNextDollWorld.DOLL_COLUMN].position;
                device.drag(doll, other.x, other.y);
                device.host.runFor(1f);
                // The refused doll must be back at its starting x within one second.
                assertEquals(x, doll.getX(), 0.01f);
            }
            Vector2 place = world.dollStates[i].position;
            device.drag(doll, place.x, place.y);
            // A placed doll can no longer be dragged, and its state is not revealed until the
            // pending dolls are shown.
            assertFalse(doll.isEnabled());
            assertFalse(world.dollStates[i].revealed);
        }
        // All six drops are pending before the reveal, one for each entry of MISSING.
        assertEquals(6, world.pendingCount);
        // This waits 4 seconds so the pending dolls are revealed before the egg is tapped.
        device.host.runFor(4f);
        device.tapEgg(world);
    }

    @Test
    public void dollsInTheShelvesPatternEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextDollWorld world = PatternNextDollGame.getInstance().getWorld();
        play(world, false);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aDollOnThePlaceOfTheOtherKindGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextDollWorld world = PatternNextDollGame.getInstance().getWorld();
        play(world, true);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // One wrong drop against six right ones gives 100 * 6 / 7, which is 85 after integer
        // division.
        assertEquals(100 * 6 / 7, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
