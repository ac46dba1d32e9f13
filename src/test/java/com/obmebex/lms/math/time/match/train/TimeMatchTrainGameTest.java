/*
 * Plays the train time-matching lesson on a Robolectric device. One tap lands beside the dials,
 * then each question's hour and minute are set by repeated taps. The test then checks that the
 * stray tap selected nothing and is the single incorrect weight, and that the finish dialog shows
 * with progress worked out from both weights.
 */
package com.obmebex.lms.math.time.match.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeMatchTrainGameTest {
    static final int LESSON = 63;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps one point n times. The loop below expects n taps on the hour dial to leave selectedHour
     * at n.
     */
    private void tap(Vector2 point, int times) {
        for (int i = 0; i < times; i++) {
            device.tap(point.x, point.y);
        }
    }

    @Test
    public void dialsSetToTheClocksEndInTheFinishDialogAndATapBesideThemCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        TimeMatchTrainWorld world = TimeMatchTrainGame.getInstance().getWorld();
        Vector2 hour = Device.box(world.trainEntity, "bb_hour");
        Vector2 minute = Device.box(world.trainEntity, "bb_minute");
        device.host.runFor(2f);
        // The midpoint between the two dials, at the hour dial's height, lies beside both. It must
        // change neither selection.
        device.tap((hour.x + minute.x) / 2, hour.y);
        assertEquals(0, world.selectedHour);
        assertEquals(0, world.selectedMinute);
        for (int question = 0; question < TimeMatchTrainWorld.TOTAL_COUNT; question++) {
            // caseOrder maps the question number to a row of timeTable, which holds the hour, then
            // the minute.
            int[] time = world.timeTable[world.caseOrder[question]];
            tap(hour, time[0]);
            assertEquals(time[0], world.selectedHour);
            tap(minute, time[1]);
            // The minute taps complete the answer and advance questionIndex.
            assertEquals(question + 1, world.questionIndex);
            // Three seconds let the next question come in before its taps.
            device.host.runFor(3f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        float taps = world.getPendingCorrectWeight();
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Progress is correct × 100 / (correct + 1), truncated. For example, 10 correct gives 1000
        // / 11, which is 90.
        assertEquals((int) (taps * 100 / (taps + 1)), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
