/*
 * Plays lesson 13 on a fresh simulated device, from the home screen to the finish dialog. It first
 * taps a point that hits no difference, then taps each difference once. After each find it checks
 * that the found count rose by one and that the matching light reached level 2. The lesson ends
 * with 4 right answers and 1 wrong, saved as a progress of 80.
 */
package com.obmebex.lms.math.comparing.match.difference;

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
public class ComparingMatchDifferenceGameTest {
    static final int LESSON = 13;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void theFourDifferencesEndInTheFinishDialogAndATapOnNoDifferenceCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        ComparingMatchDifferenceWorld world = ComparingMatchDifferenceGame.getInstance().getWorld();
        // (600, 10) is expected to hit no difference, so the found count stays 0; this tap is the
        // one wrong answer checked at the end.
        device.tap(600, 10);
        device.host.runFor(1f);
        assertEquals(0, world.foundCount);
        for (int i = 0; i < ComparingMatchDifferenceWorld.NUM_DIFFERENCE; i++) {
            // The first difference is found on the right side, the others on the left.
            device.tap(world.differenceEntities[i == 0 ? i + ComparingMatchDifferenceWorld.NUM_DIFFERENCE : i]);
            device.host.runFor(1f);
            assertEquals(i + 1, world.foundCount);
            // Light i follows find i, not the array index of the tapped difference.
            assertEquals(2, world.lightEntities[i].getLevel());
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 80 is 100 * 4 / (4 + 1): four right taps out of five answers.
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
