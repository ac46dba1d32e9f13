/*
 * Plays lesson 66 by tapping each choice until its picture state reaches 0: the first tap opens
 * the door and later taps step the state, and the first choice also gets NUM_CHOICES extra taps.
 * The test works out the least number of taps from each starting state and expects that as the
 * correct weight, with the extra taps as the incorrect weight. The finish dialog and the stored
 * progress are checked last.
 */
package com.obmebex.lms.math.addition.object.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.addition.object.shape.entity.AdditionObjectShapeEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionObjectShapeGameTest {
    static final int LESSON = 66;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * The first tap on a door opens it, later taps turn the picture until it shows the sum; the
     * first picture goes once round its three pictures too many.
     */
    @Test
    public void everySumShownEndsInTheFinishDialogAndExtraTapsCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionObjectShapeWorld world = AdditionObjectShapeGame.getInstance().getWorld();
        int least = 0;
        for (int i = 0; i < AdditionObjectShapeWorld.NUM_COUNTS; i++) {
            AdditionObjectShapeEntity choice = world.choiceEntities[i];
            // The least taps for a choice are one to open it plus NUM_CHOICES minus its start
            // state to step round to 0; with three pictures and state 1, that is 1 + 3 - 1 = 3.
            least += 1 + AdditionObjectShapeWorld.NUM_CHOICES - choice.getCurrentState();
            device.tap(choice);
            // After the opening tap, the result for that choice is still invisible.
            assertEquals(Entity.INVISIBLE, world.resultEntities[i].getVisibility());
            // Only the first choice, where i is 0, gets NUM_CHOICES extra taps; this full turn
            // leaves its state unchanged, so the while loop below still needs the same taps.
            for (int extra = i == 0 ? AdditionObjectShapeWorld.NUM_CHOICES : 0; extra > 0; extra--) {
                device.tap(choice);
            }
            while (choice.getCurrentState() != 0) {
                device.tap(choice);
            }
        }
        assertTrue(world.checkAllCorrect());
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(least, world.getCorrectWeight(), 0);
        assertEquals(AdditionObjectShapeWorld.NUM_CHOICES, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Truncated integer percentage with the three extra taps as incorrect; for example, least
        // = 9 gives 900 / 12 = 75.
        assertEquals(100 * least / (least + 3), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
