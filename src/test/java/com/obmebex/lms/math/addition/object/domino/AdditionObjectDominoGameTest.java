/*
 * Plays lesson 10 by dragging each domino into the groove with its own index, over NUM_GAMES
 * rounds. First the first domino is dropped on the result's groove, index 2, and must slide back.
 * Each round then checks the shown numbers and fills every groove, and the end checks the weights,
 * the finish dialog and the stored progress. Grooves are located by name and index through
 * getIndexedEntity, while their state is read from the grooves array.
 */
package com.obmebex.lms.math.addition.object.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.addition.object.domino.entity.AdditionObjectDominoEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionObjectDominoGameTest {
    static final int LESSON = 10;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Each domino goes into the groove under its number; three equations bring the egg. The first
     * domino is tried in the result's groove first, whose number always differs, and slides back.
     */
    @Test
    public void dominoesUnderTheirNumbersEndInTheFinishDialogAndAnotherGrooveCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionObjectDominoWorld world = AdditionObjectDominoGame.getInstance().getWorld();
        Entity result = world.getIndexedEntity("groove", 2);
        float x = world.dominoes[0].getX();
        device.drag(world.dominoes[0], result.getCenterX(), result.getCenterY());
        device.host.runFor(0.5f);
        // The domino is back at its start x, within 0.01, and the result groove still shows
        // STATUS_EMPTY, so a drop on the wrong groove places nothing.
        assertEquals(x, world.dominoes[0].getX(), 0.01f);
        assertEquals(AdditionObjectDominoWorld.STATUS_EMPTY, world.grooves[2].getDrawIndex());
        for (int round = 0; round < AdditionObjectDominoWorld.NUM_GAMES; round++) {
            assertEquals(round, world.attemptCount);
            for (int i = 0; i < AdditionObjectDominoWorld.NUM_CHOICES; i++) {
                AdditionObjectDominoEntity domino = world.dominoes[i];
                // Each number's draw index is expected to equal the value of domino i, which is
                // why domino i goes into groove i.
                assertEquals(world.values[i], world.numbers[i].getDrawIndex());
                Entity groove = world.getIndexedEntity("groove", i);
                device.drag(domino, groove.getCenterX(), groove.getCenterY());
                // A correct drop shows STATUS_SETTLE_IN on that groove.
                assertEquals(AdditionObjectDominoWorld.STATUS_SETTLE_IN, world.grooves[i].getDrawIndex());
            }
            // After five seconds of game time, attemptCount is expected to have moved on to the
            // next round when the loop checks it again.
            device.host.runFor(5f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        // A correct weight of 9 is expected across all rounds, and the wrong groove adds 1
        // incorrect, so progress is 100 * 9 / 10 = 90.
        assertEquals(9, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(90, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
