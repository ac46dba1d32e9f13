/*
 * Robolectric tests for lesson 9, where gongs must be struck in the order of the numbers shown on
 * the lamps. The strike method turns a number into a tap at that gong's touch circle. The
 * strikeAll method keeps striking the gong for numberValues[firstActiveIndex] until that index
 * reaches NUMBERS, then waits 11 seconds and taps the egg. A wrong gong resets firstActiveIndex to
 * 0, so earlier right strikes are played again and counted again.
 */
package com.obmebex.lms.math.pattern.number.lion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class PatternNumberLionGameTest {
    static final int LESSON = 9;
    /**
     * Each test gets a fresh device, and stop() releases it afterwards.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Strikes the gong of a number, at its touch circle. */
    private void strike(PatternNumberLionWorld world, int number) {
        // Gongs sit one gongSizeVec.x apart from gongCenterPos; number 1 is at the centre x and
        // number 3 is two widths to the right.
        device.tap(world.gongCenterPos.x + world.gongSizeVec.x * (number - 1), world.gongCenterPos.y);
    }

    /** Strikes the gongs in the order of the lamps' numbers, then opens the egg of the treasure. */
    private void strikeAll(PatternNumberLionWorld world) {
        // The loop ends only when each strike advances firstActiveIndex; a strike that did not
        // would repeat forever.
        while (world.firstActiveIndex < PatternNumberLionWorld.NUMBERS) {
            strike(world, world.numberValues[world.firstActiveIndex]);
        }
        // This 11-second wait covers the end sequence before the egg can be tapped.
        device.host.runFor(11f);
        device.tapEgg(world);
    }

    @Test
    public void gongsInTheLampsOrderEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNumberLionWorld world = PatternNumberLionGame.getInstance().getWorld();
        strikeAll(world);
        for (int i = 0; i < PatternNumberLionWorld.GONGS; i++) {
            // Every gong is disabled once the sequence is done.
            assertFalse(world.gongEntities[i].isEnabled());
        }
        assertEquals(5, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aWrongGongStartsTheLampsAgainAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNumberLionWorld world = PatternNumberLionGame.getInstance().getWorld();
        strike(world, world.numberValues[0]);
        strike(world, world.numberValues[1]);
        assertEquals(2, world.firstActiveIndex);
        // For a value v in 1 to 3, v % 3 + 1 is a different gong (1 gives 2, 2 gives 3, 3 gives
        // 1), so this strike is wrong.
        strike(world, world.numberValues[2] % 3 + 1);
        assertEquals(0, world.firstActiveIndex);
        strikeAll(world);
        // Seven correct strikes are the two before the wrong one plus five on the replay; 100 * 7
        // / 8 is 87 after integer division.
        assertEquals(7, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100 * 7 / 8, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
